/*
 * Encodes a warn_confirm_info as a short, then warn_str, then warn_key_str. Both strings share one
 * encoding, so reordering either side would swap them silently.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class warn_confirm_infoHelper
{
	public warn_confirm_infoHelper()
	{
	}

	public static warn_confirm_info read(MDLInputStream mdl_input)
	{
		warn_confirm_info result = new warn_confirm_info();

		result.type = mdl_input.read_short();
		result.warn_str = mdl_input.read_string();
		result.warn_key_str =mdl_input.read_string();
		return result;
	}

	public static void write(MDLOutputStream mdl_out, warn_confirm_info mdl_param)
	{
		mdl_out.write_short(mdl_param.type);
		mdl_out.write_string(mdl_param.warn_str);
		mdl_out.write_string(mdl_param.warn_key_str);
	}
}
