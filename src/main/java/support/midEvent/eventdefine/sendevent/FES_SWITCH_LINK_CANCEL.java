/*
 * Sends a cancel of a channel switch as a one-element Vector that holds the channel id.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/*取消通道切换命令*/
public class FES_SWITCH_LINK_CANCEL
    extends DefaultMidEvent {

  public FES_SWITCH_LINK_CANCEL() {
  }

  public Vector toSendContent() {
    Vector content = new Vector(1);
    // link stays -1 when setLink has not been called.
    content.add(Long.valueOf(link));
    return content;
  }

  //通道的rib id
  private long link = -1;

  public void setLink(long link) {
    this.link = link;
  }

}
