/*
 * Data record holding a count, a KeyIdSeq, and node, user and confirmation-time values. yx_dw_num
 * is assigned separately from yx_dw_keyid and is never derived from it.
 */
package mdl.warn_message_new;

/**
 * 推送业务告警列表之后的控制信息
 */
public class yx_dw_msg{
	public  int	yx_dw_num;
	public  KeyIdSeq	yx_dw_keyid;
	public  long	node_id;
	public  long	user_id;
	public  long	confirm_time;
	

	public yx_dw_msg()
	{
	}

	public  yx_dw_msg(int yx_dw_num,KeyIdSeq yx_dw_keyid,long node_id,long user_id,long confirm_time) {
		this.yx_dw_num=yx_dw_num;
		this.yx_dw_keyid=yx_dw_keyid;
		this.node_id=node_id;
		this.user_id=user_id;
		this.confirm_time=confirm_time;
	}

	public String toString() {
		return null;
	};
}
