/*
 * Wraps one AVC_MMI_SFREC and hands stream reading and writing to AVC_MMI_SFRECHELPER.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_SFRECHOLDER{
	public AVC_MMI_SFREC value;
	
	public AVC_MMI_SFRECHOLDER(){
	}
	
	public AVC_MMI_SFRECHOLDER(AVC_MMI_SFREC value){
		super();
		this.value=value;
	}
	
	public void _read(MDLInputStream __is){
		this.value=AVC_MMI_SFRECHELPER.read(__is);
	}
	
	/**
	 * Throws MARSHAL through the helper if value's sfid exceeds 15 chars.
	 */
	public void _write(MDLOutputStream $os){
		AVC_MMI_SFRECHELPER.write($os,value);
	}

	public AVC_MMI_SFREC getValue() {
		return value;
	}

	public void setValue(AVC_MMI_SFREC value) {
		this.value = value;
	}
}
