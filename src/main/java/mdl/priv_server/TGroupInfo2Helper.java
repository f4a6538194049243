/*
 * Serializes a TGroupInfo2 as an int, two strings, then four unsigned values in machine1 to
 * machine4 order, and reads them back in that same sequence. Any field added or moved must be
 * changed in both methods, or every value after it is misread.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TGroupInfo2Helper
{

  public static TGroupInfo2 read (MDLInputStream in)
  {
    TGroupInfo2 result = new TGroupInfo2 ();
    result.group_id = in.read_int ();
    result.group_name = in.read_string ();
    result.group_desp = in.read_string ();
    result.machine1 = in.read_uint ();
    result.machine2 = in.read_uint ();
    result.machine3 = in.read_uint ();
    result.machine4 = in.read_uint ();
    return result;
  }

  public static void write (MDLOutputStream out, TGroupInfo2 s)
  {
    out.write_int (s.group_id);
    out.write_string (s.group_name);
    out.write_string (s.group_desp);
    out.write_uint (s.machine1);
    out.write_uint (s.machine2);
    out.write_uint (s.machine3);
    out.write_uint (s.machine4);
  }
}
