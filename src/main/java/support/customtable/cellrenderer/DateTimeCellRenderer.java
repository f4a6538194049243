/*
 * Shows a DataUnit's long payload as a date-time string, read as seconds since the epoch, and
 * aligns the cell from the column's RTDBAttribute. setDisplayPattern swaps in a new formatter for
 * all later renders.
 */
package support.customtable.cellrenderer;

import agency.message.base.DataUnit;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;

import support.CustomTableCellRenderer;
import support.RTDBAttribute;

/**
 * 这是指定日期类型的值的显示格式
 * 
 */
public class DateTimeCellRenderer extends CustomTableCellRenderer {
	private RTDBAttribute attr = null;
	/**
	 * One formatter is shared by every cell this renderer draws and is replaced whole by
	 * setDisplayPattern.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public DateTimeCellRenderer(RTDBAttribute attr) {
		super();
		this.attr = attr;
	}

	public void setValue(Object value) {
		DataUnit du = (DataUnit) value;
		String name = value.toString();
		long l = du.getLongData();
		// Date takes milliseconds, so the seconds are scaled; 60 becomes 60000 ms, one minute
		// after the epoch.
		Date d = new Date(l * 1000);
		setText(sdf.format(d));
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int rowIndex, int vColIndex) {
		setHorizontalAlignment(attr.getAlignment());
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, vColIndex);
	}
	
	
	public void setDisplayPattern(String pattern){
		sdf = new SimpleDateFormat(pattern);
	}

}
