/*
 * Turns a SEQFutSmpDataValue into an unsigned count plus that many TFutSmpDataValue entries, each
 * coded by TFutSmpDataValueHelper, and reverses the process on read. The count is range-checked
 * before the int cast. Entries are gathered in a list, so a count of zero gives an empty array.
 */
package mdl.plan_up_data;

import java.util.ArrayList;
import java.util.List;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SEQFutSmpDataValueHelper {

	public static SEQFutSmpDataValue read(MDLInputStream input) {

		SEQFutSmpDataValue _SEQFutSmpDataValue = new SEQFutSmpDataValue();
		long count_TFutSmpDataValue = input.read_uint();
		// Rejecting counts above Integer.MAX_VALUE stops the cast below from wrapping; 2147483648,
		// for example, would otherwise become a negative loop bound.
		if (count_TFutSmpDataValue < 0 || count_TFutSmpDataValue > Integer.MAX_VALUE) {
			throw new IllegalArgumentException("invalid sequence length: " + count_TFutSmpDataValue);
		}
		int temp_TFutSmpDataValue = (int) count_TFutSmpDataValue;

		List<TFutSmpDataValue> items = new ArrayList<TFutSmpDataValue>();
		for (int i = 0; i < temp_TFutSmpDataValue; i++) {
			items.add(TFutSmpDataValueHelper
					.read(input));

		}
		// Sizing the target array from items.size() makes toArray fill it in place, in stream
		// order.
		_SEQFutSmpDataValue.value = items.toArray(new TFutSmpDataValue[items.size()]);

		return _SEQFutSmpDataValue;
	}

	public static void write(MDLOutputStream output,
			SEQFutSmpDataValue _SEQFutSmpDataValue) {

		// value must be a non-null array, because its length is written as the count.
		int temp_TFutSmpDataValue = _SEQFutSmpDataValue.value.length;
		output.write_uint(temp_TFutSmpDataValue);
		for (int i = 0; i < temp_TFutSmpDataValue; i++) {
			TFutSmpDataValueHelper.write(output, _SEQFutSmpDataValue.value[i]);

		}

	}

}
