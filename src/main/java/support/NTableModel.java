/*
 * Table model over rows of DataUnit in which at most one column, chosen by setColumnEdit, can be
 * edited while its flag is on.
 */
package support;

import agency.message.base.DataUnit;

import java.util.Vector;

public class NTableModel extends RTDBTableModel{
	private static final long serialVersionUID = 4225811454849330652L;
	
	private boolean isEditable = false;//编辑标识位
	private int columnEdit;
	public NTableModel(){
		
	}
	public NTableModel(Vector<Vector<DataUnit>> dataVectors,Vector<String> columnNameS){
		super(dataVectors, columnNameS);
		setEditable(false);
		this.dataVector = dataVectors;
	}
	/**
	 * Returns true only for column columnEdit while the flag from setColumnEdit is true; every
	 * other cell is read-only, including every cell before setColumnEdit is called.
	 */
	public boolean isCellEditable(int row, int column) {
		
		if(column == columnEdit && isEditable){
			return true;
		}
        if(isEditable()&&isSavable()){
        	return false;
		}
        return false;
		
	}
	
	/**
	 * Replaces any earlier choice; passing false makes every cell read-only again.
	 */
	public void setColumnEdit(int columnEdit,boolean en){
		this.isEditable = en;
		this.columnEdit = columnEdit;
	}
}
