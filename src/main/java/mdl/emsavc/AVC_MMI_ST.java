package mdl.emsavc;

import support.midEvent.DefaultMidEvent;

/**
 * Event record for one compensation device. AVC_MMI_STHELPER reads and writes these fields in
 * their declared order.
 */
public class AVC_MMI_ST extends DefaultMidEvent{


	public int optype;	//"+<optype>");		操作类型
	public long id;	//"+<id>");			无功补偿装置标识
	public int bcstat;	//"+<bcstat>");		无功补偿装置状态
	public float pfmax;	//"+<pfmax>");	功率因素上限
	public float pfmin;	//"+<pfmin>");	功率因素下限
	public int mkh;	//"+<mkh>");			二次闭锁

	public AVC_MMI_ST (int optype,	long id,	int bcstat,	float pfmax,	float pfmin,	int mkh){

		this.optype=optype;	//"+<optype>");		操作类型
		this.id=id;	//"+<id>");			无功补偿装置标识
		this.bcstat=bcstat;	//"+<bcstat>");		无功补偿装置状态
		this.pfmax=pfmax;	//"+<pfmax>");	功率因素上限
		this.pfmin=pfmin;	//"+<pfmin>");	功率因素下限
		this.mkh=mkh;	//"+<mkh>");			二次闭锁

	}    
	
	
	/**
	 * Defaults are 1 for everything except id, which is 0. AVC_MMI_STHELPER.read overwrites all
	 * six fields, so these defaults only survive on objects built locally.
	 */
	public AVC_MMI_ST() {
		   optype=1;	//"+<optype>");		操作类型
		   id=0;	//"+<id>");			无功补偿装置标识
		   bcstat=1;	//"+<bcstat>");		无功补偿装置状态
		   pfmax=1;	//"+<pfmax>");	功率因素上限
		   pfmin=1;	//"+<pfmin>");	功率因素下限
		   mkh=1	;//"+<mkh>");			二次闭锁
	}






	@Override
	public String toString(){
		
		return null;
		
		
	}


	public int getBcstat() {
		return bcstat;
	}


	public void setBcstat(int bcstat) {
		this.bcstat = bcstat;
	}


	public long getId() {
		return id;
	}


	public void setId(long id) {
		this.id = id;
	}


	public int getMkh() {
		return mkh;
	}


	public void setMkh(int mkh) {
		this.mkh = mkh;
	}


	public int getOptype() {
		return optype;
	}


	public void setOptype(int optype) {
		this.optype = optype;
	}


	public float getPfmax() {
		return pfmax;
	}


	public void setPfmax(float pfmax) {
		this.pfmax = pfmax;
	}


	public float getPfmin() {
		return pfmin;
	}


	public void setPfmin(float pfmin) {
		this.pfmin = pfmin;
	}
	
	
	
	
	


}
