package support.midEvent.eventdefine.receive;

import support.midEvent.DefaultMidEvent;

/**
 * Declares no fields or methods; all behaviour comes from DefaultMidEvent.
 */
public class PDR_SET_STTIME_END extends DefaultMidEvent {

}
