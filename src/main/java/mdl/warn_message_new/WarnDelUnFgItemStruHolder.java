/*
 * Holds one WarnDelUnFgItemStru in value. _read overwrites it from the stream, and _write sends
 * the current value through WarnDelUnFgItemStruHelper.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class WarnDelUnFgItemStruHolder
{
	public WarnDelUnFgItemStruHolder()
	{
	}

	public WarnDelUnFgItemStru value;

	public WarnDelUnFgItemStruHolder(WarnDelUnFgItemStru rhs)
	{
		value = rhs;
	}

	public void _read(MDLInputStream mdl_input)
	{
		value = WarnDelUnFgItemStruHelper.read(mdl_input);
	}

	public void _write(MDLOutputStream mdl_out)
	{
		WarnDelUnFgItemStruHelper.write(mdl_out, value);
	}

}
