package mdl.emsavc;

/**
 * Parameter block for the _SD layout: 22 fields declared in the stream order of
 * AVC_MMI_SYSPARAHELPER_SD (nine ints, ten floats, three ints). Adding, removing or reordering a
 * field needs the same change in both helper methods and in the positional constructor.
 */
public class AVC_MMI_SYSPARA_SD {

	public int avccycle;     	// "+<avccycle>");           计算周期
	public int avcscan;   //"+<avcscan>");           计算类型
	public int status;  //"+<status>"); 			AVC状态
	/**
	 * ckiter has no counterpart in AVC_MMI_SYSPARA. Its place after status matches its position in
	 * the stream.
	 */
	public int ckiter;  //"+<ckiter>");          迭代计算循环次数上限
	public int cknum;   //"+<cknum>");          校核出错次数
	public int maxfailnum;  //"+<maxfailnum>");       最大补偿次数
	/**
	 * ckgenwait and errgenalg are also specific to this layout. They sit at the head of their int
	 * and float groups, ahead of the xf and cp entries.
	 */
	public int ckgenwait;  //"+<ckgenwait>");       机组执行间隔
	public int ckzsxfwait;  //"+<ckzsxfwait>");       相分执行间隔
	public int ckzscpwait;  //"+<ckzscpwait>");       厂站执行间隔
	public float errgenalg;  //"+<errgenalg>");       机组迭代误差
	public float errxfalg;  //"+<errxfalg>");       相分迭代误差
	public float errcpalg;  //"+<errcpalg>");       厂站迭代误差
	public float sehold;  //"+<sehold>");          功率缩放值
	public float setol;  //"+<setol>");          功率容许范围
	/**
	 * The four voltage limits are stored as independent floats. No relation between each upper
	 * limit and its lower limit is enforced here, so a high value below its low value is carried
	 * through unchanged.
	 */
	public float vshplthigh;  //"+<vshplthigh>");        厂站关口侧电压上限
	public float vshpltlow;  //"+<vshpltlow>");        厂站关口侧电压下限
	public float vshstahigh;  //"+<vshstahigh>");        厂站高压侧电压上限
	public float vshstalow;  //"+<vshstalow>");        厂站高压侧电压下限
	public float vadjlmt;  //"+<vadjlmt>");         厂站电压调整限值
	public int xflocktime;  //"+<xflocktime>");       相分锁定时间
	public int cplocktime;  //"+<cplocktime>");       厂站锁定时间
	public int sffailnum;  //"+<sffailnum>");       补偿失败次数

