package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Mutable box for a SEQTRoleAllTabSpeInfo2. _read replaces value with a newly decoded sequence,
 * and _write encodes whatever value currently holds through the helper.
 */
public class SEQTRoleAllTabSpeInfo2Holder {
    public SEQTRoleAllTabSpeInfo2 value;

    public SEQTRoleAllTabSpeInfo2Holder() {
    }

    public SEQTRoleAllTabSpeInfo2Holder(SEQTRoleAllTabSpeInfo2 initial) {
        value = initial;
    }

    public void _read(MDLInputStream in) {
        value = SEQTRoleAllTabSpeInfo2Helper.read(in);
    }

    public void _write(MDLOutputStream out) {
        SEQTRoleAllTabSpeInfo2Helper.write(out, this.value);
    }

}
