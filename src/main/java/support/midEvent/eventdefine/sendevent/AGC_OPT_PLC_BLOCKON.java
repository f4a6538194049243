/*
 * Outgoing operation event: setters fill the time, user, node, type and case id, and toSendContent
 * packs them into a new Vector in a fixed order that the receiver reads by position.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class AGC_OPT_PLC_BLOCKON extends DefaultMidEvent  //PLC判别退出投运操作
{

  private long op_time =-1; //操作时间
  private long op_user_id =-1; //操作用户id
  private String op_user_name=null; //操作用户名
  private long op_node_id=-1; //操作站点id
  private int type=-1; //退出1，投运0
  private long key_id=-1; //调频案例id

  public AGC_OPT_PLC_BLOCKON()
  {

  }

  /**
   * Six elements: op_time and op_user_id as Longs, the user name at width 64, op_node_id as a
   * Long, type as an Integer and key_id as a Long.
   */
  public Vector toSendContent()
  {
    Vector evtData = new Vector();
    evtData.add(new Long(op_time));
    evtData.add(new Long(op_user_id));
    evtData.add(fillStringWithBlank(op_user_name, 64));
    evtData.add(new Long(op_node_id));
    evtData.add(new Integer(type));
    evtData.add(new Long(key_id));

    return evtData;
  }

  public long getTime()
  {
    return op_time;
  }
  public void setTime(long op_time)
  {
    this.op_time=op_time;
  }

  public long getUserID()
  {
    return op_user_id;
  }
  public void setUserID(long op_user_id)
  {
    this.op_user_id=op_user_id;
  }

  public long getNodeID()
  {
    return op_node_id;
  }
  public void setNodeID(long op_node_id)
  {
    this.op_node_id=op_node_id;
  }

  public long getId()
  {
    return key_id;
  }
  public void setId(long key_id)
  {
    this.key_id=key_id;
  }

  public int getType()
  {
    return type;
  }
  public void setType(int type)
  {
    this.type=type;
  }

  public String getUserName()
  {
    return this.op_user_name;
  }
  public void setUserName(String user_name)
  {
    // Stored after fillStringWithBlank at width 64, and toSendContent applies the same call again
    // when sending.
    this.op_user_name = fillStringWithBlank(user_name, 64);
  }

}
