/*
 * Read-only table model for the diagnose panels; setDatas swaps in a new row vector without firing
 * events, so callers must fire a change afterwards.
 */
package support.generaldiagnosedialog;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

class NTableModel extends DefaultTableModel {

	public NTableModel(Vector dataVector, Vector columnIdentifiers) {
		super(dataVector, columnIdentifiers);
	}

	public void setDatas(Vector datas) {
		this.dataVector = datas;
	}

	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
