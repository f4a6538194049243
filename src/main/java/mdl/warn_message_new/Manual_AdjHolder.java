/*
 * Holds one Manual_Adj in a mutable value field. _read overwrites it from the stream, and _write
 * emits the current value through Manual_AdjHelper.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class Manual_AdjHolder
{
	public Manual_AdjHolder()
	{
	}

	public Manual_Adj value;

	public Manual_AdjHolder(Manual_Adj rhs)
	{
		value = rhs;
	}

	public void _read(MDLInputStream mdl_input)
	{
		value = Manual_AdjHelper.read(mdl_input);
	}

	public void _write(MDLOutputStream mdl_out)
	{
		Manual_AdjHelper.write(mdl_out, value);
	}

}
