/*
 * Sends a selection request as four elements: three names through the inherited
 * fillStringWithBlank with length 16, then the trigger time as a Long.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class PDR_SCEN_SELECT extends DefaultMidEvent{
    /**	通讯的服务器	CHAR16 */
    private String contextName = null;
    /**	发送方的应用程序	CHAR16 */
    private String appName = null;
    /** 触发时刻	TIME_S */
    private long trigTime = -1;
    /** 方案报告的服务器	CHAR16 */
    private String scadaServer = null;
    /**
     * The element order differs from the field order: scadaServer goes first, contextName second,
     * and the third slot is the fixed text scada rather than a field. trigTime is sent as a plain
     * Long, unlike the TimeT used by the replay events.
     */
    public Vector toSendContent(){
        Vector pVec = new Vector();
        pVec.add(fillStringWithBlank(getScadaServer(),16));
        pVec.add(fillStringWithBlank(getContextName(),16));
        pVec.add(fillStringWithBlank("scada",16));
        pVec.add(new Long(getTrigTime()));
        return pVec;
    }


    //===========getter and setter===========//
    public String getScadaServer() {
        return scadaServer;
    }


    public void setScadaServer(String scadaServer) {
        this.scadaServer = scadaServer;
    }


    public String getContextName() {
        return contextName;
    }


    public void setContextName(String contextName) {
        this.contextName = contextName;
    }


    public long getTrigTime() {
        return trigTime;
    }


    public void setTrigTime(long trigTime) {
        this.trigTime = trigTime;
    }
}
