/*
 * Holds one warn_cornfirm_msg in value. _read decodes a new one into it, and _write sends the
 * current value through warn_cornfirm_msgHelper.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class warn_cornfirm_msgHolder
{
	public warn_cornfirm_msgHolder()
	{
	}

	public warn_cornfirm_msg value;

	public warn_cornfirm_msgHolder(warn_cornfirm_msg rhs)
	{
		value = rhs;
	}

	public void _read(MDLInputStream mdl_input)
	{
		value = warn_cornfirm_msgHelper.read(mdl_input);
	}

	public void _write(MDLOutputStream mdl_out)
	{
		warn_cornfirm_msgHelper.write(mdl_out, value);
	}

}
