/*
 * Reads and writes a warn_cornfirm_msg as an int, three longs, a StrSEQ, a WarnConfirmInfoSeq, an
 * int and one KeyIdSeq. read mirrors write step for step.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class warn_cornfirm_msgHelper
{
	public warn_cornfirm_msgHelper()
	{
	}

	public static warn_cornfirm_msg read(MDLInputStream mdl_input)
	{
		warn_cornfirm_msg result = new warn_cornfirm_msg();

		result.warn_confirm_num = mdl_input.read_int();
		result.node_id = mdl_input.read_long();
		result.user_id = mdl_input.read_long();
		result.confirm_time = mdl_input.read_long();
		result.warn_confirm_seq = StrSEQHelper.read(mdl_input);
		result.warn_confirm_info_seq = WarnConfirmInfoSeqHelper.read(mdl_input);
		result.yx_confirm_num = mdl_input.read_int();
		// Decoding stops after this single KeyIdSeq, so no later bytes in the stream are consumed
		// for this message.
		result.warn_confirm_keyid = KeyIdSeqHelper.read(mdl_input);
		return result;
	}

	public static void write(MDLOutputStream mdl_out, warn_cornfirm_msg mdl_param)
	{
		mdl_out.write_int(mdl_param.warn_confirm_num);
		mdl_out.write_long(mdl_param.node_id);
		mdl_out.write_long(mdl_param.user_id);
		mdl_out.write_long(mdl_param.confirm_time);
		// Each nested sequence field must be non-null here, because its helper dereferences it to
		// get the count.
		StrSEQHelper.write(mdl_out, mdl_param.warn_confirm_seq);
		WarnConfirmInfoSeqHelper.write(mdl_out, mdl_param.warn_confirm_info_seq);
		mdl_out.write_int(mdl_param.yx_confirm_num);
		KeyIdSeqHelper.write(mdl_out, mdl_param.warn_confirm_keyid);
	}
}
