/*
 * Outgoing event: toSendContent sends id first, through fillStringWithBlank with a width read from
 * MidEventConfig.getPS_ID_LEN() on each call, then brun_kd, brun_hh and brun_zd as Integers.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class AVCE_MMI_MAINCTRL extends DefaultMidEvent{
	private String id;
	private int brun_kd;
	private int brun_hh;
	private int brun_zd;

    public AVCE_MMI_MAINCTRL(){
    }

	public Vector toSendContent(){
		Vector evtData= new Vector();
		// The id width is read from MidEventConfig at send time, so changing that setting changes
		// the message layout without touching this class.
		evtData.add(fillStringWithBlank(getID(),MidEventConfig.getPS_ID_LEN()));
		evtData.add(new Integer(getkd()));
		evtData.add(new Integer(gethh()));
		evtData.add(new Integer(getzd()));
		return evtData;
	}

	public String getID(){
		return id;
	}
	public void setID(String id){
		this.id=id;
	}
	public int getkd() {
		return brun_kd;
	}
	public void setkd(int brun_kd) {
		this.brun_kd = brun_kd;
	}
	public int gethh() {
		return brun_hh;
	}
	public void sethh(int brun_hh) {
		this.brun_hh = brun_hh;
	}
	public int getzd() {
    	return brun_zd;
	}
	public void setzd(int brun_zd){
		this.brun_zd = brun_zd;
	}

}
