/*
 * Sends a replay start time and a slider-changed flag, in that order: the time as a TimeT built
 * from the stored long, then the flag as an Integer.
 */
package support.midEvent.eventdefine.sendevent;

import agency.util.TimeT;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>Title: 在线重演开始</p>
 */

public class PDR_RSTART extends DefaultMidEvent {
    /** 开始回放的历史时刻 	TIME_S*/
    private long startTime = -1;
    /** 用来描述是否拖动了滑动条		LONG0表示没有变化，
     * 1表示回放的起始时刻发生了变化*/
    private int sliderDragged = 0;

    public Vector toSendContent() {
        Vector pVec = new Vector();
        // getStartTime builds a new TimeT on each call, so this element is a TimeT rather than a
        // Long; an unset time wraps -1.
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
