/*
 * Sends three values in order: flag as an Integer, contextID as an Integer and iedID as a Long.
 * The getters for contextID and iedID are private and are read only by toSendContent.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>
 * Title: SCADA_RELAY_EVENT
 * </p>
 * <p>
 * Description: 上送重演事件
 * </p>
 */
public class SCADA_RELAY_EVENT extends DefaultMidEvent {

	private int flag = -1;
	/**
	 * Unlike flag, which starts at -1, the context and IED ids start at 0 when unset.
	 */
	private int contextID = 0;
	private long iedID = 0;

	private int getContextID() {
		return contextID;
	}

	public void setContextID(int contextID) {

		this.contextID = contextID;
	}

	private long getIedID() {
		return iedID;
	}

	public void setIedID(long iedID) {
		this.iedID = iedID;
	}

	public Vector toSendContent() {
		Vector eventContent = new Vector();
		eventContent.add(new Integer(this.getFlag()));
		// contextID 作为内容上送
		eventContent.add(Integer.valueOf(getContextID()));
		eventContent.add(Long.valueOf(this.getIedID()));
		return eventContent;

	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getFlag() {
		return flag;
	}

}
