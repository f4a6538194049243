/*
 * Edits a bit-mask value as one check box per entry in the attribute's masks, which map a bit
 * number to an item name. The cell shows the names of the set bits, and shouldSelectCell opens the
 * boxes in an OK/Cancel dialog. On OK, editing stops and getCellEditorValue rebuilds the mask from
 * the ticked boxes into the same DataUnit.
 */
package support.customtable.celleditor;

import agency.message.base.DataUnit;
import agency.message.base.MenuTool;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import support.RTDBAttribute;

/**
 * 多项选择的菜单编辑器
 */
public class MultiMenuCellEditor extends AbstractCellEditor implements TableCellEditor{

	private JPanel editorPanel = null;
	private RTDBAttribute attribute;
	private DataUnit dataUnit;

//该属性用于取得被编辑单元的attribute	
	public MultiMenuCellEditor(RTDBAttribute attribute){
		this.attribute = attribute;
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int col) {

		boolean itemSelectable = attribute.isMenuItemSelectable();			
		final JLabel label = new JLabel();
		if(value instanceof DataUnit){	
			editorPanel = new JPanel(new GridLayout(0,1));
			dataUnit = (DataUnit) value;
			long longData=dataUnit.getLongData();
			for(Object obj:attribute.getMasks().keySet()){
				Long longObj =(Long)obj;
				String itemName = (String) attribute.getMasks().get(obj);
				JCheckBox box = new JCheckBox(itemName);
				box.setEnabled(itemSelectable);
				// The bit number is stored on the box under its own label, so getCellEditorValue
				// can find it again from the box text.
				box.putClientProperty(itemName,obj);
				editorPanel.add(box);
				if(MenuTool.maskTrue(longData,longObj)){
					box.setSelected(true);
					// Each set item is followed by a slash, e.g. "A/B/".
					label.setText(label.getText()+itemName+"/");
				}
			}			
		}
		label.setHorizontalAlignment(attribute.getAlignment());
		return label;
	}

//该方法用于返回编辑后的单元内容
	public Object getCellEditorValue() {
		long val = 0;
		// Unticked boxes add nothing, and for attribute type codes other than 2, 3, 4 and 15 no
		// bit is added, so the value written is 0.
		for(int i=0;i<editorPanel.getComponents().length;i++){
			JCheckBox box=(JCheckBox)editorPanel.getComponents()[i];
			if(box.isSelected()){
				double s=0;
				if(attribute.getTypeInt()==2||
						attribute.getTypeInt()==3||
						attribute.getTypeInt()==4||
						attribute.getTypeInt()==15){
					//选项的掩码位号转换为对应的位值
					long c=((Long)box.getClientProperty(box.getText())).intValue();
					// Bit number c gives 2 to the power c-1, so ticking bits 1 and 3 gives 1 + 4 =
					// 5.
					s=Math.pow(2, c-1);
					val+=s;
				}			
			}			
		}
		dataUnit.setLongData(val);
		return dataUnit;
	}

	/**
	 * if return <code>true</code>,a editor can be used for editing a cell
	 * 当用户点击单元格时，展现编辑器,允许用户编辑，返回true时单元格为可编辑的。
	 */
	public boolean shouldSelectCell(EventObject anEvent) {
		int result =JOptionPane.showConfirmDialog(null,editorPanel,attribute.getMenuName(),JOptionPane.OK_CANCEL_OPTION,-1);
		if(result==JOptionPane.OK_OPTION){
			stopCellEditing();
			return true;
		}else{
			cancelCellEditing();
			return false;
		}
	}	

}
