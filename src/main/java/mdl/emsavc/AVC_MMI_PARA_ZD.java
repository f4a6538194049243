/*
 * Holds sixteen settings grouped by prefix into flow, plan and avc sets, eight int and eight
 * float, as a public-field record. AVC_MMI_PARA_ZDHELPER moves it across MDL streams in field
 * declaration order, and AVC_MMI_PARA_ZDHOLDER wraps one instance for that. Unlike
 * AVC_MMI_PARA_KD, the fractional values here are float, not double.
 */
package mdl.emsavc;

public class AVC_MMI_PARA_ZD {
	/**
	 * Declaration order is the stream order used by AVC_MMI_PARA_ZDHELPER, so fields must not be
	 * reordered without changing both helper methods.
	 */
	public int flowMethod;
	public int flowMaxIter;
	/**
	 * Stored as float, so decimal limits are approximate; for example 0.001f holds about
	 * 0.0010000000475, and a double literal needs an f suffix or a cast.
	 */
	public float flowMaxError;
	public int flowVerifyBusType;
	public int planMethod;
	public float planInitDualVar;
	public float planCenterParam;
	public int planMaxIter;
	public float planMaxError;
	public int planDisDispMethod;
	/**
	 * The avc-prefixed settings are the last six values on the stream, after the plan ones.
	 */
	public float avcVcompWgt;
	public float avcGPFLeadWgt;
	public float avcCpWgt;
	public float avcTapWgt;
	public int avcVStab;
	public int avcAllOffToOn;

	/**
	 * Leaves every field at zero; the helper's read starts from this before filling each field.
	 */
	public AVC_MMI_PARA_ZD() {
	}

	/**
	 * Parameters are positional in declaration order, with int and float interleaved; an int
	 * passed where a float is expected widens silently, so a misplaced argument may still compile.
	 */
	public AVC_MMI_PARA_ZD(int flowMethod, int flowMaxIter, float flowMaxError,
			int flowVerifyBusType, int planMethod, float planInitDualVar,
			float planCenterParam, int planMaxIter, float planMaxError,
			int planDisDispMethod, float avcVcompWgt, float avcGPFLeadWgt,
			float avcCpWgt, float avcTapWgt, int avcVStab, int avcAllOffToOn) {
		super();
		this.flowMethod = flowMethod;
		this.flowMaxIter = flowMaxIter;
		this.flowMaxError = flowMaxError;
		this.flowVerifyBusType = flowVerifyBusType;
		this.planMethod = planMethod;
		this.planInitDualVar = planInitDualVar;
		this.planCenterParam = planCenterParam;
		this.planMaxIter = planMaxIter;
		this.planMaxError = planMaxError;
		this.planDisDispMethod = planDisDispMethod;
		this.avcVcompWgt = avcVcompWgt;
		this.avcGPFLeadWgt = avcGPFLeadWgt;
		this.avcCpWgt = avcCpWgt;
		this.avcTapWgt = avcTapWgt;
		this.avcVStab = avcVStab;
		this.avcAllOffToOn = avcAllOffToOn;
	}

	@Override
	public String toString() {
		return null;
	}

	/**
	 * Accessors are listed alphabetically, not in stream order; the order that matters on the wire
	 * is the field declarations above.
	 */
	public int getAvcAllOffToOn() {
		return avcAllOffToOn;
	}

	public void setAvcAllOffToOn(int avcAllOffToOn) {
		this.avcAllOffToOn = avcAllOffToOn;
	}

	public float getAvcCpWgt() {
		return avcCpWgt;
	}

	public void setAvcCpWgt(float avcCpWgt) {
		this.avcCpWgt = avcCpWgt;
	}

	public float getAvcGPFLeadWgt() {
		return avcGPFLeadWgt;
	}

	public void setAvcGPFLeadWgt(float avcGPFLeadWgt) {
		this.avcGPFLeadWgt = avcGPFLeadWgt;
	}

	public float getAvcTapWgt() {
		return avcTapWgt;
	}

	public void setAvcTapWgt(float avcTapWgt) {
		this.avcTapWgt = avcTapWgt;
	}

	public float getAvcVcompWgt() {
		return avcVcompWgt;
	}

	public void setAvcVcompWgt(float avcVcompWgt) {
		this.avcVcompWgt = avcVcompWgt;
	}

	public int getAvcVStab() {
		return avcVStab;
	}

	public void setAvcVStab(int avcVStab) {
		this.avcVStab = avcVStab;
	}

	public float getFlowMaxError() {
		return flowMaxError;
	}

	public void setFlowMaxError(float flowMaxError) {
		this.flowMaxError = flowMaxError;
	}

	public int getFlowMaxIter() {
		return flowMaxIter;
	}

	public void setFlowMaxIter(int flowMaxIter) {
		this.flowMaxIter = flowMaxIter;
	}

	public int getFlowMethod() {
		return flowMethod;
	}

	public void setFlowMethod(int flowMethod) {
		this.flowMethod = flowMethod;
	}

	public int getFlowVerifyBusType() {
		return flowVerifyBusType;
	}

	public void setFlowVerifyBusType(int flowVerifyBusType) {
		this.flowVerifyBusType = flowVerifyBusType;
	}

	public float getPlanCenterParam() {
		return planCenterParam;
	}

	public void setPlanCenterParam(float planCenterParam) {
		this.planCenterParam = planCenterParam;
	}

	public int getPlanDisDispMethod() {
		return planDisDispMethod;
	}

	public void setPlanDisDispMethod(int planDisDispMethod) {
		this.planDisDispMethod = planDisDispMethod;
	}

	public float getPlanInitDualVar() {
		return planInitDualVar;
	}

	public void setPlanInitDualVar(float planInitDualVar) {
		this.planInitDualVar = planInitDualVar;
	}

	public float getPlanMaxError() {
		return planMaxError;
	}

	public void setPlanMaxError(float planMaxError) {
		this.planMaxError = planMaxError;
	}

	public int getPlanMaxIter() {
		return planMaxIter;
	}

	public void setPlanMaxIter(int planMaxIter) {
		this.planMaxIter = planMaxIter;
	}

	public int getPlanMethod() {
		return planMethod;
	}

	public void setPlanMethod(int planMethod) {
		this.planMethod = planMethod;
	}
}
