/*
 * Mutable box around one SRptOptYk; _read replaces value with a decoded report and _write encodes
 * the current value through SRptOptYkHelper.
 */
package mdl.scada_opt_report;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SRptOptYkHolder {

	public SRptOptYk value;

	public SRptOptYkHolder() {
	}

	public SRptOptYkHolder(SRptOptYk _value) {
		value = _value;
	}

	public void _read(MDLInputStream _is) {
		value = SRptOptYkHelper.read(_is);
	}

	public void _write(MDLOutputStream _os) {
		SRptOptYkHelper.write(_os, value);

	}

}
