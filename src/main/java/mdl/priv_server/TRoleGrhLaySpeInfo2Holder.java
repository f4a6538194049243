/*
 * Mutable box for one TRoleGrhLaySpeInfo2: _read replaces value with a decoded record, and _write
 * encodes value, which must be non-null, through TRoleGrhLaySpeInfo2Helper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TRoleGrhLaySpeInfo2Holder
{
  public TRoleGrhLaySpeInfo2Holder ()
  {
  }


  public TRoleGrhLaySpeInfo2Holder (TRoleGrhLaySpeInfo2 s)
  {
    value = s;
  }

  public void _read (MDLInputStream i)
  {
    value = TRoleGrhLaySpeInfo2Helper.read (i);
  }

  public void _write (MDLOutputStream o)
  {
    TRoleGrhLaySpeInfo2Helper.write (o, value);
  }

  public TRoleGrhLaySpeInfo2 value;
}
