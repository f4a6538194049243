/*
 * Edits a numeric DataUnit in a text field. The value is formatted as text when editing starts,
 * then parsed back by its data type when editing ends and stored into the same DataUnit. The
 * DataUnit of the last cell opened is kept in a field, so each read-back applies to that cell.
 */
package support.customtable.celleditor;

import agency.message.base.DataUnit;

import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

import support.RTDBAttribute;

/**
 * 数字型编辑器类
 */
public class NumberCellEditor extends DefaultCellEditor {
	
	private RTDBAttribute attribute=null;
	private DecimalFormat decimalFormat = new DecimalFormat();
	DataUnit dataUnit;
	
//该属性用于取得属性的特征	
	public NumberCellEditor(RTDBAttribute attribute){
		super(new JTextField());
		this.attribute=attribute;
		// Without grouping, 1234567 shows as "1234567" rather than "1,234,567", which the parse
		// calls below would reject.
		decimalFormat.setGroupingUsed(false);
		decimalFormat.setMaximumFractionDigits(340);
	}
	//将该单元格的值填入其中
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		String text=null;
		if(value instanceof DataUnit){
			dataUnit=(DataUnit) value;
			//不同类型的值获得方式不同
			if(dataUnit.getType()==2){
				double valueF=dataUnit.getDoubleData();
				text=decimalFormat.format(valueF);		
			}else if(dataUnit.getType()==1){
				long valueL=dataUnit.getLongData();
				text=decimalFormat.format(valueL);
			}
		}
	    //这里需要通过属性来设置对齐方式		
		JTextField editorComponent = (JTextField)getComponent();
	    editorComponent.setText(text);
	    editorComponent.setBorder(null);
	    //从属性中获取对齐方式
	    editorComponent.setHorizontalAlignment(attribute.getAlignment());
		return editorComponent;
	}
	
	//将当前单元格中的内容取出填入DataUnit中，然后返回外部
	public Object getCellEditorValue() {
		JTextField editorComponent = (JTextField)getComponent();
		try{
			if(dataUnit.getType()==2){
				if(dataUnit.getDataType()==6){
					// Data type 6 is parsed as a float and then widened, so it keeps only float
					// precision.
					float valueFloat = Float.parseFloat(editorComponent.getText());
					dataUnit.setDoubleData(valueFloat);
				}else if(dataUnit.getDataType()==7){
					double valueDouble = Double.parseDouble(editorComponent.getText());
					dataUnit.setDoubleData(valueDouble);
				}
			}else if(dataUnit.getType()==1){
				if(dataUnit.getDataType()==4){
					int valueInt = Integer.parseInt(editorComponent.getText());
					dataUnit.setLongData(valueInt);
				}else if(dataUnit.getDataType()==3){
					short valueShort = Short.parseShort(editorComponent.getText());
					dataUnit.setLongData(valueShort);
				}else if(dataUnit.getDataType()==15){
					long valueLong = Long.parseLong(editorComponent.getText());
					dataUnit.setLongData(valueLong);
				}else if(dataUnit.getDataType()==2){
					byte valueByte = Byte.parseByte(editorComponent.getText());
					dataUnit.setLongData(valueByte);
				}			
			}
			return dataUnit;
		}catch(NumberFormatException e){
            return dataUnit;
		}
	}
	
	/**
	 * 由用户设置小数显示的格式
	 * @param pattern
	 */
	public void setDisplayPattern(String pattern){
		// The new pattern replaces the defaults set in the constructor, including the disabled
		// grouping.
		decimalFormat = new DecimalFormat(pattern);
	}

}
