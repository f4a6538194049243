package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>
 * Title: TELRAP_SWITCH_PORT_HAND
 * </p>
 * <p>
 * Description: TELRAP模块SWITCH_PORT_HAND发送中间事件
 * </p>
 */
public class TELRAP_SWITCH_PORT_HAND extends DefaultMidEvent {

	/**
	 * oldNode and newNode are each given a width of 10, and portNumber has no initializer, so it
	 * is sent as 0 unless set.
	 */
	private String oldNode = null;
	private String newNode = null;
	private int portNumber;

	/**
	 * 获得所有参数信息
	 * 
	 * @return Vector(oldNode+newNode+portNumber)
	 */
	public Vector toSendContent() {
		// The order is oldNode, then newNode, then portNumber. Swapping the two node adds would
		// swap their meaning for whoever reads the message.
		Vector eventContent = new Vector();
		eventContent.add(fillStringWithBlank(this.getOldNode(), 10));
		eventContent.add(fillStringWithBlank(this.getNewNode(), 10));
		eventContent.add(new Integer(this.getPortNumber()));
		return eventContent;
	}

	/**
	 * 获取原节点
	 * 
	 * @return String
	 */
	public String getOldNode() {
		return oldNode;
	}

	/**
	 * 设置原节点
	 */
	public void setOldNode(String oldNode) {
		this.oldNode = oldNode;
	}

	/**
	 * 获取新节点
	 * 
	 * @return String
	 */
	public String getNewNode() {
		return newNode;
	}

	/**
	 * 设置新节点
	 */
	public void setNewNode(String newNode) {
		this.newNode = newNode;
	}

	/**
	 * 获取TELRAP模块的端口号码
	 * 
	 * @return int portNumber
	 */
	public int getPortNumber() {
		return portNumber;
	}

	/**
	 * 设置TELRAP模块的端口号码
	 * 
	 * @param portNumber
	 *            int
	 */
	public void setPortNumber(int portNumber) {
		this.portNumber = portNumber;
	}
}
