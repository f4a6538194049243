/*
 * Holds the four request fields as strings; convertData emits them as DataUnits in the fixed order
 * command code, equipment id, begin status, end status.
 */
package agency.message.opchecksvr.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class OpCheckSvrRule extends SimpleMessage {

	/**
	 * 命令代码
	 */
	private String cmd_code = "";
	/**
	 * 设备标识
	 */
	private String eq_id = "";
	/**
	 * 起始执行状态
	 */
	private String begin_status = "";
	/**
	 * 完成状态
	 */
	private String end_status = "";
	
	public OpCheckSvrRule(){
		
	}

	/* 
	 * 转换成可发送的对象结构
	 */
	@Override
	public Vector<DataUnit> convertData() {
		Vector<DataUnit> vector = new Vector<DataUnit>();
		// Values go out exactly as set, and no widths are enforced here. OpCheckSvrRuleAgency pads
		// them to 4, 8, 4 and 4 bytes before calling the setters.
		vector.add(new DataUnit(this.cmd_code));
		vector.add(new DataUnit(this.eq_id));
		vector.add(new DataUnit(this.begin_status));
		vector.add(new DataUnit(this.end_status));
		return vector;
	}

	public String getCmd_code() {
		return cmd_code;
	}

	public void setCmd_code(String cmd_code) {
		this.cmd_code = cmd_code;
	}

	public String getEq_id() {
		return eq_id;
	}

	public void setEq_id(String eq_id) {
		this.eq_id = eq_id;
	}

	public String getBegin_status() {
		return begin_status;
	}

	public void setBegin_status(String begin_status) {
		this.begin_status = begin_status;
	}

	public String getEnd_status() {
		return end_status;
	}

	public void setEnd_status(String end_status) {
		this.end_status = end_status;
	}
}
