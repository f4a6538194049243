/*
 * Wraps one AVC_MMI_SHUNT and delegates its stream transfer to AVC_MMI_SHUNTHELPER.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_SHUNTHOLDER{
	public AVC_MMI_SHUNT value;
	
	public AVC_MMI_SHUNTHOLDER(){
	}
	
	public AVC_MMI_SHUNTHOLDER(AVC_MMI_SHUNT value){
		super();
		this.value=value;
	}
	
	/**
	 * Replaces value with a fully read object, discarding any earlier one and its field values.
	 */
	public void _read(MDLInputStream __is){
		this.value=AVC_MMI_SHUNTHELPER.read(__is);
	}
	
	public void _write(MDLOutputStream $os){
		AVC_MMI_SHUNTHELPER.write($os,value);
	}

	public AVC_MMI_SHUNT getValue() {
		return value;
	}

	public void setValue(AVC_MMI_SHUNT value) {
		this.value = value;
	}
}
