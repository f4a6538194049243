/*
 * Mutable holder for a TFuncPrivVecM; _read replaces value from a stream and _write sends it via
 * TFuncPrivVecMHelper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TFuncPrivVecMHolder
{
  public TFuncPrivVecMHolder ()
  {
  }

  public TFuncPrivVecMHolder (TFuncPrivVecM s)
  {
    value = s;
  }

  public void _read (MDLInputStream i)
  {
    value = TFuncPrivVecMHelper.read (i);
  }

  public void _write (MDLOutputStream o)
  {
    TFuncPrivVecMHelper.write (o, value);
  }

  public TFuncPrivVecM value;
}
