package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>
 * Title: TELRAP_SWITCH_PORT_CANCEL
 * </p>
 * <p>
 * Description: TELRAP模块发送中间事件
 * </p>
 */
public class TELRAP_SWITCH_PORT_CANCEL extends DefaultMidEvent {

	/**
	 * If setPortNum is never called, the message carries -1.
	 */
	private int portNum = -1;

	/**
	 * 获得所有参数信息
	 * 
	 * @return portNum
	 */
	public Vector toSendContent() {
		// The message holds a single Integer.
		Vector eventContent = new Vector();
		eventContent.add(new Integer(this.getPortNum()));
		return eventContent;
	}

	/**
	 * 获取保持总端口表号
	 * 
	 * @return int
	 */
	public int getPortNum() {
		return portNum;
	}

	/**
	 * 设置保持总端口表号
	 */
	public void setPortNum(int portNum) {
		this.portNum = portNum;
	}
}
