/*
 * Wraps an AVC_MMI_CMD for stream transfer through AVC_MMI_CMDHELPER. _read swaps in a new object
 * rather than filling the old one, so references taken to the earlier value are not updated.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_CMDHOLDER {
    public AVC_MMI_CMD value;

    public AVC_MMI_CMDHOLDER() {
    }

    public AVC_MMI_CMDHOLDER(AVC_MMI_CMD initialValue) {
            value = initialValue;
    }

    public void _read(MDLInputStream istream) {
            value = AVC_MMI_CMDHELPER.read(istream);
    }

    public void _write(MDLOutputStream ostream) {
            AVC_MMI_CMDHELPER.write(ostream, value);
    }

	public AVC_MMI_CMD getValue() {
		return value;
	}

	public void setValue(AVC_MMI_CMD value) {
		this.value = value;
	}
}
