/*
 * A condition of type TIME_CONDITION. After the header it sends each Long from the vector as a
 * type-15 unit, and the header declares data type 15 with data length 8. LogService.main builds it
 * from two values, a start time and an end time.
 */
package agency.message.logserv;

import agency.message.base.DataUnit;

import java.util.Iterator;
import java.util.Vector;

public class LogQueryTimeCondition extends LogQueryCondition {

	private Vector<Long> times = null;
	public LogQueryTimeCondition(Vector<Long> times) {
		super();
		this.times = times;
		this.setConditionType(TIME_CONDITION);
		this.setConidtionCounts((byte)times.size());
		this.setDataType((byte)15);
		this.setDataLength((byte)8);
	}
	
	public Vector<DataUnit> convertData() {
		Vector<DataUnit> ret = super.convertData();
		
		for (Iterator iterator = times.iterator(); iterator.hasNext();) {
			Long time = (Long) iterator.next();
			// Unboxing fails with NullPointerException if the vector holds a null element.
			ret.add(new DataUnit((short) 15,(long)time));
		}
		
		return ret;
	}
	
}