	/**
	 * Takes 22 positional arguments in stream order. Long runs of ints and floats mean a swapped
	 * pair compiles without warning, so match each argument to its field by name.
	 */
	public AVC_MMI_SYSPARA_SD(int avccycle,     	// "+<avccycle>");           计算周期
			int avcscan,   //"+<avcscan>");           计算类型
			int status,  //"+<status>"); 			AVC状态
			int ckiter,  //"+<ckiter>");          迭代计算循环次数上限
			int cknum,   //"+<cknum>");          校核出错次数
			int maxfailnum,  //"+<maxfailnum>");       最大补偿次数
			int ckgenwait,  //"+<ckgenwait>");       机组执行间隔
			int ckzsxfwait,  //"+<ckzsxfwait>");       相分执行间隔
			int ckzscpwait,  //"+<ckzscpwait>");       厂站执行间隔
			float errgenalg,  //"+<errgenalg>");       机组迭代误差
			float errxfalg,  //"+<errxfalg>");       相分迭代误差
			float errcpalg,  //"+<errcpalg>");       厂站迭代误差
			float sehold,  //"+<sehold>");          功率缩放值
			float setol,  //"+<setol>");          功率容许范围
			float vshplthigh,  //"+<vshplthigh>");        厂站关口侧电压上限
			float vshpltlow,  //"+<vshpltlow>");        厂站关口侧电压下限
			float vshstahigh,  //"+<vshstahigh>");        厂站高压侧电压上限
			float vshstalow,  //"+<vshstalow>");        厂站高压侧电压下限
			float vadjlmt,  //"+<vadjlmt>");         厂站电压调整限值
			int xflocktime,  //"+<xflocktime>");       相分锁定时间
			int cplocktime,  //"+<cplocktime>");       厂站锁定时间
			int sffailnum
			
	){
		this.avccycle=avccycle;     	// "+<avccycle>");           计算周期
		this.avcscan=avcscan; // "+<avcscan>");           计算类型
		this.status=status; //"+<status>"); 			AVC状态
		this.ckiter=ckiter; //"+<ckiter>");          迭代计算循环次数上限
		this.cknum=cknum;   //"+<cknum>");          校核出错次数
		this.maxfailnum=maxfailnum; //"+<maxfailnum>");       最大补偿次数
		this.ckgenwait=ckgenwait; //"+<ckgenwait>");       机组执行间隔
		this.ckzsxfwait=ckzsxfwait; //"+<ckzsxfwait>");       相分执行间隔
		this.ckzscpwait=ckzscpwait; //"+<ckzscpwait>");       厂站执行间隔
		this.errgenalg=errgenalg; //"+<errgenalg>");       机组迭代误差
		this.errxfalg=errxfalg; //"+<errxfalg>");       相分迭代误差
		this.errcpalg=errcpalg; //"+<errcpalg>");       厂站迭代误差
		this.sehold=sehold;  //"+<sehold>");          功率缩放值
		this.setol=setol; //"+<setol>");          功率容许范围
		this.vshplthigh=vshplthigh; //"+<vshplthigh>");        厂站关口侧电压上限
		this.vshpltlow=vshpltlow; //"+<vshpltlow>");        厂站关口侧电压下限
		this.vshstahigh=vshstahigh; //"+<vshstahigh>");        厂站高压侧电压上限
		this.vshstalow=vshstalow; //"+<vshstalow>");        厂站高压侧电压下限
		this.vadjlmt=vadjlmt;  //"+<vadjlmt>");         厂站电压调整限值
		this.xflocktime=xflocktime; //"+<xflocktime>");       相分锁定时间
		this.cplocktime=cplocktime; //"+<cplocktime>");       厂站锁定时间
		this.sffailnum=sffailnum; //"+<sffailnum>");       补偿失败次数
	}

	/**
	 * Every field defaults to 0. AVC_MMI_SYSPARAHELPER_SD.read overwrites all 22, so the zeros
	 * only show for locally built objects.
	 */
	public AVC_MMI_SYSPARA_SD() {
		avccycle=0;     	// "+<avccycle>");           计算周期
		avcscan=0;   //"+<avcscan>");           计算类型
		status=0;  //"+<status>"); 			AVC状态
		ckiter=0;  //"+<ckiter>");          迭代计算循环次数上限
		cknum=0;   //"+<cknum>");          校核出错次数
		maxfailnum=0;  //"+<maxfailnum>");       最大补偿次数
		ckgenwait=0;  //"+<ckgenwait>");       机组执行间隔
		ckzsxfwait=0;  //"+<ckzsxfwait>");       相分执行间隔
		ckzscpwait=0;  //"+<ckzscpwait>");       厂站执行间隔
		errgenalg=0;  //"+<errgenalg>");       机组迭代误差
		errxfalg=0;  //"+<errxfalg>");       相分迭代误差
		errcpalg=0;  //"+<errcpalg>");       厂站迭代误差
		sehold=0;  //"+<sehold>");          功率缩放值
		setol=0;  //"+<setol>");          功率容许范围
		vshplthigh=0;  //"+<vshplthigh>");        厂站关口侧电压上限
		vshpltlow=0;  //"+<vshpltlow>");        厂站关口侧电压下限
		vshstahigh=0;  //"+<vshstahigh>");        厂站高压侧电压上限
		vshstalow =0; //"+<vshstalow>");        厂站高压侧电压下限
		vadjlmt=0;  //"+<vadjlmt>");         厂站电压调整限值
		xflocktime=0;  //"+<xflocktime>");       相分锁定时间
		cplocktime=0;  //"+<cplocktime>");       厂站锁定时间
		sffailnum=0;  //"+<sffailnum>");       补偿失败次数
	}






