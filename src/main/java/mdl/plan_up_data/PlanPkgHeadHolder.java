/*
 * Holds one PlanPkgHead and hands stream reads and writes to PlanPkgHeadHelper, replacing value
 * with a new object on each _read.
 */
package mdl.plan_up_data;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * @包头
 *
 */
public class PlanPkgHeadHolder {
	public PlanPkgHead value;

	public PlanPkgHeadHolder(){
	}

	public PlanPkgHeadHolder(PlanPkgHead input){
		value = input;
	}

	public void _read(MDLInputStream input){
	value = PlanPkgHeadHelper.read(input);
	}
	public void _write(MDLOutputStream out){
	PlanPkgHeadHelper.write(out,value);
	}
}
