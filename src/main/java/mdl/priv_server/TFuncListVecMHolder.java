/*
 * Mutable box for a TFuncListVecM; _read swaps in a newly decoded value and _write encodes the
 * current one via TFuncListVecMHelper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TFuncListVecMHolder
{
  public TFuncListVecMHolder ()
  {
  }

  public TFuncListVecMHolder (TFuncListVecM s)
  {
    value = s;
  }

  public void _read (MDLInputStream i)
  {
    value = TFuncListVecMHelper.read (i);
  }

  public void _write (MDLOutputStream o)
  {
    TFuncListVecMHelper.write (o, value);
  }

  public TFuncListVecM value;
}
