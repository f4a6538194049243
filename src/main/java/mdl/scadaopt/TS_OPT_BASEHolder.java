/*
 * Mutable box around one TS_OPT_BASE; _read replaces value from the stream and _write encodes it
 * via TS_OPT_BASEHelper.
 */
package mdl.scadaopt;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TS_OPT_BASEHolder {

	public TS_OPT_BASE value;

    public TS_OPT_BASEHolder ()
    {
    }

    public TS_OPT_BASEHolder (TS_OPT_BASE _value)
    {
        value = _value;
    }

    public void _read (MDLInputStream _is)
    {
    	value = TS_OPT_BASEHelper.read(_is);
    }

    public void _write (MDLOutputStream _os)
    {
    	TS_OPT_BASEHelper.write(_os,value);
    }
}
