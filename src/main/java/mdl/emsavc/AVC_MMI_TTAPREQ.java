/*
 * Request event that sends the key_id bytes in order followed by ctrl_value, each as a boxed Byte.
 */
package mdl.emsavc;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class AVC_MMI_TTAPREQ extends DefaultMidEvent{
	
	byte[] key_id;
	byte ctrl_value;
	
	@Override
	public Vector toSendContent() {
		Vector msg = new Vector();
		// key_id must be set before sending, and an n-byte key yields n + 1 entries.
		for (int i = 0; i < key_id.length; i++) {
			msg.add((byte) key_id[i]);
		}
		msg.add((byte) ctrl_value);
		return msg;
	}

	public byte[] getKey_id() {
		return key_id;
	}

	public void setKey_id(byte[] key_id) {
		this.key_id = key_id;
	}

	public byte getCtrl_value() {
		return ctrl_value;
	}

	public void setCtrl_value(byte ctrl_value) {
		this.ctrl_value = ctrl_value;
	}
	
	

}
