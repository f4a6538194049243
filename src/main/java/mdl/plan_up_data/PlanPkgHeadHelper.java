/*
 * Reads and writes PlanPkgHead as a fixed run of thirteen values in declaration order: an int, a
 * long send_time, an int, the node_name string, an int, the user_name string, the float netloss,
 * then six ints. Both methods must list the same fields with the same widths and order. Swapping
 * two adjacent ints would still decode without error but put each value in the wrong field.
 */
package mdl.plan_up_data;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class PlanPkgHeadHelper {

	public static PlanPkgHead read(MDLInputStream input) {

		PlanPkgHead _PlanPkgHead = new PlanPkgHead();
		_PlanPkgHead.package_type = input.read_int();
		_PlanPkgHead.send_time = input.read_long();
		_PlanPkgHead.node_id = input.read_int();
		_PlanPkgHead.node_name = input.read_string();
		_PlanPkgHead.user_id = input.read_int();
		_PlanPkgHead.user_name = input.read_string();
		_PlanPkgHead.netloss = input.read_float();
		_PlanPkgHead.down_send = input.read_int();
		_PlanPkgHead.save_father = input.read_int();
		_PlanPkgHead.save_other = input.read_int();
		_PlanPkgHead.para1 = input.read_int();
		_PlanPkgHead.para2 = input.read_int();
		_PlanPkgHead.para3 = input.read_int();

		return _PlanPkgHead;
	}

	/**
	 * A null header throws NullPointerException on the first field access, before any value
	 * reaches the stream.
	 */
	public static void write(MDLOutputStream output, PlanPkgHead _PlanPkgHead) {

		output.write_int(_PlanPkgHead.package_type);
		output.write_long(_PlanPkgHead.send_time);
		output.write_int(_PlanPkgHead.node_id);
		output.write_string(_PlanPkgHead.node_name);
		output.write_int(_PlanPkgHead.user_id);
		output.write_string(_PlanPkgHead.user_name);
		output.write_float(_PlanPkgHead.netloss);
		output.write_int(_PlanPkgHead.down_send);
		output.write_int(_PlanPkgHead.save_father);
		output.write_int(_PlanPkgHead.save_other);
		output.write_int(_PlanPkgHead.para1);
		output.write_int(_PlanPkgHead.para2);
		output.write_int(_PlanPkgHead.para3);

	}

}
