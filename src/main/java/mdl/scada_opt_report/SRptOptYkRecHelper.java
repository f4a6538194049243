/*
 * Encodes SRptOptYkRec as key_id and control_time as longs, then messageDescr as one octet; read
 * overwrites the constructor defaults with stream values.
 */
package mdl.scada_opt_report;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SRptOptYkRecHelper {

	public static SRptOptYkRec read(MDLInputStream _is) {
		SRptOptYkRec _r = new SRptOptYkRec();

		_r.key_id = _is.read_long();
		_r.control_time = _is.read_long();
		_r.messageDescr = _is.read_octet();
		return _r;
	}

	public static void write(MDLOutputStream _os, SRptOptYkRec _s) {

		_os.write_long(_s.key_id);
		_os.write_long(_s.control_time);
		_os.write_octet(_s.messageDescr);
	}

}
