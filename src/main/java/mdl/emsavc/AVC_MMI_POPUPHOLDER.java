/*
 * Holds one AVC_MMI_POPUP for stream transfer through AVC_MMI_POPUPHELPER.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_POPUPHOLDER{
	public AVC_MMI_POPUP value;
	
	public AVC_MMI_POPUPHOLDER(){
	}
	
	public AVC_MMI_POPUPHOLDER(final AVC_MMI_POPUP value){
		super();
		this.value=value;
	}
	
	/**
	 * Replaces value with a new object built from the stream.
	 */
	public void _read(final MDLInputStream __is){
		this.value=AVC_MMI_POPUPHELPER.read(__is);
	}
	
	/**
	 * value must be non-null here, since the helper reads both of its fields.
	 */
	public void _write(final MDLOutputStream $os){
		AVC_MMI_POPUPHELPER.write($os,value);
	}

	public AVC_MMI_POPUP getValue() {
		return value;
	}

	public void setValue(final AVC_MMI_POPUP value) {
		this.value = value;
	}	
}
