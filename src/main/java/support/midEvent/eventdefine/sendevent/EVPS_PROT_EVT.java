/*
 * Holds one operation record (operator and guardian user and node names, a control object id, a
 * data-type code and three typed values) and flattens it into a ten-element Vector through
 * toSendContent. Callers fill the fields through the setters before sending. A numeric field whose
 * setter never ran goes out as -1. A name whose setter never ran is passed as null to
 * fillStringWithBlank.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class EVPS_PROT_EVT extends DefaultMidEvent {

    @Override
    public Vector toSendContent() {
        Vector content = new Vector();
        // The order of the add calls fixes each field's index in the returned Vector: 0 time, 1 to
        // 4 the four names, 5 id, 6 data type, 7 int value, 8 float value, 9 long value.
        content.add(new Long(getOp_time()));
        // Each name is stored raw by its setter and passed through the inherited
        // fillStringWithBlank with a fixed width of 64 only here, when the content is built.
        content.add(fillStringWithBlank(getOp_user_name(), 64));
        content.add(fillStringWithBlank(getOp_node_name(), 64));
        content.add(fillStringWithBlank(getGua_user_name(), 64));
        content.add(fillStringWithBlank(getGua_node_name(), 64));
        content.add(new Long(getId()));
        content.add(new Integer(getData_type()));
        content.add(new Integer(getInt_value()));
        content.add(new Float(getFloat_value()));
        content.add(new Long(getLong_value()));
        return content;
    }

    //操作时间(ulong格式，用系统时间的秒表示)
    private long op_time = -1;
    //操作用户名
    private String op_user_name = null;
    //操作节点名DYTreeNode.name
    private String op_node_name = null;
    //监护用户名
    private String gua_user_name = null;
    //监护节点名
    private String gua_node_name = null;

    //控制对象实例id
    private long id = -1;
    //控制项类型
    private int data_type = -1;
    //整型规划值
    private int int_value = -1;
    //规划值
    private float float_value = -1;
    //整型常数值
    private long long_value = -1;

    public long getOp_time() {
        return op_time;
    }

    public void setOp_time(long op_time) {
        this.op_time = op_time;
    }

    public String getOp_user_name() {
        return op_user_name;
    }

    public void setOp_user_name(String op_user_name) {
        this.op_user_name = op_user_name;
    }

    public String getOp_node_name() {
        return op_node_name;
    }

    public void setOp_node_name(String op_node_name) {
        this.op_node_name = op_node_name;
    }

    public String getGua_user_name() {
        return gua_user_name;
    }

    public void setGua_user_name(String gua_user_name) {
        this.gua_user_name = gua_user_name;
    }

    public String getGua_node_name() {
        return gua_node_name;
    }

    public void setGua_node_name(String gua_node_name) {
        this.gua_node_name = gua_node_name;
    }

    public long getId() {
        return id;
    }

    /**
     * Takes the id as text and parses it to long. A non-numeric string or null throws
     * NumberFormatException before the assignment, so the previous id stays. getId still returns a
     * long.
     */
    public void setId(String id) {
        this.id = Long.parseLong(id);
    }

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public float getFloat_value() {
        return float_value;
    }

    public void setFloat_value(float float_value) {
        this.float_value = float_value;
    }

    public long getLong_value() {
        return long_value;
    }

    public void setLong_value(long long_value) {
        this.long_value = long_value;
    }

    public int getInt_value() {
        return int_value;
    }

    public void setInt_value(int int_value) {
        this.int_value = int_value;
    }

}
