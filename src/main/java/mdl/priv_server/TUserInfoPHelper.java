/*
 * Maps TUserInfoP to a fixed-length layout on MDL streams, where each char array takes a set
 * number of chars regardless of its Java length. read allocates arrays of exactly those sizes.
 * write checks each length, sends the chars, then sends a zero-filled remainder, so both sides
 * stay aligned by position.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import org.omg.CORBA.MARSHAL;

/**
* Title:        Master Data Library
* Description:  Class for Handling struct TUserInfoP
*/

public class TUserInfoPHelper
{
  /**
   * Reader
   * @param istream
   * @return
   */
  public static TUserInfoP read(MDLInputStream istream)
  {
    TUserInfoP ret = new TUserInfoP();
    // These sizes must equal the limits in write; otherwise every later field is read from the
    // wrong offset.
    int len=(int)64;
    ret.user_name=new char[len];
    istream.read_char_array(ret.user_name, 0, len);
    len = (int)64;
    ret.user_alias = new char[len];
    istream.read_char_array(ret.user_alias, 0, len);
    len = (int)128;
    ret.user_desp = new char[len];
    istream.read_char_array(ret.user_desp, 0, len);
    len = (int)48;
    ret.user_pass = new char[len];
    istream.read_char_array(ret.user_pass, 0, len);
    ret.create_date = (long)istream.read_long();
    ret.expire_date = (long)istream.read_long();
    ret.remind_days = (int)istream.read_int();
    ret.user_group = (int)istream.read_int();
    ret.is_leader = (int)istream.read_int();
    ret.user_id = (int)istream.read_int();
    ret.user_role = (long)istream.read_uint();
    ret.reserv1 = (int)istream.read_int();
    len = (int)256;
    ret.role_priv = new char[len];
    istream.read_char_array(ret.role_priv, 0, len);
    return ret;
  }

  /**
   * Writer
   * @param ostream
   * @param value
   */
  public static void write(MDLOutputStream ostream, TUserInfoP value)
  {
    // A null array throws NullPointerException here, before anything is written.
    int len=value.user_name.length;
    // Only arrays longer than the limit throw MARSHAL; shorter ones are padded with zero chars up
    // to the length the reader consumes.
    if(64<len)
    {
      throw new MARSHAL();
    }
    ostream.write_char_array(value.user_name, 0, len);
    // A new char array is zero-filled. For example, a 5-char name sends 5 chars and then 59 zeros,
    // 64 in total, while a 64-char name makes a zero-length padding write.
    ostream.write_char_array(new char[64-len], 0, 64-len);
    len=value.user_alias.length;
    if(64<len)
    {
      throw new MARSHAL();
    }
    ostream.write_char_array(value.user_alias, 0, len);
    ostream.write_char_array(new char[64-len], 0, 64-len);
    len=value.user_desp.length;
    if(128<len)
    {
      throw new MARSHAL();
    }
    ostream.write_char_array(value.user_desp, 0, len);
    ostream.write_char_array(new char[128-len], 0, 128-len);
    len=value.user_pass.length;
    if(48<len)
    {
      throw new MARSHAL();
    }
    ostream.write_char_array(value.user_pass, 0, len);
    ostream.write_char_array(new char[48-len], 0, 48-len);
    ostream.write_long(value.create_date);
    ostream.write_long(value.expire_date);
    ostream.write_int(value.remind_days);
    ostream.write_int(value.user_group);
    ostream.write_int(value.is_leader);
    ostream.write_int(value.user_id);
    ostream.write_uint(value.user_role);
    ostream.write_int(value.reserv1);
    // If this check throws MARSHAL, all preceding fields are already on the stream, leaving a
    // partial record.
    len=value.role_priv.length;
    if(256<len)
    {
      throw new MARSHAL();
    }
    ostream.write_char_array(value.role_priv, 0, len);
    // Final block: for example, 200 chars of role_priv followed by 56 zero chars.
    ostream.write_char_array(new char[256-len], 0, 256-len);
  }
}
