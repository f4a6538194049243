/*
 * Holds a token operation and flattens it through toSendContent. The class has setters only, and
 * toSendContent reads the fields directly. The order is: operation time, user and node names (64
 * each), device id, token id, token type id, parent token id, x and y positions, then graph name
 * and note (128 each). Unset numbers go out as -1 and unset strings as null passed to
 * fillStringWithBlank.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>
 * Title: ZCJ模块发送的中间事件
 * </p>
 * <p>
 * Description: ScadaTokenOperEvent
 * </p>
 */
public class ScadaTokenOperEvent extends DefaultMidEvent {
	private long op_time = -1;
	private String op_user_name = null;
	private String op_node_name = null;
	private long dev_id = -1;
	private long token_id = -1;
	private long token_type_id = -1;
	private long father_token_id = -1;
	private int pos_x = -1;
	private int pos_y = -1;
	private String graph_name = null;
	private String note = null;

	/**
	 * This overrides the base class method that produces the content list for sending.
	 */
	@Override
	public Vector toSendContent() {
		Vector eventContent = new Vector();
		eventContent.add(new Long(op_time));
		eventContent.add(fillStringWithBlank(op_user_name, 64));
		eventContent.add(fillStringWithBlank(op_node_name, 64));
		eventContent.add(new Long(dev_id));
		eventContent.add(new Long(token_id));
		eventContent.add(new Long(token_type_id));
		eventContent.add(new Long(father_token_id));
		// The two positions are sent as Integer while every id before them is sent as Long.
		eventContent.add(new Integer(pos_x));
		eventContent.add(new Integer(pos_y));
		// The graph name and the note are the only fields given width 128.
		eventContent.add(fillStringWithBlank(graph_name, 128));
		eventContent.add(fillStringWithBlank(note, 128));
		return eventContent;
	}

	public void setOpTime(long op_time) {
		this.op_time = op_time;
	}

	public void setOpUserName(String op_user_name) {
		this.op_user_name = op_user_name;
	}

	public void setOpNodeName(String op_node_name) {
		this.op_node_name = op_node_name;
	}

	public void setDevID(long dev_id) {
		this.dev_id = dev_id;
	}

	public void setTokenID(long token_id) {
		this.token_id = token_id;
	}

	public void setTokenTypeID(long token_type_id) {
		this.token_type_id = token_type_id;
	}

	public void setFatherTokenID(long father_token_id) {
		this.father_token_id = father_token_id;
	}

	public void setPosX(int pos_x) {
		this.pos_x = pos_x;
	}

	public void setPosY(int pos_y) {
		this.pos_y = pos_y;
	}

	public void setGraphName(String graph_name) {
		this.graph_name = graph_name;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
