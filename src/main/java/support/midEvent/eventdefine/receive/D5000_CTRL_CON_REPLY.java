/*
 * Reply to a control operation, registered under the struct name SCADA_OPT_PREV_ANSWER rather than
 * the class name. genMidEvent copies key_id, control_time and message_descr into this instance and
 * returns it.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

public class D5000_CTRL_CON_REPLY  extends DefaultMidEvent{

	@Override
	public MidEvent genMidEvent(CStruct ifcStructData) {
		this.setId(ifcStructData.getLong("key_id"));
		this.setControlTime(ifcStructData.getLong("control_time"));
		this.setMessageDescr(ifcStructData.getByte("message_descr"));
		return this;
	}

	@Override
	public void registerEvent() {
		
		CStruct.registerStructType("SCADA_OPT_PREV_ANSWER" , "long key_id;" +
										   "long control_time;"+
										   "byte message_descr;");
	}
	/**
	 * Until genMidEvent runs, messageDescr is 2, control_time is -1 and key_id is 0.
	 */
	private long key_id;
	private long control_time = -1;
	private byte messageDescr = 2;
	
	public long getControlTime() {
		return control_time;
	}
	public void setControlTime(long control_time) {
		this.control_time = control_time;
	}
	public long getId() {
		return key_id;
	}
	public void setId(long key_id) {
		this.key_id = key_id;
	}
	public byte getMessageDescr() {
		return messageDescr;
	}
	public void setMessageDescr(byte messageDescr) {
		this.messageDescr = messageDescr;
	}
}
