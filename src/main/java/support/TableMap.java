package support;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * 包装另一个表格模型的表格模型：所有读写都转给被包装的模型，并把被包装模型的改变事件转发给自己的监听者。
 * 排序（TableSorter）等视图模型由此派生。
 */
public class TableMap extends AbstractTableModel implements TableModelListener {

	private static final long serialVersionUID = -2938214405374431075L;

	/** 被包装的表格模型 */
	protected TableModel model;

	/**
	 * 返回被包装的表格模型
	 * 
	 * @return 被包装的表格模型
	 */
	public TableModel getModel() {
		return model;
	}

	/**
	 * 设置被包装的表格模型，并监听它的改变
	 * 
	 * @param model
	 *            被包装的表格模型
	 */
	public void setModel(TableModel model) {
		if (this.model != null) {
			this.model.removeTableModelListener(this);
		}
		this.model = model;
		model.addTableModelListener(this);
	}

	public Object getValueAt(int aRow, int aColumn) {
		return model.getValueAt(aRow, aColumn);
	}

	public void setValueAt(Object aValue, int aRow, int aColumn) {
		model.setValueAt(aValue, aRow, aColumn);
	}

	public int getRowCount() {
		return (model == null) ? 0 : model.getRowCount();
	}

	public int getColumnCount() {
		return (model == null) ? 0 : model.getColumnCount();
	}

	public String getColumnName(int aColumn) {
		return model.getColumnName(aColumn);
	}

	public Class getColumnClass(int aColumn) {
		return model.getColumnClass(aColumn);
	}

	public boolean isCellEditable(int row, int column) {
		return model.isCellEditable(row, column);
	}

	/**
	 * 被包装模型的改变原样转发
	 */
	public void tableChanged(TableModelEvent e) {
		fireTableChanged(e);
	}
}
