package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_MAN_SPREP extends DefaultMidEvent
{
	/**
	 * point_id starts as a non-null String, unlike most events in this package. oper_type and flag
	 * start at 0 rather than -1.
	 */
	private String	 point_id = new String();  /* 点号 */
	private byte	 oper_type=0;  /* 操作类型 */
    private byte flag=0;
    /*
     * 返回 flag
     * @return byte
     */
    public byte getFlag()
	{
		return flag;
	}

	/**
	 * 设置 flag
	 * @param flag The flag to set
	 */
    public void setFlag(byte flag)
	{
		this.flag = flag;
	}
    /**
	 * 返回 oper_type
	 * @return byte
	 */
    public byte getOper_type()
	{
		return oper_type;
	}

	/**
	 * 设置 oper_type
	 * @param oper_type The oper_type to set
	 */
	public void setOper_type(byte oper_type)
	{
		this.oper_type = oper_type;
	}
    /**
	 * 返回 point_id
	 * @return String
	 */
	public String getPoint_id()
	{
		return point_id;
	}

	/**
	 * 设置 point_id
	 * @param point_id The point_id to set
	 */
	public void setPoint_id(String point_id)
	{
		this.point_id = point_id;
	}
	

	public EVPS_MAN_SPREP()
	{
		super();
	}

	/**
	 * Sends the point ID at getPS_ID_LEN() width, then oper_type and flag, each as a Byte, in that
	 * order.
	 */
	public Vector toSendContent()
	{
		Vector vConSend = new Vector();

		// 参数1:点号
		vConSend.add(fillStringWithBlank(this.getPoint_id(), MidEventConfig.getPS_ID_LEN()));

		// 参数2:操作类型
		vConSend.add(new Byte(this.getOper_type()));
		// 参数3:展开标志
		vConSend.add(new Byte(this.getFlag()));

		return vConSend;
	}
}
