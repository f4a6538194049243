package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_CONTROL_CLOSE extends DefaultMidEvent {

	private String pointId = null;				/*  遥控点号 */
	/**
	 * -1 marks an unset source flag. It is sent unchanged if setSrcFlag is never called.
	 */
	private byte srcFlag = (byte)(-1);				/*  源标志 */

	public EVPS_CONTROL_CLOSE()
	{
		
		super();
	}

	/**
	 * The order of the adds fixes the parameter order: the point ID first, then the source flag as
	 * a Byte.
	 */
	public Vector toSendContent()
	{
		Vector vConSend = new Vector();

		// 参数1:遥控点号
		vConSend.add(fillStringWithBlank(this.getPointId(),
						MidEventConfig.getPS_ID_LEN()));

		// 参数2:源标志
		vConSend.add(new Byte(this.getSrcFlag()));
		return vConSend;
	}

	/**
	 * 返回 pointId
	 * @return String
	 */
	public String getPointId()
	{
		return pointId;
	}

	/**
	 * 设置 pointId
	 * @param pointId The pointId to set
	 */
	public void setPointId(String pointId)
	{
		this.pointId = pointId;
	}

	/**
	 * 返回 srcFlag
	 * @return byte
	 */
	public byte getSrcFlag()
	{
		return srcFlag;
	}

	/**
	 * 设置 srcFlag
	 * @param srcFlag The srcFlag to set
	 */
	public void setSrcFlag(byte srcFlag)
	{
		this.srcFlag = srcFlag;
	}

}
