/*
 * Serializes AVC_MMI_GEN as int, long, int, int, float in field order. read recovers each value
 * purely by its position, so read and write have to keep the same sequence and the same width for
 * each field.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_GENHELPER {

    public static AVC_MMI_GEN read(MDLInputStream istream) {
            AVC_MMI_GEN value = new AVC_MMI_GEN();
            value.optype = istream.read_int();
            value.id = istream.read_long();
            value.setbctr = istream.read_int();
            value.bhold = istream.read_int();
            value.adjrate = istream.read_float();
            return value;
    }

    public static void write(MDLOutputStream ostream, AVC_MMI_GEN value) {
            ostream.write_int(value.optype);
            ostream.write_long(value.id);
            ostream.write_int(value.setbctr);
            ostream.write_int(value.bhold);
            ostream.write_float(value.adjrate);
    }

}
