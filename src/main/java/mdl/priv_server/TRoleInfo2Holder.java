/*
 * Mutable box for one TRoleInfo2; _read replaces value with a decoded record, and _write encodes
 * it through TRoleInfo2Helper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TRoleInfo2Holder
{
  public TRoleInfo2Holder ()
  {
  }


  public TRoleInfo2Holder (TRoleInfo2 s)
  {
    value = s;
  }

  public void _read (MDLInputStream i)
  {
    value = TRoleInfo2Helper.read (i);
  }

  public void _write (MDLOutputStream o)
  {
    TRoleInfo2Helper.write (o, value);
  }

  public TRoleInfo2 value;
}
