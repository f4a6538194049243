package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Mutable slot for one TAppKeyID, decoded into value by _read and encoded from value by _write
 * through TAppKeyIDHelper.
 */
public class TAppKeyIDHolder {

	public TAppKeyID value;

	public TAppKeyIDHolder(){
	}

	public TAppKeyIDHolder(TAppKeyID initial){
		value = initial;
	}

	 public void _read(MDLInputStream in)	{
		value = TAppKeyIDHelper.read(in);
	 }

	 public void _write(MDLOutputStream out){
		TAppKeyIDHelper.write(out, value);
	 }
}
