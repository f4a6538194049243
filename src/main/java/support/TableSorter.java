package support;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * 可按多列排序的表格模型。被包装模型的行保持原来的顺序，本模型用一个行索引数组把表格中显示的行
 * （排序后的行号）映射到被包装模型的行（原始行号）。
 * <p>
 * 排序规则是一个有序的列表，前面的规则优先，只有前面的列相等时才比较后面的列；所有规则都相等的行
 * 保持原始顺序。单元格的比较：null最小，同一类型的Comparable（如DataUnit）用其compareTo，其余按
 * Sorter的规则（数值、日期、字符串、布尔，最后按文本）。
 */
public class TableSorter extends TableMap {

	private static final long serialVersionUID = 8342720469437810371L;

	/** 排序后的行号到原始行号的映射 */
	private int[] indexes = new int[0];

	/** 排序规则，前面的规则优先 */
	private List sortingColumns = new ArrayList();

	/** 单击表头按该列排序的鼠标事件，按住Shift为降序 */
	private MouseListener headerListener = new MouseAdapter() {

		public void mouseClicked(MouseEvent e) {
			JTableHeader header = (JTableHeader) e.getSource();
			JTable table = header.getTable();
			int column = table.convertColumnIndexToModel(header.getColumnModel()
					.getColumnIndexAtX(e.getX()));
			if (e.getClickCount() == 1 && column != -1) {
				sortByColumn(column, !e.isShiftDown());
				header.repaint();
			}
		}
	};

	/**
	 * 构造函数
	 * 
	 * @param model
	 *            要排序的表格模型
	 */
	public TableSorter(TableModel model) {
		setModel(model);
	}

	/**
	 * 设置被包装的表格模型，并恢复到原始顺序
	 */
	public void setModel(TableModel model) {
		super.setModel(model);
		reallocateIndexes();
	}

	/**
	 * 清除所有排序规则，恢复到被包装模型的原始顺序
	 */
	public void reallocateIndexes() {
		sortingColumns.clear();
		sort();
		fireTableDataChanged();
	}

	/**
	 * 是否按某些列排序
	 * 
	 * @return 有排序规则时为true
	 */
	public boolean isSorted() {
		return !sortingColumns.isEmpty();
	}

