package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Mutable box for a SEQTRoleGrhSpeInfo2. _read overwrites value with a newly decoded sequence, and
 * _write emits the current value through the helper.
 */
public class SEQTRoleGrhSpeInfo2Holder {
    public SEQTRoleGrhSpeInfo2 value;

    public SEQTRoleGrhSpeInfo2Holder() {
    }

    public SEQTRoleGrhSpeInfo2Holder(SEQTRoleGrhSpeInfo2 initial) {
        value = initial;
    }

    public void _read(MDLInputStream in) {
        value = SEQTRoleGrhSpeInfo2Helper.read(in);
    }

    public void _write(MDLOutputStream out) {
        SEQTRoleGrhSpeInfo2Helper.write(out, this.value);
    }

}
