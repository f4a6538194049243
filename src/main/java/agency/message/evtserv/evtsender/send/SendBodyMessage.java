/*
 * Turns the event payload into bus data units: convertData takes the bytes of the stored MDL
 * output stream and makes one unit with code 2 per byte, keeping their order.
 */
package agency.message.evtserv.evtsender.send;

import agency.message.base.DataUnit;
import agency.message.base.SendMessageBody;

import java.util.Vector;

import mdl.MDLOutputStream;

public class SendBodyMessage extends SendMessageBody {
    
    private MDLOutputStream mdlOutputStream = null;
    
    public Vector convertData() {
        Vector dus = new Vector();
        // The stream field starts as null, so setMdlOutputStream must be called before
        // convertData.
        byte[] msgBody = mdlOutputStream.getData();
        for (byte b : msgBody) {
            dus.add(new DataUnit((short) 2, b));
        }
        return dus;
    }
    
    public void setMdlOutputStream(MDLOutputStream mdlOutputStream) {
        this.mdlOutputStream = mdlOutputStream;
    }
    
    public MDLOutputStream getMdlOutputStream() {
        return mdlOutputStream;
    }
}
