/*
 * Reads and writes a WarnConfirmInfoSeq as an unsigned count followed by each warn_confirm_info,
 * each one encoded by warn_confirm_infoHelper in array order.
 */
package mdl.warn_message_new;

import java.util.ArrayList;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class WarnConfirmInfoSeqHelper
{
	public WarnConfirmInfoSeqHelper()
	{
	}

	public static WarnConfirmInfoSeq read(MDLInputStream mdl_input)
	{
		WarnConfirmInfoSeq result = new WarnConfirmInfoSeq();
		long len = mdl_input.read_uint();
		// A count that cannot fit an int array index stops decoding with IllegalArgumentException.
		if (len < 0 || len > Integer.MAX_VALUE)
			throw new IllegalArgumentException("sequence length out of range: " + len);
		int len0 = (int)len;
	

		// Capacity is capped at 1024, so the list grows only as records are actually decoded. A
		// count of zero gives an empty array.
		ArrayList<warn_confirm_info> list = new ArrayList<warn_confirm_info>(Math.min(len0, 1024));
		for (int i0 = 0;i0<len0;i0++)
		{
			list.add(warn_confirm_infoHelper.read(mdl_input));

		}
		result.value = list.toArray(new warn_confirm_info[list.size()]);
		return result;
	}

	public static void write(MDLOutputStream mdl_out, WarnConfirmInfoSeq mdl_param)
	{
		int len0 = mdl_param.value.length;
		mdl_out.write_uint(len0);
		for (int i0 = 0; i0 < len0; i0++)
		{
			warn_confirm_infoHelper.write(mdl_out, mdl_param.value[i0]);
		}
	}
}
