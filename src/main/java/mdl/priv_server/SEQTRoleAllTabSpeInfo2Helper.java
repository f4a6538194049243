/*
 * Reads and writes a TRoleAllTabSpeInfo2 sequence as an unsigned element count followed by each
 * element in index order. Per-element encoding is left to TRoleAllTabSpeInfo2Helper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SEQTRoleAllTabSpeInfo2Helper {
    public SEQTRoleAllTabSpeInfo2Helper() {
    }

    public static SEQTRoleAllTabSpeInfo2 read(MDLInputStream in) {
        SEQTRoleAllTabSpeInfo2 result = new SEQTRoleAllTabSpeInfo2();
        long _ulen0 = in.read_uint();
        // A count that cannot be a Java array length, such as 2147483648, raises MARSHAL. The list
        // is filled one element at a time rather than preallocated from that count.
        if (_ulen0 < 0 || _ulen0 > Integer.MAX_VALUE)
            throw new org.omg.CORBA.MARSHAL();
        int _len0 = (int) _ulen0;
        java.util.ArrayList _items0 = new java.util.ArrayList();
        for (int _o1 = 0; _o1 < _len0; ++_o1)
            _items0.add(TRoleAllTabSpeInfo2Helper.read(in));
        result.value = (TRoleAllTabSpeInfo2[]) _items0.toArray(new TRoleAllTabSpeInfo2[_items0.size()]);
        return result;
    }

    public static void write(MDLOutputStream out, SEQTRoleAllTabSpeInfo2 s) {
        // s.value must be non-null. An empty array writes just 0, which read turns back into an
        // empty array.
        int _len0 = s.value.length;
        out.write_uint(_len0);
        for (int _o1 = 0; _o1 < _len0; ++_o1)
            TRoleAllTabSpeInfo2Helper.write(out, s.value[_o1]);
    }
}
