/*
 * Sends a target history time and a timestamp-changed flag in the same two-element layout as the
 * replay start event: a TimeT built from the stored long, then the flag as an Integer.
 */
package support.midEvent.eventdefine.sendevent;

import agency.util.TimeT;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class PDR_RSTIME_SET extends DefaultMidEvent{
    /** 希望跳到的历史时刻	TIME_S*/
    private long startTime = -1;
    /** 表示时间戳是否变化	LONG 0：未变化 1：变化*/
    private int sliderDragged = 0;

    public Vector toSendContent(){
        Vector pVec = new Vector();
        // Per the field note, a flag of 0 means unchanged and 1 means changed; it defaults to 0.
        pVec.add(getStartTime());
        pVec.add(new Integer(sliderDragged));
        return pVec;
    }


    //===========getter and setter===========//
    public TimeT getStartTime() {
        return new TimeT(startTime);
    }


    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }


    public int getSliderDragged() {
        return sliderDragged;
    }


    public void setSliderDragged(int sliderDragged) {
        this.sliderDragged = sliderDragged;
    }
}
