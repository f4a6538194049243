/*
 * Holds one server name and sends it as the only element of the content Vector, through
 * fillStringWithBlank with a fixed width of 5.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>
 * Title: PDR_STOP_BY_WINDOWCLOSE
 * </p>
 */
public class PDR_STOP_BY_WINDOWCLOSE extends DefaultMidEvent {
	private String serverName = null;

	/**
	 * 获得所有参数信息
	 * 
	 * @return serverName
	 */
	public Vector toSendContent() {
		Vector eventContent = new Vector();
		// The width 5 is a literal here and is not read from MidEventConfig.
		eventContent.add(fillStringWithBlank(this.getServerName(), 5));
		return eventContent;
	}

	/**
	 * 获取serverName名称
	 * 
	 * @return String serverName
	 */
	public String getServerName() {
		return serverName;
	}

	/**
	 * 设置serverName名称
	 */
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

}
