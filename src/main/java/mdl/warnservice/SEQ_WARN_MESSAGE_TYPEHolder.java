/*
 * Keeps a SEQ_WARN_MESSAGE_TYPE in a public field; _read replaces it with a sequence decoded by
 * the helper, and _write encodes the current value, which must be set first.
 */
package mdl.warnservice;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SEQ_WARN_MESSAGE_TYPEHolder   {
    public SEQ_WARN_MESSAGE_TYPE value;

    public SEQ_WARN_MESSAGE_TYPEHolder() {
    }

    public SEQ_WARN_MESSAGE_TYPEHolder(SEQ_WARN_MESSAGE_TYPE value) {
        this.value = value;
    }

    public void _read(MDLInputStream mdl_istream) {
        value = SEQ_WARN_MESSAGE_TYPEHelper.read(mdl_istream);
    }

    public void _write(MDLOutputStream mdl_ostream) {
        SEQ_WARN_MESSAGE_TYPEHelper.write(mdl_ostream, value);
    }
}
