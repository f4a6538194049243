package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

/**
 * 确认告警事件
 */
public class EVPS_PNTALM_ACK extends DefaultMidEvent {
	
	private String pointId = null; //点号
	/**
	 * Has no initializer, so it defaults to 0, which equals FLAG_ONE. An event sent without
	 * setFlag acknowledges a single point.
	 */
	private int flag; //类型 0 一个点 1 一个场站
	
	public static final int FLAG_ONE = 0x00; //单点
	public static final int FLAG_STATION = 0x01; //全场站
	
	
	public EVPS_PNTALM_ACK() {
		super();
	}
	/**
	 * Sends the point ID at getPS_ID_LEN() width, then flag as an Integer.
	 */
	public Vector toSendContent() {
		Vector vConSend = new Vector();

		//参数1:点号
		vConSend.addElement(fillStringWithBlank(getPointId(), MidEventConfig.getPS_ID_LEN()));

		//参数2：认可类型
		vConSend.addElement(new Integer(getFlag()));

		return vConSend;
	}
	/**
	 * 返回 flag
	 * @return int
	 */
	public int getFlag() {
		return flag;
	}

	/**
	 * 设置 flag
	 * @param flag The flag to set
	 */
	public void setFlag(int flag) {
		this.flag = flag;
	}

	/**
	 * 返回 pointId
	 * @return String
	 */
	public String getPointId() {
		return pointId;
	}

	/**
	 * 设置 pointId
	 * @param pointId The pointId to set
	 */
	public void setPointId(String pointId) {
		this.pointId = pointId;
	}

}
