/*
 * Builds the fixed four-field header of an outgoing message: callers set the four int fields
 * through the setters, then convertData turns them into DataUnits for sending. A field left unset
 * goes out as 0.
 */
package agency.message.midbrow.send;

import agency.message.base.DataUnit;
import agency.message.base.SendMessageHead;

import java.util.Vector;

public class MidBrowMessageHead extends SendMessageHead {

	private int contextID;
	private int setID;
	private int eventID;
	private int inden;
	
	@Override
	public Vector<DataUnit> convertData() {
		// The add order fixes the field order in the output: context, set, event, inden. Each unit
		// uses type code 4, the code SendTextMessage writes for Integer values.
		Vector<DataUnit> result = new Vector<DataUnit>();
		
        DataUnit du = new DataUnit((short) 4, getContextID());
        result.add(du);
        
        du = new DataUnit((short) 4, getSetID());
        result.add(du);
        
        du = new DataUnit((short) 4, getEventID());
        result.add(du);

        du = new DataUnit((short) 4, getInden());
        result.add(du);

		return result;
	}

	public int getContextID() {
		return contextID;
	}

	public void setContextID(int contextID) {
		this.contextID = contextID;
	}

	public int getSetID() {
		return setID;
	}

	public void setSetID(int setID) {
		this.setID = setID;
	}

	public int getEventID() {
		return eventID;
	}

	public void setEventID(int eventID) {
		this.eventID = eventID;
	}

	public int getInden() {
		return inden;
	}

	public void setInden(int inden) {
		this.inden = inden;
	}

}
