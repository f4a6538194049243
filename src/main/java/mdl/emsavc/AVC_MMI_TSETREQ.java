/*
 * Request event whose send content is a flat list of numbers: each byte of key_id in order, then
 * ctrl_type, then set_value as a Float.
 */
package mdl.emsavc;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class AVC_MMI_TSETREQ extends DefaultMidEvent{
	
	byte[] key_id;
	byte ctrl_type;
	float set_value;
	
	@Override
	public Vector<Number> toSendContent() {
		
		Vector<Number> msg = new Vector<Number>();
		// key_id must be set before sending, and its length sets how many entries lead the list;
		// an 8-byte key, for example, gives 10 entries in all.
		for(int i =0;i<key_id.length;i++){
			
			msg.add(key_id[i]);
			
		}
		
		msg.add(ctrl_type);
		msg.add(new Float(set_value));

		return msg;
	}

	public byte[] getKey_id() {
		return key_id;
	}

	public void setKey_id(byte[] key_id) {
		this.key_id = key_id;
	}

	public byte getCtrl_type() {
		return ctrl_type;
	}

	public void setCtrl_type(byte ctrl_type) {
		this.ctrl_type = ctrl_type;
	}

	public float getSet_value() {
		return set_value;
	}

	public void setSet_value(float set_value) {
		this.set_value = set_value;
	}

	
}
