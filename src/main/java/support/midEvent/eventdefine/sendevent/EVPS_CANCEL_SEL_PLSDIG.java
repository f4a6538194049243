package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

/**
 * Same layout as EVPS_CANCEL_SELECT: one element, the image ID, passed through fillStringWithBlank
 * at the getPS_ID_LEN() width. id is null until setId is called.
 */
public class EVPS_CANCEL_SEL_PLSDIG extends DefaultMidEvent {

	private String id = null;

	public EVPS_CANCEL_SEL_PLSDIG() {
		super();
	}

	public Vector toSendContent() {
		Vector vConSend = new Vector();

		// 参数1:映象的ID
		vConSend.add(fillStringWithBlank(this.getId(), MidEventConfig
				.getPS_ID_LEN()));
	
		return vConSend;
	}

	/**
	 * 返回 the id.
	 * @return String
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置 the id.
	 * @param id The id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

}
