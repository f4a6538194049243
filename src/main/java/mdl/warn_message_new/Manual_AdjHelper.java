/*
 * Encodes a Manual_Adj as a fixed run of primitives: one long, two ints, three longs and three
 * ints. read and write use exactly the same order, and that order is the field declaration order.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class Manual_AdjHelper
{
	public Manual_AdjHelper()
	{
	}

	public static Manual_Adj read(MDLInputStream mdl_input)
	{
		Manual_Adj result = new Manual_Adj();

		// Each value is taken in the order write emits it, so reordering either side shifts every
		// later field.
		result.modify_id = mdl_input.read_long();
		result.op_type = mdl_input.read_int();
		result.tag_name = mdl_input.read_int();
		result.resverd_long1 = mdl_input.read_long();
		result.resverd_long2 = mdl_input.read_long();
		result.resverd_long3 = mdl_input.read_long();
		result.resverd_int1 = mdl_input.read_int();
		result.resverd_int2 = mdl_input.read_int();
		result.resverd_int3 = mdl_input.read_int();
		return result;
	}

	public static void write(MDLOutputStream mdl_out, Manual_Adj mdl_param)
	{
		// A null mdl_param throws NullPointerException before anything is written.
		mdl_out.write_long(mdl_param.modify_id);
		mdl_out.write_int(mdl_param.op_type);
		mdl_out.write_int(mdl_param.tag_name);
		mdl_out.write_long(mdl_param.resverd_long1);
		mdl_out.write_long(mdl_param.resverd_long2);
		mdl_out.write_long(mdl_param.resverd_long3);
		mdl_out.write_int(mdl_param.resverd_int1);
		mdl_out.write_int(mdl_param.resverd_int2);
		mdl_out.write_int(mdl_param.resverd_int3);
	}
}
