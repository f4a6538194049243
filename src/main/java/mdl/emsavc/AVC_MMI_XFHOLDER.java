/*
 * Holds one AVC_MMI_XF in a public slot and delegates reading and writing to AVC_MMI_XFHELPER.
 * _read replaces value with a fresh object.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * @主变挡位锁定/不锁定
 *
 */
public class AVC_MMI_XFHOLDER {
	public AVC_MMI_XF value;

	public AVC_MMI_XFHOLDER(){
	}

	public AVC_MMI_XFHOLDER(AVC_MMI_XF input){
		value = input;
	}

	public void _read(MDLInputStream input){
	value = AVC_MMI_XFHELPER.read(input);
	}
	/**
	 * Requires a non-null value, since the helper reads its fields.
	 */
	public void _write(MDLOutputStream out){
	AVC_MMI_XFHELPER.write(out,value);
	}
	public AVC_MMI_XF getValue() {
		return value;
	}
	public void setValue(AVC_MMI_XF value) {
		this.value = value;
	}

}
