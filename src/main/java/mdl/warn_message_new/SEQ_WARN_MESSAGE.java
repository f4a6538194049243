/*
 * Wraps an array of warn_msg entries as a single sequence value.
 */
package mdl.warn_message_new;

public class SEQ_WARN_MESSAGE
{
	public warn_msg value[];

	public SEQ_WARN_MESSAGE(warn_msg[] value)
	{
		this.value = value;
	}

	public SEQ_WARN_MESSAGE()
	{
	}

	public String toString()
	{
		return null;
	}
}
