/*
 * Converts TUserGrhLaySpeInfo2 to and from MDL streams one field at a time. read and write must
 * keep the same sequence of int, int, int, string, string, int. Values are matched purely by
 * position, so reordering either side shifts every later field.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
* Title:        Master Data Library
* Description:  Class for Handling struct TUserGrhLaySpeInfo2
*/

public class TUserGrhLaySpeInfo2Helper
{
  /**
   * Reader
   * @param istream
   * @return
   */
  public static TUserGrhLaySpeInfo2 read(MDLInputStream istream)
  {
    // Each call builds a fresh object and fills it in stream order.
    TUserGrhLaySpeInfo2 ret = new TUserGrhLaySpeInfo2();
    ret.spe_id = (int)istream.read_int();
    ret.user_id = (int)istream.read_int();
    ret.resp_id = (int)istream.read_int();
    ret.grh_name = (String)istream.read_string();
    ret.lay_name = (String)istream.read_string();
    ret.spe_priv = (int)istream.read_int();
    return ret;
  }

  /**
   * Writer
   * @param ostream
   * @param value
   */
  public static void write(MDLOutputStream ostream, TUserGrhLaySpeInfo2 value)
  {
    ostream.write_int(value.spe_id);
    ostream.write_int(value.user_id);
    ostream.write_int(value.resp_id);
    ostream.write_string(value.grh_name);
    ostream.write_string(value.lay_name);
    ostream.write_int(value.spe_priv);
  }
}
