/*
 * Decodes a notice holding a long fail time and an int fail count from a CStruct, and registers
 * that layout. Both fields start at -1 until genMidEvent fills them.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

public class HIS_PDR_DATA_FAIL extends DefaultMidEvent {
  public static int HIS_PDR_DATA_FAIL_NUM = 496;
  private long fail_time = -1;
  private int fail_num = -1;
  
  public MidEvent genMidEvent(CStruct rpld) {
    setFailTime(rpld.getLong("fail_time"));
    setFailNum(rpld.getInt("fail_num"));
    
    return this;
  }
  
  public void registerEvent() {
    CStruct.registerStructType(
        getEventDescr(), 
        "long fail_time;" +
        "int fail_num;");
  }
  
  public void setFailNum(int fail_num) {
    this.fail_num = fail_num;
  }
    
  public int getFailNum() {
    return fail_num;
  }
  
  public void setFailTime(long fail_time) {
    this.fail_time = fail_time;
  }
  
  public long getFailTime() {
    return fail_time;
  }
  
  /**
   * registerEvent takes its struct name from here, so the registration key is written only once.
   */
  public static String getEventDescr() {
    return "HIS_PDR_DATA_FAIL";
  }
}
