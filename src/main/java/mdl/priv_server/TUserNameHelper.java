package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import org.omg.CORBA.MARSHAL;

/**
* Title:        Master Data Library
* Description:  Class for Handling struct TUserName
*/

public class TUserNameHelper
{
  /**
   * Reader
   * @param istream
   * @return
   */
  public static TUserName read(MDLInputStream istream)
  {
    TUserName ret = new TUserName();
    // Always reads exactly 64 chars, whatever length was written.
    int len=(int)64;
    ret.user_name=new char[len];
    istream.read_char_array(ret.user_name, 0, len);
    return ret;
  }

  /**
   * Writer
   * @param ostream
   * @param value
   */
  public static void write(MDLOutputStream ostream, TUserName value)
  {
    int len=value.user_name.length;
    // Only arrays over 64 throw MARSHAL; shorter ones are padded with zero chars up to 64.
    if(64<len)
    {
      throw new MARSHAL();
    }
    char[] buf=new char[64];
    System.arraycopy(value.user_name, 0, buf, 0, len);
    ostream.write_char_array(buf, 0, 64);
  }
}
