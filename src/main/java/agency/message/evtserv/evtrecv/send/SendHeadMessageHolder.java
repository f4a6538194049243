/*
 * Wraps a SendHeadMessage so it can be read from or written to an MDL stream through
 * SendHeadMessageHelper; read replaces the held value with a newly decoded one.
 */
package agency.message.evtserv.evtrecv.send;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SendHeadMessageHolder {

    private SendHeadMessage value;

    public SendHeadMessageHolder() {
    }

    public SendHeadMessageHolder(SendHeadMessage sendHeadMessage) {
        setValue(sendHeadMessage);
    }
    public void read(MDLInputStream in) {
        setValue(SendHeadMessageHelper.read(in));
    }

    /**
     * A value must be set first, because the helper reads the operation code and channels from it.
     */
    public void write(MDLOutputStream out) {
        SendHeadMessageHelper.write(out, getValue());
    }

    public void setValue(SendHeadMessage value) {
        this.value = value;
    }

    public SendHeadMessage getValue() {
        return value;
    }
}
