/*
 * Holds one SEQFutSmpDataValue and delegates stream reads and writes to SEQFutSmpDataValueHelper,
 * assigning a new object on each _read.
 */
package mdl.plan_up_data;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SEQFutSmpDataValueHolder {
	public SEQFutSmpDataValue value;

	public SEQFutSmpDataValueHolder() {
	}

	public SEQFutSmpDataValueHolder(SEQFutSmpDataValue input) {
		value = input;
	}

	public void _read(MDLInputStream input) {
		value = SEQFutSmpDataValueHelper.read(input);
	}

	public void _write(MDLOutputStream out) {
		SEQFutSmpDataValueHelper.write(out, value);
	}
}
