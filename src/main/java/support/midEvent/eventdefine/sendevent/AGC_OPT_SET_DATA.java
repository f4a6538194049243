/*
 * Carries a parameter change: the operator, station, app number and key, a data_type code and five
 * value slots of different widths. toSendContent builds a fresh Vector of all twelve fields and
 * caches it in data. It sends every value slot regardless of data_type, so unset slots go out as
 * -1. getData exposes that cached Vector.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class AGC_OPT_SET_DATA extends DefaultMidEvent
{
  private long op_time = -1; //操作时间
  private long op_user_id =-1; //操作用户id
  private String op_user_name = null; //操作用户name
  private long op_node_id =-1; //操作站点id
  private int app_no = -1; //应用号
  private long key_id = -1; //参数key id
  private int data_type =-1; //参数类型（整型、浮点、长整型）
  private int int_value =-1; //修改的参数值
  private float float_value = -1; //修改的参数值
  private long long_value  = -1; //修改的参数值
  private short short_value =-1; //修改的参数值
  private byte uchar_value =-1; //修改的参数值
  /**
   * Null until toSendContent or setData assigns it; each toSendContent call replaces it with a new
   * Vector.
   */
  private Vector data;

  public AGC_OPT_SET_DATA()
  {

  }

  /**
   * Order: time, user id, name at width 64, node id, app_no, key_id, data_type, then the int,
   * float, long, short and byte values, boxed as Long, Long, String, Long, Integer, Long, Integer,
   * Integer, Float, Long, Short, Byte.
   */
  public Vector toSendContent()
  {
    data = new Vector();
    data.add(new Long(op_time));
    data.add(new Long(op_user_id));
    data.add(fillStringWithBlank(op_user_name, 64));
    data.add(new Long(op_node_id));
    data.add(new Integer(app_no));
    data.add(new Long(key_id));
    data.add(new Integer(data_type));
    data.add(new Integer(int_value));
    data.add(new Float(float_value));
    data.add(new Long(long_value));
    data.add(new Short(short_value));
    data.add(new Byte(uchar_value));

    return data;
  }

  public Vector getData()
  {
    return data;
  }


  /**
   * Replaces the cached Vector and prints it to standard output; a later toSendContent call
   * overwrites it.
   */
  public void setData(Vector data)
  {
    this.data = data;

    System.out.println(this.data); //以便于检验
  }

  public long getTime()
  {
    return op_time;
  }

  public void setTime(long op_time)
  {
    this.op_time =op_time;
  }

  public long getUserId()
  {
    return op_user_id;
  }

  public void setUserId(long op_user_id)
  {
    this.op_user_id =op_user_id;
  }

  public long getNodeId()
  {
    return op_node_id;
  }

  public void setNodeId(long op_node_id)
  {
    this.op_node_id =op_node_id;
  }

  public long getId()
  {
    return key_id;
  }

  public void setId(long op_id)
  {
    this.key_id =op_id;
  }

  public int getDataType() {
    return data_type;
  }
  public void setDataType(int data_type) {
    this.data_type = data_type;
  }

  public int getIntValue() {
    return int_value;
  }
  public void setIntValue(int int_value) {
    this.int_value = int_value;
  }

  public float getFloatValue() {
    return float_value;
  }
  public void setFloatValue(float float_value) {
    this.float_value = float_value;
  }

  public long getLongValue() {
    return long_value;
  }
  public void setLongValue(long long_value) {
    this.long_value = long_value;
  }

  public int getAppNo(){
    return app_no;
  }
  public void setAppNo(int app_no){
    this.app_no=app_no;
  }

  public short getShortValue(){
    return short_value;
  }
  public void setShortValue(short short_value){
    this.short_value=short_value;
  }

  public byte getByteValue(){
    return uchar_value;
  }
  public void setByteValue(byte uchar_value){
    this.uchar_value=uchar_value;
  }


  public String getUserName() {
    return this.op_user_name;
  }
  public void setUserName(String user_name) {
    // Stores the name after fillStringWithBlank at width 64; toSendContent applies the same call
    // again.
    this.op_user_name = fillStringWithBlank(user_name, 64);
  }
}
