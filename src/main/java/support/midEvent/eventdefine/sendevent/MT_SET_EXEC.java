/*
 * Carries a value index, a control-mode string and a float value, set through the three-argument
 * constructor or the setters, and emits them in that order from toSendContent.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * 实时库按名称修改遥调值
 * */
public class MT_SET_EXEC extends DefaultMidEvent {
	private long key_id = 0; // 值索引号
    private String ctrl_type = null; //控制方式
    private float set_value = 0; //控制值

	public MT_SET_EXEC(){
		super();
	}

    public MT_SET_EXEC(long key_id, String ctrl_type, float set_value)
    {
        this.key_id = key_id;
        this.ctrl_type = ctrl_type;
        this.set_value = set_value;
    }

	/**
	 * 将这个MIDEVENT转换为一个发送向量
	 * @return Vector 要发送的向量
	 */
	public Vector toSendContent() {
		// The key id goes first as a Long, then ctrl_type as given with no padding, then the value
		// as a Float. A null ctrl_type is added to the Vector as null, because Vector accepts null
		// elements.
		Vector v = new Vector();
		v.add(new Long(key_id));
		v.add(ctrl_type);
		v.add(new Float(set_value));
		return v;
	}

	// getter and setter

	public long getKey_id() {
		return key_id;
	}

	public void setKey_id(long key_id){
		this.key_id=key_id;
	}

	public String getCtrl_type() {
		return ctrl_type;
	}

	public void setCtrl_type(String ctrl_type) {
		this.ctrl_type = ctrl_type;
	}

	public float getSet_value() {
		return set_value;
	}

	public void setSet_value(float set_value){
		this.set_value=set_value;
	}
}
