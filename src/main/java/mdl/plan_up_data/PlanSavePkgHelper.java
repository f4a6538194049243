/*
 * Serialises PlanSavePkg as the header followed directly by the data parameters, with no
 * separator, delegating each part to its own helper.
 */
package mdl.plan_up_data;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class PlanSavePkgHelper {

	public static PlanSavePkg read(MDLInputStream input) {

		PlanSavePkg _PlanSavePkg = new PlanSavePkg();
		// The header is read first because write emits it first; reversing either side would
		// misplace every value after it.
		_PlanSavePkg.package_head = PlanPkgHeadHelper.read(input);
		_PlanSavePkg.data_para = TFutSmpDataInParaHelper.read(input);

		return _PlanSavePkg;
	}

	public static void write(MDLOutputStream output, PlanSavePkg _PlanSavePkg) {

		PlanPkgHeadHelper.write(output, _PlanSavePkg.package_head);
		TFutSmpDataInParaHelper.write(output, _PlanSavePkg.data_para);

	}

}
