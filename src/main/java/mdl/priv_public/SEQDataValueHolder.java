package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Mutable slot for one SEQDataValue, decoded into value by _read and encoded from value by _write
 * through SEQDataValueHelper.
 */
public class SEQDataValueHolder {
	public SEQDataValue value;

	public SEQDataValueHolder(){
	}

	public SEQDataValueHolder(SEQDataValue initial){
		value = initial;
	}

	 public void _read(MDLInputStream in)	{
		value = SEQDataValueHelper.read(in);
	 }

	 public void _write(MDLOutputStream out){
		SEQDataValueHelper.write(out, value);
	 }

}
