/*
 * Mutable holder whose value field is replaced by _read and sent by _write, both through
 * TFuncPrivHelper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TFuncPrivHolder
{
  public TFuncPrivHolder ()
  {
  }

  public TFuncPrivHolder (TFuncPriv s)
  {
    value = s;
  }

  public void _read (MDLInputStream i)
  {
    value = TFuncPrivHelper.read (i);
  }

  public void _write (MDLOutputStream o)
  {
    TFuncPrivHelper.write (o, value);
  }

  public TFuncPriv value;
}
