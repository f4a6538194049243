/*
 * Mutable box for a SEQTColSpeInfo2. _read replaces value with a freshly decoded sequence, and
 * _write encodes the current one through the helper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SEQTColSpeInfo2Holder {
    public SEQTColSpeInfo2 value;

    public SEQTColSpeInfo2Holder() {
    }

    public SEQTColSpeInfo2Holder(SEQTColSpeInfo2 initial) {
        value = initial;
    }

    public void _read(MDLInputStream in) {
        value = SEQTColSpeInfo2Helper.read(in);
    }

    public void _write(MDLOutputStream out) {
        SEQTColSpeInfo2Helper.write(out, this.value);
    }

}
