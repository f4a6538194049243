/*
 * Keeps the column's RTDBAttribute but adds no rendering beyond the inherited renderer.
 */
package support.customtable.cellrenderer;

import support.CustomTableCellRenderer;
import support.RTDBAttribute;

public class KeyIDCellRenderer extends CustomTableCellRenderer {
	private RTDBAttribute attr = null;

	public KeyIDCellRenderer(RTDBAttribute attr) {
		this.attr = attr;
	}
}
