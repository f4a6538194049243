package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Mutable slot for one TKeyID, decoded into value by _read and encoded from value by _write
 * through TKeyIDHelper.
 */
public class TKeyIDHolder {

	public TKeyID value;

	public TKeyIDHolder(){
	}

	public TKeyIDHolder(TKeyID initial){
		value = initial;
	}

	 public void _read(MDLInputStream in)	{
		value = TKeyIDHelper.read(in);
	 }

	 public void _write(MDLOutputStream out){
		TKeyIDHelper.write(out, value);
	 }
}
