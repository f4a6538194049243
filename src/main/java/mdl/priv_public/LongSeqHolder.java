package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Mutable slot for one LongSeq, decoded into value by _read and encoded from value by _write
 * through LongSeqHelper.
 */
public class LongSeqHolder {
	public LongSeq value;

	public LongSeqHolder(){
	}

	public LongSeqHolder(LongSeq initial){
		value = initial;
	}

	 public void _read(MDLInputStream in)	{
		value = LongSeqHelper.read(in);
	 }

	 public void _write(MDLOutputStream out){
		LongSeqHelper.write(out, value);
	 }

}
