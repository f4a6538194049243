/*
 * Wraps an array of warn_confirm_info records as a single sequence value.
 */
package mdl.warn_message_new;

public class WarnConfirmInfoSeq
{
	public warn_confirm_info value[];

	public WarnConfirmInfoSeq(warn_confirm_info[] value)
	{
		this.value = value;
	}

	public WarnConfirmInfoSeq()
	{
	}

	public String toString()
	{
		return null;
	}
}
