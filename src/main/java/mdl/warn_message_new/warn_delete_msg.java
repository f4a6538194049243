/*
 * Record holding a single long op_time, set through the constructor or directly.
 */
package mdl.warn_message_new;

public class warn_delete_msg
{
	public long op_time;

	public warn_delete_msg(long op_time)
	{
		this.op_time = op_time;
	}

	public warn_delete_msg()
	{
	}

	public String toString()
	{
		return null;
	}
}
