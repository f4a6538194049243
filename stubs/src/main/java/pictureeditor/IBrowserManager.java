package pictureeditor;

import javax.swing.JComponent;

/**
 * Stand-in for the browser manager of the host picture browser, which this code is loaded into.
 * Only what the GIS layer viewer uses: finding the browser that shows a panel.
 */
public class IBrowserManager {

	private static IBrowserManager instance = new IBrowserManager();

	public static IBrowserManager getInstance() {
		return instance;
	}

	/**
	 * The stand-in hosts no browser, so no panel has one.
	 */
	public IBrowser getBrowserForPanel(JComponent panel) {
		return null;
	}
}
