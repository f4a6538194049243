/*
 * Reply event that registers a C struct layout with CStruct and fills its four fields from a
 * decoded CStruct, looked up by those same field names.
 */
package mdl.emsavc;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

public class AVC_MMI_TTAPREPLY extends DefaultMidEvent{
	
	long key_id;
	byte ctrl_value;
	byte ctrl_result;
	String err_msg;
	
	/**
	 * Fills this instance in place and returns it, so each call overwrites the values of the
	 * previous reply.
	 */
	@Override
	public MidEvent genMidEvent(CStruct content) {
		
		setKey_id(content.getLong("key_id"));
		setCtrl_value(content.getByte("ctrl_value"));
		setCtrl_result(content.getByte("ctrl_result"));
		setErr_msg(content.getString("err_msg"));
		
		return this;
	}

	@Override
	public void registerEvent() {
		// The order and types of these declarations set the struct layout. Each name must match
		// the key read in genMidEvent, and err_msg is a 64-char array that is read back through
		// getString.
		StringBuffer buffer =new StringBuffer();
		
		buffer.append("long key_id;");
		buffer.append("char ctrl_value;");
		buffer.append("char ctrl_result;");
		buffer.append("char err_msg[64];");
		
		CStruct.registerStructType("AVCE_MMI_PLSRPLY", buffer.toString());
		
	}

	public long getKey_id() {
		return key_id;
	}

	public void setKey_id(long key_id) {
		this.key_id = key_id;
	}

	public byte getCtrl_value() {
		return ctrl_value;
	}

	public void setCtrl_value(byte ctrl_value) {
		this.ctrl_value = ctrl_value;
	}

	public byte getCtrl_result() {
		return ctrl_result;
	}

	public void setCtrl_result(byte ctrl_result) {
		this.ctrl_result = ctrl_result;
	}

	public String getErr_msg() {
		return err_msg;
	}

	public void setErr_msg(String err_msg) {
		this.err_msg = err_msg;
	}
	
	

}
