/*
 * Turns an int host mask into a server name for sending: toSendContent emits a one-element Vector
 * holding one of two fixed strings.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>Title: 主备机切换</p>
 */

public class PDR_RCP_DB extends DefaultMidEvent{
    private static final String scd1 = "scd1-1";
    private static final String scd2 = "scd2-1";
    /**描述切换的服务器 	LONG等于1表示切换到服务器1上，
     * 否则表示切换到服务器2上*/
    private int hostMask=-1;

    public Vector toSendContent() {
        Vector pVec = new Vector();
        // Only a mask of exactly 1 selects scd1-1; every other value, including the default -1,
        // sends scd2-1.
        if (getHostMask() == 1) {
            pVec.add(scd1);
        }
        else {
            pVec.add(scd2);
        }
        return pVec;
    }


    //===========getter and setter===========//
    public int getHostMask() {
        return hostMask;
    }


    public void setHostMask(int hostMask) {
        this.hostMask = hostMask;
    }
}
