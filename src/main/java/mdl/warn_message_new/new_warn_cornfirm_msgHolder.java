/*
 * Keeps one new_warn_cornfirm_msg in value. _read decodes a new one into it, and _write sends it
 * through new_warn_cornfirm_msgHelper.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class new_warn_cornfirm_msgHolder
{
	public new_warn_cornfirm_msgHolder()
	{
	}

	public new_warn_cornfirm_msg value;

	public new_warn_cornfirm_msgHolder(new_warn_cornfirm_msg rhs)
	{
		value = rhs;
	}

	public void _read(MDLInputStream mdl_input)
	{
		value = new_warn_cornfirm_msgHelper.read(mdl_input);
	}

	public void _write(MDLOutputStream mdl_out)
	{
		new_warn_cornfirm_msgHelper.write(mdl_out, value);
	}

}
