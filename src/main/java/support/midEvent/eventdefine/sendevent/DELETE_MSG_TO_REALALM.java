/*
 * Sends a single timestamp: toSendContent wraps op_time as the only Long in a new Vector, and
 * op_time is 0 until setOp_time is called.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class DELETE_MSG_TO_REALALM extends DefaultMidEvent {
    private long op_time;
	public DELETE_MSG_TO_REALALM() {
	}
	
	
	public Vector<Long> toSendContent() {
		Vector<Long> data =new Vector<Long>();
		data.add(new Long(getOp_time()));
		return data;
	}


	public long getOp_time() {
		return op_time;
	}


	public void setOp_time(long op_time) {
		this.op_time = op_time;
	}
	
	

}
