/*
 * Decodes the select reply for a telesignal remote control (address, point id, reply code, source)
 * from a CStruct and registers its layout. genMidEvent fills the fields through the setters and
 * returns this instance, so later decodes overwrite earlier ones.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

/**
 * 遥信遥控选择回答
 */
public class EVPS_TEL_DIGCTRL_SEL_RPLY extends DefaultMidEvent {
  
  /**
   * 遥信地址
   */
  private int address = -1;
  
  /**
   * 数据点描述
   */
  private String pointId = null;
  
  /**
   * 选择应答结果
   */
  private byte reply = -1;
  
  /**
   * 源
   */
  private byte srcFlag = -1;
  
  /**
   * 成功
   */
  public static final byte REPLAY_SUCCESS = 1;
  
  /**
   * 失败
   */
  public static final byte REPLAY_FAILD = 0;
  /**
   *  (non-Javadoc)
   * @see support.midEvent.MidEvent#genMidEvent(agency.CStruct)
   */
  public MidEvent genMidEvent(CStruct rpld) {
    // The record field named "id" is stored in pointId, not in a field called id.
    setAddress(rpld.getInt("address"));
    setPointId(rpld.getString("id"));
    setReply(rpld.getByte("reply"));
    setSrcFlag(rpld.getByte("src_flag"));
    return this;
  }

  /**
   *  (non-Javadoc)
   * @see support.midEvent.MidEvent#registerEvent()
   */
  public void registerEvent() {
    // Here the id length is a fixed 21, not taken from MidEventConfig. reply is declared unsigned
    // char but ends up in a Java byte, which holds -128 to 127.
    CStruct.registerStructType("EVPS_TEL_DIGCTRL_SEL_RPLY",
        "int address;" + 
        "char id[21];" +
        "unsigned char reply;" +
        "tinyint src_flag;");      
  }

  public int getAddress() {
    return address;
  }
  
  public void setAddress(int address) {
    this.address = address;
  }
  
  public String getPointId() {
    return pointId;
  }
  
  public void setPointId(String pointId) {
    this.pointId = pointId;
  }
  
  /**
   * Compare the result with REPLAY_SUCCESS (1) or REPLAY_FAILD (0). Before any decode it returns
   * -1, which matches neither of them.
   */
  public byte getReply() {
    return reply;
  }
  
  public void setReply(byte reply) {
    this.reply = reply;
  }
  
  public byte getSrcFlag() {
    return srcFlag;
  }
  
  public void setSrcFlag(byte srcFlag) {
    this.srcFlag = srcFlag;
  }

}
