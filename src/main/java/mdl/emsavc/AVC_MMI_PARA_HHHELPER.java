/*
 * Serializes AVC_MMI_PARA_HH field by field as three doubles, six ints, then a double, an int and
 * a double. read and write walk the same sequence, and read recovers values only by position. Any
 * change to one method has to be mirrored in the other.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_PARA_HHHELPER {

    public static AVC_MMI_PARA_HH read(MDLInputStream istream) {
            AVC_MMI_PARA_HH value = new AVC_MMI_PARA_HH();
            value.Mutation = istream.read_double();
            value.Crossover = istream.read_double();
            value.ChangePlace = istream.read_double();
            value.GenLoopCount = istream.read_int();
            value.TransLoopCount = istream.read_int();
            value.ShuntLoopCount = istream.read_int();
            value.CapacitorLockTime = istream.read_int();
            value.ReactorLockTime = istream.read_int();
            value.TransformerLockTime = istream.read_int();
            
            // The Opf values come after all six ints; swapping Opf_tol with Opf_max_it would read
            // a double where an int was written and shift every later value.
            value.Opf_tol = istream.read_double();
            value.Opf_max_it = istream.read_int();
            value.Opf_u_const = istream.read_double();
            return value;
    }

    /**
     * A null value throws NullPointerException on the first field access, before anything is
     * written to ostream.
     */
    public static void write(MDLOutputStream ostream, AVC_MMI_PARA_HH value) {
            ostream.write_double(value.Mutation);
            ostream.write_double(value.Crossover);
            ostream.write_double(value.ChangePlace);
            ostream.write_int(value.GenLoopCount);
            ostream.write_int(value.TransLoopCount);
            ostream.write_int(value.ShuntLoopCount);
            ostream.write_int(value.CapacitorLockTime);
            ostream.write_int(value.ReactorLockTime);
            ostream.write_int(value.TransformerLockTime);
            ostream.write_double(value.Opf_tol);
            ostream.write_int(value.Opf_max_it);
            ostream.write_double(value.Opf_u_const);
            
    }

}
