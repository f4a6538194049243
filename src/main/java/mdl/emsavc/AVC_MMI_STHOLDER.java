/*
 * Wraps one AVC_MMI_ST so it can be filled from or written to an MDL stream, with the field order
 * left to AVC_MMI_STHELPER.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_STHOLDER {

	public AVC_MMI_ST value;

	public AVC_MMI_STHOLDER() {
	}

	public AVC_MMI_STHOLDER(AVC_MMI_ST value) {
		this.value = value;
	}

	/**
	 * Replaces value with a newly built object instead of updating the old one.
	 */
	public void _read(MDLInputStream _input) {
		value = AVC_MMI_STHELPER.read(_input);
	}

	public void _write(MDLOutputStream _out) {
		AVC_MMI_STHELPER.write(_out, value);
	}

	public AVC_MMI_ST getValue() {
		return value;
	}

	public void setValue(AVC_MMI_ST value) {
		this.value = value;
	}
	
	

}
