/*
 * Sends an acknowledgement for a signal id together with its acknowledgement time: first the id,
 * passed through fillStringWithBlank at the MidEventConfig id width, then the time as an Integer.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class GRIDMON_ACKEVT extends DefaultMidEvent {
  public GRIDMON_ACKEVT() {
  }

  public Vector toSendContent() {
    Vector content = new Vector();
    content.add(fillStringWithBlank(getID(), MidEventConfig.getPS_ID_LEN()));
    // alm_time is an int with no explicit start value, so an unset time goes out as 0. The id is
    // stored raw by its setter and is sized only when the content is built.
    content.add(new Integer(getalm_time()));
    return content;
  }

//遥信id
  private String id;
//确认时标
  private int alm_time;
  public String getID() {
    return id;
  }

  public void setID(String id) {
    this.id = id;
  }

  public int getalm_time() {
    return alm_time;
  }

  public void setalm_time(int alm_time) {
    this.alm_time = alm_time;
  }
}
