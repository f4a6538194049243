/*
 * Marshals a SEQDBErrorStru as an unsigned int count followed by each TDBErrorStru in array order,
 * encoded and decoded by TDBErrorStruHelper.
 */
package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import java.util.ArrayList;

import org.omg.CORBA.MARSHAL;

public class SEQDBErrorStruHelper {
    public static SEQDBErrorStru read(MDLInputStream in) {
		SEQDBErrorStru value = new SEQDBErrorStru();
		int valuelen;
        valuelen = readLength(in);
		// Items go into a growing list rather than an array sized by the declared count, so memory
		// grows only as records are actually decoded. The list is then copied into an array of the
		// exact size.
		ArrayList<TDBErrorStru> items = new ArrayList<TDBErrorStru>();
		for (int i2 = 0; i2 < valuelen; i2++) {
            items.add(TDBErrorStruHelper.read(in));
        }
    	value.value = items.toArray(new TDBErrorStru[items.size()]);
		return value;
    }

	private static int readLength(MDLInputStream in) {
		long len = in.read_uint();
		// A count above Integer.MAX_VALUE cannot size a Java array, so it fails with MARSHAL.
		if (len < 0 || len > Integer.MAX_VALUE) {
			throw new MARSHAL();
		}
		return (int) len;
	}

    public static void write(MDLOutputStream out, SEQDBErrorStru value) {
		int valuelen;
		valuelen = value.value.length;
		out.write_uint(valuelen);
		for (int i2 = 0; i2 < value.value.length; i2++) {
            TDBErrorStruHelper.write(out, value.value[i2]);
        }
    }

}
