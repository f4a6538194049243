package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * 动碰确认信息发送给实时告警
 * 
 */
public class YX_DW_MSG_TO_REALALM extends DefaultMidEvent
{
	// 实体ID
	private long yx_dw_keyid;

	// 节点ID
	private long node_id ;
	
	// 用户ID
	private long user_id;

	// 确认时间
	private long confirm_time;

	/**
	 * 转换为待发送的内容对象集合
	 * 
	 * @return Vector 待发送的内容对象集合
	 */
	@Override
	public Vector<Long> toSendContent()
	{
		// This order is the message layout: key ID, node ID, user ID, confirm time. All four are
		// Long, so swapping two of them goes unnoticed by type and silently changes what the
		// receiver reads.
		Vector<Long> vector = new Vector<Long>();
		vector.add(getYx_dw_keyid());
		vector.add(getNode_id());
		vector.add(getUser_id());
		vector.add(getConfirm_time());
		return vector;
	}
	
	/**
	 * @return 返回 yx_dw_keyid。
	 */
	public long getYx_dw_keyid() {
		return yx_dw_keyid;
	}
	
	/**
	 * @param yx_dw_keyid 要设置的 yx_dw_keyid。
	 */
	public void setYx_dw_keyid(long yx_dw_keyid) {
		this.yx_dw_keyid = yx_dw_keyid;
	}

	/**
	 * @return 返回 node_id。
	 */
	public long getNode_id() {
		return node_id;
	}
	
	/**
	 * @param node_id 要设置的 node_id。
	 */
	public void setNode_id(long node_id) {
		this.node_id = node_id;
	}
	
	/**
	 * @return 返回 user_id。
	 */
	public long getUser_id() {
		return user_id;
	}
	
	/**
	 * @param user_id 要设置的 user_id。
	 */
	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}
	
	/**
	 * @return 返回 confirm_time。
	 */
	public long getConfirm_time() {
		return confirm_time;
	}
	
	/**
	 * @param confirm_time 要设置的 confirm_time。
	 */
	public void setConfirm_time(long confirm_time) {
		this.confirm_time = confirm_time;
	}
}
