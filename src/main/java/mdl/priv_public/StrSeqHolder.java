package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Mutable slot for one StrSeq, decoded into value by _read and encoded from value by _write
 * through StrSeqHelper.
 */
public class StrSeqHolder {
	public StrSeq value;

	public StrSeqHolder(){
	}

	public StrSeqHolder(StrSeq initial){
		value = initial;
	}

	 public void _read(MDLInputStream in)	{
		value = StrSeqHelper.read(in);
	 }

	 public void _write(MDLOutputStream out){
		StrSeqHelper.write(out, value);
	 }

}
