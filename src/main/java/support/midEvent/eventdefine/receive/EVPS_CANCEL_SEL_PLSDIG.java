/*
 * Outgoing cancel event. toSendContent returns a one-element Vector holding the id passed through
 * Common.fillStringWithBlank with FieldLength.ID_LEN, which is 21. The id stays null until setId
 * is called.
 */
package support.midEvent.eventdefine.receive;

import agency.util.Common;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.FieldLength;

public class EVPS_CANCEL_SEL_PLSDIG extends DefaultMidEvent {

	@Override
	public Vector toSendContent() {
		Vector content = new Vector();
		content.add(Common.fillStringWithBlank(this.getId(), FieldLength.ID_LEN));
		return content;
	}

	private String id = null;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
}
