/*
 * Reads and writes a StrSEQ as an unsigned count followed by that many strings, each in the
 * stream's own string encoding.
 */
package mdl.warn_message_new;

import java.util.ArrayList;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class StrSEQHelper
{
	public StrSEQHelper()
	{
	}

	public static StrSEQ read(MDLInputStream mdl_input)
	{
		StrSEQ result = new StrSEQ();
		long len = mdl_input.read_uint();
		if (len < 0 || len > Integer.MAX_VALUE)
			throw new IllegalArgumentException("sequence length out of range: " + len);
		int len0 = (int)len;
		
		// Capacity is capped at 1024. A count of zero skips the loop and yields an empty array,
		// not null.
		ArrayList<String> list = new ArrayList<String>(Math.min(len0, 1024));
		for (int i0 = 0;i0<len0;i0++)
		{
			list.add(mdl_input.read_string());
		}
		result.value = list.toArray(new String[list.size()]);
		return result;
	}

	public static void write(MDLOutputStream mdl_out, StrSEQ mdl_param)
	{
		// value must be non-null. Its length goes first so that read knows how many strings
		// follow.
		int len0 = mdl_param.value.length;
		mdl_out.write_uint(len0);
		for (int i0 = 0; i0 < len0; i0++)
		{
			mdl_out.write_string(mdl_param.value[i0]);
		}
	}
}
