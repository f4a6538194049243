/*
 * Converts a delete message to and from an MDL stream: read builds a new warn_delete_msg and fills
 * op_time with one read_long, and write emits op_time with one write_long, so the two always stay
 * in step.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * 告警删除消息
 */
public class warn_delete_msgHelper{
	public static warn_delete_msg read(MDLInputStream _is)
	{
	    warn_delete_msg _r = new warn_delete_msg();
	    _r.op_time = _is.read_long();
		return _r;
	}

	public static void write(MDLOutputStream _os,warn_delete_msg _r)
	{
		_os.write_long(_r.op_time);
		return;
	}
}
