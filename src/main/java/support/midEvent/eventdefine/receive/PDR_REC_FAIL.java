/*
 * Decodes a feedback text of up to 200 chars from a CStruct and registers that layout under
 * "PDR_REC_FAIL". feedBack starts as an empty string, not null.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

public class PDR_REC_FAIL extends DefaultMidEvent {
  private String feedBack = "";
  
  public MidEvent genMidEvent(CStruct rpld) {
    setFeedBack(rpld.getString("feedBack"));
    
    return this;
  }
  
  public void registerEvent() {
    CStruct.registerStructType("PDR_REC_FAIL", "char feedBack[200]");
  }

  public String getFeedBack() {
    return feedBack;
  }

  public void setFeedBack(String feedBack) {
    this.feedBack = feedBack;
  }

}
