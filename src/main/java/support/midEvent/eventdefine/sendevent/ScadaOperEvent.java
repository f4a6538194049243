/*
 * Holds one operation record and flattens it through toSendContent. The order is: operation time,
 * then four names each at width 64 (op user, op node, gua user, gua node), then id, data type, and
 * the int, float and long values. All three value fields are always sent whatever data_type holds,
 * and unset ones go out as -1. Every setter stores its argument directly except setId, which
 * parses a String.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>
 * Title: ZCJ模块发送的中间事件
 * </p>
 * <p>
 * Description: ScadaOperEvent
 * </p>
 */
public class ScadaOperEvent extends DefaultMidEvent {
	private long op_time = -1;
	private String op_user_name = null;
	private String op_node_name = null;
	private String gua_user_name = null;
	private String gua_node_name = null;
	private long id = -1;
	/**
	 * data_type does not choose which value field is sent, because toSendContent adds all three.
	 */
	private int data_type = -1;
	private int int_value = -1;
	private float float_value = -1;
	private long long_value = -1;

	/**
	 * The result always has 10 elements, and the four names sit between the time and the id.
	 */
	public Vector toSendContent() {
		Vector eventContent = new Vector();
		eventContent.add(new Long(this.getOp_time()));
		eventContent.add(fillStringWithBlank(this.getOp_user_name(), 64));
		eventContent.add(fillStringWithBlank(this.getOp_node_name(), 64));
		eventContent.add(fillStringWithBlank(this.getGua_user_name(), 64));
		eventContent.add(fillStringWithBlank(this.getGua_node_name(), 64));
		eventContent.add(new Long(this.getId()));
		eventContent.add(new Integer(this.getData_type()));
		eventContent.add(new Integer(this.getInt_value()));
		eventContent.add(new Float(this.getFloat_value()));
		eventContent.add(new Long(this.getLong_value()));
		return eventContent;
	}

	// op_time
	public long getOp_time() {
		return op_time;
	}

	public void setOp_time(long op_time) {
		this.op_time = op_time;
	}

	// op_user_name
	public String getOp_user_name() {
		return op_user_name;
	}

	public void setOp_user_name(String op_user_name) {
		this.op_user_name = op_user_name;
	}

	// op_node_name
	public String getOp_node_name() {
		return op_node_name;
	}

	public void setOp_node_name(String op_node_name) {
		this.op_node_name = op_node_name;
	}

	// gua_user_name
	public String getGua_user_name() {
		return gua_user_name;
	}

	public void setGua_user_name(String gua_user_name) {
		this.gua_user_name = gua_user_name;
	}

	// gua_node_name
	public String getGua_node_name() {
		return gua_node_name;
	}

	public void setGua_node_name(String gua_node_name) {
		this.gua_node_name = gua_node_name;
	}

	// id
	public long getId() {
		return id;
	}

	/**
	 * The id is parsed with Long.parseLong, so "1024" becomes 1024. Non-numeric or null text
	 * throws NumberFormatException and leaves the previous id in place.
	 */
	public void setId(String id) {
		this.id = Long.parseLong(id);
	}

	// data_type
	public int getData_type() {
		return data_type;
	}

	public void setData_type(int data_type) {
		this.data_type = data_type;
	}

	// float_value
	public float getFloat_value() {
		return float_value;
	}

	public void setFloat_value(float float_value) {
		this.float_value = float_value;
	}

	// long_value
	public long getLong_value() {
		return long_value;
	}

	public void setLong_value(long long_value) {
		this.long_value = long_value;
	}

	// int_value
	public int getInt_value() {
		return int_value;
	}

	public void setInt_value(int int_value) {
		this.int_value = int_value;
	}
}
