/*
 * Plain record of an operation type, a long id, a dtype and an unlock value. AVC_MMI_UNLOCKHELPER
 * reads and writes the public fields directly, so the accessors are only a second way in.
 */
package mdl.emsavc;

public class AVC_MMI_UNLOCK {

	public int optype;
	/**
	 * id is the only long field, and the helper carries it with the long read and write calls
	 * between the int fields.
	 */
	public long id;
	public int dtype;
	public int unlock;


	/**
	 * Leaves every field at zero; the helper's read creates the record this way and then assigns
	 * each field.
	 */
	public AVC_MMI_UNLOCK(){

	}
	public AVC_MMI_UNLOCK(int optype,long id,int dtype,int unlock){
		this.optype=optype;
		this.id=id;
		this.dtype=dtype;
		this.unlock=unlock;
	}


	public String toString() {

		return null;
	}
	public int getDtype() {
		return dtype;
	}
	public void setDtype(int dtype) {
		this.dtype = dtype;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public int getOptype() {
		return optype;
	}
	public void setOptype(int optype) {
		this.optype = optype;
	}
	public int getUnlock() {
		return unlock;
	}
	public void setUnlock(int unlock) {
		this.unlock = unlock;
	}
}
