/*
 * Packs a link number and two node names into a three-element Vector: the link as a Long, then the
 * old and new node names, each run through the inherited fillStringWithBlank with length 16.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class MMI_WAMS_SWITCH_LINK
	extends DefaultMidEvent {
	private long link;
	private String old_node;
	private String new_node;

	public Vector toSendContent() {
		Vector v = new Vector(3);
		v.add(new Long(link));
		v.add(fillStringWithBlank(old_node, 16));
		v.add(fillStringWithBlank(new_node, 16));
		return v;
	}

	public void setOldNode(String old_node) {
		this.old_node = old_node;
	}

	public void setNewNode(String new_node) {
		this.new_node = new_node;
	}

	public void setLink(long link) {
		this.link = link;
	}
}
