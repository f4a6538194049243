/*
 * Outgoing two-Integer event: toSendContent sends optype then confirm, both set through setType
 * and setCtr.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class AVCE_MMI_CMD extends DefaultMidEvent{
    int optype;
    int confirm;

    public AVCE_MMI_CMD(){
    }

    public Vector toSendContent(){
	Vector evtData= new Vector();
	evtData.add(new Integer(getType()));   //0:自动校正 1:计算根节点 2:校正 3:刷新内存 4:修改参数 5:偏移
	evtData.add(new Integer(getCtr()));
	return evtData;
    }
   public int getType() {
	return optype;
    }
   public void setType(int optype) {
	this.optype = optype;
    }
   public int getCtr() {
	return confirm;
    }
    /**
     * Writes confirm despite the parameter name, and getCtr reads it back.
     */
    public void setCtr(int setbctr) {
	this.confirm = setbctr;
    }

}
