/*
 * Sends a link's full-poll period as two elements: the Long link id first, then the Integer
 * period.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/*设置链路的全召周期命令*/
public class FES_SET_FULLPER
    extends DefaultMidEvent {

  public FES_SET_FULLPER() {
  }

  public Vector toSendContent() {
    Vector content = new Vector(3);
    // Neither field has an explicit start value, so an unset one goes out as 0, not -1 as in the
    // sibling commands.
    content.add(new Long(linkid));
    content.add(new Integer(period));
    return content;
  }

  //全召周期
  private int period;
  //链路rib Id
  private long linkid;

  public void setPeriod(int period) {
    this.period = period;
  }

  public void setLinkID(long linkid) {
    this.linkid = linkid;
  }
}
