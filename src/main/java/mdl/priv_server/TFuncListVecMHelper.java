/*
 * Sends a TFuncListVecM as an unsigned element count followed by the ints in one bulk write. It
 * reads them back in chunks of at most 1024, growing a buffer as it goes.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import java.util.Arrays;

import org.omg.CORBA.MARSHAL;

public class TFuncListVecMHelper
{

  public static TFuncListVecM read (MDLInputStream in)
  {
    TFuncListVecM result = new TFuncListVecM ();
    int num0;
    long count0 = in.read_uint ();
    // Counts above Integer.MAX_VALUE cannot size an int array, so they raise MARSHAL.
    if (count0 < 0 || count0 > Integer.MAX_VALUE) throw new MARSHAL();
    num0 = (int) count0;
    // The buffer starts at no more than 1024 ints. A count of zero yields an empty array and skips
    // the loop entirely.
    int[] tempItems0 = new int[Math.min (num0, 1024)];
    int done0 = 0;
    while (done0 < num0)
    {
      int chunk0 = Math.min (num0 - done0, 1024);
      if (tempItems0.length < done0 + chunk0)
      {
        // Growth doubles the buffer but never past num0, so the final array is exactly num0 long.
        // For 3000 ints the length goes 1024, then 2048, then 3000 for the last 952-int chunk.
        int newLen0 = (int) Math.min ((long) num0, Math.max ((long) done0 + chunk0, (long) tempItems0.length * 2));
        tempItems0 = Arrays.copyOf (tempItems0, newLen0);
      }
      in.read_int_array (tempItems0, done0, chunk0);
      done0 += chunk0;
    }
    result.items = tempItems0;
    return result;
  }

  public static void write (MDLOutputStream out, TFuncListVecM s)
  {
    int num0;
    num0 = s.items.length;
    out.write_uint (num0);
    out.write_int_array (s.items, 0, num0);
  }
}
