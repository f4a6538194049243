/*
 * Encodes a TRoleAllTabSpeInfo2 as int spe_id, int role_id, string tab_name and int spe_priv, and
 * decodes it in that same order. Any change must be made to both methods.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TRoleAllTabSpeInfo2Helper
{

  public static TRoleAllTabSpeInfo2 read (MDLInputStream in)
  {
    TRoleAllTabSpeInfo2 result = new TRoleAllTabSpeInfo2 ();
    result.spe_id = in.read_int ();
    result.role_id = in.read_int ();
    result.tab_name = in.read_string ();
    result.spe_priv = in.read_int ();
    return result;
  }

  public static void write (MDLOutputStream out, TRoleAllTabSpeInfo2 s)
  {
    out.write_int (s.spe_id);
    out.write_int (s.role_id);
    out.write_string (s.tab_name);
    out.write_int (s.spe_priv);
  }
}
