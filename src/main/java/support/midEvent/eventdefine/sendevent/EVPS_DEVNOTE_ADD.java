package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_DEVNOTE_ADD extends DefaultMidEvent
{

	private String devType = null;					/*  设备类型 */
	private String devId   = null;					/*  设备号 */
	private String note    = null;					/*  设备备注 */

	public EVPS_DEVNOTE_ADD()
	{
		super();
	}

	/**
	 * Device type is padded to 31 and the note to 250, both fixed literals. The device ID uses the
	 * configured getPS_ID_LEN() width. The same widths appear in the other DEVNOTE events, so
	 * change them together.
	 */
	public Vector toSendContent()
	{
		Vector vConSend = new Vector();

		// 参数1:设备类型
		vConSend.add(fillStringWithBlank(this.getDevType(), 31));

		// 参数2:设备号
		vConSend.add(fillStringWithBlank(this.getDevId(), MidEventConfig.getPS_ID_LEN()));

		// 参数3:设备备注
		vConSend.add(fillStringWithBlank(this.getNote(), 250));

		return vConSend;
	}

	/**
	 * 返回 note
	 * @return String
	 */
	public String getNote()
	{
		return note;
	}

	/**
	 * 设置 note
	 * @param note The note to set
	 */
	public void setNote(String note)
	{
		this.note = note;
	}

	/**
	 * 返回 devId
	 * @return String
	 */
	public String getDevId()
	{
		return devId;
	}

	/**
	 * 设置 devId
	 * @param devId The devId to set
	 */
	public void setDevId(String devId)
	{
		this.devId = devId;
	}

	/**
	 * 返回 devType
	 * @return String
	 */
	public String getDevType()
	{
		return devType;
	}

	/**
	 * 设置 devType
	 * @param devType The devType to set
	 */
	public void setDevType(String devType)
	{
		this.devType = devType;
	}

}
