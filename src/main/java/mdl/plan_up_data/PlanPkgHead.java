/*
 * Package header of thirteen public fields: nine ints, one long, two strings and one float.
 * PlanPkgHeadHelper reads and writes the fields directly in declaration order. The accessors
 * simply mirror each field, with no validation or conversion.
 */
package mdl.plan_up_data;

public class PlanPkgHead {

	public int package_type;
	/**
	 * send_time is the only long in the header and is carried with the long stream calls.
	 */
	public long send_time;
	public int node_id;
	/**
	 * node_name and user_name are the only reference fields and stay null in a header made with
	 * the no-arg constructor.
	 */
	public String node_name;
	public int user_id;
	public String user_name;
	/**
	 * netloss is the only float field and travels through read_float and write_float.
	 */
	public float netloss;
	public int down_send;
	public int save_father;
	public int save_other;
	/**
	 * para1 to para3 are the last three ints of the header on the stream, after save_other.
	 */
	public int para1;
	public int para2;
	public int para3;

	/**
	 * Numbers start at zero and strings at null; PlanPkgHeadHelper.read builds the header this way
	 * and then assigns every field.
	 */
	public PlanPkgHead() {
		super();
	}

	/**
	 * Parameter order matches field order, which is also the order the helper puts on the stream.
	 */
	public PlanPkgHead(int package_type, long send_time, int node_id, String node_name, int user_id, String user_name,
			float netloss, int down_send, int save_father, int save_other, int para1, int para2, int para3) {
		this.package_type = package_type;
		this.send_time = send_time;
		this.node_id = node_id;
		this.node_name = node_name;
		this.user_id = user_id;
		this.user_name = user_name;
		this.netloss = netloss;
		this.down_send = down_send;
		this.save_father = save_father;
		this.save_other = save_other;
		this.para1 = para1;
		this.para2 = para2;
		this.para3 = para3;
	}

	public String toString() {

		return null;
	}

	public int getPackage_type() {
		return package_type;
	}

	public void setPackage_type(int package_type) {
		this.package_type = package_type;
	}

	public long getSend_time() {
		return send_time;
	}

	public void setSend_time(long send_time) {
		this.send_time = send_time;
	}

	public int getNode_id() {
		return node_id;
	}

	public void setNode_id(int node_id) {
		this.node_id = node_id;
	}

	public String getNode_name() {
		return node_name;
	}

	public void setNode_name(String node_name) {
		this.node_name = node_name;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public float getNetloss() {
		return netloss;
	}

	public void setNetloss(float netloss) {
		this.netloss = netloss;
	}

	public int getDown_send() {
		return down_send;
	}

	public void setDown_send(int down_send) {
		this.down_send = down_send;
	}

	public int getSave_father() {
		return save_father;
	}

	public void setSave_father(int save_father) {
		this.save_father = save_father;
	}

	public int getSave_other() {
		return save_other;
	}

	public void setSave_other(int save_other) {
		this.save_other = save_other;
	}

	public int getPara1() {
		return para1;
	}

	public void setPara1(int para1) {
		this.para1 = para1;
	}

	public int getPara2() {
		return para2;
	}

	public void setPara2(int para2) {
		this.para2 = para2;
	}

	public int getPara3() {
		return para3;
	}

	public void setPara3(int para3) {
		this.para3 = para3;
	}
}
