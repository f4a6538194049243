/*
 * Mutable wrapper holding one TS_OPT_TOKEN, which _read fills and _write sends through
 * TS_OPT_TOKENHelper.
 */
package mdl.scadaopt;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TS_OPT_TOKENHolder {

	/**
	 * Null until set, and _write needs a non-null value because the helper reads its fields.
	 */
	public TS_OPT_TOKEN value = null;

	public TS_OPT_TOKENHolder()
	{
	}

	public TS_OPT_TOKENHolder(TS_OPT_TOKEN t)
	{
		value = t;
	}

	public void _read(MDLInputStream in)
	{
		value = TS_OPT_TOKENHelper.read(in);
	}

	public void _write(MDLOutputStream out)
	{
		TS_OPT_TOKENHelper.write(out, value);
	}
}
