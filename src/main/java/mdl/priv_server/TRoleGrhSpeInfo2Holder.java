/*
 * Mutable holder for one TRoleGrhSpeInfo2: _read overwrites value from the stream, and _write
 * sends the non-null value via TRoleGrhSpeInfo2Helper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TRoleGrhSpeInfo2Holder
{
  public TRoleGrhSpeInfo2Holder ()
  {
  }


  public TRoleGrhSpeInfo2Holder (TRoleGrhSpeInfo2 s)
  {
    value = s;
  }

  public void _read (MDLInputStream i)
  {
    value = TRoleGrhSpeInfo2Helper.read (i);
  }

  public void _write (MDLOutputStream o)
  {
    TRoleGrhSpeInfo2Helper.write (o, value);
  }

  public TRoleGrhSpeInfo2 value;
}
