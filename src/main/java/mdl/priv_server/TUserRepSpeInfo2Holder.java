/*
 * Mutable box around one TUserRepSpeInfo2; _read overwrites value from the stream and _write
 * encodes value, both through TUserRepSpeInfo2Helper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TUserRepSpeInfo2Holder {

	public TUserRepSpeInfo2 value;

	public TUserRepSpeInfo2Holder() {
	}

	public TUserRepSpeInfo2Holder(TUserRepSpeInfo2 _value) {
		value = _value;
	}

	public void _read(MDLInputStream _is) {
		value = TUserRepSpeInfo2Helper.read(_is);
	}

	public void _write(MDLOutputStream _os) {
		TUserRepSpeInfo2Helper.write(_os, value);
	}

}
