package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_CONTROL_OPEN extends DefaultMidEvent {

	/**
	 * The SRC_ constants are int while srcFlag is a byte, so callers must cast them when passing
	 * them to setSrcFlag.
	 */
	public static final int SRC_1 = 1;
	public static final int SRC_2 = 2;
	public static final int SRC_3 = 3;
	public static final int SRC_4 = 0x4;

	private String pointId = null;				/*  遥控点号 */
	/**
	 * Stays -1 and is sent as -1 unless setSrcFlag is called.
	 */
	private byte srcFlag = (byte)(-1);				/*  源标志 */

	public EVPS_CONTROL_OPEN()
	{
		
		super();
	}

	/**
	 * The point ID comes first, then srcFlag as a Byte. Reordering the adds changes the parameter
	 * order.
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
