/*
 * Shows a DataUnit's long value as the names of every mask entry for which MenuTool.maskTrue
 * reports a match, each name followed by a slash. If the attribute's menu maps to a status type,
 * it colours the text from the priority status entry for that value. setValue builds the text
 * during the base render call. getTableCellRendererComponent then reads the model value again to
 * pick the foreground and set the alignment.
 */
package support.customtable.cellrenderer;

import agency.message.base.DataUnit;
import agency.message.base.DomainManager;
import agency.message.base.MenuTool;

import java.awt.Component;
import java.util.Iterator;

import javax.swing.JTable;

import support.CustomTableCellRenderer;
import support.RTDBAttribute;
import support.custominfo.InfoManager;
import support.custominfo.StatusInfo;
import support.custominfo.StatusInfoSet;

public class MultiMenuCellRenderer extends CustomTableCellRenderer {
	private RTDBAttribute attr = null;
	/**
	 * Scratch text for the joined names; setValue clears it after each use so one cell's names
	 * never carry into the next.
	 */
	String displayValue = new String();

	public MultiMenuCellRenderer(RTDBAttribute attr) {
		super();
		this.attr = attr;
	}

	protected void setValue(Object value) {
		if (value instanceof DataUnit) {
			DataUnit du = (DataUnit) value;
			long mi = du.getLongData();
			if (attr.getMasks() != null) {
				Iterator allmask = attr.getMasks().keySet().iterator();
				while (allmask.hasNext()) {
					Long lv = (Long) allmask.next();
					if (MenuTool.maskTrue(mi, lv.longValue())) {
						displayValue += (String) attr.getMasks().get(lv) + "/";
					}
				}
			}
			setText(displayValue);
			displayValue = "";
		}
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int rowIndex, int vColIndex) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, vColIndex);
		DataUnit du = (DataUnit) table.getModel().getValueAt(rowIndex,
				table.convertColumnIndexToModel(vColIndex));
		// Narrowed to int for the status lookup, so values outside the int range wrap.
		int statusValue = (int) du.getLongData();
		int catalogID = MenuTool.getActualValue("状态类型", attr.getMenuName());
		// A catalogID of -1 skips colouring and leaves the foreground the base call set.
		if (catalogID != -1) {
			// The status catalog is looked up in the local domain on every render.
			StatusInfoSet sis = (StatusInfoSet) InfoManager.getInfoSet(DomainManager.getLocalDomain(), StatusInfo.getInfoName());
			StatusInfo rsi = sis.getPriorityStatusInfo(catalogID, statusValue);
			if (rsi != null) {
				setForeground(rsi.getStrokeColor());
			}
		}
		setHorizontalAlignment(attr.getAlignment());
		return this;
	}

}
