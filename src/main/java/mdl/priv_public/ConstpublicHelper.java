/*
 * Marshals a Constpublic as its code in an unsigned short; reading an unknown code throws
 * BAD_PARAM through from_int.
 */
package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class ConstpublicHelper {
    public static Constpublic read(MDLInputStream in) {
        return Constpublic.from_int(in.read_ushort());
    }

    public static void write(MDLOutputStream out, Constpublic val) {
        out.write_ushort(val.value());
    }

}
