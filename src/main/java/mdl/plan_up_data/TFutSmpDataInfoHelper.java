/*
 * Writes a TFutSmpDataInfo as its key followed by the count-prefixed value sequence, and reads
 * them in the same order. A package holds an item sequence and each item holds a value sequence,
 * so counts appear at two nesting depths.
 */
package mdl.plan_up_data;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;
import mdl.priv_public.TKeyIDHelper;

public class TFutSmpDataInfoHelper {

	public static TFutSmpDataInfo read(MDLInputStream input) {

		TFutSmpDataInfo _TFutSmpDataInfo = new TFutSmpDataInfo();
		_TFutSmpDataInfo.key_id = TKeyIDHelper.read(input);
		_TFutSmpDataInfo.seq_sample_value = SEQFutSmpDataValueHelper
				.read(input);

		return _TFutSmpDataInfo;
	}

	public static void write(MDLOutputStream output,
			TFutSmpDataInfo _TFutSmpDataInfo) {

		TKeyIDHelper.write(output, _TFutSmpDataInfo.key_id);
		SEQFutSmpDataValueHelper.write(output,
				_TFutSmpDataInfo.seq_sample_value);

	}

}
