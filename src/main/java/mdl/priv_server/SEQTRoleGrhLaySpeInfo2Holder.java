package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Mutable box for a SEQTRoleGrhLaySpeInfo2. _read replaces value with a freshly decoded sequence,
 * and _write encodes whatever value currently holds through the helper.
 */
public class SEQTRoleGrhLaySpeInfo2Holder {
    public SEQTRoleGrhLaySpeInfo2 value;

    public SEQTRoleGrhLaySpeInfo2Holder() {
    }

    public SEQTRoleGrhLaySpeInfo2Holder(SEQTRoleGrhLaySpeInfo2 initial) {
        value = initial;
    }

    public void _read(MDLInputStream in) {
        value = SEQTRoleGrhLaySpeInfo2Helper.read(in);
    }

    public void _write(MDLOutputStream out) {
        SEQTRoleGrhLaySpeInfo2Helper.write(out, this.value);
    }

}
