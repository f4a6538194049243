/*
 * Wraps one AVC_MMI_PP and delegates reading and writing it to AVC_MMI_PPHELPER.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_PPHOLDER{
	public AVC_MMI_PP value;
	
	public AVC_MMI_PPHOLDER(){
	}
	
	public AVC_MMI_PPHOLDER(AVC_MMI_PP value){
		super();
		this.value=value;
	}
	
	/**
	 * Each read replaces value with a fresh object.
	 */
	public void _read(MDLInputStream __is){
		this.value=AVC_MMI_PPHELPER.read(__is);
	}
	
	public void _write(MDLOutputStream $os){
		AVC_MMI_PPHELPER.write($os,value);
	}

	public AVC_MMI_PP getValue() {
		return value;
	}

	public void setValue(AVC_MMI_PP value) {
		this.value = value;
	}
	
}
