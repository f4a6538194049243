/*
 * Wraps an array of strings as a single sequence value.
 */
package mdl.warn_message_new;

public class StrSEQ
{
	public String value[];

	public StrSEQ(String[] value)
	{
		this.value = value;
	}

	public StrSEQ()
	{
	}

	public String toString()
	{
		return null;
	}
}
