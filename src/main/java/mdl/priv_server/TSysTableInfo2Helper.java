package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
* Title:        Master Data Library
* Description:  Class for Handling struct TSysTableInfo2
*/

public class TSysTableInfo2Helper
{
  /**
   * Reader
   * @param istream
   * @return
   */
  public static TSysTableInfo2 read(MDLInputStream istream)
  {
    // Read order must match write below: one int, then two strings.
    TSysTableInfo2 ret = new TSysTableInfo2();
    ret.table_id = (int)istream.read_int();
    ret.eng_name = (String)istream.read_string();
    ret.chn_name = (String)istream.read_string();
    return ret;
  }

  /**
   * Writer
   * @param ostream
   * @param value
   */
  public static void write(MDLOutputStream ostream, TSysTableInfo2 value)
  {
    // A null value throws NullPointerException before anything is written.
    ostream.write_int(value.table_id);
    ostream.write_string(value.eng_name);
    ostream.write_string(value.chn_name);
  }
}
