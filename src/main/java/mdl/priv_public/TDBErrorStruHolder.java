package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Mutable slot for one TDBErrorStru. _read swaps in the record decoded by TDBErrorStruHelper, and
 * _write encodes the current one.
 */
public class TDBErrorStruHolder {

	public TDBErrorStru value;

	public TDBErrorStruHolder(){
	}

	public TDBErrorStruHolder(TDBErrorStru initial){
		value = initial;
	}

	 public void _read(MDLInputStream in)	{
		value = TDBErrorStruHelper.read(in);
	 }

	 public void _write(MDLOutputStream out){
		TDBErrorStruHelper.write(out, value);
	 }
}
