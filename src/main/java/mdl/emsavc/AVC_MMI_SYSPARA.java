package mdl.emsavc;

/**
 * Plain parameter block of 12 ints and 4 floats. The wire order is the one AVC_MMI_SYSPARAHELPER
 * reads: seven ints, four floats, then five ints.
 */
public class AVC_MMI_SYSPARA {

	/**
	 * Each field's type is tied to a read_int or read_float call in AVC_MMI_SYSPARAHELPER.
	 * Changing a type here needs the same change in both of its methods.
	 */
	public int avccycle;     	// "+<avccycle>");           计算周期
	public int avcscan;   //"+<avcscan>");           计算类型
	public int status;  //"+<status>"); 			AVC状态
	public int cknum;   //"+<cknum>");          校核出错次数
	public int maxfailnum;  //"+<maxfailnum>");       最大补偿次数
	public int ckzsxfwait;  //"+<ckzsxfwait>");       相分执行间隔
	public int ckzscpwait;  //"+<ckzscpwait>");       厂站执行间隔
	/**
	 * These four floats sit together in the stream between the two int groups. Moving one into the
	 * int section changes the byte layout for every later field.
	 */
	public float errxfalg;  //"+<errxfalg>");       相分迭代误差
	public float errcpalg;  //"+<errcpalg>");       厂站迭代误差
	public float sehold;  //"+<sehold>");          功率缩放值
	public float setol;  //"+<setol>");          功率容许范围
	public int xflocktime;  //"+<xflocktime>");       相分锁定时间
	public int cplocktime;  //"+<cplocktime>");       厂站锁定时间
	public int sffailnum;  //"+<sffailnum>");       补偿失败次数
	public int b110kh;  //"+<b110kh>");         110kV补偿
	public int bforca;  //"+<bforca>");        保证模式

	/**
	 * Arguments follow the stream order. Many neighbours share a type, so swapping two of them
	 * still compiles and silently stores values in the wrong fields.
	 */
	public AVC_MMI_SYSPARA(int avccycle,     	// "+<avccycle>");           计算周期
		int avcscan,   //"+<avcscan>");           计算类型
		int status,  //"+<status>"); 			AVC状态
		int cknum,   //"+<cknum>");          校核出错次数
		int maxfailnum,  //"+<maxfailnum>");       最大补偿次数
		int ckzsxfwait,  //"+<ckzsxfwait>");       相分执行间隔
		int ckzscpwait,  //"+<ckzscpwait>");       厂站执行间隔
		float errxfalg,  //"+<errxfalg>");       相分迭代误差
		float errcpalg,  //"+<errcpalg>");       厂站迭代误差
		float sehold,  //"+<sehold>");          功率缩放值
		float setol,  //"+<setol>");          功率容许范围
		int xflocktime,  //"+<xflocktime>");       相分锁定时间
		int cplocktime,  //"+<cplocktime>");       厂站锁定时间
		int sffailnum,  //"+<sffailnum>");       补偿失败次数
		int b110kh,  //"+<b110kh>");         110kV补偿
		int bforca  //"+<bforca>");        保证模式
			
	){
		this.avccycle=avccycle;     	// "+<avccycle>");           计算周期
		this.avcscan=avcscan;   //"+<avcscan>");           计算类型
		this.status=status;  //"+<status>"); 			AVC状态
		this.cknum=cknum;   //"+<cknum>");          校核出错次数
		this.maxfailnum=maxfailnum;  //"+<maxfailnum>");       最大补偿次数
		this.ckzsxfwait=ckzsxfwait;  //"+<ckzsxfwait>");       相分执行间隔
		this.ckzscpwait=ckzscpwait;  //"+<ckzscpwait>");       厂站执行间隔
		this.errxfalg=errxfalg;  //"+<errxfalg>");       相分迭代误差
		this.errcpalg=errcpalg;  //"+<errcpalg>");       厂站迭代误差
		this.sehold=sehold;  //"+<sehold>");          功率缩放值
		this.setol=setol;  //"+<setol>");          功率容许范围
		this.xflocktime=xflocktime;  //"+<xflocktime>");       相分锁定时间
		this.cplocktime=cplocktime;  //"+<cplocktime>");       厂站锁定时间
		this.sffailnum=sffailnum;  //"+<sffailnum>");       补偿失败次数
		this.b110kh=b110kh;  //"+<b110kh>");         110kV补偿
		this.bforca=bforca;  //"+<bforca>");        保证模式
	}

