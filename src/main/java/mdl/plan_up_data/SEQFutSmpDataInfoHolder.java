/*
 * Holds one SEQFutSmpDataInfo and routes its stream reads and writes through
 * SEQFutSmpDataInfoHelper, replacing value on each _read.
 */
package mdl.plan_up_data;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SEQFutSmpDataInfoHolder {
	public SEQFutSmpDataInfo value;

	public SEQFutSmpDataInfoHolder(){
	}

	public SEQFutSmpDataInfoHolder(SEQFutSmpDataInfo input){
		value = input;
	}

	public void _read(MDLInputStream input){
	value = SEQFutSmpDataInfoHelper.read(input);
	}
	public void _write(MDLOutputStream out){
	SEQFutSmpDataInfoHelper.write(out,value);
	}
}
