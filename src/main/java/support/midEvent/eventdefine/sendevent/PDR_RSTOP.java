/*
 * Sends a server name as the only element, passed through the inherited fillStringWithBlank with
 * length 5 rather than the 16 used by other events here.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class PDR_RSTOP extends DefaultMidEvent{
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
