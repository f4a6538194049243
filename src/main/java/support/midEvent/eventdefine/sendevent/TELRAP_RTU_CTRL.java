package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>
 * Title: TELRAP_RTU_CTRL
 * </p>
 * <p>
 * Description: TELRAP模块发送中间事件
 * </p>
 */
public class TELRAP_RTU_CTRL extends DefaultMidEvent {

	/**
	 * Neither field has an initializer, so both are sent as 0 unless set. Other events here
	 * default to -1.
	 */
	private int rtu_no;
	private int ctrl_flag;

	/**
	 * 获得所有参数信息
	 * 
	 * @return Vector(rtu_No+ctrl_flag)
	 */
	public Vector toSendContent() {
		// The message is rtu_no first, then ctrl_flag, both as Integer.
		Vector eventContent = new Vector();
		eventContent.add(new Integer(this.getRtu_No()));
		eventContent.add(new Integer(this.getCtrl_Flag()));
		return eventContent;
	}

	/**
	 * 获取RTU号
	 * 
	 * @return int
	 */
	public int getRtu_No() {
		return rtu_no;
	}

	/**
	 * 设置RTU号
	 */
	public void setRtu_No(int rtu_no) {
		this.rtu_no = rtu_no;
	}

	/**
	 * 获取ctrl_flag
	 * 
	 * @return int
	 */
	public int getCtrl_Flag() {
		return ctrl_flag;
	}

	/**
	 * 设置ctrl_flag
	 */
	public void setCtrl_Flag(int ctrl_flag) {
		this.ctrl_flag = ctrl_flag;
	}
}
