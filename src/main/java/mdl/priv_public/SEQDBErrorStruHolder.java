package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Mutable slot for one SEQDBErrorStru. _read replaces value with what SEQDBErrorStruHelper
 * decodes, and _write encodes the current value.
 */
public class SEQDBErrorStruHolder {
	public SEQDBErrorStru value;

	public SEQDBErrorStruHolder(){
	}

	public SEQDBErrorStruHolder(SEQDBErrorStru initial){
		value = initial;
	}

	 public void _read(MDLInputStream in)	{
		value = SEQDBErrorStruHelper.read(in);
	 }

	 public void _write(MDLOutputStream out){
		SEQDBErrorStruHelper.write(out, value);
	 }

}
