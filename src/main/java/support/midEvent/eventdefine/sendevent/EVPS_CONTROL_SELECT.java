package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_CONTROL_SELECT extends DefaultMidEvent {

	/**
	 * These constants are int, but setSrc takes a byte, so passing one needs a cast. SRC_AUTO is
	 * 0.
	 */
	public static final int SRC_AUTO = 0x0;

	public static final int SRC_1 = 0x1;
	public static final int SRC_2 = 0x2;
	public static final int SRC_3 = 0x3;
	public static final int SRC_4 = 0x4;

	private String id = null; /* 映像的ID */
	private int oper = -1; /* 操作类型 */
	/**
	 * Set to -1 in the constructor rather than here, matching oper's -1 default. Its accessors are
	 * named getSrc and setSrc.
	 */
	private byte srcFlag;

	public EVPS_CONTROL_SELECT() {		
		super();

		this.srcFlag = -1;
	}

	/**
	 * Sends three elements in this order: the image ID at getPS_ID_LEN() width, oper as an
	 * Integer, then srcFlag as a Byte.
	 */
	public Vector toSendContent() {
		Vector vConSend = new Vector();

		// 参数1:映象的ID
		vConSend.add(fillStringWithBlank(this.getId(), MidEventConfig
				.getPS_ID_LEN()));

		// 操作类型
		vConSend.add(new Integer(this.getOper()));

		//选择标识
		vConSend.add(new Byte(this.getSrc()));
		
		return vConSend;
	}

	/**
	 * 返回 the id.
	 * @return String
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置 the id.
	 * @param id The id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 返回 the oper.
	 * @return int
	 */
	public int getOper() {
		return oper;
	}

	/**
	 * 设置 the oper.
	 * @param oper The oper to set
	 */
	public void setOper(int oper) {
		this.oper = oper;
	}

	/**
	 * 返回 the srcFlag.
	 * @return byte
	 */
	public byte getSrc() {
		return srcFlag;
	}

	/**
	 * 设置 the srcFlag.
	 * @param srcFlag The srcFlag to set
	 */
	public void setSrc(byte srcFlag) {
		this.srcFlag = srcFlag;
	}

}
