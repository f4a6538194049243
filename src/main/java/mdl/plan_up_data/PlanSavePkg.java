/*
 * Pairs a PlanPkgHead with a TFutSmpDataInPara payload as one saved package. PlanSavePkgHelper
 * reads and writes both parts through the public fields.
 */
package mdl.plan_up_data;

public class PlanSavePkg {

	public PlanPkgHead package_head;
	public TFutSmpDataInPara data_para;

	/**
	 * Both parts start null and must be set before the package is written through the helper.
	 */
	public PlanSavePkg() {
		super();
	}

	public PlanSavePkg(PlanPkgHead package_head, TFutSmpDataInPara data_para) {
		this.package_head = package_head;
		this.data_para = data_para;
	}

	public String toString() {

		return null;
	}

	public PlanPkgHead getPackage_head() {
		return package_head;
	}

	public void setPackage_head(PlanPkgHead package_head) {
		this.package_head = package_head;
	}

	public TFutSmpDataInPara getData_para() {
		return data_para;
	}

	public void setData_para(TFutSmpDataInPara data_para) {
		this.data_para = data_para;
	}
}
