/*
 * Packs a request made of a key byte array, a control type byte and a control value byte into a
 * flat vector of Byte objects ready for sending.
 */
package mdl.emsavc;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class AVC_MMI_TYKREQ extends DefaultMidEvent {

	byte[] key_id;
	byte ctrl_type;
	byte ctrl_value;

	@Override
	public Vector toSendContent() {
		Vector objVector = new Vector();
		for (int i = 0; i < key_id.length; i++) {
			objVector.add(Byte.valueOf(key_id[i]));
		}
		objVector.add(Byte.valueOf(ctrl_type));
		objVector.add(Byte.valueOf(ctrl_value));
		return objVector;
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

	public byte getCtrl_value() {
		return ctrl_value;
	}

	public void setCtrl_value(byte ctrl_value) {
		this.ctrl_value = ctrl_value;
	}

}
