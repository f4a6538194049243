package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
* Title:        Master Data Library
* Description:  Class for Handling struct TUserAllTabSpeInfo2
*/

public class TUserAllTabSpeInfo2Helper
{
  /**
   * Reader
   * @param istream
   * @return
   */
  public static TUserAllTabSpeInfo2 read(MDLInputStream istream)
  {
    // Read order must match write below; spe_priv comes after the string, not with the other ints.
    TUserAllTabSpeInfo2 ret = new TUserAllTabSpeInfo2();
    ret.spe_id = (int)istream.read_int();
    ret.user_id = (int)istream.read_int();
    ret.resp_id = (int)istream.read_int();
    ret.tab_name = (String)istream.read_string();
    ret.spe_priv = (int)istream.read_int();
    return ret;
  }

  /**
   * Writer
   * @param ostream
   * @param value
   */
  public static void write(MDLOutputStream ostream, TUserAllTabSpeInfo2 value)
  {
    // A null value throws NullPointerException before anything is written.
    ostream.write_int(value.spe_id);
    ostream.write_int(value.user_id);
    ostream.write_int(value.resp_id);
    ostream.write_string(value.tab_name);
    ostream.write_int(value.spe_priv);
  }
}
