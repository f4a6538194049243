/*
 * Wraps one AVC_MMI_SYSPARA for stream reading and writing, and passes the field order to
 * AVC_MMI_SYSPARAHELPER.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_SYSPARAHOLDER {

	public AVC_MMI_SYSPARA value;

	public AVC_MMI_SYSPARAHOLDER() {
	}

	public AVC_MMI_SYSPARAHOLDER(AVC_MMI_SYSPARA value) {
		this.value = value;
	}

	public void _read(MDLInputStream _input) {
		value = AVC_MMI_SYSPARAHELPER.read(_input);
	}

	/**
	 * Needs a non-null value, because the helper reads each of its fields directly.
	 */
	public void _write(MDLOutputStream _out) {
		AVC_MMI_SYSPARAHELPER.write(_out, value);
	}

	public AVC_MMI_SYSPARA getValue() {
		return value;
	}

	public void setValue(AVC_MMI_SYSPARA value) {
		this.value = value;
	}
	
	

}
