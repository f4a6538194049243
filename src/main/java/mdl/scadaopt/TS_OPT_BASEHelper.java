/*
 * Encodes TS_OPT_BASE as two shorts, a long, an int, a UDataValue via UDataValueHelper, then a
 * fixed block of reserved chars, all in field order.
 */
package mdl.scadaopt;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;
import mdl.priv_public.UDataValueHelper;

import org.omg.CORBA.MARSHAL;

public class TS_OPT_BASEHelper {

	public static TS_OPT_BASE read(MDLInputStream _is)
    {
		 TS_OPT_BASE _r = new  TS_OPT_BASE();
	        _r.table_id = _is.read_short();
	        _r.column_id = _is.read_short();
	        _r.id = _is.read_long();
	        _r.op_type = _is.read_int();
	        _r.op_value = UDataValueHelper.read(_is);
	        // The reserved block has no length prefix, so exactly 40 chars are always read and the
	        // writer must emit exactly 40.
	        int len = 40;
	        _r.reserv_str = new char[len];
	        _is.read_char_array(_r.reserv_str, 0, len);

	        return _r;
    }
	
	public static void write(MDLOutputStream _os, TS_OPT_BASE _s)
    {
		_os.write_short(_s.table_id);
	    _os.write_short(_s.column_id);
	    _os.write_long(_s.id);
	    _os.write_int(_s.op_type);
		UDataValueHelper.write(_os,_s.op_value);
	    int l = _s.reserv_str.length;
	    // Any other length, such as 39, raises MARSHAL after the earlier fields have already gone
	    // into _os.
	    if(40!=l)
	        throw new MARSHAL();
	    _os.write_char_array(_s.reserv_str, 0, l);
    }
}
