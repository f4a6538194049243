/*
 * Keeps one warn_confirm_info in value. _read replaces it from the stream, and _write sends it
 * through warn_confirm_infoHelper.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class warn_confirm_infoHolder
{
	public warn_confirm_infoHolder()
	{
	}

	public warn_confirm_info value;

	public warn_confirm_infoHolder(warn_confirm_info rhs)
	{
		value = rhs;
	}

	public void _read(MDLInputStream mdl_input)
	{
		value = warn_confirm_infoHelper.read(mdl_input);
	}

	public void _write(MDLOutputStream mdl_out)
	{
		warn_confirm_infoHelper.write(mdl_out, value);
	}

}
