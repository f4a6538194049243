/*
 * Holds one TFutSmpDataInPara and passes stream reads and writes to TFutSmpDataInParaHelper,
 * replacing value on each _read.
 */
package mdl.plan_up_data;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TFutSmpDataInParaHolder {
	public TFutSmpDataInPara value;

	public TFutSmpDataInParaHolder(){
	}

	public TFutSmpDataInParaHolder(TFutSmpDataInPara input){
		value = input;
	}

	public void _read(MDLInputStream input){
	value = TFutSmpDataInParaHelper.read(input);
	}
	public void _write(MDLOutputStream out){
	TFutSmpDataInParaHelper.write(out,value);
	}
}
