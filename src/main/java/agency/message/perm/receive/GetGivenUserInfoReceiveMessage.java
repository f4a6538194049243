/*
 * Reads a user-info reply in four steps (endian, return code, a length, then a text unit of that
 * length) and returns a Vector holding the return code unit and the user-info unit. The length is
 * kept only in a private field and is used only to size the final read.
 */
package agency.message.perm.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * 获取用户信息
 */
public class GetGivenUserInfoReceiveMessage implements MessageToReceive {
    private byte endian; //字节序
    private int retcode = -1; //返回错误代码    
    private int userInfoLength; //用户信息长度   
    private Vector data = new Vector();

    public Object readData(InputStream in, int packet_len) throws IOException,
            DataFaultException {
        BufferTool bt = new BufferTool(in);
        DataUnit du = new DataUnit((short) 2, -1);
        bt.read(du);
        setEndian( (byte) du.getLongData());

        DataUnit retoce = new DataUnit((short) 4, -1);
        bt.read(retoce);
        setRetcode( (int) retoce.getLongData());
        data.add(retoce);

        DataUnit du_len = new DataUnit((short) 4, -1);
        bt.read(du_len);
        // The length is used exactly as received, so it alone decides how much of the stream the
        // final read takes.
        setUser_info_len( (int) du_len.getLongData());

        DataUnit user_info = new DataUnit("");
        user_info.setDataLength(getUser_info_len());
        bt.read(user_info);
        // The user info is returned as the raw text unit; it is not split into fields here.
        data.add(user_info);
        return data;
    }

    // 用户信息长度
    private int getUser_info_len() {
        return userInfoLength;
    }

    private void setUser_info_len(int user_info_len) {
        this.userInfoLength = user_info_len;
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
