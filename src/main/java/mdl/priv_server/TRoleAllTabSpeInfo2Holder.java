/*
 * Mutable box around a TRoleAllTabSpeInfo2: _read overwrites value with a freshly decoded record,
 * and _write encodes value, which must be non-null, via TRoleAllTabSpeInfo2Helper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TRoleAllTabSpeInfo2Holder
{
  public TRoleAllTabSpeInfo2Holder ()
  {
  }


  public TRoleAllTabSpeInfo2Holder (TRoleAllTabSpeInfo2 s)
  {
    value = s;
  }

  public void _read (MDLInputStream i)
  {
    value = TRoleAllTabSpeInfo2Helper.read (i);
  }

  public void _write (MDLOutputStream o)
  {
    TRoleAllTabSpeInfo2Helper.write (o, value);
  }

  public TRoleAllTabSpeInfo2 value;
}
