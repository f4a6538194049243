/*
 * Reads and writes a TRoleGrhSpeInfo2 sequence as an unsigned count followed by each element in
 * index order, each encoded by TRoleGrhSpeInfo2Helper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SEQTRoleGrhSpeInfo2Helper {
    public SEQTRoleGrhSpeInfo2Helper() {
    }

    public static SEQTRoleGrhSpeInfo2 read(MDLInputStream in) {
        SEQTRoleGrhSpeInfo2 result = new SEQTRoleGrhSpeInfo2();
        long _ulen0 = in.read_uint();
        // Any count that cannot fit a Java array length raises MARSHAL. The list grows per element
        // read, so a large count allocates nothing up front.
        if (_ulen0 < 0 || _ulen0 > Integer.MAX_VALUE)
            throw new org.omg.CORBA.MARSHAL();
        int _len0 = (int) _ulen0;
        java.util.ArrayList _items0 = new java.util.ArrayList();
        for (int _o1 = 0; _o1 < _len0; ++_o1)
            _items0.add(TRoleGrhSpeInfo2Helper.read(in));
        result.value = (TRoleGrhSpeInfo2[]) _items0.toArray(new TRoleGrhSpeInfo2[_items0.size()]);
        return result;
    }

    public static void write(MDLOutputStream out, SEQTRoleGrhSpeInfo2 s) {
        // s.value must be non-null. An empty array writes only a count of 0 and no element data.
        int _len0 = s.value.length;
        out.write_uint(_len0);
        for (int _o1 = 0; _o1 < _len0; ++_o1)
            TRoleGrhSpeInfo2Helper.write(out, s.value[_o1]);
    }
}
