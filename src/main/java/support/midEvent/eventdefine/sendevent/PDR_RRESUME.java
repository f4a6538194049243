/*
 * Sends a single Integer from the vain field, which defaults to 0, in a one-element Vector; the
 * field note describes the value as empty.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>Title: 在线重演继续</p>
 */

public class PDR_RRESUME extends DefaultMidEvent{
    /** 空 a_vain	LONG */
    private int vain = 0;

    public Vector toSendContent() {
        Vector pVec = new Vector();
        pVec.add(new Integer(vain));
        return pVec;
    }


    //===========getter and setter===========//
    public int getVain() {
        return vain;
    }


    public void setVain(int vain) {
        this.vain = vain;
    }
}
