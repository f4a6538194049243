/*
 * A condition of type PROCESS_CONDITION. It follows the same pattern as the other string
 * conditions, but its width is 32 rather than 16: the header declares data length 32, and each
 * process name gets a 32-length unit.
 */
package agency.message.logserv;

import agency.message.base.DataUnit;

import java.util.Iterator;
import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class LogQueryProcessCondition extends LogQueryCondition {
	private Vector<String> processes = null;

	public LogQueryProcessCondition(Vector<String> processes) {
		super();
		this.processes = processes;
		this.setConditionType(PROCESS_CONDITION);
		this.setConidtionCounts((byte)processes.size());
		this.setDataType((byte)1);
		// The header length and the item width below must both be 32; changing only one makes the
		// header disagree with the units sent.
		this.setDataLength((byte)32);
	}
	
	public Vector<DataUnit> convertData() {
		Vector<DataUnit> ret = super.convertData();
		
		for (Iterator iterator = processes.iterator(); iterator.hasNext();) {
			String process = (String) iterator.next();
			DataUnit unit = new DataUnit("");
			unit.setDataLength(32);
			unit.setStringData(DefaultMidEvent.fillStringWithBlank(process, 32));
			ret.add(unit);
		}
		
		return ret;
	}
	
}
