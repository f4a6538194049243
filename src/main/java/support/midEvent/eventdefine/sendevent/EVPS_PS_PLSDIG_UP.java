/*
 * Builds a two-element Vector for a channel command: first the channel id, passed through
 * fillStringWithBlank at the configured id width, then the Byte source flag.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_PS_PLSDIG_UP
    extends DefaultMidEvent {
  /**
   * setSrcFlag takes a byte, so these int codes must be cast, for example (byte) SRCFLAG_4.
   * Without a call, srcFlag stays -1.
   */
  public static final int SRCFLAG_1 = 1; //常规自动化
  public static final int SRCFLAG_2 = 2; //配置
  public static final int SRCFLAG_3 = 3; //EMS
  public static final int SRCFLAG_4 = 4; //RTU

  public EVPS_PS_PLSDIG_UP() {
  }

  public Vector toSendContent() {
    Vector content = new Vector();
    // algid is stored raw by its setter. Its width is applied only here, from
    // MidEventConfig.getPS_ID_LEN() on every call.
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
