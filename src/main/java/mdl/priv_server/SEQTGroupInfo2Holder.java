package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Mutable box for a SEQTGroupInfo2. _read swaps in a freshly decoded sequence, and _write emits
 * the current value through the helper.
 */
public class SEQTGroupInfo2Holder {
    public SEQTGroupInfo2 value;

    public SEQTGroupInfo2Holder() {
    }

    public SEQTGroupInfo2Holder(SEQTGroupInfo2 initial) {
        value = initial;
    }

    public void _read(MDLInputStream in) {
        value = SEQTGroupInfo2Helper.read(in);
    }

    public void _write(MDLOutputStream out) {
        SEQTGroupInfo2Helper.write(out, this.value);
    }

}
