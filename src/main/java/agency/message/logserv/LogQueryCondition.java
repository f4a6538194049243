/*
 * Base for log query conditions. Subclass constructors set a type, item count, data type and
 * per-item data length, and convertData emits these four values as type-2 units in that order.
 * Each subclass calls super.convertData and appends its items, so the header always comes first.
 */
package agency.message.logserv;

import agency.message.base.DataUnit;

import java.util.Vector;

public class LogQueryCondition {
	
	protected static final byte TIME_CONDITION = 0;//timeA + timeB
	protected static final byte NODE_CONDITION = 1; //nodeNames
	protected static final byte PRIORITY_CONDITION = 2; //priorities
	protected static final byte CONTEXT_CONDITION = 3; //contexts
	protected static final byte APPLICATION_CONDITION = 4;//applications
	protected static final byte PROCESS_CONDITION = 5;//process
	
	
	//every condition starts with its type, count, data type and data length, each sent as a short.
	private byte conditionType = -1;
	/**
	 * The count is a byte, so more than 127 items wraps; for example, 200 items become (byte)200 =
	 * -56 in the header.
	 */
	private byte conditionCounts = -1;
	private byte dataType = -1;
	/**
	 * Each header field stays -1 until a subclass setter runs, so a bare LogQueryCondition sends
	 * four -1 values.
	 */
	private byte dataLength = -1;//in byte.
	
	/**
	 * Returns a new Vector on each call, so subclasses can append items without affecting later
	 * calls.
	 */
	public Vector<DataUnit> convertData() {
		Vector<DataUnit> ret = new Vector<DataUnit>();
		ret.clear();
		
		DataUnit typeUnit = new DataUnit((short) 2, this.getConditionType());
		ret.add(typeUnit);
		
		DataUnit countUnit = new DataUnit((short) 2, this.getConditionsCounts());
		ret.add(countUnit);
		
		DataUnit dataTypeUnit = new DataUnit((short) 2, this.getDataType());
		ret.add(dataTypeUnit);
		
		DataUnit dataLengthUnit = new DataUnit((short) 2, this.getDataLength());
		ret.add(dataLengthUnit);
		
		return ret;
	}
	
	private byte getConditionType() {
		return conditionType;
	}
	protected void setConditionType(byte conditionType) {
		this.conditionType = conditionType;
	}
	
	private byte getConditionsCounts() {
		return conditionCounts;
	}
	protected void setConidtionCounts(byte conditionCounts) {
		this.conditionCounts = conditionCounts;
	}
	
	private byte getDataType() {
		return dataType;
	}
	protected void setDataType(byte dataType) {
		this.dataType = dataType;
	}
	
	private byte getDataLength() {
		return dataLength;
	}
	protected void setDataLength(byte dataLength) {
		this.dataLength = dataLength;
	}
}
