/*
 * Mutable box for one TColSpeInfo2: _read replaces value with a freshly decoded record, and _write
 * sends the current value, both through TColSpeInfo2Helper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TColSpeInfo2Holder 
{
	public TColSpeInfo2Holder ()
	{
	}

	public TColSpeInfo2Holder (TColSpeInfo2 s)
	{
		value = s;
	}

	public void _read (MDLInputStream i)
	{
		value = TColSpeInfo2Helper.read (i);
	}

	public void _write (MDLOutputStream o)
	{
		TColSpeInfo2Helper.write (o,value);
	}

	public TColSpeInfo2 value;
}
