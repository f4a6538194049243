/*
 * Reads a user-alias reply: endian, return code, a length field, and then the alias text of that
 * length. The alias is also stored in a field, and the returned Vector holds the return code unit
 * and the alias unit, in that order.
 */
package agency.message.perm.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class GetUserAliasByNameReceiveMessage implements MessageToReceive {
    private byte endian;
    private int retcode = -1;
    private byte user_alias_len = 0;
    private String user_alias = null;
    private Vector data = new Vector();

    public Object readData(InputStream in, int packet_len) throws IOException,
            DataFaultException {

        BufferTool bt = new BufferTool(in);
        DataUnit du;
        du = new DataUnit( (short) 2, -1);
        bt.read(du);
        setEndian( (byte) du.getLongData());

        DataUnit retoce = new DataUnit((short) 4, -1);
        bt.read(retoce);
        setRetcode( (int) retoce.getLongData());
        data.add(retoce);

        DataUnit du_len = new DataUnit((short) 2, -1);
        bt.read(du_len);
        // The length is stored as a signed byte, so values above 127 appear negative through
        // getUser_alias_len.
        setUser_alias_len( (byte) du_len.getLongData());

        DataUnit user_alias = new DataUnit("");
        // Masking with 0xff reads the length as unsigned, and only its low eight bits are used.
        // For example, a raw value of 200 reads a 200-long alias even though the stored byte is
        // -56.
        user_alias.setDataLength((short) (du_len.getLongData() & 0xff));
        bt.read(user_alias);

        setUser_alias(user_alias.getStringData());
        data.add(user_alias);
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

    public byte getUser_alias_len() {
        return user_alias_len;
    }

    public void setUser_alias_len(byte user_alias_len) {
        this.user_alias_len = user_alias_len;
    }

    public String getUser_alias() {
        return user_alias;
    }

    public void setUser_alias(String user_alias) {
        this.user_alias = user_alias;
    }
}
