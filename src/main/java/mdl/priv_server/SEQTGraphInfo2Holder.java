package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Mutable box for a SEQTGraphInfo2. _read replaces value with a freshly decoded sequence, and
 * _write encodes the held one through the helper.
 */
public class SEQTGraphInfo2Holder {
    public SEQTGraphInfo2 value;

    public SEQTGraphInfo2Holder() {
    }

    public SEQTGraphInfo2Holder(SEQTGraphInfo2 initial) {
        value = initial;
    }

    public void _read(MDLInputStream in) {
        value = SEQTGraphInfo2Helper.read(in);
    }

    public void _write(MDLOutputStream out) {
        SEQTGraphInfo2Helper.write(out, this.value);
    }

}
