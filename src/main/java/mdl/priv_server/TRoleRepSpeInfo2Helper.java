/*
 * Encodes a TRoleRepSpeInfo2 as int spe_id, int role_id, string rep_name and int spe_priv, and
 * decodes it in the same order. Reordering only one method would misalign the stream.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TRoleRepSpeInfo2Helper
{

  public static TRoleRepSpeInfo2 read (MDLInputStream in)
  {
    TRoleRepSpeInfo2 result = new TRoleRepSpeInfo2 ();
    result.spe_id = in.read_int ();
    result.role_id = in.read_int ();
    result.rep_name = in.read_string ();
    result.spe_priv = in.read_int ();
    return result;
  }

  public static void write (MDLOutputStream out, TRoleRepSpeInfo2 s)
  {
    out.write_int (s.spe_id);
    out.write_int (s.role_id);
    out.write_string (s.rep_name);
    out.write_int (s.spe_priv);
  }
}
