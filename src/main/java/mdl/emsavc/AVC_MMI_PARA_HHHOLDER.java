/*
 * Holds an AVC_MMI_PARA_HH for stream transfer via AVC_MMI_PARA_HHHELPER. _read replaces value
 * with a fresh object, and _write throws NullPointerException if value is null.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_PARA_HHHOLDER {
    public AVC_MMI_PARA_HH value;

    public AVC_MMI_PARA_HHHOLDER() {
    }

    public AVC_MMI_PARA_HHHOLDER(AVC_MMI_PARA_HH initialValue) {
            value = initialValue;
    }

    public void _read(MDLInputStream istream) {
            value = AVC_MMI_PARA_HHHELPER.read(istream);
    }

    public void _write(MDLOutputStream ostream) {
            AVC_MMI_PARA_HHHELPER.write(ostream, value);
    }

	public AVC_MMI_PARA_HH getValue() {
		return value;
	}

	public void setValue(AVC_MMI_PARA_HH value) {
		this.value = value;
	}
}
