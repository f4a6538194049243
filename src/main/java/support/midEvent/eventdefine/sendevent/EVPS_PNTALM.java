package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_PNTALM extends DefaultMidEvent{
    private String pointId = null; //点号
    /**
     * Defaults to -1 and is sent as an Integer.
     */
    private int flag = -1; //召唤标识
    
	public EVPS_PNTALM() {
		
		super();
	}
	/**
	 * Sends the point ID at getPS_ID_LEN() width, then flag as an Integer, in that order.
	 */
	public Vector toSendContent() {
		
		Vector vConSend = new Vector();
		//参数1:点号
        vConSend.add(fillStringWithBlank(getPointId(), MidEventConfig.getPS_ID_LEN()));

		//参数2:召唤标识
		vConSend.add(new Integer(getFlag()));
		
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
