/*
 * Reads the shortest reply in this group: just the endian field and a return code. It returns a
 * Vector whose only element is the return code unit. packet_len is not used, so only these two
 * fields are taken from the stream.
 */
package agency.message.perm.receive;

import agency.exception.DataFaultException;
import agency.exception.ProxyFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class HasGivenContextReceiveMessage implements MessageToReceive {
    private byte endian;
    private int retcode = -1;
    private Vector data = new Vector();

    public Object readData(InputStream in, int packet_len)
            throws DataFaultException, IOException, ProxyFaultException {
        BufferTool bt = new BufferTool(in);

        DataUnit du;
        du = new DataUnit((short) 2, -1);
        bt.read(du);
        // The endian value is only stored in the field; it does not change how the return code is
        // read.
        setEndian( (byte) du.getLongData());

        DataUnit du_len = new DataUnit((short) 4, -1);

        bt.read(du_len);
        setRetcode( (int) du_len.getLongData());
        data.add(du_len);

        return data;
    }

    public byte getEndian() {
        return endian;
    }

    public void setEndian(byte endian) {
        this.endian = endian;
    }

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }
}
