/*
 * Serializes TUserRepSpeInfo2 as three ints, one string, then one int, in field order. read fills
 * a new object in exactly the order write emits, and the stream carries no field tags, so any
 * reordering must change both methods together.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TUserRepSpeInfo2Helper {

	public static TUserRepSpeInfo2 read(MDLInputStream _is)
    {
		TUserRepSpeInfo2 _r = new TUserRepSpeInfo2();
        _r.spe_id = _is.read_int();
        _r.user_id = _is.read_int();
        _r.resp_id = _is.read_int();
        _r.rep_name = _is.read_string();
        _r.spe_priv = _is.read_int();
        return _r;
    }
	
	public static void write(MDLOutputStream _os,
            TUserRepSpeInfo2 _s) {
       _os.write_int(_s.spe_id);
       _os.write_int(_s.user_id);
       _os.write_int(_s.resp_id);
       _os.write_string(_s.rep_name);
       _os.write_int(_s.spe_priv);
    }
	
}
