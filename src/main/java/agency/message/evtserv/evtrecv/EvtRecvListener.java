/*
 * Callback that EvtRecvDispatcher invokes for each incoming event, passing the event number and a
 * clone of the parameter stream.
 */
package agency.message.evtserv.evtrecv;

import mdl.MDLInputStream;

public interface EvtRecvListener {
    public void evtRecvPerformed(short eventid, MDLInputStream mdlInputStream);
}
