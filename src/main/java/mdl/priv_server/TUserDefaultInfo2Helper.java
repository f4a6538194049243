package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import org.omg.CORBA.MARSHAL;

/**
* Title:        Master Data Library
* Description:  Class for Handling struct TUserDefaultInfo2
*/

public class TUserDefaultInfo2Helper
{
  /**
   * Reader
   * @param istream
   * @return
   */
  public static TUserDefaultInfo2 read(MDLInputStream istream)
  {
    TUserDefaultInfo2 ret = new TUserDefaultInfo2();
    ret.user_id = (int)istream.read_int();
    ret.user_name = (String)istream.read_string();
    ret.user_alias = (String)istream.read_string();
    ret.user_desp = (String)istream.read_string();
    ret.user_pass = (String)istream.read_string();
    ret.create_date = (long)istream.read_long();
    ret.expire_date = (long)istream.read_long();
    ret.remind_days = (int)istream.read_int();
    ret.user_group = (int)istream.read_int();
    ret.is_leader = (int)istream.read_int();
    // Unsigned read stored in a long; write uses write_uint to match.
    ret.user_role = (long)istream.read_uint();
    // Fixed length: exactly 201 chars are always read, whatever length the writer sent.
    int len = (int)201;
    ret.role_priv = new char[len];
    istream.read_char_array(ret.role_priv, 0, len);
    return ret;
  }

  /**
   * Writer
   * @param ostream
   * @param value
   */
  public static void write(MDLOutputStream ostream, TUserDefaultInfo2 value)
  {
    ostream.write_int(value.user_id);
    ostream.write_string(value.user_name);
    ostream.write_string(value.user_alias);
    ostream.write_string(value.user_desp);
    ostream.write_string(value.user_pass);
    ostream.write_long(value.create_date);
    ostream.write_long(value.expire_date);
    ostream.write_int(value.remind_days);
    ostream.write_int(value.user_group);
    ostream.write_int(value.is_leader);
    ostream.write_uint(value.user_role);
    // A null role_priv throws NullPointerException after every earlier field is already on the
    // stream.
    int len=value.role_priv.length;
    // Only arrays longer than 201 throw MARSHAL, and earlier fields are already written by then;
    // shorter arrays are padded with '\0' to the 201 chars the reader consumes.
    if (201<len)
    {
      throw new MARSHAL();
    }
    char[] buf = new char[201];
    System.arraycopy(value.role_priv, 0, buf, 0, len);
    ostream.write_char_array(buf, 0, 201);
  }
}
