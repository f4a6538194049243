/*
 * Mutable holder for one TGroupInfo2; _read replaces value from the stream and _write sends it
 * through TGroupInfo2Helper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TGroupInfo2Holder
{
  public TGroupInfo2Holder ()
  {
  }


  public TGroupInfo2Holder (TGroupInfo2 s)
  {
    value = s;
  }

  public void _read (MDLInputStream i)
  {
    value = TGroupInfo2Helper.read (i);
  }

  public void _write (MDLOutputStream o)
  {
    TGroupInfo2Helper.write (o, value);
  }

  public TGroupInfo2 value;
}
