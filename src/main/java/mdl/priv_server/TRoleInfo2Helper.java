/*
 * Serializes a TRoleInfo2 as an int id, two strings and a role_priv block of exactly 201 chars,
 * with no length prefix. Both sides must agree on that fixed size.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import org.omg.CORBA.MARSHAL;

public class TRoleInfo2Helper
{

  public static TRoleInfo2 read (MDLInputStream in)
  {
    TRoleInfo2 result = new TRoleInfo2 ();
    result.role_id = in.read_int ();
    result.role_name = in.read_string ();
    result.role_desp = in.read_string ();
    int num0;
    num0 = 200 + 1;
    result.role_priv = new char[num0];
    // The reader always returns a 201-char array, whatever length the sender's array had before
    // padding.
    in.read_char_array (result.role_priv, 0, num0);
    return result;
  }

  public static void write (MDLOutputStream out, TRoleInfo2 s)
  {
    out.write_int (s.role_id);
    out.write_string (s.role_name);
    out.write_string (s.role_desp);
    int num0;
    num0 = s.role_priv.length;
    // role_priv must not be null. Arrays longer than 201 raise MARSHAL, and shorter ones are
    // padded with zero chars: a 5-char array goes out as its 5 chars plus 196 zeros.
    if ((200 + 1) < num0) throw new MARSHAL();
    out.write_char_array (s.role_priv, 0, num0);
    if (num0 < (200 + 1)) out.write_char_array (new char[(200 + 1) - num0], 0, (200 + 1) - num0);
  }
}
