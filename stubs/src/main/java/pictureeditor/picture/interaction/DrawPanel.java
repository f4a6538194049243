package pictureeditor.picture.interaction;

import javax.swing.JPanel;

/**
 * Stand-in for the drawing panel of the host picture editor, which this code is loaded into.
 * Only what the GIS layer editor uses: the panel itself (listeners, repaint, popup invoker) and
 * its manager's redraw().
 */
public class DrawPanel extends JPanel {

	/**
	 * Stand-in for the host's drawing manager.
	 */
	public interface Manager {
		void redraw();
	}

	/**
	 * The stand-in has no manager; a host supplies one.
	 */
	public Manager getManager() {
		return null;
	}
}
