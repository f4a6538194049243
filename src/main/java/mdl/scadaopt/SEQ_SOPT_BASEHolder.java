/*
 * Mutable box around one SEQ_SOPT_BASE; _read replaces value from the stream and _write encodes it
 * through SEQ_SOPT_BASEHelper.
 */
package mdl.scadaopt;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SEQ_SOPT_BASEHolder {

	public SEQ_SOPT_BASE value;

	public SEQ_SOPT_BASEHolder() {
	}

	public SEQ_SOPT_BASEHolder(SEQ_SOPT_BASE _value) {
		value = _value;
	}

	public void _read(MDLInputStream _is) {
		value = SEQ_SOPT_BASEHelper.read(_is);
	}

	public void _write(MDLOutputStream _os) {
		SEQ_SOPT_BASEHelper.write(_os, value);

	}

}
