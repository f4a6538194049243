/*
 * Mutable box around one SRptOptYkRec; _read replaces value from the stream and _write encodes
 * value via SRptOptYkRecHelper.
 */
package mdl.scada_opt_report;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SRptOptYkRecHolder {

	public SRptOptYkRec value;

	public SRptOptYkRecHolder() {
	}

	public SRptOptYkRecHolder(SRptOptYkRec _value) {
		value = _value;
	}

	public void _read(MDLInputStream _is) {
		value = SRptOptYkRecHelper.read(_is);
	}

	public void _write(MDLOutputStream _os) {
		SRptOptYkRecHelper.write(_os, value);
	}

}
