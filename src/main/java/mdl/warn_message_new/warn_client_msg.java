/*
 * Pairs an int field, warn_num, with a SEQ_WARN_MESSAGE. Nothing here ties warn_num to the
 * sequence length.
 */
package mdl.warn_message_new;

public class warn_client_msg
{
	public int warn_num;

	public SEQ_WARN_MESSAGE seq_warn;

	public warn_client_msg(int warn_num, SEQ_WARN_MESSAGE seq_warn)
	{
		this.warn_num = warn_num;
		this.seq_warn = seq_warn;
	}

	public warn_client_msg()
	{
	}

	public String toString()
	{
		return null;
	}
}
