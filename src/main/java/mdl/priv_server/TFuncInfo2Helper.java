/*
 * Encodes a TFuncInfo2 as one int followed by three strings, and decodes it in the same order.
 * Reordering either method on its own would misalign every later field on the stream.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TFuncInfo2Helper
{

  public static TFuncInfo2 read (MDLInputStream in)
  {
    TFuncInfo2 result = new TFuncInfo2 ();
    result.func_id = in.read_int ();
    result.func_name = in.read_string ();
    result.func_define = in.read_string ();
    result.func_desp = in.read_string ();
    return result;
  }

  public static void write (MDLOutputStream out, TFuncInfo2 s)
  {
    out.write_int (s.func_id);
    out.write_string (s.func_name);
    out.write_string (s.func_define);
    out.write_string (s.func_desp);
  }
}
