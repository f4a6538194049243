/*
 * Encodes a TFuncPrivVecM as an unsigned count followed by each TFuncPriv in array order, and
 * decodes it the same way.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.MARSHAL;

public class TFuncPrivVecMHelper
{

  public static TFuncPrivVecM read (MDLInputStream in)
  {
    TFuncPrivVecM result = new TFuncPrivVecM ();
    int num0;
    long count0 = in.read_uint ();
    // A count above Integer.MAX_VALUE cannot index an array, so it raises MARSHAL.
    if (count0 < 0 || count0 > Integer.MAX_VALUE) throw new MARSHAL();
    num0 = (int) count0;
    // Initial capacity is capped at 1024 so a large claimed count does not preallocate. For a
    // count of zero the result is an empty array, not null.
    List<TFuncPriv> tempItems0 = new ArrayList<TFuncPriv> (Math.min (num0, 1024));
    for (int j0 = 0;j0 < num0;j0++)
    {
      tempItems0.add (TFuncPrivHelper.read (in));
    }
    result.items = tempItems0.toArray (new TFuncPriv[tempItems0.size ()]);
    return result;
  }

  public static void write (MDLOutputStream out, TFuncPrivVecM s)
  {
    int num0;
    num0 = s.items.length;
    out.write_uint (num0);
    for (int j0 = 0;j0 < num0;j0++)
    {
      TFuncPrivHelper.write (out, s.items[j0]);
    }
  }
}
