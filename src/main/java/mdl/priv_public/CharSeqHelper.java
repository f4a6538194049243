/*
 * Marshals a CharSeq as an unsigned int length followed by that many chars, which read fills in
 * chunks that grow as the data arrives.
 */
package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import java.util.Arrays;

import org.omg.CORBA.MARSHAL;

public class CharSeqHelper {
	private static final int INITIAL_CAPACITY = 1024;

    public static CharSeq read(MDLInputStream in) {
		CharSeq value = new CharSeq();
		int valuelen;
        valuelen = readLength(in);
    	// Capacity starts at no more than 1024 and doubles each time it fills. A length of 3000
    	// reads 1024, grows to 2048, then to exactly 3000; a length of 0 gives an empty array.
    	value.value = new char[Math.min(valuelen, INITIAL_CAPACITY)];
		int off = 0;
		while (off < valuelen) {
			if (off == value.value.length) {
				value.value = Arrays.copyOf(value.value, (int) Math.min(valuelen, 2L * off));
			}
			int n = value.value.length - off;
			in.read_char_array(value.value, off, n);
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

    public static void write(MDLOutputStream out, CharSeq value) {
		int valuelen;
		valuelen = value.value.length;
		out.write_uint(valuelen);
		out.write_char_array(value.value, 0, valuelen);
    }

}
