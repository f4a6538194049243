/*
 * Decodes a list reply: endian, return code, an entry count and a fixed entry width, then that
 * many text entries of that width. Unlike the region reader, no flag gates the list, so the count
 * and width are always read. The returned Vector therefore always has two elements: the return
 * code unit and a Vector<String> of the entries.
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

public class GetUsersByOperateReceiveMessage implements MessageToReceive {
    private byte endian; //字节序
    private int retcode = -1; //返回错误代码    
    private int data_num; //信息数量
    private int data_len; //信息长度
    private Vector data = new Vector();
    private Vector<String> data_vec = new Vector<String>(); //信息项

    public Object readData(InputStream in, int packet_len)
            throws DataFaultException, IOException, ProxyFaultException {
        Vector temp_vec = new Vector();
        BufferTool bt = new BufferTool(in);
        DataUnit du;
        du = new DataUnit((short) 2, -1);
        bt.read(du);
        setEndian( (byte) du.getLongData());

        DataUnit du_len = new DataUnit((short) 4, -1);

        bt.read(du_len);
        setRetcode( (int) du_len.getLongData());
        data.add(du_len);

        du_len = new DataUnit((short) 4, -1);
        bt.read(du_len);
        setData_num( (int) du_len.getLongData());

        du_len = new DataUnit((short) 4, -1);
        bt.read(du_len);
        setData_len( (int) du_len.getLongData());

        // Each entry is echoed to standard output as it is read. With count 2 and width 16, two
        // entries of length 16 are read and added to the list in stream order; a count of zero
        // leaves the list empty.
        for (int i = 0; i < getData_num(); i++) {
            DataUnit temp = new DataUnit("");
            temp.setDataLength(getData_len());
            bt.read(temp);
            System.out.println(temp.getStringData());
            temp_vec.add(temp.getStringData());
        }
        // The new list replaces the initial empty one, so getData_vec returns the same object that
        // is placed at index 1.
        setData_vec(temp_vec);

        data.add(getData_vec());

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

    public int getData_len() {
        return data_len;
    }

    public void setData_len(int data_len) {
        this.data_len = data_len;
    }

    public int getData_num() {
        return data_num;
    }

    public void setData_num(int data_num) {
        this.data_num = data_num;
    }

    public Vector<String> getData_vec() {
        return data_vec;
    }

    public void setData_vec(Vector<String> data_vec) {
        this.data_vec = data_vec;
    }

}
