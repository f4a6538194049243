/*
 * Marshals a TAppID by handing its one TAppKeyID to TAppKeyIDHelper, so its wire form is identical
 * to that of a TAppKeyID.
 */
package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TAppIDHelper {

    public static TAppID read(MDLInputStream in) {
		TAppID u = new TAppID();

		u.value = TAppKeyIDHelper.read(in);
		return u;
    }

    public static void write(MDLOutputStream out, TAppID u) {
		TAppKeyIDHelper.write(out, u.value);
    }

}
