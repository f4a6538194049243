/*
 * Mutable box around one SCADA_OPT_PKG; _read replaces value with a decoded package and _write
 * encodes it via SCADA_OPT_PKGHelper.
 */
package mdl.scadaopt;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SCADA_OPT_PKGHolder {

	public SCADA_OPT_PKG value;

	public SCADA_OPT_PKGHolder() {
	}

	public SCADA_OPT_PKGHolder(SCADA_OPT_PKG _value) {
		value = _value;
	}

	public void _read(MDLInputStream _is) {
		value = SCADA_OPT_PKGHelper.read(_is);
	}

	public void _write(MDLOutputStream _os) {
		SCADA_OPT_PKGHelper.write(_os, value);
	}
}
