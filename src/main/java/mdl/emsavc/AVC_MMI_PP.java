/*
 * Pairs a long id with an int locktype; AVC_MMI_PPHELPER streams them in that order, id first.
 */
package mdl.emsavc;

public class AVC_MMI_PP {
	public long id;
	public int locktype;
	public AVC_MMI_PP() {
	}
	public AVC_MMI_PP(long id, int locktype) {
		super();
		this.id = id;
		this.locktype = locktype;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public int getLocktype() {
		return locktype;
	}
	public void setLocktype(int locktype) {
		this.locktype = locktype;
	}
	@Override
	public String toString() {
		return null;
	}
	
}
