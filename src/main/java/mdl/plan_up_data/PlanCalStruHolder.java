/*
 * Holds one PlanCalStru and moves it through PlanCalStruHelper; with no getter or setter, callers
 * use the public value field.
 */
package mdl.plan_up_data;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * tags of send data
 *
 */
public class PlanCalStruHolder {
	public PlanCalStru value;

	public PlanCalStruHolder(){
	}

	public PlanCalStruHolder(PlanCalStru input){
		value = input;
	}

	public void _read(MDLInputStream input){
	value = PlanCalStruHelper.read(input);
	}
	/**
	 * A null value fails here, because the helper dereferences it.
	 */
	public void _write(MDLOutputStream out){
	PlanCalStruHelper.write(out,value);
	}
}
