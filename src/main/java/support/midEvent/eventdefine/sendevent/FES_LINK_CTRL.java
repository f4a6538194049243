/*
 * Sends a link control command as three elements: the link id as a Long, then op_para and op_flag
 * as Integers. All three start at -1 until their setters run.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/*前置控制，链路信息控制命令*/
public class FES_LINK_CTRL extends DefaultMidEvent {
  public FES_LINK_CTRL() {
  }

  public Vector toSendContent() {
    Vector content=new Vector(3);
    content.add(new Long(linkid));
    // op_para is placed before op_flag in the Vector, even though op_flag selects the operation.
    content.add(new Integer(op_para));
    content.add(new Integer(op_flag));
    return content;
  }

  //操作链路
  private long linkid = -1;
  //1set 0clear
  private int op_para = -1;
  //1-FES_APCI_CMD_LINK_UPDOWN
  //2-FES_APCI_CMD_LINK_EXTEND
  //3-FES_APCI_CMD_LINK_IMPORT
  //4-FES_APCI_CMD_LINK_FULLPER
  private int op_flag = -1;

  public void setLinkid(long linkid) {
    this.linkid = linkid;
  }
  public void setOp_para(int op_para) {
    this.op_para = op_para;
  }
  public void setOp_flag(int op_flag) {
    this.op_flag = op_flag;
  }
}
