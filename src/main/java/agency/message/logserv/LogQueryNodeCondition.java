/*
 * A condition of type NODE_CONDITION. After the header it sends one string unit per node name,
 * each with a declared length of 16 and the value fillStringWithBlank returns for width 16.
 */
package agency.message.logserv;

import agency.message.base.DataUnit;

import java.util.Iterator;
import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class LogQueryNodeCondition extends LogQueryCondition {
	private Vector<String> nodeName = null;

	public LogQueryNodeCondition(Vector<String> nodeName) {
		super();
		this.nodeName = nodeName;
		this.setConditionType(NODE_CONDITION);
		// The header count is the size at this moment; the vector must already hold every node
		// name, because convertData sends whatever it holds later.
		this.setConidtionCounts((byte)nodeName.size());
		this.setDataType((byte)1);
		this.setDataLength((byte)16);
	}
	
	public Vector<DataUnit> convertData() {
		Vector<DataUnit> ret = super.convertData();
		
		for (Iterator iterator = nodeName.iterator(); iterator.hasNext();) {
			String node = (String) iterator.next();
			DataUnit unit = new DataUnit("");
			unit.setDataLength(16);
			unit.setStringData(DefaultMidEvent.fillStringWithBlank(node, 16));
			ret.add(unit);
		}
		
		return ret;
	}
	
}
