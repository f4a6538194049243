/*
 * Shows any cell value through its toString and aligns it from the column's RTDBAttribute each
 * time the cell is rendered.
 */
package support.customtable.cellrenderer;

import java.awt.Component;

import javax.swing.JTable;

import support.CustomTableCellRenderer;
import support.RTDBAttribute;

/**
 * 这是指定字符串类型的值的显示格式
 * 
 */
public class StringCellRenderer extends CustomTableCellRenderer {
	private RTDBAttribute attr = null;

	public StringCellRenderer(RTDBAttribute attr) {
		super();
		this.attr = attr;
	}

	public void setValue(Object value) {
		// Expects a non-null value, since toString is called without a check.
		String name = value.toString();
		setText(name);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int rowIndex, int vColIndex) {
		setHorizontalAlignment(attr.getAlignment());
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, vColIndex);
	}
}
