/*
 * Encodes a new_warn_cornfirm_msg field by field and hands the nested sequences to StrSEQHelper,
 * WarnConfirmInfoSeqHelper and KeyIdSeqHelper. The layout begins exactly like
 * warn_cornfirm_msgHelper's and then adds a second KeyIdSeq and an int at the end.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class new_warn_cornfirm_msgHelper
{
	public new_warn_cornfirm_msgHelper()
	{
	}

	public static new_warn_cornfirm_msg read(MDLInputStream mdl_input)
	{
		new_warn_cornfirm_msg result = new new_warn_cornfirm_msg();

		result.warn_confirm_num = mdl_input.read_int();
		result.node_id = mdl_input.read_long();
		result.user_id = mdl_input.read_long();
		result.confirm_time = mdl_input.read_long();
		result.warn_confirm_seq = StrSEQHelper.read(mdl_input);
		result.warn_confirm_info_seq = WarnConfirmInfoSeqHelper.read(mdl_input);
		result.yx_confirm_num = mdl_input.read_int();
		// The two KeyIdSeq lists share one layout and are read back to back, keyid first. Swapping
		// them would silently exchange their contents.
		result.warn_confirm_keyid = KeyIdSeqHelper.read(mdl_input);
		result.warn_confirm_id = KeyIdSeqHelper.read(mdl_input);
		result.if_flod = mdl_input.read_int();
		return result;
	}

	public static void write(MDLOutputStream mdl_out, new_warn_cornfirm_msg mdl_param)
	{
		// If a nested sequence field is null, its helper throws after the leading fields are
		// already written.
		mdl_out.write_int(mdl_param.warn_confirm_num);
		mdl_out.write_long(mdl_param.node_id);
		mdl_out.write_long(mdl_param.user_id);
		mdl_out.write_long(mdl_param.confirm_time);
		StrSEQHelper.write(mdl_out, mdl_param.warn_confirm_seq);
		WarnConfirmInfoSeqHelper.write(mdl_out, mdl_param.warn_confirm_info_seq);
		mdl_out.write_int(mdl_param.yx_confirm_num);
		KeyIdSeqHelper.write(mdl_out, mdl_param.warn_confirm_keyid);
		KeyIdSeqHelper.write(mdl_out, mdl_param.warn_confirm_id);
		mdl_out.write_int(mdl_param.if_flod);
	}
}
