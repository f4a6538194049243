/*
 * Holds twenty numeric settings, nine int and eleven double, as a plain public-field record.
 * AVC_MMI_PARA_KDHELPER copies it to and from MDL streams field by field in declaration order,
 * touching the fields directly, and AVC_MMI_PARA_KDHOLDER wraps one instance for that transfer.
 */
package mdl.emsavc;

public class AVC_MMI_PARA_KD {
	/**
	 * Declaration order is the helper's stream order, so adding, removing or retyping a field
	 * means changing both helper methods in step.
	 */
	public int setploss;
	public int setminadj;
	public int setsec;
	public double esp_cor;
	public int itvmax_cor;
	public double esp_opt;
	public int itvmax_opt;
	public double vstep;
	public double tkstep;
	public double sqstep;
	public int lpitr;
	public int lpiprn;
	public int lpinv;
	public int lpvl;
	public double plp;
	public double dpl;
	public double cmd;
	public double dcm;
	public double sqp;
	public double dsq;

	/**
	 * Leaves every field at zero; AVC_MMI_PARA_KDHELPER.read starts from this and then fills each
	 * field from the stream.
	 */
	public AVC_MMI_PARA_KD() {
	}

	/**
	 * Arguments are positional in declaration order, and neighbours often share a type, such as
	 * the four int lp fields, so a swapped pair still compiles.
	 */
	public AVC_MMI_PARA_KD(int setploss, int setminadj, int setsec,
			double esp_cor, int itvmax_cor, double esp_opt, int itvmax_opt,
			double vstep, double tkstep, double sqstep, int lpitr, int lpiprn,
			int lpinv, int lpvl, double plp, double dpl, double cmd,
			double dcm, double sqp, double dsq) {
		super();
		this.setploss = setploss;
		this.setminadj = setminadj;
		this.setsec = setsec;
		this.esp_cor = esp_cor;
		this.itvmax_cor = itvmax_cor;
		this.esp_opt = esp_opt;
		this.itvmax_opt = itvmax_opt;
		this.vstep = vstep;
		this.tkstep = tkstep;
		this.sqstep = sqstep;
		this.lpitr = lpitr;
		this.lpiprn = lpiprn;
		this.lpinv = lpinv;
		this.lpvl = lpvl;
		this.plp = plp;
		this.dpl = dpl;
		this.cmd = cmd;
		this.dcm = dcm;
		this.sqp = sqp;
		this.dsq = dsq;
	}

	@Override
	public String toString() {
		return null;
	}

	/**
	 * Only eleven fields have accessors; esp_cor, itvmax_cor, esp_opt, itvmax_opt, lpinv, dpl,
	 * cmd, dcm and dsq are reached directly.
	 */
	public int getLpiprn() {
		return lpiprn;
	}

	public void setLpiprn(int lpiprn) {
		this.lpiprn = lpiprn;
	}

	public int getLpitr() {
		return lpitr;
	}

	public void setLpitr(int lpitr) {
		this.lpitr = lpitr;
	}

	public int getLpvl() {
		return lpvl;
	}

	public void setLpvl(int lpvl) {
		this.lpvl = lpvl;
	}

	public double getPlp() {
		return plp;
	}

	public void setPlp(double plp) {
		this.plp = plp;
	}

	public int getSetminadj() {
		return setminadj;
	}

	public void setSetminadj(int setminadj) {
		this.setminadj = setminadj;
	}

	public int getSetploss() {
		return setploss;
	}

	public void setSetploss(int setploss) {
		this.setploss = setploss;
	}

	public int getSetsec() {
		return setsec;
	}

	public void setSetsec(int setsec) {
		this.setsec = setsec;
	}

	public double getSqp() {
		return sqp;
	}

	public void setSqp(double sqp) {
		this.sqp = sqp;
	}

	public double getSqstep() {
		return sqstep;
	}

	public void setSqstep(double sqstep) {
		this.sqstep = sqstep;
	}

	public double getTkstep() {
		return tkstep;
	}

	public void setTkstep(double tkstep) {
		this.tkstep = tkstep;
	}

	public double getVstep() {
		return vstep;
	}

	public void setVstep(double vstep) {
		this.vstep = vstep;
	}
}
