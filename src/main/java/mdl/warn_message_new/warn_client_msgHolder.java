/*
 * Holds one warn_client_msg in value. _read overwrites it from the stream, and _write emits it
 * through warn_client_msgHelper.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class warn_client_msgHolder
{
	public warn_client_msgHolder()
	{
	}

	public warn_client_msg value;

	public warn_client_msgHolder(warn_client_msg rhs)
	{
		value = rhs;
	}

	public void _read(MDLInputStream mdl_input)
	{
		value = warn_client_msgHelper.read(mdl_input);
	}

	public void _write(MDLOutputStream mdl_out)
	{
		warn_client_msgHelper.write(mdl_out, value);
	}

}
