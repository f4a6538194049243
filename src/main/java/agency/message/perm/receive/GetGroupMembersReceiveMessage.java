/*
 * Decodes a group-member reply. After the endian and return code it reads a byte length, pulls
 * that many bytes, and hands them to the MDL holder, which unmarshals a TUserNameVec. The returned
 * Vector has the return code unit at index 0 and the decoded items at index 1.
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

import mdl.MDLInputStream;
import mdl.priv_server.TUserNameVec;
import mdl.priv_server.TUserNameVecHolder;

public class GetGroupMembersReceiveMessage implements MessageToReceive {
    private byte endian;
    private int retcode = -1;
    private Vector data = new Vector();
    private int user_vec_len = -1;

    public Object readData(InputStream in, int packet_len)
            throws DataFaultException, IOException, ProxyFaultException {
        BufferTool bt = new BufferTool(in);
        DataUnit du;
        du = new DataUnit((short) 2, -1);
        bt.read(du);
        setEndian( (byte) du.getLongData());

        DataUnit du_retoce = new DataUnit((short) 4, -1);
        bt.read(du_retoce);
        setRetcode( (int) du_retoce.getLongData());
        data.add(du_retoce);

        DataUnit du_tab_vec_len = new DataUnit((short) 4, -1);
        bt.read(du_tab_vec_len);
        setUser_vec_len( (int) du_tab_vec_len.getLongData());

        // The length must be between 0 and packet_len inclusive, or an IOException naming the bad
        // value is thrown before any buffer is allocated. For example, packet_len 200 with a
        // length of 300 fails here, so an out-of-range length never sizes the array.
        if (getUser_vec_len() < 0 || getUser_vec_len() > packet_len) {
            throw new IOException("invalid user vector length: "
                                  + getUser_vec_len());
        }

        // The buffer is sized to the checked length before the read.
        byte[] temp = new byte[getUser_vec_len()];

        DataUnit user_vec = new DataUnit(temp);
        bt.read(user_vec);

        TUserNameVec userNameVec = new TUserNameVec();
        MDLInputStream mdlInp = null;
        mdlInp = new MDLInputStream(user_vec.getByteData(),
                                    user_vec.getByteData().length);

        int size = 0;
        // The holder reads the whole vector from an in-memory stream over the received bytes; its
        // value's items field is what callers receive.
        TUserNameVecHolder Buf = new TUserNameVecHolder();
        Buf._read(mdlInp);
        userNameVec = Buf.value;

        data.add(userNameVec.items);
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

    public int getUser_vec_len() {
        return user_vec_len;
    }

    public void setUser_vec_len(int user_vec_len) {
        this.user_vec_len = user_vec_len;
    }
}
