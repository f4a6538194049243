package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

/**
 * 设备挂牌管理日志
 */
public class EVPS_DEVTAG_MODIFY extends DefaultMidEvent
{

	private String devType = null;	/* 设备类型 */
	private String deviceId = null;	/* 设备id(名称) */
	/**
	 * -1 is neither of the two values in the field comment. It is sent as -1 if setTagType is
	 * never called.
	 */
	private int tagType = -1;		/* 送电标示(0：可送，1: 不可送) */

	public EVPS_DEVTAG_MODIFY()
	{
		super();
	}

	/**
	 * Sends the device type at width 31, the device ID at getPS_ID_LEN(), then tagType as an
	 * Integer.
	 */
	public Vector toSendContent()
	{
		Vector vConSend = new Vector();

		/* 设备类型 */
		vConSend.addElement(fillStringWithBlank(this.getDevType(), 31));

		/* 设备id */
		vConSend.addElement(fillStringWithBlank(this.getDeviceId(),
											MidEventConfig.getPS_ID_LEN()));

		/* 送电标示 */
		vConSend.addElement(new Integer(this.getTagType()));

		return vConSend;
	}

	/**
	 * 返回 the deviceId.
	 * @return String
	 */
	public String getDeviceId()
	{
		return deviceId;
	}

	/**
	 * 设置 the deviceId.
	 * @param deviceId The deviceId to set
	 */
	public void setDeviceId(String deviceId)
	{
		this.deviceId = deviceId;
	}

	/**
	 * 返回 the devType.
	 * @return String
	 */
	public String getDevType()
	{
		return devType;
	}

	/**
	 * 设置 the devType.
	 * @param devType The devType to set
	 */
	public void setDevType(String devType)
	{
		this.devType = devType;
	}

	/**
	 * 返回 the tagType.
	 * @return int
	 */
	public int getTagType()
	{
		return tagType;
	}

	/**
	 * 设置 the tagType.
	 * @param tagType The tagType to set
	 */
	public void setTagType(int tagType)
	{
		this.tagType = tagType;
	}

}
