/*
 * Wraps one yx_dw_msg in a replaceable value field. _read stores a decoded message, and _write
 * requires value to be non-null before delegating to the helper.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class yx_dw_msgHolder{
	public yx_dw_msg value;

	public yx_dw_msgHolder()
	{
	}

	public yx_dw_msgHolder(yx_dw_msg initial)
	{
		value = initial;
	}
	public void _read(MDLInputStream _is)
	{
	    value = yx_dw_msgHelper.read(_is);
	}

	public void _write(MDLOutputStream _os)
	{
		yx_dw_msgHelper.write(_os,value);
	}
}
