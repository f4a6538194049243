/*
 * Shows a DataUnit's long value as the one name mapped to it in the attribute's masks map, or as
 * blank text when no name is mapped. When the attribute's menu maps to a status type, it colours
 * the text from that value's exact status entry.
 */
package support.customtable.cellrenderer;

import agency.message.base.DataUnit;
import agency.message.base.DomainManager;
import agency.message.base.MenuTool;

import java.awt.Component;

import javax.swing.JTable;

import support.CustomTableCellRenderer;
import support.RTDBAttribute;
import support.custominfo.InfoManager;
import support.custominfo.StatusInfo;
import support.custominfo.StatusInfoSet;

public class SingleMenuCellRenderer extends CustomTableCellRenderer{
	private RTDBAttribute attr = null;

	public SingleMenuCellRenderer(RTDBAttribute attr) {
		super();
		this.attr = attr;
	}
	
	protected void setValue(Object value) {
		if (value instanceof DataUnit) {
			DataUnit du = (DataUnit) value;
			String name = null;
			// The lookup uses the value from getLongData as the key, so the map's keys must be of
			// the same boxed type to match.
			name = (String)attr.getMasks().get(du.getLongData());
			if(name == null)
				name = "";
			setText(name);
		}
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int vColIndex) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, vColIndex);
		// The view column is converted to the model column, so the right DataUnit is found even
		// after columns are reordered.
		DataUnit du = (DataUnit)(table.getModel().getValueAt(rowIndex, table.convertColumnIndexToModel(vColIndex)));
		int statusValue = (int)du.getLongData();
		int catalogID = MenuTool.getActualValue("状态类型", attr.getMenuName());
		if(catalogID != -1)
		{
			StatusInfoSet sis = (StatusInfoSet)InfoManager.getInfoSet(DomainManager.getLocalDomain(), StatusInfo.getInfoName());
			// This takes the exact status entry for the value, where the multi-menu renderer takes
			// a priority pick.
			StatusInfo rsi = (StatusInfo)sis.getStatusInfo(catalogID, statusValue);
			
			if (rsi != null)
				setForeground(rsi.getStrokeColor());
		}
		
		// Alignment is set last, after the colour, on the component the method returns.
		setHorizontalAlignment(attr.getAlignment());
		return this;
	}

}
