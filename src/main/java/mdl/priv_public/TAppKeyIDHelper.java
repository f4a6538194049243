/*
 * Marshals a TAppKeyID as an int app_id followed by the TKeyID handled by TKeyIDHelper; read and
 * write must keep this order.
 */
package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TAppKeyIDHelper {

    public static TAppKeyID read(MDLInputStream in) {
		TAppKeyID u = new TAppKeyID();

		u.app_id = in.read_int();
		u.key_id = TKeyIDHelper.read(in);
		return u;
    }

    public static void write(MDLOutputStream out, TAppKeyID u) {
		out.write_int(u.app_id);
		TKeyIDHelper.write(out, u.key_id);
    }

}
