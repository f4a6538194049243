/*
 * Sends one trigger time in a single-element Vector. getTrig_time wraps the stored raw long in a
 * new TimeT, so the element is a TimeT rather than a Long; an unset time wraps -1.
 */
package support.midEvent.eventdefine.sendevent;

import agency.util.TimeT;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class PDR_DELETE_SCEN extends DefaultMidEvent{
    /**触发时刻	TIME_S*/
    private long trig_time = -1;
    public Vector toSendContent(){
        Vector pVec = new Vector();
        pVec.add(getTrig_time());
        return pVec;
    }


    //===========getter and setter===========//
    public TimeT getTrig_time() {
        return new TimeT(trig_time);
    }


    public void setTrig_time(long trig_time) {
        this.trig_time = trig_time;
    }
}
