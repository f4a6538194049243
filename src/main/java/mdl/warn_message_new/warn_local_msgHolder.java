/*
 * Mutable wrapper around one warn_local_msg. _read replaces value with a newly decoded object, and
 * _write needs value to be set first, because the helper reads its fields directly.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class warn_local_msgHolder{
	public warn_local_msg value;

	public warn_local_msgHolder()
	{
	}

	public warn_local_msgHolder(warn_local_msg initial)
	{
		value = initial;
	}
	public void _read(MDLInputStream _is)
	{
	    value = warn_local_msgHelper.read(_is);
	}

	public void _write(MDLOutputStream _os)
	{
		warn_local_msgHelper.write(_os,value);
	}
}
