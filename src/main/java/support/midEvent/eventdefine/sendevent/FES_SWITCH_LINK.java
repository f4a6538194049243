/*
 * Sends a channel switch as a Long channel id followed by the outgoing and incoming node names.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/*通道切换命令*/
public class FES_SWITCH_LINK
    extends DefaultMidEvent {

  public FES_SWITCH_LINK() {
  }

  public Vector toSendContent() {
    Vector content = new Vector(3);
    content.add(new Long(link));
    // The node names are passed through fillStringWithBlank at width 16 only here, at send time.
    // link defaults to 0 and the names to null when their setters are not called.
    content.add(fillStringWithBlank(old_node, 16));
    content.add(fillStringWithBlank(new_node, 16));
    return content;
  }

  //要切换到本机的通道的rib id
  private long link;
  //切换出本机一方的节点名DYMachine.ext_name
  private String old_node;
  //切换到本机一方的节点名DYMachine.ext_name
  private String new_node;

  public void setOldNode(String old_node) {
    this.old_node = old_node;
  }
  public void setNewNode(String new_node) {
    this.new_node = new_node;
  }
  public void setLink(long link) {
    this.link = link;
  }
}
