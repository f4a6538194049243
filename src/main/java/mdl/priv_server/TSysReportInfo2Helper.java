package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
* Title:        Master Data Library
* Description:  Class for Handling struct TSysReportInfo2
*/

public class TSysReportInfo2Helper
{
  /**
   * Reader
   * @param istream
   * @return
   */
  public static TSysReportInfo2 read(MDLInputStream istream)
  {
    // Read order must match write below: rep_id first, then rep_name.
    TSysReportInfo2 ret = new TSysReportInfo2();
    ret.rep_id = (int)istream.read_int();
    ret.rep_name = (String)istream.read_string();
    return ret;
  }

  /**
   * Writer
   * @param ostream
   * @param value
   */
  public static void write(MDLOutputStream ostream, TSysReportInfo2 value)
  {
    // A null value throws NullPointerException before anything is written.
    ostream.write_int(value.rep_id);
    ostream.write_string(value.rep_name);
  }
}
