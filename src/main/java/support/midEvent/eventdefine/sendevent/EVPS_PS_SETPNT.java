/*
 * Packs a setpoint command into four elements: the channel id (through fillStringWithBlank at the
 * configured id width), the setpoint as a Float, the processing flag as an Integer and the source
 * flag as a Byte. Callers set the values first and then call toSendContent, which reads each field
 * at that moment.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_PS_SETPNT
    extends DefaultMidEvent {
  /**
   * Adds a source code 0 beside codes 1 to 4. Like the others these are int, so they need a byte
   * cast before setSrcFlag.
   */
  public static final int SRCFLAG_0 = 0; //优化调度
  public static final int SRCFLAG_1 = 1; //常规自动化
  public static final int SRCFLAG_2 = 2; //配置
  public static final int SRCFLAG_3 = 3; //EMS
  public static final int SRCFLAG_4 = 4; //RTU

  public EVPS_PS_SETPNT() {
  }

  public Vector toSendContent() {
    Vector content = new Vector();
    content.add(fillStringWithBlank(getAlgid(), MidEventConfig.getPS_ID_LEN()));
    content.add(new Float(getValue()));
    // flag starts at 1, so a command built without setFlag goes out with 1, not 0. value starts at
    // 0 and srcFlag at -1.
    content.add(new Integer(getFlag()));
    content.add(new Byte(getSrcFlag()));
    return content;
  }

  //通道ID
  private String algid = null;
  //遥调值
  float value = 0;
  //处理标志，1－脉冲；0-电平输出
  private int flag = 1;
  //源标志,1—常规自动化；2—配置；3—EMS; 4-RTU
  private byte srcFlag = -1;

  public String getAlgid() {
    return algid;
  }

  public void setAlgid(String algid) {
    this.algid = algid;
  }

  public byte getSrcFlag() {
    return srcFlag;
  }

  public void setSrcFlag(byte srcFlag) {
    this.srcFlag = srcFlag;
  }

  public float getValue() {
    return value;
  }

  public void setValue(float value) {
    this.value = value;
  }

  /**
   * 获取处理标志，1：脉冲；0：电平输出
   * @return int
   */

  public int getFlag() {
    return flag;
  }

  /**
   * 设置处理标志，1：脉冲；0：电平输出
   * @param flag int
   */
  public void setFlag(int flag) {
    this.flag = flag;
  }
}
