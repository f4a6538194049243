/*
 * Serializes warn_local_msg as sound_flag and print_flag through the uchar calls, then res1 and
 * res2 as ints. Read consumes exactly the order that write produces, and a null message fails in
 * write at _r.sound_flag.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class warn_local_msgHelper{
	public static warn_local_msg read(MDLInputStream _is)
	{
	    warn_local_msg _r = new warn_local_msg();
	    _r.sound_flag = _is.read_uchar();
	    _r.print_flag = _is.read_uchar();
	    _r.res1 = _is.read_int();
	    _r.res2 = _is.read_int();
		return _r;
	}

	public static void write(MDLOutputStream _os,warn_local_msg _r)
	{
		_os.write_uchar(_r.sound_flag);
		_os.write_uchar(_r.print_flag);
		_os.write_int(_r.res1);
		_os.write_int(_r.res2);
		return;
	}
}
