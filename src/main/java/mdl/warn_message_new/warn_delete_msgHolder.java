/*
 * Gives a warn_delete_msg a replaceable value slot. _read stores a freshly decoded message and
 * _write hands value to the helper. With the no-arg constructor value starts null, so set it or
 * call _read before _write.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * 告警删除消息
 */
public class warn_delete_msgHolder{
	public warn_delete_msg value;

	public warn_delete_msgHolder()
	{
	}

	public warn_delete_msgHolder(warn_delete_msg initial)
	{
		value = initial;
	}
	public void _read(MDLInputStream _is)
	{
	    value = warn_delete_msgHelper.read(_is);
	}

	public void _write(MDLOutputStream _os)
	{
		warn_delete_msgHelper.write(_os,value);
	}
}
