/*
 * Edits a time held as whole seconds in a DataUnit: the cell shows it as a formatted label, and
 * the user picks a new time in a calendar dialog that is written back into the same DataUnit. A
 * new dialog is built each time editing starts, shouldSelectCell shows it, and its OK button stops
 * editing, which then reads the chosen date back.
 */
package support.customtable.celleditor;

import agency.message.base.DataUnit;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import support.CalenderDialog;
import support.DBAttribute;

public class DateTimeCellEditor extends AbstractCellEditor implements TableCellEditor {

	private DBAttribute attribute;
	private CalenderDialog cd = null;
	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private DataUnit dataUnit;

//该属性用于取得被编辑单元的attribute
	public DateTimeCellEditor(DBAttribute attribute){
		this.attribute = attribute;
	}
	
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, final int row, final int col) {
		final JLabel jl = new JLabel();
		if(value instanceof DataUnit){
			dataUnit = (DataUnit) value;
			cd= new CalenderDialog((JFrame) table.getTopLevelAncestor(), "选择时间",true);
			cd.buttonOK.addActionListener(new ActionListener(){
			      public void actionPerformed(ActionEvent e) {
			    	  stopCellEditing();
			      }
			    });			
			// The stored value is in seconds while Date takes milliseconds, so 60 becomes 60000
			// ms.
			Date date = new Date(dataUnit.getLongData()*1000);
			jl.setText(simpleDateFormat.format(date));
			jl.setHorizontalAlignment(attribute.getAlignment());
			
			cd.setDate(date);
		}
		return jl;
	}
	
	public Object getCellEditorValue() {		
		Date date=cd.getDate();
		// Dividing by 1000 drops the milliseconds, so a pick at 12:00:00.750 is stored as the same
		// second as 12:00:00.
		dataUnit.setLongData(date.getTime()/1000);
		return dataUnit;
	}	
	/**
	 * if return <code>true</code>,a editor can be used for editing a cell
	 * 当用户点击单元格时，展现编辑器,允许用户编辑，返回true时单元格为可编辑的。
	 */
	public boolean shouldSelectCell(EventObject anEvent) {
		cd.show();
		return true;
	}
	/**
	 * 由用户设置日期显示的格式
	 * @param pattern
	 */
	public void setDisplayPattern(String pattern){
		simpleDateFormat = new SimpleDateFormat(pattern);
	}
}
