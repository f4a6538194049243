/*
 * Reads and writes a TFuncPriv as two ints, func_id first and then priv; both methods must keep
 * that order.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TFuncPrivHelper
{

  public static TFuncPriv read (MDLInputStream in)
  {
    TFuncPriv result = new TFuncPriv ();
    result.func_id = in.read_int ();
    result.priv = in.read_int ();
    return result;
  }

  public static void write (MDLOutputStream out, TFuncPriv s)
  {
    out.write_int (s.func_id);
    out.write_int (s.priv);
  }
}
