package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
* Title:        Master Data Library
* Description:  Class for Handling struct TUserGrhSpeInfo2
*/

public class TUserGrhSpeInfo2Helper
{
  /**
   * Reader
   * @param istream
   * @return
   */
  public static TUserGrhSpeInfo2 read(MDLInputStream istream)
  {
    // Read order must match write below; spe_priv follows the string.
    TUserGrhSpeInfo2 ret = new TUserGrhSpeInfo2();
    ret.spe_id = (int)istream.read_int();
    ret.user_id = (int)istream.read_int();
    ret.resp_id = (int)istream.read_int();
    ret.grh_name = (String)istream.read_string();
    ret.spe_priv = (int)istream.read_int();
    return ret;
  }

  /**
   * Writer
   * @param ostream
   * @param value
   */
  public static void write(MDLOutputStream ostream, TUserGrhSpeInfo2 value)
  {
    // A null value throws NullPointerException before anything is written.
    ostream.write_int(value.spe_id);
    ostream.write_int(value.user_id);
    ostream.write_int(value.resp_id);
    ostream.write_string(value.grh_name);
    ostream.write_int(value.spe_priv);
  }
}
