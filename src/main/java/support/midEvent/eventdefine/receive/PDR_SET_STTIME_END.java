package support.midEvent.eventdefine.receive;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;

/**
 * Carries no fields: the event itself is the notice. Its struct is registered empty, so a record
 * of this event decodes to an empty struct and reaches the listeners.
 */
public class PDR_SET_STTIME_END extends DefaultMidEvent {

	public void registerEvent() {
		CStruct.registerStructType("PDR_SET_STTIME_END", "");
	}
}
