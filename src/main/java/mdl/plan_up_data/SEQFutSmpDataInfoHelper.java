/*
 * Encodes a SEQFutSmpDataInfo as an unsigned count followed by that many TFutSmpDataInfo items,
 * each handled by TFutSmpDataInfoHelper. Reading checks the count before using it, collects the
 * items in a list and then converts the list to an array. An empty sequence therefore decodes to a
 * zero-length array, not null.
 */
package mdl.plan_up_data;

import java.util.ArrayList;
import java.util.List;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SEQFutSmpDataInfoHelper {

	public static SEQFutSmpDataInfo read(MDLInputStream input) {

		SEQFutSmpDataInfo _SEQFutSmpDataInfo = new SEQFutSmpDataInfo();
		long count_TFutSmpDataInfo = input.read_uint();
		// A count of 2147483648 would turn negative when cast to int, so any count outside 0 to
		// Integer.MAX_VALUE is refused here.
		if (count_TFutSmpDataInfo < 0 || count_TFutSmpDataInfo > Integer.MAX_VALUE) {
			throw new IllegalArgumentException("invalid sequence length: " + count_TFutSmpDataInfo);
		}
		int temp_TFutSmpDataInfo = (int) count_TFutSmpDataInfo;

		List<TFutSmpDataInfo> items = new ArrayList<TFutSmpDataInfo>();
		for (int i = 0; i < temp_TFutSmpDataInfo; i++) {
			items.add(TFutSmpDataInfoHelper.read(input));

		}
		_SEQFutSmpDataInfo.value = items.toArray(new TFutSmpDataInfo[items.size()]);

		return _SEQFutSmpDataInfo;
	}

	public static void write(MDLOutputStream output,
			SEQFutSmpDataInfo _SEQFutSmpDataInfo) {

		// The array length becomes the count; a null array throws NullPointerException before
		// anything is written.
		int temp_TFutSmpDataInfo = _SEQFutSmpDataInfo.value.length;
		output.write_uint(temp_TFutSmpDataInfo);
		for (int i = 0; i < temp_TFutSmpDataInfo; i++) {
			TFutSmpDataInfoHelper
					.write(output, _SEQFutSmpDataInfo.value[i]);

		}

	}

}
