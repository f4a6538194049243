/*
 * Wraps an AVC_MMI_GEN for stream transfer via AVC_MMI_GENHELPER. _read replaces value with a
 * newly built object, and _write encodes the current one.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_GENHOLDER {
    public AVC_MMI_GEN value;

    public AVC_MMI_GENHOLDER() {
    }

    public AVC_MMI_GENHOLDER(AVC_MMI_GEN initialValue) {
            value = initialValue;
    }

    public void _read(MDLInputStream istream) {
            value = AVC_MMI_GENHELPER.read(istream);
    }

    public void _write(MDLOutputStream ostream) {
            AVC_MMI_GENHELPER.write(ostream, value);
    }

	public AVC_MMI_GEN getValue() {
		return value;
	}

	public void setValue(AVC_MMI_GEN value) {
		this.value = value;
	}
}
