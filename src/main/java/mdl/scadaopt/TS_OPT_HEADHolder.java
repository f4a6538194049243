/*
 * Mutable box around one TS_OPT_HEAD; _read replaces value with a decoded header and _write
 * encodes it via TS_OPT_HEADHelper.
 */
package mdl.scadaopt;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TS_OPT_HEADHolder {

	public TS_OPT_HEAD value;

	public TS_OPT_HEADHolder() {

	}

	public TS_OPT_HEADHolder(TS_OPT_HEAD _value) {
		value = _value;
	}

	public void _read(MDLInputStream _is) {
		value = TS_OPT_HEADHelper.read(_is);
	}

	public void _write(MDLOutputStream _os) {
		TS_OPT_HEADHelper.write(_os, value);
	}

}
