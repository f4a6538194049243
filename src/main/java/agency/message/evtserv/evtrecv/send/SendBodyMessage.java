/*
 * Carries an already-encoded MDLOutputStream as a message body and turns its bytes, in order, into
 * one DataUnit tagged 2 per byte.
 */
package agency.message.evtserv.evtrecv.send;

import agency.message.base.DataUnit;
import agency.message.base.SendMessageBody;

import java.util.Vector;

import mdl.MDLOutputStream;

public class SendBodyMessage extends SendMessageBody{

    /**
     * This must be set through setMdlOutputStream before convertData runs, because convertData
     * reads its bytes without a null check.
     */
    private MDLOutputStream mdlOutputStream;
    public SendBodyMessage() {
        mdlOutputStream = null;
    }

    @Override
    public Vector convertData() {
        Vector vector = new Vector();
        byte[] buff = mdlOutputStream.getData();
        for (byte b : buff) {
            vector.add(new DataUnit((short) 2, b));
        }

        return vector;
    }

    public void setMdlOutputStream(MDLOutputStream mdlOutputStream) {
        this.mdlOutputStream = mdlOutputStream;
    }

    public MDLOutputStream getMdlOutputStream() {
        return mdlOutputStream;
    }
}
