/*
 * Uses the same single-element layout as the stop event: the server name goes through the
 * inherited fillStringWithBlank with length 5, from a field that stays null until setServerName is
 * called.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class PDR_RSUSPEND extends DefaultMidEvent{
    /**服务器名称*/
    private String serverName = null;

    public Vector toSendContent() {
        Vector pVec = new Vector();
        pVec.add(fillStringWithBlank(getServerName(),5));
        return pVec;
    }


    //===========getter and setter===========//
    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
