/*
 * Edits a cell's DataUnit as plain text in a text field, showing its toString form and writing the
 * text back only for string values.
 */
package support.customtable.celleditor;

import agency.message.base.DataUnit;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

import support.RTDBAttribute;

/**
 * 文本型单元格编辑器
 */
public class StringCellEditor extends DefaultCellEditor {

//被编辑单元格关联的属性	
	private RTDBAttribute attribute=null;
	DataUnit dataUnit;
//该属性用于设置表的attribute
	public StringCellEditor(RTDBAttribute attribute){
		super(new JTextField());
		this.attribute=attribute;		
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int col) {
		String text=null;
		if(value instanceof DataUnit){
			dataUnit=(DataUnit) value;
			text=dataUnit.toString();
		}
	    //这里需要通过属性来设置对齐方式		
		final JTextField editorComponent = (JTextField)getComponent();
	    editorComponent.setText(text);
	    editorComponent.setBorder(null);
	    //从属性中获取对齐方式
	    editorComponent.setHorizontalAlignment(attribute.getAlignment());
		return editorComponent;
	}
	
	//在此，根据需要值，采取合适的赋值方法
	public Object getCellEditorValue() {
		JTextField editorComponent = (JTextField)getComponent();
		// Only DataUnits of type 3 take the edited text; other types are returned with their old
		// value, so editing them here changes nothing.
		if(dataUnit.getType()==3){
			dataUnit.setStringData(editorComponent.getText());
		}
		return dataUnit;
	}

}
