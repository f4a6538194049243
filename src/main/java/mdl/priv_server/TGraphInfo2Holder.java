/*
 * Mutable box for one TGraphInfo2; _read overwrites it from a stream and _write encodes it via
 * TGraphInfo2Helper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TGraphInfo2Holder
{
  public TGraphInfo2Holder ()
  {
  }


  public TGraphInfo2Holder (TGraphInfo2 s)
  {
    value = s;
  }

  public void _read (MDLInputStream i)
  {
    value = TGraphInfo2Helper.read (i);
  }

  public void _write (MDLOutputStream o)
  {
    TGraphInfo2Helper.write (o, value);
  }

  public TGraphInfo2 value;
}
