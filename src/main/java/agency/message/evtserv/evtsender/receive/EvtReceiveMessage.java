/*
 * Decodes a reply into a Boolean: one data unit with code 4 is read from at most len bytes of the
 * stream, and the result is false only when that unit holds -1.
 */
package agency.message.evtserv.evtsender.receive;

import agency.exception.DataFaultException;
import agency.exception.ProxyFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;

public class EvtReceiveMessage implements MessageToReceive {
    
    public Object readData(InputStream iStream, int len) throws DataFaultException, IOException, ProxyFaultException {
        boolean isSuccess = true;
        BufferTool bt = new BufferTool(iStream, len);
        // -1 is both the starting value and the failure marker, so every other value read gives
        // true.
        DataUnit du = new DataUnit((short) 4, -1L);
        bt.read(du);
        if (du.getLongData() == -1L) isSuccess = false;
        
        return Boolean.valueOf(isSuccess);
    }
}
