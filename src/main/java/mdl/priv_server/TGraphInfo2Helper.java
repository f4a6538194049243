/*
 * Encodes a TGraphInfo2 as grh_id and then grh_name, and decodes them in the same order, so the
 * two methods must change together.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TGraphInfo2Helper
{

  public static TGraphInfo2 read (MDLInputStream in)
  {
    TGraphInfo2 result = new TGraphInfo2 ();
    result.grh_id = in.read_int ();
    result.grh_name = in.read_string ();
    return result;
  }

  public static void write (MDLOutputStream out, TGraphInfo2 s)
  {
    out.write_int (s.grh_id);
    out.write_string (s.grh_name);
  }
}