	/**
	 * 返回指定列在排序规则中的位置
	 * 
	 * @param modelColumn
	 *            模型中的列号
	 * @return 从0开始的位置，该列不参与排序时为-1
	 */
	public int getSortingIndex(int modelColumn) {
		for (int i = 0; i < sortingColumns.size(); i++) {
			if (((SortRule) sortingColumns.get(i)).modelIndex == modelColumn) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 指定列是否升序，不参与排序的列返回true
	 * 
	 * @param modelColumn
	 *            模型中的列号
	 */
	public boolean isAscending(int modelColumn) {
		int index = getSortingIndex(modelColumn);
		return index < 0 || ((SortRule) sortingColumns.get(index)).ascending;
	}

	/**
	 * 从排序规则中去掉指定列，其余的规则保持原来的次序
	 * 
	 * @param modelColumn
	 *            模型中的列号
	 */
	public void removeSortColumn(int modelColumn) {
		int index = getSortingIndex(modelColumn);
		if (index >= 0) {
			sortingColumns.remove(index);
			sort();
			fireTableDataChanged();
		}
	}

	/**
	 * 只按指定列排序，原有的排序规则被清除
	 * 
	 * @param modelColumn
	 *            模型中的列号
	 * @param ascending
	 *            true表示升序,false表示降序
	 */
	public void sortByColumn(int modelColumn, boolean ascending) {
		sortingColumns.clear();
		sortingColumns.add(new SortRule(modelColumn, ascending));
		sort();
		fireTableDataChanged();
	}

	/**
	 * 复合排序：把指定列加到排序规则的最后；该列已经参与排序时只改变它的方向
	 * 
	 * @param modelColumn
	 *            模型中的列号
	 * @param ascending
	 *            true表示升序,false表示降序
	 */
	public void addSortColumn(int modelColumn, boolean ascending) {
		int index = getSortingIndex(modelColumn);
		if (index >= 0) {
			((SortRule) sortingColumns.get(index)).ascending = ascending;
		} else {
			sortingColumns.add(new SortRule(modelColumn, ascending));
		}
		sort();
		fireTableDataChanged();
	}

	/**
	 * 返回当前的排序规则（TableSorter.SortRule的列表），前面的规则优先
	 */
	public List getSortingColumns() {
		return sortingColumns;
	}

	/**
	 * 排序后的行号转换为原始行号。-1（没有选中行）和最后一行之后的行号（追加到末尾）原样返回。
	 * 
	 * @param viewRow
	 *            排序后的行号
	 * @return 被包装模型中的行号
	 */
	public int convertRowIndexToOrigin(int viewRow) {
		if (viewRow < 0 || viewRow >= indexes.length) {
			return viewRow;
		}
		return indexes[viewRow];
	}

	/**
	 * 原始行号转换为排序后的行号
	 * 
	 * @param modelRow
	 *            被包装模型中的行号
	 * @return 排序后的行号，找不到时为-1
	 */
	public int convertRowIndexToSorted(int modelRow) {
		for (int i = 0; i < indexes.length; i++) {
			if (indexes[i] == modelRow) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 为表格的表头加上单击排序的鼠标事件
	 */
	public void addMouseListenerToHeaderInTable(JTable table) {
		table.setColumnSelectionAllowed(false);
		table.getTableHeader().addMouseListener(headerListener);
	}

	/**
	 * 去掉表格表头上单击排序的鼠标事件
	 */
	public void removeMouseListenerToHeaderInTable(JTable table) {
		table.getTableHeader().removeMouseListener(headerListener);
	}

	public Object getValueAt(int aRow, int aColumn) {
		return model.getValueAt(indexes[aRow], aColumn);
	}

	public void setValueAt(Object aValue, int aRow, int aColumn) {
		model.setValueAt(aValue, indexes[aRow], aColumn);
	}

	public boolean isCellEditable(int row, int column) {
		return model.isCellEditable(indexes[row], column);
	}

	/**
	 * 被包装模型改变时：单元格的修改不改变行的次序，只转换行号；行的增删和整表的改变则重建行索引，
	 * 按当前的规则重新排序。表结构改变时去掉已不存在的列的规则。
	 */
	public void tableChanged(TableModelEvent e) {
		if (e.getType() == TableModelEvent.UPDATE
				&& e.getFirstRow() != TableModelEvent.HEADER_ROW
				&& e.getLastRow() != Integer.MAX_VALUE
				&& indexes.length == model.getRowCount()) {
			if (isSorted()) {
				fireTableChanged(new TableModelEvent(this, 0, indexes.length - 1, e.getColumn()));
			} else {
				super.tableChanged(e);
			}
			return;
		}
		if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
			for (Iterator it = sortingColumns.iterator(); it.hasNext();) {
				if (((SortRule) it.next()).modelIndex >= model.getColumnCount()) {
					it.remove();
				}
			}
		}
		sort();
		// 未排序时行号不变，原事件可以直接转发；表结构的改变总要转发
		if (isSorted() && e.getFirstRow() != TableModelEvent.HEADER_ROW) {
			fireTableDataChanged();
		} else {
			super.tableChanged(e);
		}
	}

	/**
	 * 按当前规则重建行索引
	 */
	private void sort() {
		int rowCount = model.getRowCount();
		Integer[] rows = new Integer[rowCount];
		for (int i = 0; i < rowCount; i++) {
			rows[i] = new Integer(i);
		}
		if (isSorted()) {
			new RowSorter().qsort(rows);
		}
		indexes = new int[rowCount];
		for (int i = 0; i < rowCount; i++) {
			indexes[i] = rows[i].intValue();
		}
	}

	/**
	 * 一条排序规则：模型中的列号和方向
	 */
	public static class SortRule {

		private int modelIndex;

		private boolean ascending;

		SortRule(int modelIndex, boolean ascending) {
			this.modelIndex = modelIndex;
			this.ascending = ascending;
		}

		/**
		 * @return 模型中的列号
		 */
		public int getModelIndex() {
			return modelIndex;
		}
	}

	/**
	 * 按排序规则比较两个原始行号所在的行
	 */
	private class RowSorter extends Sorter {

		protected int compare(Object row1, Object row2) {
			int r1 = ((Integer) row1).intValue();
			int r2 = ((Integer) row2).intValue();
			for (int i = 0; i < sortingColumns.size(); i++) {
				SortRule rule = (SortRule) sortingColumns.get(i);
				Object a = model.getValueAt(r1, rule.modelIndex);
				Object b = model.getValueAt(r2, rule.modelIndex);
				int result;
				if (a instanceof Comparable && b != null && a.getClass() == b.getClass()) {
					result = ((Comparable) a).compareTo(b);
				} else {
					result = super.compare(a, b);
				}
				if (result != 0) {
					return rule.ascending ? result : -result;
				}
			}
			// 规则都相等时保持原始顺序
			return r1 - r2;
		}
	}
}
