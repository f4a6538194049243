/*
 * Marshals a TDBErrorStru as an unsigned int error_no followed by the error_msg string, using the
 * same order in both directions.
 */
package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TDBErrorStruHelper {

    public static TDBErrorStru read(MDLInputStream in) {
		TDBErrorStru u = new TDBErrorStru();

		u.error_no = in.read_uint();
		u.error_msg = in.read_string();
		return u;
    }

    public static void write(MDLOutputStream out, TDBErrorStru u) {
		out.write_uint(u.error_no);
		out.write_string(u.error_msg);
    }

}
