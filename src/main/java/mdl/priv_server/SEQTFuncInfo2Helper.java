/*
 * Reads and writes a TFuncInfo2 sequence as an unsigned count, then each element in order, each
 * encoded by TFuncInfo2Helper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SEQTFuncInfo2Helper {
    public SEQTFuncInfo2Helper() {
    }

    public static SEQTFuncInfo2 read(MDLInputStream in) {
        SEQTFuncInfo2 result = new SEQTFuncInfo2();
        long _ulen0 = in.read_uint();
        // Counts beyond Integer.MAX_VALUE raise MARSHAL, and a count of 0 yields an empty array.
        // Elements are appended as they are read rather than sized up front.
        if (_ulen0 < 0 || _ulen0 > Integer.MAX_VALUE)
            throw new org.omg.CORBA.MARSHAL();
        int _len0 = (int) _ulen0;
        java.util.ArrayList _items0 = new java.util.ArrayList();
        for (int _o1 = 0; _o1 < _len0; ++_o1)
            _items0.add(TFuncInfo2Helper.read(in));
        result.value = (TFuncInfo2[]) _items0.toArray(new TFuncInfo2[_items0.size()]);
        return result;
    }

    public static void write(MDLOutputStream out, SEQTFuncInfo2 s) {
        // The length is taken from s.value, which must be non-null; three elements write 3
        // followed by three element encodings.
        int _len0 = s.value.length;
        out.write_uint(_len0);
        for (int _o1 = 0; _o1 < _len0; ++_o1)
            TFuncInfo2Helper.write(out, s.value[_o1]);
    }
}
