/*
 * Boxes a SEQ_FIELD_VALUE in a public field, so decoding can replace it in place with _read and
 * encoding can send it with _write.
 */
package mdl.warnservice;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SEQ_FIELD_VALUEHolder  {
    public SEQ_FIELD_VALUE value;

    public SEQ_FIELD_VALUEHolder() {
    }

    public SEQ_FIELD_VALUEHolder(SEQ_FIELD_VALUE value) {
        this.value = value;
    }

    public void _read(MDLInputStream mdl_istream) {
        value = SEQ_FIELD_VALUEHelper.read(mdl_istream);
    }

    public void _write(MDLOutputStream mdl_ostream) {
        SEQ_FIELD_VALUEHelper.write(mdl_ostream, value);
    }
}
