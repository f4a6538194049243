/*
 * Holds the fields of a command message head and turns them into the ordered data units that are
 * sent. CMDAccess sets pricode, seccode and the body length, while sysID, appID and tableID stay
 * -1 unless set.
 */
package agency.message.cmd.send;

import agency.message.base.DataUnit;
import agency.message.base.SendMessageHead;

import java.util.Vector;

/**
 * 远程命令消息头
 * 
 */
public class CMDMessageHead extends SendMessageHead
{

	/**
	 * 远程命令
	 */
	private byte pricode = -1;

	/**
	 * 远程命令
	 */
	private byte seccode = -1;

	private int sysID = -1;

	private int appID = -1;

	private int tableID = -1;

	private int bodyLength = 0;

	/**
	 * 将消息头转换为待发送的数据单元列表
	 * 
	 * @return Vector
	 */
	@SuppressWarnings(
	{ "rawtypes", "unchecked" })
	public Vector convertData()
	{
		Vector v = new Vector();

		// 类型码：2为byte，4为int，3为short
		v.add(new DataUnit((short) 2, this.getPricode()));
		v.add(new DataUnit((short) 2, this.getSeccode()));
		v.add(new DataUnit((short) 4, this.getSysID()));
		v.add(new DataUnit((short) 4, this.getAppID()));
		// The fifth unit is always an int 0 placed between appID and tableID; reordering these
		// adds changes the order of the fields as sent.
		v.add(new DataUnit((short) 4, 0L));
		v.add(new DataUnit((short) 4, this.getTableID()));
		// bodyLength is held as an int but sent as a short unit; CMDAccess fills it with the byte
		// count of the trimmed command text.
		v.add(new DataUnit((short) 3, this.getBodyLength()));
		return v;
	}

	/**
	 * @return byte
	 */
	public byte getPricode()
	{
		return pricode;
	}

	/**
	 * @param pricode
	 *            byte
	 */
	public void setPricode(byte pricode)
	{
		this.pricode = pricode;
	}

	/**
	 * @return byte
	 */
	public byte getSeccode()
	{
		return seccode;
	}

	/**
	 * @param seccode
	 *            byte
	 */
	public void setSeccode(byte seccode)
	{
		this.seccode = seccode;
	}

	/**
	 * @return int
	 */
	public int getSysID()
	{
		return sysID;
	}

	/**
	 * @param sysID
	 *            int
	 */
	public void setSysID(int sysID)
	{
		this.sysID = sysID;
	}

	/**
	 * @return int
	 */
	public int getAppID()
	{
		return appID;
	}

	/**
	 * @param appID
	 *            int
	 */
	public void setAppID(int appID)
	{
		this.appID = appID;
	}

	/**
	 * @return int
	 */
	public int getTableID()
	{
		return tableID;
	}

	/**
	 * @param tableID
	 *            int
	 */
	public void setTableID(int tableID)
	{
		this.tableID = tableID;
	}

	/**
	 * @return int
	 */
	public int getBodyLength()
	{
		return bodyLength;
	}

	/**
	 * @param bodyLength
	 *            int
	 */
	public void setBodyLength(int bodyLength)
	{
		this.bodyLength = bodyLength;
	}

}
