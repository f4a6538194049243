/*
 * Decodes a single int start flag from a CStruct and registers that one-field layout. The flag
 * reads -1 until genMidEvent stores a value.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

public class HIS_PDR_MMI_START extends DefaultMidEvent {
  public static int HIS_PDR_MMI_START_NUM = 495;
  
  private int start_flg = -1;
    
  public MidEvent genMidEvent(CStruct rpld) {
    setStartFlag(rpld.getInt("start_flg"));
    
    return this;
  }
  
  public void registerEvent() {
    CStruct.registerStructType(
        getEventDescr(), 
        "int start_flg;");
  }
  
  public void setStartFlag(int start_flg) {
    this.start_flg = start_flg;
  }
  
  public int getStartFlag() {
    return start_flg;
  }
  
  /**
   * registerEvent uses this method as its registration key.
   */
  public static String getEventDescr() {
    return "HIS_PDR_MMI_START";
  }
}
