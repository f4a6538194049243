package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_CONTROL_SEL_PLSDIG extends DefaultMidEvent {
	/**
	 * OPT_ values are int to match setOpt. The SRC_ values below are byte, so setSrc accepts them
	 * without a cast.
	 */
	public static final int OPT_UP = 6; //控制上升
	public static final int OPT_DOWN = 7; //控制下降
	public static final int OPT_STOP = 8; //控制急停(停止)
	//选择标识
	public static final byte SRC_AUTO = 0x0; //自动控制
	public static final byte SRC_1 = 0x1; //第1相
	public static final byte SRC_2 = 0x2; //第2相
	public static final byte SRC_3 = 0x3; //第3相
	public static final byte SRC_4 = 0x4; //第4相

	private String id = null; /* 映像的ID */
	private int opt = -1; /* 操作类型 */
	/**
	 * opt and src both start at -1, and that value is sent if their setters are never called.
	 */
	private byte src = -1; /* 选择标识 */

	public EVPS_CONTROL_SEL_PLSDIG() {
		super();
	}

	/**
	 * Sends the image ID, then opt as an Integer, then src as a Byte. Changing a field's type
	 * changes which wrapper goes into the content.
	 */
	public Vector toSendContent() {
		Vector vConSend = new Vector();

		// 参数1:映象的ID
		vConSend.add(fillStringWithBlank(this.getId(), MidEventConfig
				.getPS_ID_LEN()));

		// 操作类型
		vConSend.add(new Integer(this.getOpt()));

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
	 * 返回 the opt.
	 * @return int
	 */
	public int getOpt() {
		return opt;
	}

	/**
	 * 设置 the opt.
	 * @param opt The opt to set
	 */
	public void setOpt(int opt) {
		this.opt = opt;
	}

	/**
	 * 返回 the src.
	 * @return byte
	 */
	public byte getSrc() {
		return src;
	}

	/**
	 * 设置 the src.
	 * @param src The src to set
	 */
	public void setSrc(byte src) {
		this.src = src;
	}

}
