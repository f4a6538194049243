/*
 * Boxes a WARN_DW_SERVICE_MESSAGE_STRU in a public field; _read overwrites it with a newly decoded
 * struct, and _write passes the current one to the helper, which reads its fields directly.
 */
package mdl.warnservice;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class WARN_DW_SERVICE_MESSAGE_STRUHolder  {
    public WARN_DW_SERVICE_MESSAGE_STRU value;

    public WARN_DW_SERVICE_MESSAGE_STRUHolder() {
    }

    public WARN_DW_SERVICE_MESSAGE_STRUHolder(WARN_DW_SERVICE_MESSAGE_STRU value) {
        this.value = value;
    }

    public void _read(MDLInputStream mdl_istream) {
        value = WARN_DW_SERVICE_MESSAGE_STRUHelper.read(mdl_istream);
    }

    public void _write(MDLOutputStream mdl_ostream) {
        WARN_DW_SERVICE_MESSAGE_STRUHelper.write(mdl_ostream, value);
    }
}
