/*
 * Converts a TFutSmpDataValue to and from the MDL streams one field at a time: time as long, value
 * as float, then status as int.
 */
package mdl.plan_up_data;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TFutSmpDataValueHelper {

    public static TFutSmpDataValue read(MDLInputStream in) {
		TFutSmpDataValue u = new TFutSmpDataValue();

		// The fields carry no tags, so read must keep exactly the order that write uses.
		u.sample_time = in.read_long();
		u.sample_value = in.read_float();
		u.sample_status = in.read_int();   
		return u;
    }

    public static void write(MDLOutputStream out, TFutSmpDataValue u) {
		out.write_long(u.sample_time);
		out.write_float(u.sample_value);
		out.write_int(u.sample_status);  
    }

}
