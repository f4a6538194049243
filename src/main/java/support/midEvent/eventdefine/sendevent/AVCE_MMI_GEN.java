/*
 * Outgoing five-value event packed by toSendContent in a fixed order: type, id through
 * fillStringWithBlank at width 25, ctr and hold as Integers, and rate as a Float. Fields are
 * stored as set and start at the Java defaults, 0 and null.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class AVCE_MMI_GEN extends DefaultMidEvent{
	private int optype;
	private String id;
	private int setbctr;
	private int bhold;
	/**
	 * Sent last, as the only Float in the content.
	 */
	private float adjrate;

	public AVCE_MMI_GEN(){
	}
	public Vector toSendContent(){
		Vector evtData= new Vector();
		evtData.add(new Integer(getType()));
		evtData.add(fillStringWithBlank(getID(),25));
		evtData.add(new Integer(getCtr()));
		evtData.add(new Integer(getHold()));
		evtData.add(new Float(getRate()));
		return evtData;
	}

	public int getType() {
		return optype;
	}
	public void setType(int optype) {
		this.optype = optype;
	}
	public String getID(){
		return id;
	}
	public void setID(String id){
		this.id=id;
	}
	public int getCtr() {
		return setbctr;
	}
	public void setCtr(int setbctr) {
		this.setbctr = setbctr;
	}
	public int getHold() {
		return bhold;
	}
	public void setHold(int bhold) {
		this.bhold = bhold;
	}
	public float getRate(){
		return adjrate;
	}
	public void setRate(float adjrate){
		this.adjrate = adjrate;
	}


}
