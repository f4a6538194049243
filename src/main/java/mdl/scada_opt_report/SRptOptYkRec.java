/*
 * Bean holding a key, a control time and a one-byte direction flag, with getters and setters over
 * the same public fields that SRptOptYkRecHelper reads and writes directly.
 */
package mdl.scada_opt_report;

public class SRptOptYkRec {

	public long key_id; // 元素Key_id
	/**
	 * Stays -1 for an object built with the no-argument constructor until a setter or
	 * SRptOptYkRecHelper.read assigns it.
	 */
	public long control_time = -1L; // 控制时间
	public byte messageDescr = 2; // 报文方向 (2：发送，1：接收)

	public SRptOptYkRec() {
	}

	public SRptOptYkRec(long key_id, long control_time, byte messageDescr) {
		this.key_id = key_id;
		this.control_time = control_time;
		this.messageDescr = messageDescr;
	}

	public long getKey_id() {
		return key_id;
	}

	public void setKey_id(long key_id) {
		this.key_id = key_id;
	}

	public long getControl_time() {
		return control_time;
	}

	public void setControl_time(long control_time) {
		this.control_time = control_time;
	}

	public byte getMessageDescr() {
		return messageDescr;
	}

	public void setMessageDescr(byte messageDescr) {
		this.messageDescr = messageDescr;
	}

}
