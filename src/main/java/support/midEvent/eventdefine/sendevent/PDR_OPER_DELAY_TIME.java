/*
 * Sends a trigger interval in milliseconds, per the field note, as one Integer in a single-element
 * Vector. As an int it caps near 2.1 billion ms, about 24.8 days, and -1 goes out if unset.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class PDR_OPER_DELAY_TIME extends DefaultMidEvent{
    /** 重合时间间隔	LONG（毫秒为单位）*/
    private int valTrigInterval = -1;

    public Vector toSendContent(){
        Vector pVec = new Vector();
        pVec.add(new Integer(getValTrigInterval()));
        return pVec;
    }


    //===========getter and setter===========//
    public int getValTrigInterval() {
        return valTrigInterval;
    }


    public void setValTrigInterval(int valTrigInterval) {
        this.valTrigInterval = valTrigInterval;
    }
}
