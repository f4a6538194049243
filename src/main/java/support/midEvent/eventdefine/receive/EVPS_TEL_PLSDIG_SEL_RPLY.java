/*
 * Decodes the select reply for a pulse control (address, generating-unit id, reply code, source
 * flag) from a CStruct and registers its layout. genMidEvent copies the four fields through their
 * setters and returns this instance. The constants give meaning to the reply values (success and
 * failure, plus up, down and neither) and to source flags 1 to 4.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;
import support.midEvent.eventdefine.MidEventConfig;

/**
 * 脉冲选择回答
 */
public class EVPS_TEL_PLSDIG_SEL_RPLY extends DefaultMidEvent {
  
  /**
   * 遥信地址
   */
  private int address = -1;
  
  /**
   * 发电单元id
   */
  private String id = null;
  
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
   * 升
   */
  public static final int REPLY_UP = 6;
  
  /**
   * 降
   */
  public static final int REPLY_DOWN = 7;
  
  /**
   * 不升不降
   */
  public static final int REPLY_NAK = 8;
  
  /**
   * 水调自动化
   */
  public static final byte SRCFLAG_1 = 1;
  
  /**
   * 有功功率调度自动化系统
   */
  public static final byte SRCFLAG_2 = 2;
  
  /**
   * 工作站
   */
  public static final byte SRCFLAG_3 = 3;
  
  /**
   * 电网调度自动化
   */
  public static final byte SRCFLAG_4 = 4;
  
  /*
   *  (non-Javadoc)
   * @see support.midEvent.MidEvent#genMidEvent(agency.CStruct)
   */
  public MidEvent genMidEvent(CStruct rpld) {
    // Each value is read by the field name declared in registerEvent, so a renamed layout field
    // must be renamed here as well.
    setAddress(rpld.getInt("address"));
    setId(rpld.getString("id"));
    setReply(rpld.getByte("reply"));
    setSrcFlag(rpld.getByte("src_flag"));
    return this;
  }
  
  /*
   *  (non-Javadoc)
   * @see support.midEvent.MidEvent#registerEvent()
   */
  public void registerEvent() {
    // The length of id comes from MidEventConfig when this call runs. reply is unsigned char on
    // the wire but is read into a signed Java byte.
    CStruct.registerStructType("EVPS_TEL_PLSDIG_SEL_RPLY",
        "int address;" + 
        "char id[" + MidEventConfig.getPS_ID_LEN() + "];" +
        "unsigned char reply;" +
        "tinyint  src_flag;");
  }

  public int getAddress() {
    return address;
  }

  public void setAddress(int address) {
    this.address = address;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * reply is a byte while REPLY_UP (6), REPLY_DOWN (7) and REPLY_NAK (8) are ints, so a comparison
   * widens the byte first. The value -1 held before decode matches no constant.
   */
  public byte getReply() {
    return reply;
  }

  public void setReply(byte reply) {
    this.reply = reply;
  }

  /**
   * Values 1 to 4 match SRCFLAG_1 to SRCFLAG_4. The initial -1 means no decode has happened yet.
   */
  public byte getSrcFlag() {
    return srcFlag;
  }

  public void setSrcFlag(byte srcFlag) {
    this.srcFlag = srcFlag;
  }

}
