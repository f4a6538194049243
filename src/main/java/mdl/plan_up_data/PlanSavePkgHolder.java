/*
 * Holds one PlanSavePkg in a public slot with accessors and delegates stream I/O to
 * PlanSavePkgHelper. _read installs a freshly decoded package, and _write needs value set.
 */
package mdl.plan_up_data;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class PlanSavePkgHolder {
	public PlanSavePkg value;

	public PlanSavePkg getValue() {
		return value;
	}

	public void setValue(PlanSavePkg value) {
		this.value = value;
	}
	public PlanSavePkgHolder(){
	}

	public PlanSavePkgHolder(PlanSavePkg input){
		value = input;
	}

	public void _read(MDLInputStream input){
	value = PlanSavePkgHelper.read(input);
	}
	public void _write(MDLOutputStream out){
	PlanSavePkgHelper.write(out,value);
	}


}
