/*
 * Outgoing event holding operation time, user id, user name and node id; toSendContent emits them
 * as Long, name string, Long, Long in that order.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * 打开潮流图模式（自由/潮流/控制/稳态）操作事件
 */

//打开潮流图
public class AGC_OPT_GRAPH_MODEL extends DefaultMidEvent {

    private long    op_time=-1;     /* 操作时间*/
    private long    op_user_id=-1;   /* 操作用户ID*/
    private String    op_user_name=null;
    private long    op_node_id=-1;   /* 操作站点ID*/

    public AGC_OPT_GRAPH_MODEL() {

    }

  public Vector toSendContent() {
    Vector evtData = new Vector();
    evtData.add(new Long(op_time));
    evtData.add(new Long(op_user_id));
    // The name runs through fillStringWithBlank with width 64 here as well, so the sent name goes
    // through the helper whether or not setUserName was used.
    evtData.add(fillStringWithBlank(op_user_name, 64));
    evtData.add(new Long(op_node_id));
    return evtData;
  }

    public long getTime() {
        return op_time;
    }

    public void setTime(long op_time) {
        this.op_time = op_time;
    }
    public long getUserId() {
        return op_user_id;
    }

    public void setUserId(long op_user_id) {
        this.op_user_id = op_user_id;
    }

    public long getNodeId() {
        return op_node_id;
    }

    public void setNodeId(long op_node_id) {
        this.op_node_id = op_node_id;
    }
    public String getUserName() {
        return op_user_name;
    }

    public void setUserName(String userName) {
        // Stores the name already passed through fillStringWithBlank at width 64, so getUserName
        // returns that form rather than the raw argument.
        this.op_user_name = fillStringWithBlank(userName, 64);
    }

}
