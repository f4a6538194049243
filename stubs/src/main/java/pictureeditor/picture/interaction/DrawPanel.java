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
	 * The host's manager redraws the picture into the panel; the stand-in's repaints the panel.
	 */
	private final Manager manager = new Manager() {
		public void redraw() {
			repaint();
		}
	};

	public Manager getManager() {
		return manager;
	}
}
