/*
 * Holds six values, one long id and five ints, as a public-field record that AVC_MMI_SHUNTHELPER
 * streams in declaration order.
 */
package mdl.emsavc;

/** 
 * 부하 분할용 Para. 
 */
public class AVC_MMI_SHUNT{
	   // 동작 상태 (Switch/Cancel/Reset)
	   public int      optype = 1 ;
	   // Shunt 분할 선로 id
	   public long   id ;
	   // Breaker Control(To Trip/On)
	   public int      setbctr = 3 ;
	   // Breaker Hold Time(msec)
	   public int      bhold = 4 ;
	   // Shunt 부하 분할 반복 제한 횟수
	   public int      adjiter = 5 ;
	   // Breaker 제어 최대 횟수
	   public int      maxadjnum = 6 ;
	/**
	 * Keeps the field initializers, so a new instance starts with optype 1, setbctr 3, bhold 4,
	 * adjiter 5, maxadjnum 6 and id 0; AVC_MMI_SHUNTHELPER.read overwrites all six.
	 */
	public AVC_MMI_SHUNT() {
	}
	/**
	 * Replaces every initializer value; id, the only long, sits second among otherwise int
	 * parameters.
	 */
	public AVC_MMI_SHUNT(int optype, long id, int setbctr, int bhold,
			int adjiter, int maxadjnum) {
		super();
		this.optype = optype;
		this.id = id;
		this.setbctr = setbctr;
		this.bhold = bhold;
		this.adjiter = adjiter;
		this.maxadjnum = maxadjnum;
	}
	public int getOptype() {
		return optype;
	}
	public void setOptype(int optype) {
		this.optype = optype;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public int getSetbctr() {
		return setbctr;
	}
	public void setSetbctr(int setbctr) {
		this.setbctr = setbctr;
	}
	public int getBhold() {
		return bhold;
	}
	public void setBhold(int bhold) {
		this.bhold = bhold;
	}
	public int getAdjiter() {
		return adjiter;
	}
	public void setAdjiter(int adjiter) {
		this.adjiter = adjiter;
	}
	public int getMaxadjnum() {
		return maxadjnum;
	}
	public void setMaxadjnum(int maxadjnum) {
		this.maxadjnum = maxadjnum;
	}
	@Override
	public String toString() {
		return null;
	}
	   
	   
}
