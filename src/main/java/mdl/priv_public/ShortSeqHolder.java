package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Mutable slot for one ShortSeq, decoded into value by _read and encoded from value by _write
 * through ShortSeqHelper.
 */
public class ShortSeqHolder {
	public ShortSeq value;

	public ShortSeqHolder(){
	}

	public ShortSeqHolder(ShortSeq initial){
		value = initial;
	}

	 public void _read(MDLInputStream in)	{
		value = ShortSeqHelper.read(in);
	 }

	 public void _write(MDLOutputStream out){
		ShortSeqHelper.write(out, value);
	 }

}
