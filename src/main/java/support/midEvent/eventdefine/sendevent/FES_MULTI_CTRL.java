/*
 * Sends a multi-instance control command as a Long object id, a Byte priority flag and an Integer
 * priority level, in that order.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/*前置控制，多实例控制命令*/
public class FES_MULTI_CTRL
    extends DefaultMidEvent {

  public FES_MULTI_CTRL() {
  }

  public Vector toSendContent() {
    Vector content = new Vector(3);
    content.addElement(new Long(id));
    // flag defaults to 0 while id and priority_level default to -1, so an unset flag goes out as 0
    // rather than -1.
    content.addElement(new Byte(flag));
    content.addElement(new Integer(priority_level));
    return content;
  }

  //控制对象实例id
  private long id = -1;
  //优先级标记
  private byte flag = 0;
  //优先级别
  private int priority_level = -1;

  public void setId(long id) {
    this.id = id;
  }

  public void setPriorityFlag(byte flag) {
    this.flag = flag;
  }

  public void setPriorityLevel(int priority_level) {
    this.priority_level = priority_level;
  }
}
