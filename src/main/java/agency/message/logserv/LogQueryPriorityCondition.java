/*
 * A condition of type PRIORITY_CONDITION. After the header it sends one string unit per priority,
 * each with a declared length of 16 and the value fillStringWithBlank returns for width 16.
 */
package agency.message.logserv;

import agency.message.base.DataUnit;

import java.util.Iterator;
import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class LogQueryPriorityCondition extends LogQueryCondition {
	private Vector<String> priorities = null;
	public LogQueryPriorityCondition(Vector<String> priorities) {
		super();
		this.priorities = priorities;
		this.setConditionType(PRIORITY_CONDITION);
		// The count reflects the vector at construction, so an entry such as the empty string that
		// LogService.main adds counts as one item and is sent as one unit.
		this.setConidtionCounts((byte)priorities.size());
		this.setDataType((byte)1);
		this.setDataLength((byte)16);
	}
	
	public Vector<DataUnit> convertData() {
		Vector<DataUnit> ret = super.convertData();
		
		for (Iterator iterator = priorities.iterator(); iterator.hasNext();) {
			String priority = (String) iterator.next();
			DataUnit unit = new DataUnit("");
			unit.setDataLength(16);
			unit.setStringData(DefaultMidEvent.fillStringWithBlank(priority, 16));
			ret.add(unit);
		}
		return ret;
	}
}
