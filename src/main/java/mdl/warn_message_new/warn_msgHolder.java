/*
 * Wrapper holding one warn_msg. _read replaces value with a newly decoded message, and _write
 * passes the current value to warn_msgHelper, so value must be set first.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class warn_msgHolder{
	public warn_msg value;

	public warn_msgHolder()
	{
	}

	public warn_msgHolder(warn_msg initial)
	{
		value = initial;
	}
	public void _read(MDLInputStream _is)
	{
	    value = warn_msgHelper.read(_is);
	}

	public void _write(MDLOutputStream _os)
	{
		warn_msgHelper.write(_os,value);
	}
}
