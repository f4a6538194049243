/*
 * Moves the four integer header fields of a SendHeadMessage to and from MDL streams, always in the
 * order context, channel, event, operation code.
 */
package agency.message.evtserv.evtsender.send;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SendHeadMessageHelper {
    
    public static SendHeadMessage read(MDLInputStream mdlInputStream) {
        SendHeadMessage sendHeadMessage = new SendHeadMessage();
        sendHeadMessage.setContext(mdlInputStream.read_int());
        sendHeadMessage.setChannel(mdlInputStream.read_int());
        sendHeadMessage.setEvent(mdlInputStream.read_int());
        // Only these four ints are read; the node field keeps its null default.
        sendHeadMessage.setOperCode(mdlInputStream.read_int());

        return sendHeadMessage;
    }
    
    /**
     * Writes in the same order read consumes, so a write followed by a read returns the same four
     * values.
     */
    public static void write(MDLOutputStream mdlOutputStream, SendHeadMessage sendHeadMessage) {
        mdlOutputStream.write_int(sendHeadMessage.getContext());
        mdlOutputStream.write_int(sendHeadMessage.getChannel());
        mdlOutputStream.write_int(sendHeadMessage.getEvent());
        mdlOutputStream.write_int(sendHeadMessage.getOperCode());
    }
}
