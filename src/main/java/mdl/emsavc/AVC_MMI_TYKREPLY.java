/*
 * Reply event carrying a key, a type, a value, a result code and a text message. registerEvent
 * describes the struct layout to CStruct, and genMidEvent copies a decoded struct into this object
 * by field name.
 */
package mdl.emsavc;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

public class AVC_MMI_TYKREPLY extends DefaultMidEvent{
	
//	*  long key_id 				执行结果键号
//	*  char ctrl_type			监视类型
//	*  char ctrl_value			变压器档位、投用终止
//	*  char ctrl_result		结果
//	*  char err_msg[64]		文本结果
	
	long key_id; 				
	byte ctrl_type;			
	byte ctrl_value;		
	byte ctrl_result;	
	String err_msg;
	
	public long getKey_id() {
		return key_id;
	}

	/**
	 * Reads each field by its registered name and returns this same object, so values from an
	 * earlier reply are overwritten.
	 */
	@Override
	public MidEvent genMidEvent(CStruct content) {
		setKey_id(content.getLong("key_id"));
		setCtrl_type(content.getByte("ctrl_type"));
		setCtrl_value(content.getByte("ctrl_value"));
		setCtrl_result(content.getByte("ctrl_result"));
		setErr_msg(content.getString("err_msg"));
		return this;
	}

	@Override
	public void registerEvent() {
		// The order of the appended declarations fixes the layout. A name changed here must also
		// change in the getLong, getByte and getString keys used in genMidEvent.
		StringBuffer buffer =new StringBuffer();
		
		buffer.append("long key_id;");
		buffer.append("char ctrl_type;");
		buffer.append("char ctrl_value;");
		buffer.append("char ctrl_result;");
		// err_msg is a fixed 64-char buffer on the struct side and is read back as a String
		// through getString.
		buffer.append("char err_msg[64];");
		
		CStruct.registerStructType("AVCE_MMI_CTRLRPLY", buffer.toString());
		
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

	public String getErr_msg() {
		return err_msg;
	}

	public void setErr_msg(String err_msg) {
		this.err_msg = err_msg;
	}

	public byte getCtrl_type() {
		return ctrl_type;
	}

	public void setCtrl_type(byte ctrl_type) {
		this.ctrl_type = ctrl_type;
	}

	public byte getCtrl_result() {
		return ctrl_result;
	}

	public void setCtrl_result(byte ctrl_result) {
		this.ctrl_result = ctrl_result;
	}

	
	
}