	@Override
	public String toString(){
		
		return null;
		
		
	}


	/**
	 * Plain accessors with no validation. Any int or float is accepted, including negative or NaN
	 * values.
	 */
	public int getAvccycle() {
		return avccycle;
	}


	public void setAvccycle(int avccycle) {
		this.avccycle = avccycle;
	}


	public int getAvcscan() {
		return avcscan;
	}


	public void setAvcscan(int avcscan) {
		this.avcscan = avcscan;
	}


	public int getStatus() {
		return status;
	}


	public void setStatus(int status) {
		this.status = status;
	}


	public int getCkiter() {
		return ckiter;
	}


	public void setCkiter(int ckiter) {
		this.ckiter = ckiter;
	}


	public int getCknum() {
		return cknum;
	}


	public void setCknum(int cknum) {
		this.cknum = cknum;
	}


	public int getMaxfailnum() {
		return maxfailnum;
	}


	public void setMaxfailnum(int maxfailnum) {
		this.maxfailnum = maxfailnum;
	}


	public int getCkgenwait() {
		return ckgenwait;
	}


	public void setCkgenwait(int ckgenwait) {
		this.ckgenwait = ckgenwait;
	}


	public int getCkzsxfwait() {
		return ckzsxfwait;
	}


	public void setCkzsxfwait(int ckzsxfwait) {
		this.ckzsxfwait = ckzsxfwait;
	}


	public int getCkzscpwait() {
		return ckzscpwait;
	}


	public void setCkzscpwait(int ckzscpwait) {
		this.ckzscpwait = ckzscpwait;
	}


	public float getErrgenalg() {
		return errgenalg;
	}


	public void setErrgenalg(float errgenalg) {
		this.errgenalg = errgenalg;
	}


	public float getErrxfalg() {
		return errxfalg;
	}


	public void setErrxfalg(float errxfalg) {
		this.errxfalg = errxfalg;
	}


	public float getErrcpalg() {
		return errcpalg;
	}


	public void setErrcpalg(float errcpalg) {
		this.errcpalg = errcpalg;
	}


	public float getSehold() {
		return sehold;
	}


	public void setSehold(float sehold) {
		this.sehold = sehold;
	}


	public float getSetol() {
		return setol;
	}


	public void setSetol(float setol) {
		this.setol = setol;
	}


	public float getVshplthigh() {
		return vshplthigh;
	}


	public void setVshplthigh(float vshplthigh) {
		this.vshplthigh = vshplthigh;
	}


	public float getVshpltlow() {
		return vshpltlow;
	}


	public void setVshpltlow(float vshpltlow) {
		this.vshpltlow = vshpltlow;
	}


	public float getVshstahigh() {
		return vshstahigh;
	}


	public void setVshstahigh(float vshstahigh) {
		this.vshstahigh = vshstahigh;
	}


	public float getVshstalow() {
		return vshstalow;
	}


	public void setVshstalow(float vshstalow) {
		this.vshstalow = vshstalow;
	}


	public float getVadjlmt() {
		return vadjlmt;
	}


	public void setVadjlmt(float vadjlmt) {
		this.vadjlmt = vadjlmt;
	}


	public int getXflocktime() {
		return xflocktime;
	}


	public void setXflocktime(int xflocktime) {
		this.xflocktime = xflocktime;
	}


	public int getCplocktime() {
		return cplocktime;
	}


	public void setCplocktime(int cplocktime) {
		this.cplocktime = cplocktime;
	}


	public int getSffailnum() {
		return sffailnum;
	}


	public void setSffailnum(int sffailnum) {
		this.sffailnum = sffailnum;
	}
	
	
	
	


}
