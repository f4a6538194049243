/*
 * Wraps a KeyIdSeq so it can be filled or sent in place. _read replaces value with a freshly
 * decoded sequence, and _write sends whatever value currently holds.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class KeyIdSeqHolder
{
	public KeyIdSeqHolder()
	{
	}

	public KeyIdSeq value;

	public KeyIdSeqHolder(KeyIdSeq rhs)
	{
		value = rhs;
	}

	public void _read(MDLInputStream mdl_input)
	{
		value = KeyIdSeqHelper.read(mdl_input);
	}

	public void _write(MDLOutputStream mdl_out)
	{
		KeyIdSeqHelper.write(mdl_out, value);
	}

}
