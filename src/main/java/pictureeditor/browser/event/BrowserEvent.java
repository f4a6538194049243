package pictureeditor.browser.event;

import java.util.EventObject;

/**
 * An event the picture browser passes to its BrowserEventListeners.
 */
public class BrowserEvent extends EventObject {

	public BrowserEvent(Object source) {
		super(source);
	}
}
