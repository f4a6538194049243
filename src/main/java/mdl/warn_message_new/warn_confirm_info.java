/*
 * Record of a short type code and two strings, warn_str and warn_key_str, set by the full
 * constructor or assigned by warn_confirm_infoHelper.
 */
package mdl.warn_message_new;

public class warn_confirm_info
{
	public short type;

	public String warn_str;

	public String warn_key_str;
	public warn_confirm_info(short type, String warn_str,String warn_key_str)
	{
		this.type = type;
		this.warn_str = warn_str;
		this.warn_key_str =warn_key_str;
	}

	public warn_confirm_info()
	{
	}

	public String toString()
	{
		return null;
	}
}
