/*
 * Mutable slot for one TFutSmpDataValue. _read replaces value with a fresh object decoded by
 * TFutSmpDataValueHelper, and _write encodes the current value through the same helper.
 */
package mdl.plan_up_data;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TFutSmpDataValueHolder {

	public TFutSmpDataValue value;

	public TFutSmpDataValueHolder(){
	}

	public TFutSmpDataValueHolder(TFutSmpDataValue initial){
		value = initial;
	}

	 public void _read(MDLInputStream in)	{
		value = TFutSmpDataValueHelper.read(in);
	 }

	 public void _write(MDLOutputStream out){
		TFutSmpDataValueHelper.write(out, value);
	 }
}
