/*
 * Reads and writes a SEQ_WARN_MESSAGE as an unsigned count followed by each warn_msg, encoded by
 * warn_msgHelper in array order.
 */
package mdl.warn_message_new;

import java.util.ArrayList;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SEQ_WARN_MESSAGEHelper
{
	public SEQ_WARN_MESSAGEHelper()
	{
	}

	public static SEQ_WARN_MESSAGE read(MDLInputStream mdl_input)
	{
		SEQ_WARN_MESSAGE result = new SEQ_WARN_MESSAGE();
		long len = mdl_input.read_uint();
		// Counts above Integer.MAX_VALUE cannot index a Java array, so they are rejected before
		// any element is read.
		if (len < 0 || len > Integer.MAX_VALUE)
			throw new IllegalArgumentException("sequence length out of range: " + len);
		int len0 = (int)len;
		// Capacity is capped at 1024, so a large count only grows the list as elements are
		// actually decoded.
		ArrayList<warn_msg> list = new ArrayList<warn_msg>(Math.min(len0, 1024));
		for (int i0 = 0;i0<len0;i0++)
		{
			list.add(warn_msgHelper.read(mdl_input));
		}
		result.value = list.toArray(new warn_msg[list.size()]);
		return result;
	}

	public static void write(MDLOutputStream mdl_out, SEQ_WARN_MESSAGE mdl_param)
	{
		int len0 = mdl_param.value.length;
		mdl_out.write_uint(len0);
		for (int i0 = 0; i0 < len0; i0++)
		{
			warn_msgHelper.write(mdl_out, mdl_param.value[i0]);
		}
	}
}
