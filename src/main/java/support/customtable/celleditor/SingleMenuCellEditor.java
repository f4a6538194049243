/*
 * Edits a single-choice menu value with a combo box filled once from the attribute's masks, whose
 * keys are stored values and whose values are item names. Editing starts by selecting the name for
 * the cell's long value, and ends by turning the chosen name back into a value through MenuTool.
 */
package support.customtable.celleditor;

import agency.message.base.DataUnit;
import agency.message.base.MenuTool;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

import support.RTDBAttribute;

public class SingleMenuCellEditor extends DefaultCellEditor {
	
	private RTDBAttribute attribute;
	private DataUnit dataUnit;
	
//该属性用于取得被编辑单元的attribute	
	public SingleMenuCellEditor(RTDBAttribute attribute){
		super(new JComboBox());
		this.attribute=attribute;
		JComboBox jcb= (JComboBox)getComponent();
		for(Object obj:attribute.getMasks().keySet()){
			jcb.putClientProperty(attribute.getMasks().get(obj), obj);
			jcb.addItem(attribute.getMasks().get(obj));
		}
	}
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int col) {
		JComboBox jcb = (JComboBox)getComponent();
		if(value instanceof DataUnit){
			dataUnit = (DataUnit) value;
			dataUnit.toString();
			jcb.setSelectedItem((String)attribute.getMasks().get(dataUnit.getLongData()));
		}
		return jcb;
	}
	
	public Object getCellEditorValue() {
		// When menu items are not selectable, the DataUnit comes back unchanged.
		if(attribute.isMenuItemSelectable()){
			String selectedItem = (String)((JComboBox)getComponent()).getSelectedItem();
			int index=0;
			int act= MenuTool.getActualValue(attribute.getMenuName(), selectedItem);
			dataUnit.setLongData(act);
		}
		return dataUnit;
	}
	
}
