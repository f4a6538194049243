/*
 * Decodes an alarm-removal notice (alarm id and removal time) from a CStruct and registers its
 * two-field layout. Neither field has an initializer, so before genMidEvent runs, id is null and
 * alm_time is 0, and each decode overwrites this same instance.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;
import support.midEvent.eventdefine.MidEventConfig;

/**
 * 故障删除消息
 */
public class GRIDMON_DELEVT extends DefaultMidEvent {
  
  /*
   * 报警唯一标识
   */
  private String id;
  
  /*
   * 取消报警的时间
   */
  private int alm_time;

  /*
   * (non-Javadoc)
   * @see support.midEvent.MidEvent#genMidEvent(agency.CStruct)
   */
  public MidEvent genMidEvent(CStruct struct) {
    setId(struct.getString("id"));
    setAlm_time(struct.getInt("alm_time"));
    return this;
  }
  
  /*
   * (non-Javadoc)
   * @see support.midEvent.MidEvent#registerEvent()
   */
  public void registerEvent() {
    // The layout is registered as ALM_GRIDMON_DELEVT, not under the class name. The id length is
    // read from MidEventConfig when this runs.
    CStruct.registerStructType("ALM_GRIDMON_DELEVT",
        "char id[" + MidEventConfig.getPS_ID_LEN() + "];" +
        "int alm_time;");
  }

  public int getAlm_time() {
    return alm_time;
  }

  public void setAlm_time(int alm_time) {
    this.alm_time = alm_time;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

}
