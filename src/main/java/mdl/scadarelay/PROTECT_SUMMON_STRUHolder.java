/*
 * Wrapper holding one PROTECT_SUMMON_STRU behind getValue and setValue, which _read fills and
 * _write sends through PROTECT_SUMMON_STRUHelper.
 */
package mdl.scadarelay;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class PROTECT_SUMMON_STRUHolder {

	/**
	 * Null until set, and private, unlike the value field of the other holders, so callers reach
	 * it through getValue and setValue.
	 */
	private PROTECT_SUMMON_STRU value = null;

	public PROTECT_SUMMON_STRUHolder()
	{
	}

	public PROTECT_SUMMON_STRUHolder(PROTECT_SUMMON_STRU t)
	{
		value = t;
	}

	public void _read(MDLInputStream in)
	{
		value = PROTECT_SUMMON_STRUHelper.read(in);
	}

	public void _write(MDLOutputStream out)
	{
		PROTECT_SUMMON_STRUHelper.write(out, value);
	}

	public void setValue(PROTECT_SUMMON_STRU value) {
		this.value = value;
	}

	public PROTECT_SUMMON_STRU getValue() {
		return value;
	}
	
	
}
