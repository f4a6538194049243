package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Mutable slot for one CharSeq, decoded into value by _read and encoded from value by _write
 * through CharSeqHelper.
 */
public class CharSeqHolder {
	public CharSeq value;

	public CharSeqHolder(){
	}

	public CharSeqHolder(CharSeq initial){
		value = initial;
	}

	 public void _read(MDLInputStream in)	{
		value = CharSeqHelper.read(in);
	 }

	 public void _write(MDLOutputStream out){
		CharSeqHelper.write(out, value);
	 }

}
