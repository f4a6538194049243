/*
 * Encodes TFutSmpDataInPara as the app_no int followed by the count-prefixed item sequence from
 * SEQFutSmpDataInfoHelper. Because the sequence carries its own count, the reader knows where the
 * payload ends.
 */
package mdl.plan_up_data;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TFutSmpDataInParaHelper {

	public static TFutSmpDataInPara read(MDLInputStream input) {

		TFutSmpDataInPara _TFutSmpDataInPara = new TFutSmpDataInPara();
		_TFutSmpDataInPara.app_no = input.read_int();
		_TFutSmpDataInPara.seq_sample_data = SEQFutSmpDataInfoHelper
				.read(input);

		return _TFutSmpDataInPara;
	}

	public static void write(MDLOutputStream output,
			TFutSmpDataInPara _TFutSmpDataInPara) {

		output.write_int(_TFutSmpDataInPara.app_no);
		SEQFutSmpDataInfoHelper.write(output,
				_TFutSmpDataInPara.seq_sample_data);

	}

}
