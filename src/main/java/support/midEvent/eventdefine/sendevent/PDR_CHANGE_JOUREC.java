/*
 * Sends a context name, an application name and a one-byte flag, in that order, from
 * toSendContent.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class PDR_CHANGE_JOUREC extends DefaultMidEvent{
    /** 服务器名称	CHAR16 */
    private String contextName = null;
    /**	应用程序名称	CHAR16 */
    private String appName = null;
    /** 操作标志	BYTE*/
    private byte flag = -1;
    /**
     * Both strings go through the inherited fillStringWithBlank with length 16, matching the
     * CHAR16 notes on the fields, and the flag is boxed as a Byte; an unset flag goes out as -1.
     */
    public Vector toSendContent(){
        Vector pVec = new Vector();
        pVec.add(fillStringWithBlank(getContextName(),16));
        pVec.add(fillStringWithBlank(getAppName(),16));
        pVec.add(new Byte(getFlag()));
        return pVec;
    }


    //===========getter and setter===========//
    public byte getFlag() {
        return flag;
    }


    public void setFlag(byte flag) {
        this.flag = flag;
    }


    public String getAppName() {
        return appName;
    }


    public void setAppName(String appName) {
        this.appName = appName;
    }


    public String getContextName() {
        return contextName;
    }


    public void setContextName(String contextName) {
        this.contextName = contextName;
    }
}
