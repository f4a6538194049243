/*
 * Formats a DataUnit's double or long payload with a DecimalFormat and aligns the cell from the
 * column's RTDBAttribute. For any other type it falls back to the value's toString.
 */
package support.customtable.cellrenderer;

import agency.message.base.DataUnit;

import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JTable;

import support.CustomTableCellRenderer;
import support.RTDBAttribute;

/**
 * 这是指定数字类型的值的显示格式
 * 
 */
public class NumberCellRenderer extends CustomTableCellRenderer {
	private RTDBAttribute attr = null;

	public NumberCellRenderer(RTDBAttribute attr) {
		super();
		this.attr = attr;
	}

	/**
	 * #.# keeps at most one fractional digit and drops a zero fraction; 3.14 shows as 3.1 and 2.0
	 * as 2.
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("#.#");

	public void setValue(Object value) {
		DataUnit du = (DataUnit) value;
		String name = value.toString();
		// type 2 is a double value, type 1 a long value
		if (du.getType() == 2) {
			double nValue = du.getDoubleData();
			name = decimalFormat.format(nValue);
		} else if (du.getType() == 1) {
			long nValue = du.getLongData();
			name = decimalFormat.format(nValue);
		}
		setText(name);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int rowIndex, int vColIndex) {
		setHorizontalAlignment(attr.getAlignment());
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, vColIndex);
	}

	public void setDisplayPattern(String pattern) {
		decimalFormat = new DecimalFormat(pattern);
	}
	
	/**
	 * Pins both bounds to num, so every value shows exactly that many digits; 2 turns 3.1 into
	 * 3.10. It changes the current format, so a later setDisplayPattern discards it.
	 */
	public void setDisplayFractionDigits(int num) {
		decimalFormat.setMinimumFractionDigits(num);
		decimalFormat.setMaximumFractionDigits(num);
	}
}
