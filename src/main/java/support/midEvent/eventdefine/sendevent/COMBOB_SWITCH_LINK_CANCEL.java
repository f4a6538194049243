/*
 * Wraps one int, set through setLinkNumber before sending, as the only Integer element of the
 * Vector that toSendContent returns. If the number was never set, it goes out as 0.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * COMBOB_SWITCH_LINK_CANCEL 描述：取消链接选择事件
 */


public class COMBOB_SWITCH_LINK_CANCEL extends DefaultMidEvent{

  
    private int linkNumber;
   
    @Override
	public Vector toSendContent() {
        Vector msg = new Vector();
        msg.add(new Integer(getLinkNumber()));
        return msg;
	}

	public int getLinkNumber()
    {
        return linkNumber;
    }

    
    public void setLinkNumber(int linkNumber)
    {
        this.linkNumber = linkNumber;
    }

   

}
