package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
* Title:        Master Data Library
* Description:  Class for Handling struct TRoleTabColSpeInfo2
*/

public class TRoleTabColSpeInfo2Helper
{
  /**
   * Reader
   * @param istream
   * @return
   */
  public static TRoleTabColSpeInfo2 read(MDLInputStream istream)
  {
    // Fields are read in exactly the order write emits them; changing one side alone misaligns
    // every later field.
    TRoleTabColSpeInfo2 ret = new TRoleTabColSpeInfo2();
    ret.spe_id = (int)istream.read_int();
    ret.role_id = (int)istream.read_int();
    ret.tab_name = (String)istream.read_string();
    ret.col_name = (String)istream.read_string();
    ret.spe_priv = (int)istream.read_int();
    return ret;
  }

  /**
   * Writer
   * @param ostream
   * @param value
   */
  public static void write(MDLOutputStream ostream, TRoleTabColSpeInfo2 value)
  {
    // A null value throws NullPointerException here, before anything reaches the stream.
    ostream.write_int(value.spe_id);
    ostream.write_int(value.role_id);
    ostream.write_string(value.tab_name);
    ostream.write_string(value.col_name);
    ostream.write_int(value.spe_priv);
  }
}
