/*
 * Mutable box around one TUserTabColSpeInfo2; _read replaces value from the stream and _write
 * encodes it, both via TUserTabColSpeInfo2Helper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TUserTabColSpeInfo2Holder {

	public TUserTabColSpeInfo2 value;

	public TUserTabColSpeInfo2Holder() {
	}

	public TUserTabColSpeInfo2Holder(TUserTabColSpeInfo2 _value) {
		value = _value;
	}

	public void _read(MDLInputStream _is) {
		value = TUserTabColSpeInfo2Helper.read(_is);
	}

	public void _write(MDLOutputStream _os) {
		TUserTabColSpeInfo2Helper.write(_os, value);
	}

}
