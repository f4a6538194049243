/*
 * Marshals a LongSeq as an unsigned int length followed by that many longs, which read fills in
 * chunks that grow with the data already read.
 */
package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import java.util.Arrays;

import org.omg.CORBA.MARSHAL;

public class LongSeqHelper {
	private static final int INITIAL_CAPACITY = 1024;

    public static LongSeq read(MDLInputStream in) {
		LongSeq value = new LongSeq();
		int valuelen;
        valuelen = readLength(in);
    	// Capacity starts at no more than 1024 and doubles each time it fills. A length of 1500
    	// reads 1024, then grows to exactly 1500 for the remaining 476; a length of 0 gives an
    	// empty array.
    	value.value = new long[Math.min(valuelen, INITIAL_CAPACITY)];
		int off = 0;
		while (off < valuelen) {
			if (off == value.value.length) {
				value.value = Arrays.copyOf(value.value, (int) Math.min(valuelen, 2L * off));
			}
			int n = value.value.length - off;
			in.read_long_array(value.value, off, n);
			off += n;
		}
		return value;
    }

	private static int readLength(MDLInputStream in) {
		long len = in.read_uint();
		// A length above Integer.MAX_VALUE cannot size a Java array, so it fails with MARSHAL.
		if (len < 0 || len > Integer.MAX_VALUE) {
			throw new MARSHAL();
		}
		return (int) len;
	}

    public static void write(MDLOutputStream out, LongSeq value) {
		int valuelen;
		valuelen = value.value.length;
		out.write_uint(valuelen);
		out.write_long_array(value.value, 0, valuelen);
    }

}
