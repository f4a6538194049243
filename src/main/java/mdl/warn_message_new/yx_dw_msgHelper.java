/*
 * Encodes yx_dw_msg as the int count, then yx_dw_keyid through KeyIdSeqHelper, then three longs,
 * and decodes in the same order. KeyIdSeqHelper.read gets only the stream, so yx_dw_num does not
 * bound the sequence.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class yx_dw_msgHelper{
	public static yx_dw_msg read(MDLInputStream _is)
	{
	    yx_dw_msg _r = new yx_dw_msg();
	    _r.yx_dw_num = _is.read_int();
	    _r.yx_dw_keyid = KeyIdSeqHelper.read(_is);
	    _r.node_id = _is.read_long();
	    _r.user_id = _is.read_long();
	    _r.confirm_time = _is.read_long();
		return _r;
	}

	public static void write(MDLOutputStream _os,yx_dw_msg _r)
	{
		_os.write_int(_r.yx_dw_num);
		KeyIdSeqHelper.write(_os,_r.yx_dw_keyid);
		_os.write_long(_r.node_id);
		_os.write_long(_r.user_id);
		_os.write_long(_r.confirm_time);
		return;
	}
}
