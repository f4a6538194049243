/*
 * Packs operation time, four names, an id, a data type and three value slots into a Vector for
 * sending. Only setters exist, so a built event cannot be read back. The fields hold raw values
 * until toSendContent passes each name to fillStringWithBlank with width 64.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class EVPS_BIT_MODIFY1 extends DefaultMidEvent {
	private long op_time = -1;

	private String op_user_name = null;

	private String op_node_name = null;

	private String gua_user_name = null;

	private String gua_node_name = null;

	private long st_id = -1;

	private int data_type = -1;

	// 以下是union 部分

	private int int_value = -1;

	private float float_value = -1;

	private long long_value = -1;

	public EVPS_BIT_MODIFY1() {
	}

	public Vector toSendContent() {
		Vector data = new Vector();
		// The layout is Long, four strings of width 64, Long, Integer, then Integer, Float and
		// Long. All three value slots are written every time, whatever data_type holds, and each
		// is -1 unless it was set.
		data.add(new Long(op_time));
		data.add(fillStringWithBlank(op_user_name, 64));
		data.add(fillStringWithBlank(op_node_name, 64));
		data.add(fillStringWithBlank(gua_user_name, 64));
		data.add(fillStringWithBlank(gua_node_name, 64));
		data.add(new Long(st_id));
		data.add(new Integer(data_type));
		data.add(new Integer(int_value));
		// float_value is boxed as a Float, so any fractional part is kept. For
		// example, 3.7 goes out as 3.7.
		data.add(new Float(float_value));
		data.add(new Long(long_value));

		return data;
	}

	public void setOpTime(long value) {
		this.op_time = value;
	}

	public void setOpUserName(String value) {
		this.op_user_name = value;
	}

	public void setOpNodeName(String value) {
		this.op_node_name = value;
	}

	public void setGuaUserName(String value) {
		this.gua_user_name = value;
	}

	public void setGuaNodeName(String value) {
		this.gua_node_name = value;
	}

	public void setStID(long value) {
		this.st_id = value;
	}

	public void setDataType(int value) {
		this.data_type = value;
	}

	public void setIntValue(int value) {
		this.int_value = value;
	}

	public void setFloatValue(float value) {
		this.float_value = value;
	}

	public void setLongValue(long value) {
		this.long_value = value;
	}

}
