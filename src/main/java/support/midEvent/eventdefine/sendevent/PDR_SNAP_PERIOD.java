package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>
 * Title: PDR_SNAP_PERIOD
 * </p>
 * <p>
 * Description: 采样模块PDR发送中间事件
 * </p>
 */
public class PDR_SNAP_PERIOD extends DefaultMidEvent {

	/**
	 * If setValSnapInterval is never called, the message carries -1.
	 */
	private int valSnapInterval = -1;

	/**
	 * 获得所有参数信息
	 * 
	 * @return valSnapInterval
	 */
	public Vector toSendContent() {
		// The message is a single Integer, so reading it needs no width or order agreement beyond
		// that one element.
		Vector eventContent = new Vector();
		eventContent.add(new Integer(this.getValSnapInterval()));
		return eventContent;
	}

	/**
	 * 获取周期采样间隔
	 * 
	 * @return int valSnapInterval
	 */
	public int getValSnapInterval() {
		return valSnapInterval;
	}

	/**
	 * 设置周期采样间隔
	 */
	public void setValSnapInterval(int valSnapInterval) {
		this.valSnapInterval = valSnapInterval;
	}

}
