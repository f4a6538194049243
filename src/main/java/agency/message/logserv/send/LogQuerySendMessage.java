/*
 * Builds a log-query request as a flat list of data units: a fixed type code 1, the condition
 * count, then each condition's own units in list order.
 */
package agency.message.logserv.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;
import agency.message.logserv.LogQueryCondition;

import java.util.ArrayList;
import java.util.Vector;

/**
 *<p>Title:LogQuerySendMessage </p>
 *<p>日志查询消息 </p>
 *<p>Description: </p>
 */
public class LogQuerySendMessage extends SimpleMessage{
	private byte type = (byte)1;
	private ArrayList<LogQueryCondition> logQueryConditions = null;
	
	public LogQuerySendMessage() {
	}
	
	public void setLogQueryConditions(ArrayList<LogQueryCondition> logQueryConditions){
		this.logQueryConditions = logQueryConditions;
	}
	
	/**
	 * setLogQueryConditions must be called first, because with the field still null, size() throws
	 * NullPointerException. An empty list yields just the two header units.
	 */
	public Vector<DataUnit> convertData() {
		Vector<DataUnit> vdiv = new Vector<DataUnit>();
		vdiv.add(new DataUnit((short)2, (int)type));
		vdiv.add(new DataUnit((short)2, (int)logQueryConditions.size()));
		for(LogQueryCondition condtion:logQueryConditions){
			Vector<DataUnit> vdtemp = condtion.convertData();
			for(DataUnit dt:vdtemp){
				vdiv.add(dt);
			}
		}
		
		return vdiv;		
	}
}
