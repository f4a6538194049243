/*
 * A condition of type APPLICATION_CONDITION. After the inherited header it sends one string unit
 * per application name, each given a declared length of 16 and the value fillStringWithBlank
 * returns for width 16.
 */
package agency.message.logserv;

import agency.message.base.DataUnit;

import java.util.Iterator;
import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class LogQueryApplicationCondition extends LogQueryCondition {

	private Vector<String> apps = null;
	public LogQueryApplicationCondition(Vector<String> apps) {
		super();
		this.apps = apps;
		this.setConditionType(APPLICATION_CONDITION);
		// The count is taken from the vector's size here, but convertData walks the vector when
		// called, so the vector must be complete before construction for the count to match the
		// units sent.
		this.setConidtionCounts((byte)apps.size());
		this.setDataType((byte)1);
		this.setDataLength((byte)16);
	}
	
	public Vector<DataUnit> convertData() {
		Vector<DataUnit> ret = super.convertData();
		
		for (Iterator iterator = apps.iterator(); iterator.hasNext();) {
			String app = (String) iterator.next();
			DataUnit unit = new DataUnit("");
			unit.setDataLength(16);
			unit.setStringData(DefaultMidEvent.fillStringWithBlank(app, 16));
			ret.add(unit);
		}
		
		return ret;
	}
	
}
