/*
 * Shows a DataUnit as one character when its data type is 2, and sets the cell's horizontal
 * alignment from the column's RTDBAttribute each time the cell is rendered.
 */
package support.customtable.cellrenderer;

import agency.message.base.DataUnit;

import java.awt.Component;

import javax.swing.JTable;

import support.CustomTableCellRenderer;
import support.RTDBAttribute;

public class CharCellRenderer extends CustomTableCellRenderer {
	private RTDBAttribute attr = null;

	public CharCellRenderer(RTDBAttribute attr) {
		this.attr = attr;
	}

	public void setValue(Object value) {
		DataUnit du = (DataUnit) value;
		// data type 2 holds a character code
		if (du.getDataType() == 2) {
			// The cast keeps only the low 16 bits of the long payload, so 65 shows as A.
			setText(String.valueOf((char) (du.getLongData())));
		}
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		setHorizontalAlignment(attr.getAlignment());
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}
}
