/*
 * Parses the reply to a check of whether a user belongs to a group. readData reads an endian unit
 * and a return-code unit from the stream, in that order, through one BufferTool. It stores their
 * values in fields and returns a Vector holding the return-code unit. Before readData,
 * getRetcode() gives -1.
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

public class IsUserInGroupReceiveMessage implements MessageToReceive
{
  //返回码
  private int retcode = -1;
  //存放全部的数据信息
  private Vector<DataUnit> data = new Vector<DataUnit>();
  //返回时的大小端
  private byte endian;

  /**
   * 读取数据，即判断用户是否在某一组中时的返回码信息
   *
   * @param is 读入的数据流
   * @param len int 数据长度
   * @return Object 包含全部信息的数据
   * @throws IOException
   * @throws DataFaultException
   */

  public Object readData(InputStream is, int len) throws DataFaultException,
      IOException, ProxyFaultException
  {
    BufferTool bt = new BufferTool(is);
    DataUnit du = new DataUnit( (short) 2, (long) -1);
    bt.read(du);
    // getLongData() is narrowed to byte, so only the low 8 bits of the read value are kept as the
    // endian.
    this.setEndian( (byte) (du.getLongData()));

    du = new DataUnit( (short) 4, (long) -1);
    bt.read(du);
    this.setRetcode( (int) du.getLongData());

    // data is an instance field, so a second readData on this object adds a second unit to the
    // Vector it already returned.
    data.add(du);

    return data;
  }

  public byte getEndian()
  {
    return endian;
  }

  public void setEndian(byte endian)
  {
    this.endian = endian;
  }

  public int getRetcode()
  {
    return retcode;
  }

  public void setRetcode(int retcode)
  {
    this.retcode = retcode;
  }
}
