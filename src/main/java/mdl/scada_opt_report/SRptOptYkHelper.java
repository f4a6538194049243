/*
 * Serializes SRptOptYk as an int, two longs, one char and three strings, in field order. read
 * fills a fresh object in the same sequence write emits, and nothing marks field boundaries, so
 * both methods must be changed together.
 */
package mdl.scada_opt_report;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SRptOptYkHelper {

	public static SRptOptYk read(MDLInputStream _is)
    {
        SRptOptYk _r = new SRptOptYk();
        _r.app_id = _is.read_int();
        _r.time = _is.read_long();
        _r.key_id = _is.read_long();
        // The single char sits between key_id and the strings; it must stay in this position on
        // both sides.
        _r.yk_value = _is.read_char();
        _r.machine_name = _is.read_string();
        _r.operator_name = _is.read_string();
        _r.guarder_name = _is.read_string();
        return _r;
    }
	
	public static void write(MDLOutputStream _os,
            SRptOptYk _s) {
     _os.write_int(_s.app_id);
     _os.write_long(_s.time);
     _os.write_long(_s.key_id);
     _os.write_char(_s.yk_value);
     _os.write_string(_s.machine_name);
     _os.write_string(_s.operator_name);
     _os.write_string(_s.guarder_name);
  }
	
}
