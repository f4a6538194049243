package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Mutable box for a SEQTFuncInfo2. _read overwrites value with a newly decoded sequence, and
 * _write emits the current value through the helper.
 */
public class SEQTFuncInfo2Holder {
    public SEQTFuncInfo2 value;

    public SEQTFuncInfo2Holder() {
    }

    public SEQTFuncInfo2Holder(SEQTFuncInfo2 initial) {
        value = initial;
    }

    public void _read(MDLInputStream in) {
        value = SEQTFuncInfo2Helper.read(in);
    }

    public void _write(MDLOutputStream out) {
        SEQTFuncInfo2Helper.write(out, this.value);
    }

}
