/*
 * Mutable box around one SEQ_SOPT_TOKEN; _read replaces value from the stream and _write encodes
 * the current value through SEQ_SOPT_TOKENHelper.
 */
package mdl.scadaopt;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SEQ_SOPT_TOKENHolder {

	public SEQ_SOPT_TOKEN value;

	public SEQ_SOPT_TOKENHolder() {
	}

	public SEQ_SOPT_TOKENHolder(SEQ_SOPT_TOKEN _value) {
		value = _value;
	}

	public void _read(MDLInputStream _is) {
		value = SEQ_SOPT_TOKENHelper.read(_is);
	}

	public void _write(MDLOutputStream _os) {
		SEQ_SOPT_TOKENHelper.write(_os, value);

	}

}
