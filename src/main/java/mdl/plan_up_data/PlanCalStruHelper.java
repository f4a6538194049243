/*
 * Encodes PlanCalStru as one int followed by three longs (id, start_time, end_time) and decodes it
 * in that same order.
 */
package mdl.plan_up_data;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class PlanCalStruHelper {

	public static PlanCalStru read(MDLInputStream input) {

		PlanCalStru _PlanCalStru = new PlanCalStru();
		_PlanCalStru.type = input.read_int();
		_PlanCalStru.id = input.read_long();
		_PlanCalStru.start_time = input.read_long();
		_PlanCalStru.end_time = input.read_long();

		return _PlanCalStru;
	}

	/**
	 * Nothing marks the start or type of the record, so the reader must already expect a
	 * PlanCalStru at this position.
	 */
	public static void write(MDLOutputStream output, PlanCalStru _PlanCalStru) {

		output.write_int(_PlanCalStru.type);
		output.write_long(_PlanCalStru.id);
		output.write_long(_PlanCalStru.start_time);
		output.write_long(_PlanCalStru.end_time);

	}

}
