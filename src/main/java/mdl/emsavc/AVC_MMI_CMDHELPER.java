/*
 * Encodes and decodes AVC_MMI_CMD as two ints, optype then confirm; read builds a new object each
 * call, and reordering either method breaks round trips.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_CMDHELPER {

    public static AVC_MMI_CMD read(MDLInputStream istream) {
            AVC_MMI_CMD value = new AVC_MMI_CMD();
            value.optype = istream.read_int();
            value.confirm = istream.read_int();
            return value;
    }

    public static void write(MDLOutputStream ostream, AVC_MMI_CMD value) {
            ostream.write_int(value.optype);
            ostream.write_int(value.confirm);
    }

}
