/*
 * Wraps one AVC_MMI_UNLOCK in a mutable slot and hands stream I/O to AVC_MMI_UNLOCKHELPER. _read
 * assigns a newly decoded object, so references to the old value are left untouched.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * @不加锁动作
 *
 */
public class AVC_MMI_UNLOCKHOLDER {
	public AVC_MMI_UNLOCK value;

	public AVC_MMI_UNLOCKHOLDER(){
	}

	public AVC_MMI_UNLOCKHOLDER(AVC_MMI_UNLOCK input){
		value = input;
	}

	public void _read(MDLInputStream input){
	value = AVC_MMI_UNLOCKHELPER.read(input);
	}
	/**
	 * value must be set first, because the helper dereferences it.
	 */
	public void _write(MDLOutputStream out){
	AVC_MMI_UNLOCKHELPER.write(out,value);
	}
	public AVC_MMI_UNLOCK getValue() {
		return value;
	}
	public void setValue(AVC_MMI_UNLOCK value) {
		this.value = value;
	}

}
