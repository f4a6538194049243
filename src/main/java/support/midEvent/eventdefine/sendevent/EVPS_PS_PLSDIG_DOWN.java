/*
 * Builds a two-element Vector for a channel command: the channel id, passed through
 * fillStringWithBlank at the width from MidEventConfig.getPS_ID_LEN(), then the source flag as a
 * Byte.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_PS_PLSDIG_DOWN
    extends DefaultMidEvent {
  /**
   * These constants are int while srcFlag is a byte, so callers cast, for example
   * setSrcFlag((byte) SRCFLAG_3). srcFlag stays -1 if it is never set.
   */
  public static final int SRCFLAG_1 = 1; //常规自动化
  public static final int SRCFLAG_2 = 2; //配置
  public static final int SRCFLAG_3 = 3; //EMS
  public static final int SRCFLAG_4 = 4; //RTU

  public EVPS_PS_PLSDIG_DOWN() {
  }

  public Vector toSendContent() {
    Vector content = new Vector();
    // setAlgid stores the id raw. It is sized only here, with the configured width looked up on
    // each send.
    content.add(fillStringWithBlank(getAlgid(), MidEventConfig.getPS_ID_LEN()));
    content.add(new Byte(getSrcFlag()));
    return content;
  }

  //通道ID
  private String algid = null;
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

}
