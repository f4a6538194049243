/*
 * Sends a clock-sync command for one link as a Vector holding only the link id as a Long.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/*对某条通道的时钟同步命令*/
public class FES_SYNC_TIME
    extends DefaultMidEvent {

  public FES_SYNC_TIME() {
  }

  public Vector toSendContent() {
    Vector content = new Vector(3);
    // linkid is -1 unless setLinkID has run.
    content.add(new Long(linkid));
    return content;
  }

  //链路rib Id
  private long linkid = -1;

  public void setLinkID(long linkid) {
    this.linkid = linkid;
  }
}
