/*
 * Holds one TFuncInfo2 in a mutable value field; _read overwrites it from a stream and _write
 * sends it through TFuncInfo2Helper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TFuncInfo2Holder
{
  public TFuncInfo2Holder ()
  {
  }


  public TFuncInfo2Holder (TFuncInfo2 s)
  {
    value = s;
  }

  public void _read (MDLInputStream i)
  {
    value = TFuncInfo2Helper.read (i);
  }

  public void _write (MDLOutputStream o)
  {
    TFuncInfo2Helper.write (o, value);
  }

  public TFuncInfo2 value;
}
