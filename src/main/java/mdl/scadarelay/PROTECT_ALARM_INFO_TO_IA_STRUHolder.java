/*
 * Mutable wrapper that holds one PROTECT_ALARM_INFO_TO_IA_STRU and fills or sends it through
 * PROTECT_ALARM_INFO_TO_IA_STRUHelper.
 */
package mdl.scadarelay;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class PROTECT_ALARM_INFO_TO_IA_STRUHolder {

	/**
	 * Null until set by the constructor or by _read, and _write with a null value fails inside the
	 * helper when it reads the fields.
	 */
	public PROTECT_ALARM_INFO_TO_IA_STRU value = null;

	public PROTECT_ALARM_INFO_TO_IA_STRUHolder()
	{
	}

	public PROTECT_ALARM_INFO_TO_IA_STRUHolder(PROTECT_ALARM_INFO_TO_IA_STRU t)
	{
		value = t;
	}

	public void _read(MDLInputStream in)
	{
		value = PROTECT_ALARM_INFO_TO_IA_STRUHelper.read(in);
	}

	public void _write(MDLOutputStream out)
	{
		PROTECT_ALARM_INFO_TO_IA_STRUHelper.write(out, value);
	}
}
