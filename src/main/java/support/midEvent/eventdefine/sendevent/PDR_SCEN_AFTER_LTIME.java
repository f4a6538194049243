/*
 * Sends the after-time interval, in seconds per the field note, as one Integer in a single-element
 * Vector; -1 goes out when setValAfterTime was never called.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class PDR_SCEN_AFTER_LTIME extends DefaultMidEvent{
    /** 调后时间间隔	LONG 秒为单位*/
    private int valAfterTime = -1;
    public Vector toSendContent(){
        Vector pVec = new Vector();
        pVec.add(new Integer(getValAfterTime()));
        return pVec;
    }


    //===========getter and setter===========//
    public int getValAfterTime() {
        return valAfterTime;
    }


    public void setValAfterTime(int valAfterTime) {
        this.valAfterTime = valAfterTime;
    }
}
