/*
 * Sends a primary or standby selection for a link as a Long link number, an Integer set value and
 * an Integer ipNum, each -1 until it is set.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/*前置接口程序主从备机切换*/
public class FES_SELECT_OPPADD
    extends DefaultMidEvent {
  public FES_SELECT_OPPADD() {
  }

  public Vector toSendContent() {
    Vector content=new Vector(3);
    // linkno is a long and goes out as a Long, while the two selectors go out as Integers.
    content.add(new Long(linkno));
    content.add(new Integer(set));
    content.add(new Integer(ipNum));
    return content;
  }

  //链路编号
  private long linkno = -1;
  //0,其他1,主机2,备机
  private int set = -1;
  //  0，设到机器人上;1，
  private int ipNum = -1;

  public void setLinkno(long linkno) {
    this.linkno = linkno;
  }
  public void setSet(int set) {
    this.set = set;
  }
  public void setIpNum(int ipNum) {
    this.ipNum = ipNum;
  }
}
