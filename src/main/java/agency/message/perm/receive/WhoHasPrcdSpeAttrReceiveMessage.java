/*
 * Parses the reply naming the users who may execute one processing attribute. readData reads an
 * endian unit, a return-code unit and a length unit, then a byte block of that length. It decodes
 * the block with MDLInputStream and TUserNameVecHolder into TUserName entries. It returns a Vector
 * holding the return-code DataUnit followed by the TUserName[]. retcode starts at -1 and is set
 * only by readData.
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
import mdl.priv_server.TUserName;
import mdl.priv_server.TUserNameVec;
import mdl.priv_server.TUserNameVecHolder;

public class WhoHasPrcdSpeAttrReceiveMessage implements MessageToReceive
{
  //返回码
  private int retcode = -1;
  //存放全部的数据信息
  private Vector data = new Vector();
  //用户的序列大小
  private int user_vec_len;

  //返回时的大小端
  private byte endian;

  /**
   * 读取数据，即得到有某一处理属性执行权限的用户信息
   *
   * @param is 读入的数据流
   * @param len int 数据长度
   * @return Object 包含全部信息的数据
   * @throws ProxyFaultException
   * @throws DataFaultException
   * @throws IOException
   */

  public Object readData(InputStream is, int len) throws
      DataFaultException, IOException, ProxyFaultException
  {
    BufferTool bt = new BufferTool(is);
    DataUnit du = new DataUnit( (short) 2, (long) -1);
    bt.read(du);
    // The endian unit comes first; its value is kept as a byte field and the unit is not stored in
    // data.
    this.setEndian( (byte) (du.getLongData()));

    du = new DataUnit( (short) 4, (long) -1);
    bt.read(du);
    this.setRetcode( (int) du.getLongData());

    data.add(du);

    du = new DataUnit( (short) 4, (long) -1);
    bt.read(du);
    // This unit carries the byte size of the encoded user vector read next.
    this.setUser_vec_len( (int) du.getLongData());
    // Prints the received length to standard output before it is validated.
    System.out.println("getUser_vec_len " + this.getUser_vec_len());
    // Rejects a negative length, and also a length above len when len is non-negative. For
    // example, with len 50 a length of 64 throws IOException; with len -1 any length of 0 or more
    // passes. The check guards the array allocation that follows.
    if (this.getUser_vec_len() < 0
        || (len >= 0 && this.getUser_vec_len() > len)) {
      throw new IOException("invalid user vector length: "
                            + this.getUser_vec_len());
    }
    byte[] user_vec = new byte[this.getUser_vec_len()];
    // The array size fixes the buffer handed to the read; MDLInputStream is then built over
    // du.getByteData() with its full length.
    du = new DataUnit(user_vec);
    bt.read(du);

    TUserNameVec inval = new TUserNameVec();
    //创建序列解析器
    MDLInputStream mdl = new MDLInputStream( (byte[]) (du.getByteData()),
                                            du.getByteData().length);
    //利用序列解析器得出需要的信息
    TUserNameVecHolder user_vect_holder = new TUserNameVecHolder();
    // _read fills user_vect_holder.value from the stream, and that value replaces the placeholder
    // TUserNameVec.
    user_vect_holder._read(mdl);
    inval = user_vect_holder.value;
    // Writes the entry count and each name to standard output on every call.
    System.out.println(inval.items.length);
    for (TUserName name : inval.items) {
      System.out.println(new String(name.user_name));
    }
    // After this, data has the return-code unit at index 0 and the name array at index 1, unless
    // the instance was used before.
    data.add(inval.items);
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

  public int getUser_vec_len()
  {
    return user_vec_len;
  }

  public void setUser_vec_len(int user_vec_len)
  {
    this.user_vec_len = user_vec_len;
  }

}
