package mdl.emsavc;

import java.util.Arrays;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_DEVCMDHELPER {

    /**
     * Always allocates and fills five ids, whatever value count holds.
     */
    public static AVC_MMI_DEVCMD read(MDLInputStream istream) {
            AVC_MMI_DEVCMD value = new AVC_MMI_DEVCMD();
            value.optype = istream.read_int();
            value.confirm = istream.read_int();
            value.count = istream.read_int();
            value.devid = new long[5];
            istream.read_long_array(value.devid,0, 5);
            return value;
    }

    /**
     * Writes optype, confirm and count, then five longs from devid (zero-padded or truncated). devid must be non-null, and every
     * call logs all fields to standard output.
     */
    public static void write(MDLOutputStream ostream, AVC_MMI_DEVCMD value) {
        	int length=5;
        	System.out.println("1opttype:" +value.optype+";2confirm:" +value.confirm+";3count:" +value.count+";4ids:"+Arrays.toString(value.devid)); 
            ostream.write_int(value.optype);
            ostream.write_int(value.confirm);
            ostream.write_int(value.count);
            ostream.write_long_array(Arrays.copyOf(value.devid, length), 0,length);
    }

}
