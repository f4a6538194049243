/*
 * Wraps one AVC_MMI_PARA_KD so it can be filled from or sent to an MDL stream through
 * AVC_MMI_PARA_KDHELPER.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_PARA_KDHOLDER {
	public AVC_MMI_PARA_KD value;
	
	public AVC_MMI_PARA_KDHOLDER(){
	}
	
	public AVC_MMI_PARA_KDHOLDER(AVC_MMI_PARA_KD value){
		super();
		this.value=value;
	}
	
	/**
	 * Replaces value with a freshly read object instead of updating the current one.
	 */
	public void _read(MDLInputStream __is){
		this.value=AVC_MMI_PARA_KDHELPER.read(__is);
	}
	
	public void _write(MDLOutputStream $os){
		AVC_MMI_PARA_KDHELPER.write($os,value);
	}

	public AVC_MMI_PARA_KD getValue() {
		return value;
	}

	public void setValue(AVC_MMI_PARA_KD value) {
		this.value = value;
	}
	
}
