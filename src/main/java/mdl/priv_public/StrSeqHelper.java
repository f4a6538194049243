/*
 * Marshals a StrSeq as an unsigned int count followed by each string, in array order, using the
 * stream's own string encoding.
 */
package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import java.util.ArrayList;

import org.omg.CORBA.MARSHAL;

public class StrSeqHelper {
	//@param in 读取对象
	public static StrSeq read(MDLInputStream in) {
		StrSeq value = new StrSeq();
		int valuelen;
		valuelen = readLength(in);
		// Strings are added to a list one by one, so the declared count alone does not allocate an
		// array. The result is copied to an exact-size array, which is empty when the count is 0.
		ArrayList<String> items = new ArrayList<String>();
		for (int i2 = 0; i2 < valuelen; i2++) {
			items.add(in.read_string());
		}
		value.value = items.toArray(new String[items.size()]);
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
	//@param out 写入对象
	//@param value 写入值
	public static void write(MDLOutputStream out, StrSeq value) {
		int valuelen;
		valuelen = value.value.length;
		out.write_uint(valuelen);
		for (int i2 = 0; i2 < value.value.length; i2++) {
			out.write_string(value.value[i2]);
		}
	}

}
