/*
 * Encodes a TRoleGrhSpeInfo2 as int spe_id, int role_id, string grh_name and int spe_priv, and
 * decodes it in the same sequence. Both methods must be changed together.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TRoleGrhSpeInfo2Helper
{

  public static TRoleGrhSpeInfo2 read (MDLInputStream in)
  {
    TRoleGrhSpeInfo2 result = new TRoleGrhSpeInfo2 ();
    result.spe_id = in.read_int ();
    result.role_id = in.read_int ();
    result.grh_name = in.read_string ();
    result.spe_priv = in.read_int ();
    return result;
  }

  public static void write (MDLOutputStream out, TRoleGrhSpeInfo2 s)
  {
    out.write_int (s.spe_id);
    out.write_int (s.role_id);
    out.write_string (s.grh_name);
    out.write_int (s.spe_priv);
  }
}
