/*
 * Keeps one SEQ_WARN_MESSAGE in value. _read replaces it with a newly decoded sequence, and _write
 * sends the current value through SEQ_WARN_MESSAGEHelper.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SEQ_WARN_MESSAGEHolder
{
	public SEQ_WARN_MESSAGEHolder()
	{
	}

	public SEQ_WARN_MESSAGE value;

	public SEQ_WARN_MESSAGEHolder(SEQ_WARN_MESSAGE rhs)
	{
		value = rhs;
	}

	public void _read(MDLInputStream mdl_input)
	{
		value = SEQ_WARN_MESSAGEHelper.read(mdl_input);
	}

	public void _write(MDLOutputStream mdl_out)
	{
		SEQ_WARN_MESSAGEHelper.write(mdl_out, value);
	}

}
