/*
 * Decodes a single end flag from a CStruct when replay of a recorded case finishes, and registers
 * that one-int layout.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

/**
 * 回放结束
 */
public class PDR_REPLAY_END extends DefaultMidEvent {
  
  /**
   * 回放工况结束
   */
  private int end_flg = -1;

  /*
   * (non-Javadoc)
   * @see support.midEvent.MidEvent#genMidEvent(agency.CStruct)
   */
  public MidEvent genMidEvent(CStruct rpld) {
    setEndFlag(rpld.getInt("end_flg"));
    return this;
  }
  
  /*
   * (non-Javadoc)
   * @see support.midEvent.MidEvent#registerEvent()
   */
  public void registerEvent() {
    CStruct.registerStructType("PDR_REPLAY_END", "int end_flg;");
  }

  /**
   * Returns -1 until genMidEvent has stored the received flag.
   */
  public int getEndFlag() {
    return end_flg;
  }

  public void setEndFlag(int end_flg) {
    this.end_flg = end_flg;
  }

}