	/**
	 * Every field defaults to 0. AVC_MMI_SYSPARAHELPER.read replaces all sixteen, so the zeros
	 * only matter for objects built locally.
	 */
	public AVC_MMI_SYSPARA() {
		avccycle=0;     	// "+<avccycle>");           计算周期
		avcscan=0;   //"+<avcscan>");           计算类型
		status=0;  //"+<status>"); 			AVC状态
		cknum=0;   //"+<cknum>");          校核出错次数
		maxfailnum=0;  //"+<maxfailnum>");       最大补偿次数
		ckzsxfwait=0;  //"+<ckzsxfwait>");       相分执行间隔
		ckzscpwait=0;  //"+<ckzscpwait>");       厂站执行间隔
		errxfalg=0;  //"+<errxfalg>");       相分迭代误差
		errcpalg=0;  //"+<errcpalg>");       厂站迭代误差
		sehold=0;  //"+<sehold>");          功率缩放值
		setol=0;  //"+<setol>");          功率容许范围
		xflocktime=0;  //"+<xflocktime>");       相分锁定时间
		cplocktime=0;  //"+<cplocktime>");       厂站锁定时间
		sffailnum=0;  //"+<sffailnum>");       补偿失败次数
		b110kh=0;  //"+<b110kh>");         110kV补偿
		bforca=0  ;//"+<bforca>");        保证模式
	}






	@Override
	public String toString(){
		
		return null;
		
		
	}


	/**
	 * None of these accessors checks its value. Negative intervals, lock times or counts are
	 * stored as given, and range rules are left to whoever consumes the block.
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


	public int getB110kh() {
		return b110kh;
	}


	public void setB110kh(int b110kh) {
		this.b110kh = b110kh;
	}


	public int getBforca() {
		return bforca;
	}


	public void setBforca(int bforca) {
		this.bforca = bforca;
	}


	public int getCknum() {
		return cknum;
	}


	public void setCknum(int cknum) {
		this.cknum = cknum;
	}


	public int getCkzscpwait() {
		return ckzscpwait;
	}


	public void setCkzscpwait(int ckzscpwait) {
		this.ckzscpwait = ckzscpwait;
	}


	public int getCkzsxfwait() {
		return ckzsxfwait;
	}


	public void setCkzsxfwait(int ckzsxfwait) {
		this.ckzsxfwait = ckzsxfwait;
	}


	public int getCplocktime() {
		return cplocktime;
	}


	public void setCplocktime(int cplocktime) {
		this.cplocktime = cplocktime;
	}


	public float getErrcpalg() {
		return errcpalg;
	}


	public void setErrcpalg(float errcpalg) {
		this.errcpalg = errcpalg;
	}


	public float getErrxfalg() {
		return errxfalg;
	}


	public void setErrxfalg(float errxfalg) {
		this.errxfalg = errxfalg;
	}


	public int getMaxfailnum() {
		return maxfailnum;
	}


	public void setMaxfailnum(int maxfailnum) {
		this.maxfailnum = maxfailnum;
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


	public int getSffailnum() {
		return sffailnum;
	}


	public void setSffailnum(int sffailnum) {
		this.sffailnum = sffailnum;
	}


	public int getStatus() {
		return status;
	}


	public void setStatus(int status) {
		this.status = status;
	}


	public int getXflocktime() {
		return xflocktime;
	}


	public void setXflocktime(int xflocktime) {
		this.xflocktime = xflocktime;
	}
	
	
	
	
	


}
