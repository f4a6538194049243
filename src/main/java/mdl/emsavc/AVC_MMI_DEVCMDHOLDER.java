/*
 * Holds an AVC_MMI_DEVCMD for stream transfer through AVC_MMI_DEVCMDHELPER. _read replaces value
 * with a fresh object, and _write needs both value and its devid array to be non-null.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_DEVCMDHOLDER {
    public AVC_MMI_DEVCMD value;

    public AVC_MMI_DEVCMDHOLDER() {
    }

    public AVC_MMI_DEVCMDHOLDER(AVC_MMI_DEVCMD initialValue) {
            value = initialValue;
    }

    public void _read(MDLInputStream istream) {
            value = AVC_MMI_DEVCMDHELPER.read(istream);
    }

    public void _write(MDLOutputStream ostream) {
            AVC_MMI_DEVCMDHELPER.write(ostream, value);
    }

	public AVC_MMI_DEVCMD getValue() {
		return value;
	}

	public void setValue(AVC_MMI_DEVCMD value) {
		this.value = value;
	}
}
