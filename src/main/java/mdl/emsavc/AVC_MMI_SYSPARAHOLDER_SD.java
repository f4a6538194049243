/*
 * Wraps one AVC_MMI_SYSPARA_SD for stream reading and writing, using the _SD helper whose layout
 * has more fields than the plain one.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_SYSPARAHOLDER_SD {

	public AVC_MMI_SYSPARA_SD value;

	public AVC_MMI_SYSPARAHOLDER_SD() {
	}

	public AVC_MMI_SYSPARAHOLDER_SD(AVC_MMI_SYSPARA_SD value) {
		this.value = value;
	}

	public void _read(MDLInputStream _input) {
		value = AVC_MMI_SYSPARAHELPER_SD.read(_input);
	}

	/**
	 * Needs a non-null value, because the helper reads each of its fields directly.
	 */
	public void _write(MDLOutputStream _out) {
		AVC_MMI_SYSPARAHELPER_SD.write(_out, value);
	}

	public AVC_MMI_SYSPARA_SD getValue() {
		return value;
	}

	public void setValue(AVC_MMI_SYSPARA_SD value) {
		this.value = value;
	}
	
	

}
