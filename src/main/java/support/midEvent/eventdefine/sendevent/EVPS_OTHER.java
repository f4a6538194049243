package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_OTHER extends DefaultMidEvent
{
	private String analogId  = null; /* 量测点号 */
	/**
	 * -1 until setFlag is called. It is sent as an Integer.
	 */
	private int    flag      = -1;	/* 召唤标识 */

	public EVPS_OTHER()
	{
		super();
	}

	/**
	 * The measurement point ID goes at getPS_ID_LEN() width, followed by flag as an Integer.
	 */
	public Vector toSendContent()
	{
		Vector vConSend = new Vector();

		// 参数1:量测点号
		vConSend.add(fillStringWithBlank(this.getAnalogId(), MidEventConfig.getPS_ID_LEN()));

		// 参数2:召唤标识
		vConSend.add(new Integer(this.getFlag()));
		
		return vConSend;
	}

	/**
	 * 返回 flag
	 * @return int
	 */
	public int getFlag()
	{
		return flag;
	}

	/**
	 * 设置 flag
	 * @param flag The flag to set
	 */
	public void setFlag(int flag)
	{
		this.flag = flag;
	}

	/**
	 * 返回 analogId
	 * @return String
	 */
	public String getAnalogId()
	{
		return analogId;
	}

	/**
	 * 设置 analogId
	 * @param analogId The analogId to set
	 */
	public void setAnalogId(String analogId)
	{
		this.analogId = analogId;
	}

}
