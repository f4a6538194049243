/*
 * Marshals a ShortSeq as an unsigned int length followed by that many shorts, which read fills in
 * chunks that grow with the data already read.
 */
package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import java.util.Arrays;

import org.omg.CORBA.MARSHAL;

public class ShortSeqHelper {
	private static final int INITIAL_CAPACITY = 1024;

    public static ShortSeq read(MDLInputStream in) {
		ShortSeq value = new ShortSeq();
		int valuelen;
        valuelen = readLength(in);
    	value.value = new short[Math.min(valuelen, INITIAL_CAPACITY)];
		int off = 0;
		while (off < valuelen) {
			if (off == value.value.length) {
				// Doubling uses 2L so the product stays in long arithmetic and cannot overflow int
				// before min caps it at the length. A length of 5000 grows 1024, 2048, 4096, then
				// 5000.
				value.value = Arrays.copyOf(value.value, (int) Math.min(valuelen, 2L * off));
			}
			int n = value.value.length - off;
			in.read_short_array(value.value, off, n);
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

    public static void write(MDLOutputStream out, ShortSeq value) {
		int valuelen;
		valuelen = value.value.length;
		out.write_uint(valuelen);
		out.write_short_array(value.value, 0, valuelen);
    }

}
