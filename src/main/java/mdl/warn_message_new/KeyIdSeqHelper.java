/*
 * Reads and writes a KeyIdSeq as an unsigned count followed by that many longs. read checks the
 * count, then fills an array in chunks. write sends the array length and then every element, in
 * the same layout read expects.
 */
package mdl.warn_message_new;

import java.util.Arrays;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class KeyIdSeqHelper
{
	public KeyIdSeqHelper()
	{
	}
	public static KeyIdSeq read(MDLInputStream mdl_input)
	{
		KeyIdSeq result = new KeyIdSeq();
		long len = mdl_input.read_uint();
		if (len < 0 || len > Integer.MAX_VALUE)
			throw new IllegalArgumentException("sequence length out of range: " + len);
		int len0=(int)len;
		
		result.value = readLongs(mdl_input, len0);
		return result;
	}

	private static long[] readLongs(MDLInputStream mdl_input, int len)
	{
		// The starting capacity is capped at 1024 and doubles as entries arrive. For example, a
		// count of 3000 fills 1024 slots, then 2048, then 3000, so the result has exactly count
		// entries and an empty array when the count is zero.
		long[] buf = new long[Math.min(len, 1024)];
		int n = 0;
		while (n < len)
		{
			if (n == buf.length)
				buf = Arrays.copyOf(buf, (int)Math.min((long)len, 2L * n));
			int chunk = buf.length - n;
			mdl_input.read_long_array(buf, n, chunk);
			n += chunk;
		}
		return buf;
	}

	public static void write(MDLOutputStream mdl_out, KeyIdSeq mdl_param)
	{
		int len0=mdl_param.value.length;
		mdl_out.write_uint(len0);
		mdl_out.write_long_array(mdl_param.value, 0, len0);
	}
}
