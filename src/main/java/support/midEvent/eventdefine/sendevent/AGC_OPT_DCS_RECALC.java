/*
 * Outgoing recalculation event: setters fill four longs and an int, and toSendContent packs them
 * in field order into a new Vector, which the receiver reads by position.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class AGC_OPT_DCS_RECALC extends DefaultMidEvent //DCS软件重算操作
{
  private long op_time = -1; //操作时间
  private long op_user_id = -1; //操作用户
  private long op_node_id =-1; //操作站点
  private long key_id =-1; //该联络线计算事件的对端联络线id
  private int type =-1; //代表发起方，1为DCS，0为AGC

  public AGC_OPT_DCS_RECALC()
  {

  }

  /**
   * Five elements: op_time, op_user_id, op_node_id and key_id as Longs, then type as an Integer;
   * any field left unset goes out as -1.
   */
  public Vector toSendContent()
  {
    Vector evtData = new Vector();
    evtData.add(new Long(op_time));
    evtData.add(new Long(op_user_id));
    evtData.add(new Long(op_node_id));
    evtData.add(new Long(key_id));
    evtData.add(new Integer(type));

    return evtData;
  }

  public long getTime()
  {
    return op_time;
  }

  public void setTime(long op_time) {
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

  /**
   * getId and setId address key_id.
   */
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

}
