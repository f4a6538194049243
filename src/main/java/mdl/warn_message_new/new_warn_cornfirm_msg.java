/*
 * Message record with a count, node and user ids, a time value, a string sequence, a confirm-info
 * sequence, a second count, two KeyIdSeq lists and if_flod. The full constructor stores every
 * argument. It holds the same leading fields as warn_cornfirm_msg, adding warn_confirm_id and
 * if_flod.
 */
package mdl.warn_message_new;

public class new_warn_cornfirm_msg
{
	public int warn_confirm_num;

	public long node_id;

	public long user_id;

	public long confirm_time;

	public StrSEQ warn_confirm_seq;

	public WarnConfirmInfoSeq warn_confirm_info_seq;

	public int yx_confirm_num;

	public KeyIdSeq warn_confirm_keyid;

	public KeyIdSeq warn_confirm_id;
	
	/**
	 * if_flod is the last field in both the constructor and the encoded layout.
	 */
	public int if_flod;
	public new_warn_cornfirm_msg(int warn_confirm_num, long node_id, long user_id, long confirm_time, StrSEQ warn_confirm_seq, WarnConfirmInfoSeq warn_confirm_info_seq, int yx_confirm_num,
			KeyIdSeq warn_confirm_keyid,KeyIdSeq warn_confirm_id,int if_flod)
	{
		this.warn_confirm_num = warn_confirm_num;
		this.node_id = node_id;
		this.user_id = user_id;
		this.confirm_time = confirm_time;
		this.warn_confirm_seq = warn_confirm_seq;
		this.warn_confirm_info_seq = warn_confirm_info_seq;
		this.yx_confirm_num = yx_confirm_num;
		this.warn_confirm_keyid = warn_confirm_keyid;
		this.warn_confirm_id = warn_confirm_id;
		this.if_flod =if_flod;
	}

	public new_warn_cornfirm_msg()
	{
	}

	public String toString()
	{
		return null;
	}
}
