/*
 * Keeps one WarnConfirmInfoSeq in value. _read replaces it from the stream, and _write sends it
 * through WarnConfirmInfoSeqHelper.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class WarnConfirmInfoSeqHolder
{
	public WarnConfirmInfoSeqHolder()
	{
	}

	public WarnConfirmInfoSeq value;

	public WarnConfirmInfoSeqHolder(WarnConfirmInfoSeq rhs)
	{
		value = rhs;
	}

	public void _read(MDLInputStream mdl_input)
	{
		value = WarnConfirmInfoSeqHelper.read(mdl_input);
	}

	public void _write(MDLOutputStream mdl_out)
	{
		WarnConfirmInfoSeqHelper.write(mdl_out, value);
	}

}
