/*
 * Wraps one AVC_MMI_PARA_ZD for transfer, delegating its stream work to AVC_MMI_PARA_ZDHELPER.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_PARA_ZDHOLDER {
	public AVC_MMI_PARA_ZD value;

	public AVC_MMI_PARA_ZDHOLDER() {
	}

	public AVC_MMI_PARA_ZDHOLDER(AVC_MMI_PARA_ZD value) {
		super();
		this.value = value;
	}

	/**
	 * Discards the previous value and stores the newly read object.
	 */
	public void _read(MDLInputStream __is) {
		this.value = AVC_MMI_PARA_ZDHELPER.read(__is);
	}

	public void _write(MDLOutputStream $os) {
		AVC_MMI_PARA_ZDHELPER.write($os, value);
	}

	public AVC_MMI_PARA_ZD getValue() {
		return value;
	}

	public void setValue(AVC_MMI_PARA_ZD value) {
		this.value = value;
	}

}
