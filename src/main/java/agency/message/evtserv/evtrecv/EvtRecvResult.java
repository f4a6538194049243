/*
 * Pairs an event number with the stream its parameters are read from; both fields are set only in
 * the constructor and have no setters.
 */
package agency.message.evtserv.evtrecv;

import mdl.MDLInputStream;

/**
 * 包含事件号和读取事件参数的输入流
 * */
public class EvtRecvResult {
    private short eventid = -1;
    private MDLInputStream mdlInputStream = null;

    public EvtRecvResult(short eventid, MDLInputStream mdlInputStream){
        this.eventid = eventid;
        this.mdlInputStream = mdlInputStream;
    }

    public short getEventid() {
        return eventid;
    }

    public MDLInputStream getMdlInputStream() {
        return mdlInputStream;
    }
}
