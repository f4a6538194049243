package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Mutable slot for one TAppID. _read replaces value via TAppIDHelper, and _write encodes the
 * current value.
 */
public class TAppIDHolder {

	public TAppID value;

	public TAppIDHolder(){
	}

	public TAppIDHolder(TAppID initial){
		value = initial;
	}

	 public void _read(MDLInputStream in)	{
		value = TAppIDHelper.read(in);
	 }

	 public void _write(MDLOutputStream out){
		TAppIDHelper.write(out, value);
	 }
}
