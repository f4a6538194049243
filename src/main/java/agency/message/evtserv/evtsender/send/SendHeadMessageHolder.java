/*
 * Wraps one SendHeadMessage so it can be filled from or written to an MDL stream; read replaces
 * the held head with a new one built by SendHeadMessageHelper, and write serialises the current
 * head.
 */
package agency.message.evtserv.evtsender.send;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SendHeadMessageHolder {
    private SendHeadMessage evtSendHead;
    
    public SendHeadMessageHolder() {

    }
    
    public SendHeadMessageHolder(SendHeadMessage sendHeadMessage) {
        setEvtSendHead(sendHeadMessage);
    }
    
    public void read(MDLInputStream mdlInputStream) {
        setEvtSendHead(SendHeadMessageHelper.read(mdlInputStream));
    }
    
    /**
     * A head must be held first, through the constructor, setEvtSendHead or read.
     */
    public void write(MDLOutputStream mdlOutputStream) {
        SendHeadMessageHelper.write(mdlOutputStream, getEvtSendHead());
    }
    
    public void setEvtSendHead(SendHeadMessage evtSendHead) {
        this.evtSendHead = evtSendHead;
    }
    
    public SendHeadMessage getEvtSendHead() {
        return evtSendHead;
    }
}
