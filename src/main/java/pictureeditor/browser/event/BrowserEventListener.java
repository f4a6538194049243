package pictureeditor.browser.event;

import java.util.EventListener;

/**
 * Receives the events of the picture browser it is embedded in.
 */
public interface BrowserEventListener extends EventListener {

	public void browserEventPerformed(BrowserEvent event);
}
