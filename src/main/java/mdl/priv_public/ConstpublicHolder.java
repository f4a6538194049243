package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Mutable slot for one Constpublic. _read swaps in the instance decoded by ConstpublicHelper, and
 * _write sends the current one's code.
 */
public class ConstpublicHolder {
	public Constpublic value;

	public ConstpublicHolder(){
	}

	public ConstpublicHolder(Constpublic initial){
		value = initial;
	}

	 public void _read(MDLInputStream in)	{
		value = ConstpublicHelper.read(in);
	 }

	 public void _write(MDLOutputStream out){
		ConstpublicHelper.write(out, value);
	 }
}
