/*
 * Decodes a control-command acceptance reply from a CStruct record into six fields, and registers
 * the layout of that record under the name "EVPS_CTRL_CON_REPLY". genMidEvent reads each field by
 * the names that registerEvent declares, stores it through its setter and returns this same
 * instance. Each decode overwrites the previous values, and before any decode the getters return
 * -1 or null.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;
import support.midEvent.eventdefine.MidEventConfig;

/**
 * 调控指令受理结果消息
 */
public class EVPS_CTRL_CON_REPLY extends DefaultMidEvent {

  /*
   * 指令受理结果
   */
  private int controlStatus = -1;
  
  /*
   * 执行时间
   */
  private int controlTime = -1;
  
  /*
   * 子类型
   */
  private int controlType = -1;
  
  /*
   * 发电单元ID
   */
  private String id = null;
  
  /*
   * 执行总结果
   */
  private int msgType = -1;
  
  /*
   * 消息文本
   */
  private String messageDescr = null;
  
  /*
   * (non-Javadoc)
   * @see support.midEvent.MidEvent#genMidEvent(agency.CStruct)
   */
  public MidEvent genMidEvent(CStruct rpld) {
    // The reads are keyed by field name and do not follow the layout order: control_type comes
    // first in the layout but is read third.
    setControlStatus(rpld.getInt("control_status"));
    setControlTime(rpld.getInt("control_time"));
    setControlType(rpld.getInt("control_type"));
    setId(rpld.getString("id"));
    setMsgType(rpld.getInt("msg_type"));
    setMessageDescr(rpld.getString("message_descr"));
    return this;
  }
  
  /*
   * (non-Javadoc)
   * @see support.midEvent.MidEvent#registerEvent()
   */
  public void registerEvent() {
    // The id array length is read from MidEventConfig.getPS_ID_LEN() when this call runs, so that
    // setting must already hold its final value. message_descr is fixed at 80 chars, which bounds
    // the text that getMessageDescr can return.
    CStruct.registerStructType("EVPS_CTRL_CON_REPLY",
        "int control_type;" + 
        "char id[" + MidEventConfig.getPS_ID_LEN() + "];" +
        "int control_status;" +
        "int control_time;" +
        "int msg_type;" +
        "char message_descr[" + 80 + "];");
  }

  public int getControlStatus() {
    return controlStatus;
  }

  public void setControlStatus(int controlStatus) {
    this.controlStatus = controlStatus;
  }

  public int getControlTime() {
    return controlTime;
  }

  public void setControlTime(int controlTime) {
    this.controlTime = controlTime;
  }

  public int getControlType() {
    return controlType;
  }

  public void setControlType(int controlType) {
    this.controlType = controlType;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public int getMsgType() {
    return msgType;
  }

  public void setMsgType(int msgType) {
    this.msgType = msgType;
  }

  public String getMessageDescr() {
    return messageDescr;
  }

  public void setMessageDescr(String messageDescr) {
    this.messageDescr = messageDescr;
  }
  
}
