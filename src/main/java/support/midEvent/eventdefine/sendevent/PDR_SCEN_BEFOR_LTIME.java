/*
 * Sends the before-time interval, in seconds per the field note, as one Integer in a
 * single-element Vector; -1 goes out if setValBeforeTime is never called.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class PDR_SCEN_BEFOR_LTIME extends DefaultMidEvent{
    /** 调前时间间隔	LONG 秒为单位*/
    private int valBeforeTime = -1;
    public Vector toSendContent(){
        Vector pVec = new Vector();
        pVec.add(new Integer(getValBeforeTime()));
        return pVec;
    }


    //===========getter and setter===========//
    public int getValBeforeTime() {
        return valBeforeTime;
    }


    public void setValBeforeTime(int valBeforeTime) {
        this.valBeforeTime = valBeforeTime;
    }
}
