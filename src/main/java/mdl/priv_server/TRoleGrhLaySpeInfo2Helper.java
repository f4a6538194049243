/*
 * Writes a TRoleGrhLaySpeInfo2 as two ints, two strings and a final int, and reads it back in that
 * exact order. Swapping grh_name and lay_name in only one method would silently exchange their
 * values.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TRoleGrhLaySpeInfo2Helper
{

  public static TRoleGrhLaySpeInfo2 read (MDLInputStream in)
  {
    TRoleGrhLaySpeInfo2 result = new TRoleGrhLaySpeInfo2 ();
    result.spe_id = in.read_int ();
    result.role_id = in.read_int ();
    result.grh_name = in.read_string ();
    result.lay_name = in.read_string ();
    result.spe_priv = in.read_int ();
    return result;
  }

  public static void write (MDLOutputStream out, TRoleGrhLaySpeInfo2 s)
  {
    out.write_int (s.spe_id);
    out.write_int (s.role_id);
    out.write_string (s.grh_name);
    out.write_string (s.lay_name);
    out.write_int (s.spe_priv);
  }
}
