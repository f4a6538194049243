/*
 * Outgoing event of three values, type, id and ctr, which toSendContent packs in that order: an
 * Integer, the id through fillStringWithBlank at width 25, and an Integer.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class AVCE_MMI_AVCST extends DefaultMidEvent {
	private int optype;
	/**
	 * Stored as given; only toSendContent applies the width 25.
	 */
	private String id;
	private int setbctr;

	public AVCE_MMI_AVCST(){
	}

	public Vector toSendContent(){
		Vector evtData= new Vector();
		evtData.add(new Integer(getType()));
		evtData.add(fillStringWithBlank(getID(),25));
		evtData.add(new Integer(getCtr()));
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

}
