/*
 * Reads a three-field reply (endian, return code and a special-attribute flag) and returns a
 * Vector<DataUnit> with the return code unit at index 0 and the flag unit at index 1. Both values
 * are also kept in fields for the getters.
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

public class HasAtvdSpeAttrReceiveMessage implements MessageToReceive {
    private byte endian; //字节序
    private int retcode = -1; //返回错误代码
    private short atvd_spe_flag; // 特殊属性标志    
    private Vector<DataUnit> data = new Vector<DataUnit>();

    public Object readData(InputStream in, int packet_len)
            throws DataFaultException, IOException, ProxyFaultException {

        BufferTool bt = new BufferTool(in);
        DataUnit du;
        du = new DataUnit((short) 2, -1);
        bt.read(du);
        setEndian( (byte) du.getLongData());

        DataUnit du_len = new DataUnit((short) 4, -1);

        bt.read(du_len);
        setRetcode( (int) du_len.getLongData());
        data.add(du_len);

        // The flag is read with unit kind 3, unlike the return code's kind 4, and its value is
        // narrowed to a short.
        DataUnit spe_len = new DataUnit((short) 3, -1);

        bt.read(spe_len);
        setAtvd_spe_flag( (short) spe_len.getLongData());
        // Callers read the flag from index 1, which matches the atvd_spe_flag print in the test
        // client.
        data.add(spe_len);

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

    public short getAtvd_spe_flag() {
        return atvd_spe_flag;
    }

    public void setAtvd_spe_flag(short atvd_spe_flag) {
        this.atvd_spe_flag = atvd_spe_flag;
    }
}
