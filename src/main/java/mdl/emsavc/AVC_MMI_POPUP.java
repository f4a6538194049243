/*
 * Pairs two int values, mapid and status, as a public-field record that AVC_MMI_POPUPHELPER sends
 * and receives in that order.
 */
package mdl.emsavc;

public class AVC_MMI_POPUP {
	public int mapid;
	public int status;

	public AVC_MMI_POPUP() {
	}

	public AVC_MMI_POPUP(int mapid, int status) {
		super();
		this.mapid = mapid;
		this.status = status;
	}

	public int getMapid() {
		return mapid;
	}

	public void setMapid(int mapid) {
		this.mapid = mapid;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return null;
	}

}
