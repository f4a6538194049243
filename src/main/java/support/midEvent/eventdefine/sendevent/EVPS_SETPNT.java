/*
 * Packs a setpoint command into a four-element Vector: the channel id (through fillStringWithBlank
 * at the MidEventConfig id width), the Float value, the Integer category flag and the Byte source
 * flag. The element layout is the same as in EVPS_PS_SETPNT, but here the flag carries one of the
 * FLAG_ category codes.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

/*发送fes命令，遥调命令*/
public class EVPS_SETPNT
    extends DefaultMidEvent {
  /**
   * The source codes are int while setSrcFlag takes a byte, so pass a cast value such as (byte)
   * SRC_3.
   */
  public static final int SRC_AUTO = 0; //常规自动化
  public static final int SRC_1 = 1; //常规自动化
  public static final int SRC_2 = 2; //配置
  public static final int SRC_3 = 3; //EMS
  public static final int SRC_4 = 4; //RTU

  /**
   * These are the values for setFlag. Without a call the flag stays -1, which matches neither
   * constant, and value stays -1 as well.
   */
  public static final int FLAG_OTHER = 0; //其他
  public static final int FLAG_AGC = 1; //AGC设点
  public EVPS_SETPNT() {
  }

  public Vector toSendContent() {
    Vector content = new Vector();
    content.add(fillStringWithBlank(getAlgid(), MidEventConfig.getPS_ID_LEN()));
    content.add(new Float(getValue()));
    content.add(new Integer(getFlag()));
    content.add(new Byte(getSrcFlag()));

    return content;
  }

  //通道ID
  private String algid = null;
  //遥调值
  private float value = -1;
  //遥调分类，0-其他，1-AGC设点
  private int flag = -1;
  //源标志,1—常规自动化；2—配置；3—EMS
  private byte srcFlag = -1;

  public String getAlgid() {
    return algid;
  }

  public void setAlgid(String algid) {
    this.algid = algid;
  }

  public int getFlag() {
    return flag;
  }

  public void setFlag(int flag) {
    this.flag = flag;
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

}
