package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>
 * Title: WAMS_ADDCURVE
 * </p>
 * <p>
 * Description: WAMS模块WAMS_ADDCURVE发送中间事件
 * </p>
 */
public class WAMS_ADDCURVE extends DefaultMidEvent {

	/**
	 * optype has no initializer, so it is sent as 0 unless setType is called. getType and setType
	 * read and write this field.
	 */
	private int optype;
	private String id;
	// 节点信息
	private String node;

	/**
	 * 获得所有参数信息
	 * 
	 * @return Vector
	 */
	public Vector toSendContent() {
		// The order is operation type, then id (64), then node (32).
		Vector eventContent = new Vector();
		eventContent.add(new Integer(this.getType()));
		eventContent.add(fillStringWithBlank(this.getID(), 64));
		eventContent.add(fillStringWithBlank(this.getNode(), 32));
		return eventContent;
	}

	/**
	 * 获取操作类型
	 * 
	 * @return int
	 */
	public int getType() {
		return optype;
	}

	/**
	 * 设置操作类型
	 */
	public void setType(int optype) {
		this.optype = optype;
	}

	/**
	 * 获取操作设备id
	 * 
	 * @return String
	 */
	public String getID() {
		return id;
	}

	/**
	 * 设置操作设备id
	 */
	public void setID(String id) {
		this.id = id;
	}

	/**
	 * 获取操作节点信息
	 * 
	 * @return String
	 */
	public String getNode() {
		return node;
	}

	/**
	 * 设置操作节点信息
	 */
	public void setNode(String node) {
		this.node = node;
	}
}
