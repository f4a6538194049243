/*
 * Serializes a TColSpeInfoVec as an unsigned count followed by that many TColSpeInfo2 records,
 * each encoded by TColSpeInfo2Helper in array order.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.MARSHAL;

public class TColSpeInfoVecHelper {

    public static TColSpeInfoVec read (MDLInputStream in) {

    	TColSpeInfoVec result = new TColSpeInfoVec();
        long count = in.read_uint();
        // A count that cannot fit an int index is rejected with MARSHAL before anything is
        // allocated.
        if (count < 0 || count > Integer.MAX_VALUE) throw new MARSHAL();
        int len = (int)count;

        // Capacity is capped at 1024 so a large claimed count does not preallocate memory; the
        // list grows only as records are actually read, and a count of zero gives an empty array.
        List<TColSpeInfo2> items = new ArrayList<TColSpeInfo2>(Math.min(len, 1024));
    	for(int i =0; i<len; i++) {
            items.add(TColSpeInfo2Helper.read(in));
    	}
        result.col_spes_vec = items.toArray(new TColSpeInfo2[items.size()]);

        return result;
    }


    public static void write (MDLOutputStream out, TColSpeInfoVec s) {

        // col_spes_vec must not be null, because its length is read here.
        int size = s.col_spes_vec.length;

        out.write_uint(size);

    	for(int i = 0; i<size; i++) {
            TColSpeInfo2Helper.write(out, s.col_spes_vec[i]);
        }
    }
}
