/*
 * Encodes a WarnDelUnFgItemStru as two ints followed by one string. read and write use the same
 * order, so changing one side requires changing the other.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class WarnDelUnFgItemStruHelper
{
	public WarnDelUnFgItemStruHelper()
	{
	}

	public static WarnDelUnFgItemStru read(MDLInputStream mdl_input)
	{
		WarnDelUnFgItemStru result = new WarnDelUnFgItemStru();

		result.record_id = mdl_input.read_int();
		result.column_id = mdl_input.read_int();
		result.warn_str = mdl_input.read_string();
		return result;
	}

	public static void write(MDLOutputStream mdl_out, WarnDelUnFgItemStru mdl_param)
	{
		mdl_out.write_int(mdl_param.record_id);
		mdl_out.write_int(mdl_param.column_id);
		mdl_out.write_string(mdl_param.warn_str);
	}
}
