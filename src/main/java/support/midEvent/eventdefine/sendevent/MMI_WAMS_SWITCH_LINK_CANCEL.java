/*
 * Sends only a link number, boxed as a single Long in a one-element Vector; -1 goes out if setLink
 * is never called.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class MMI_WAMS_SWITCH_LINK_CANCEL
	extends DefaultMidEvent {
	private long link = -1;
	public Vector toSendContent(){
		Vector v = new Vector(1);
		v.add(new Long(link));
		return v;
	}
	public void setLink(long link){
		this.link = link;
	}
}
