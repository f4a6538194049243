/*
 * Holds a StrSEQ in value. _read decodes a new one into it, and _write sends the current one
 * through StrSEQHelper.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class StrSEQHolder
{
	public StrSEQHolder()
	{
	}

	public StrSEQ value;

	public StrSEQHolder(StrSEQ rhs)
	{
		value = rhs;
	}

	public void _read(MDLInputStream mdl_input)
	{
		value = StrSEQHelper.read(mdl_input);
	}

	public void _write(MDLOutputStream mdl_out)
	{
		StrSEQHelper.write(mdl_out, value);
	}

}
