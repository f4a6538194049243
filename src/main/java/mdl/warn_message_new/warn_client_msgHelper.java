/*
 * Writes warn_num as an int followed by the sequence, which carries its own count and then each
 * warn_msg. read takes them back in that order, so the message holds two separate counts.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class warn_client_msgHelper
{
	public warn_client_msgHelper()
	{
	}

	public static warn_client_msg read(MDLInputStream mdl_input)
	{
		warn_client_msg result = new warn_client_msg();

		result.warn_num = mdl_input.read_int();
		result.seq_warn = SEQ_WARN_MESSAGEHelper.read(mdl_input);
		return result;
	}

	public static void write(MDLOutputStream mdl_out, warn_client_msg mdl_param)
	{
		mdl_out.write_int(mdl_param.warn_num);
		SEQ_WARN_MESSAGEHelper.write(mdl_out, mdl_param.seq_warn);
	}
}
