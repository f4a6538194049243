/*
 * Plain record of a type code, an id and start and end times, with no accessors; PlanCalStruHelper
 * reads and writes the public fields directly.
 */
package mdl.plan_up_data;

/**
 * @tags of send data
 * 
 */
public class PlanCalStru {

	public int type;
	public long id;
	public long start_time;
	public long end_time;

	public PlanCalStru() {
		super();
	}

	public PlanCalStru(int type, long id, long start_time, long end_time) {
		this.type = type;
		this.id = id;
		this.start_time = start_time;
		this.end_time = end_time;
	}

	public String toString() {

		return null;
	}

}
