/*
 * Parses the reply to a check of a user's rights on one graphic. readData uses a BufferTool to
 * read an endian unit and then a return-code unit from the stream, and keeps each value in a
 * field. Callers read getRetcode() and getEndian() after readData; until then retcode is -1.
 */
package agency.message.perm.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class IsUserHasGrhSpeReceiveMessage implements MessageToReceive
{
  //返回码
  private int retcode = -1;
  //存放全部的数据信息
  private Vector data = new Vector();
  //返回时的大小端
  private byte endian;

  /**
   * 读取数据，即判断用户是否有某一图形的操作权限时的返回码信息
   *
   * @param is 读入的数据流
   * @param len int 数据长度
   * @return Object 包含全部信息的数据
   * @throws IOException
   * @throws DataFaultException
   */

  public Object readData(InputStream is, int len) throws IOException,
      DataFaultException
  {
    BufferTool bt = new BufferTool(is);

    DataUnit du = new DataUnit((short) 2, (long) -1);
    bt.read(du);
    // The first unit's value is narrowed to byte and kept only in the endian field; that unit is
    // never added to data.
    this.setEndian( (byte) du.getLongData());

    du = new DataUnit( (short) 4, (long) -1);
    bt.read(du);
    this.setRetcode( (int) du.getLongData());

    // Only the return-code unit goes into data. Because data is a field, each later readData call
    // on this instance appends to the same Vector that was returned before.
    this.data.add(du);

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
