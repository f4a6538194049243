/*
 * Holds a sequence of long values in one public array field.
 */
package mdl.warn_message_new;

public class KeyIdSeq
{
	public long value[];

	public KeyIdSeq(long[] value)
	{
		this.value = value;
	}

	public KeyIdSeq()
	{
	}

	public String toString()
	{
		return null;
	}
}
