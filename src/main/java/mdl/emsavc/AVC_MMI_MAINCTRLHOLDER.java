/*
 * Holds an AVC_MMI_MAINCTRL for stream transfer. _write throws MARSHAL for more than 15 id chars
 * or more than 5 records, and _read yields exactly 15 chars and 5 records.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_MAINCTRLHOLDER {
    public AVC_MMI_MAINCTRL value;

    public AVC_MMI_MAINCTRLHOLDER() {
    }

    public AVC_MMI_MAINCTRLHOLDER(AVC_MMI_MAINCTRL initialValue) {
            value = initialValue;
    }

    public void _read(MDLInputStream istream) {
            value = AVC_MMI_MAINCTRLHELPER.read(istream);
    }

    public void _write(MDLOutputStream ostream) {
            AVC_MMI_MAINCTRLHELPER.write(ostream, value);
    }

	public AVC_MMI_MAINCTRL getValue() {
		return value;
	}

	public void setValue(AVC_MMI_MAINCTRL value) {
		this.value = value;
	}
}
