/*
 * Data record of seven values: an int optype, a long id and five more ints, all public.
 * AVC_MMI_XFHELPER assigns and reads these fields directly, so the getters and setters are only an
 * alternative for other callers and perform no checks.
 */
package mdl.emsavc;

public class AVC_MMI_XF {

	public int optype;
	public long id;
	public int setbctr;
	public int bhold;
	public int adjiter;
	public int daymaxadjtap;
	public int maxadjtap;


	/**
	 * Every field starts at zero; the helper's read builds the record this way and then fills each
	 * field in stream order.
	 */
	public AVC_MMI_XF(){

	}
	/**
	 * Arguments follow the field declaration order, which is also the order AVC_MMI_XFHELPER uses
	 * on the stream.
	 */
	public AVC_MMI_XF(int optype,long id,int setbctr,int bhold,int adjiter,int daymaxadjtap,int maxadjtap){
		this.optype=optype;
		this.id=id;
		this.setbctr=setbctr;
		this.bhold=bhold;
		this.adjiter=adjiter;
		this.daymaxadjtap=daymaxadjtap;
		this.maxadjtap=maxadjtap;
	}


	public String toString() {

		return null;
	}
	public int getAdjiter() {
		return adjiter;
	}
	public void setAdjiter(int adjiter) {
		this.adjiter = adjiter;
	}
	public int getBhold() {
		return bhold;
	}
	public void setBhold(int bhold) {
		this.bhold = bhold;
	}
	public int getDaymaxadjtap() {
		return daymaxadjtap;
	}
	public void setDaymaxadjtap(int daymaxadjtap) {
		this.daymaxadjtap = daymaxadjtap;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public int getMaxadjtap() {
		return maxadjtap;
	}
	public void setMaxadjtap(int maxadjtap) {
		this.maxadjtap = maxadjtap;
	}
	public int getOptype() {
		return optype;
	}
	public void setOptype(int optype) {
		this.optype = optype;
	}
	public int getSetbctr() {
		return setbctr;
	}
	public void setSetbctr(int setbctr) {
		this.setbctr = setbctr;
	}
}
