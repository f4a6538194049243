/*
 * Marshals a TKeyID as its single long value field, which read places into a freshly created
 * instance.
 */
package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TKeyIDHelper {

    public static TKeyID read(MDLInputStream in) {
		TKeyID u = new TKeyID();

		u.value = in.read_long();
		return u;
    }

    public static void write(MDLOutputStream out, TKeyID u) {
		out.write_long(u.value);
    }

}
