/*
 * Serializes TUserTabColSpeInfo2 field by field: three ints, tab_name, col_name, then spe_priv;
 * read builds a new object in the same order write uses.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TUserTabColSpeInfo2Helper {

	public static TUserTabColSpeInfo2 read(MDLInputStream _is)
    {
		TUserTabColSpeInfo2 _r = new TUserTabColSpeInfo2();
        _r.spe_id = _is.read_int();
        _r.user_id = _is.read_int();
        _r.resp_id = _is.read_int();
        // Both names are strings back to back, so swapping these two reads would silently exchange
        // table and column rather than fail.
        _r.tab_name = _is.read_string();
        _r.col_name = _is.read_string();
        _r.spe_priv = _is.read_int();
        return _r;
    }
	
	public static void write(MDLOutputStream _os,
            TUserTabColSpeInfo2 _s) {
		_os.write_int(_s.spe_id);
		_os.write_int(_s.user_id);
		_os.write_int(_s.resp_id);
		_os.write_string(_s.tab_name);
		_os.write_string(_s.col_name);
		_os.write_int(_s.spe_priv);
	}
	
}
