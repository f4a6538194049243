/*
 * Extends JTable so that any model it is given is wrapped in a TableSorter. On top of that it adds
 * header-click and popup-menu sorting, optional filtering whose results are kept in the shared
 * FilterManager, and frozen left columns. It also offers a row-number side table and row insert,
 * delete, copy and paste that reach the underlying CustomTableModel. View rows and columns are
 * converted through the sorter and the column model before each model call. Frozen columns live in
 * a second CustomTable placed in the enclosing JScrollPane's row header; it shares this table's
 * model and selection model, and the two tables point at each other so that sort state, editors,
 * renderers and header repaints stay in step. JTable's constructor runs initializeLocalVars, which
 * sets varInitialized, before this class's field initializers run; resetLocalVars then turns
 * sorting on and sets the column widths.
 */
package support;

import agency.message.base.DataUnit;
import agency.message.base.IDTool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.CellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * CustomTable定义服务组件界面中的表格，支持排序、锁列、过滤、插入/删除行和批量复制粘贴功能。
 * 
 * @see CustomTableModel
 * 
 */
public class CustomTable extends JTable {

	private static final long serialVersionUID = 1743134742063757460L;
	public static final boolean DEBUG = true;
	
	/**
	 * Filled in createDefaultEditors and keyed by string codes such as "char13"; getCustomEditor
	 * and setCustomEditor read and change it.
	 */
	protected Hashtable<String, TableCellEditor> customEditors;
	
	private MaskListener maskListener;

	/**
	 * This initializer runs after the JTable super constructor, so the flag is false when
	 * resetLocalVars calls setSortEnable(true), and that call really attaches the header listener.
	 */
	protected boolean sortEnable = false;

	/** 标志本类所定义的变量是否已经初始化 */
	protected boolean varInitialized;

	/**
	 * Lower bound applied by getPreferredWidthForColumn.
	 */
	private static final int MIN_COLUMN_WIDTH = 30;

	/**
	 * Width returned by columnHeaderWidth when no header renderer or renderer component is
	 * available.
	 */
	private static final int PREFERED_COLUMN_WIDTH = 70;

	/**
	 * Upper bound applied by getPreferredWidthForColumn, so one very long cell cannot make a
	 * column wider than this.
	 */
	private static final int MAX_COLUMN_WIDTH = 1500;

	/**
	 * 当前表格是否左边固定列所在的表格
	 */
	private boolean isRowHeader;

	/**
	 * 如果当前控件是右边表格，这里保存左边固定列所在的表格
	 */
	private CustomTable rowHeaderTable;

	/**
	 * 如果当前控件是左边固定列所在的表格，这里保存表格
	 */
	private CustomTable rowHeaderForTable;

	/** 渲染点击表头时的图标 */
	private ArrowHeaderRenderer arrowRenderer = new ArrowHeaderRenderer();

	/** 索引列表 */
	private JTable indexTable;

	// 查询对话框
	private CustomTableSearchDialog customTableSearchDialog = new CustomTableSearchDialog(
			this);

	// 列字体
	private Font font = new Font("宋体", 24, 18);

	// 是否支持查询
	private boolean searchEnable = false;

	// 是否支持过滤功能
	private boolean filterEnable = false;

	// 定义过滤数据的表格模型
	private NTableModel filterModel;

	/**
	 * Last result built by the popup's filter actions; it is also stored in the FilterManager
	 * under the table name plus "_Filter_Vector" and returned by getFilterVector.
	 */
	private Vector<Vector<DataUnit>> filterVector;

	/**
	 * Snapshot of filterModel's rows taken in setFilterModel; filter copies it back into
	 * filterModel when it is called in "other" mode with an empty condition.
	 */
	private Vector<Vector<DataUnit>> cancelFilterData;

	/**
	 * Shared singleton; every key this class writes is prefixed with getName(), so tables with the
	 * same name would share filter state.
	 */
	private FilterManager manager = FilterManager.getInstance();

	/** 与业务模型交流的客户端代理 */
	private DataClient midAgent;

	/**
	 * 构造函数
	 */
	public CustomTable() {
		// A null model makes JTable create a default model, which the overridden setModel then
		// wraps in a TableSorter.
		this(null, null, null);
	}

	/**
	 * 设置表头渲染器的字体
	 * 
	 * @param font
	 */
	public void setRenderFont(Font font) {
		// Only visible while sorting is enabled, because only then is arrowRenderer the header's
		// default renderer.
		arrowRenderer.setFont(font);
	}

	/**
	 * 构造函数
	 * 
	 * @param aModel
	 *            要显示的表模型
	 */
	public CustomTable(TableModel aModel) {
		this(aModel, null, null);
	}

	/**
	 * 构造函数
	 * 
	 * @param aModel
	 *            要显示的表模型
	 * @param columnModel
	 *            表格列集合模型
	 * @param selectionModel
	 *            表格选中事件模型
	 */
	public CustomTable(TableModel aModel, TableColumnModel columnModel,
			ListSelectionModel selectionModel) {
		// JTable's constructor calls the overridden setModel, createDefaultRenderers,
		// createDefaultEditors and initializeLocalVars before any field initializer of this class
		// has run.
		super(aModel, columnModel, selectionModel);
		// Any typed key opens the search dialog while search is enabled; the dialog is created
		// once, in the field initializer.
		this.addKeyListener(new KeyAdapter() {

			public void keyTyped(KeyEvent e) {
				super.keyTyped(e);
				if (CustomTable.this.isSearchEnable()) {
					customTableSearchDialog.setVisible(true);
				}
			}
		});
		this.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
			}

			@Override
			public void focusGained(FocusEvent e) {
			}
		});
		// Must come after super(), because it relies on arrowRenderer and sortMouseListener, which
		// exist only once the field initializers have run.
		resetLocalVars();
	}

	/**
	 * 由父类在构造时调用,标志本类变量已初始化
	 */
	protected void initializeLocalVars() {
		// varInitialized has no initializer, so the true set here during super construction
		// survives; before this point setPreferedColumnWidth does nothing.
		super.initializeLocalVars();

		varInitialized = true;
	}

	/**
	 * 使本类所定义的成员变量复位
	 */
	protected void resetLocalVars() {

		// Header clicks drive sorting, so this also turns off column selection in
		// addSortMouseListener.
		setSortEnable(true);
		/* 设为行选择，因为根据列选择的数据很难输入 */
		setColumnSelectionAllowed(false);
		setRowSelectionAllowed(true);

		/* 设置自动调整表头和每列数据宽度 */
		setAutoResizeMode(AUTO_RESIZE_OFF);
		setPreferedColumnWidth();
		adjustLogicNumberCol();
	}

	/**
	 * 设置是否允许单点鼠标事件来排序
	 * 
	 * @param enable
	 *            true-允许用单点鼠标事件来排序,false-不允许用单点鼠标事件来排序。
	 */
	public void setSortEnable(boolean enable) {

		// Returning early when nothing changes stops the same listener from being added to the
		// header twice.
		if (enable == sortEnable) {
			return;
		}
		sortEnable = enable;

		if (sortEnable) {
			addSortMouseListener();
		} else {
			removeSortMouseListener();
		}
		// Only the main table passes the setting on; the frozen table has isRowHeader set, so its
		// own call does not come back here.
		if (!isRowHeader && rowHeaderTable != null) {
			rowHeaderTable.setSortEnable(enable);
		}
	}

	/**
	 * 判断是否允许用单点鼠标事件来排序
	 * 
	 * @return 允许用单点鼠标事件来排序与否
	 */
	public boolean isSortEnable() {
		return sortEnable;
	}

	/**
	 * 为表头加上鼠标单击事件来实现排序,排序方向每单击一次后升序变为降序,多次单击则在升序与降序之间循环反复变化。
	 */
	private void addSortMouseListener() {

		// A table without a header cannot sort by clicking, so nothing is attached; the flag still
		// records the request.
		if (tableHeader == null) {
			return;
		}
		setColumnSelectionAllowed(false);
		tableHeader.addMouseListener(sortMouseListener);
		// arrowRenderer replaces the header's default renderer so that sort directions can be
		// drawn in the header.
		tableHeader.setDefaultRenderer(arrowRenderer);
	}
	
	/**
	 * A single shared instance lets removeSortMouseListener remove exactly the listener that was
	 * added.
	 */
	private MouseAdapter sortMouseListener = new MouseAdapter() {

        public void mouseClicked(MouseEvent e) {

            CustomTable.this.sort(e);
        }
    };

	/**
	 * 删除表头鼠标事件
	 */
	private void removeSortMouseListener() {
		JTableHeader header = getTableHeader();
		if (header == null)
			return;
		// The cast relies on setModel having wrapped every model in a TableSorter.
		TableSorter tableSorter = (TableSorter) this.getModel();
		header.removeMouseListener(sortMouseListener);
		// A fresh JTableHeader supplies the look-and-feel's plain header renderer to replace
		// arrowRenderer.
		header.setDefaultRenderer(new JTableHeader().getDefaultRenderer());
		// The same sorter call that cancelAllSortColumns uses, so turning sorting off also drops
		// the current sort.
		tableSorter.reallocateIndexes();
		header.repaint();
	}

	/**
	 * A single left click sorts, with the modifier keys choosing how; a single right click opens a
	 * popup of sort and filter actions. Other clicks are ignored.
	 */
	private void sort(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1
				&& e.getClickCount() == 1) {// left mouse button
			TableSorter sorter = (TableSorter) this.getModel();
			// ActionEvent's mask constants have the same values as InputEvent's, so they can test
			// a mouse event's modifiers.
			boolean shift = (e.getModifiers() & ActionEvent.SHIFT_MASK) != 0;
			boolean control = (e.getModifiers() & ActionEvent.CTRL_MASK) != 0;
			boolean alt = (e.getModifiers() & ActionEvent.ALT_MASK) != 0;
			boolean isSorted = sorter.isSorted();
			boolean ascending = true;
			int column;

			// Modifiers are only checked once something is sorted. Otherwise the click sorts
			// ascending, and control only chooses between adding a column and replacing the sort.
			// Example: on a column already sorted ascending, a plain click sorts it descending,
			// shift always sorts descending, and alt removes the column from the sort.
			if (isSorted) {
				// 判断点击的表头是否在排序的时候，点击了可以进入倒排
				column = CustomTable.this
						.convertColumnIndexToModel(columnModel
								.getColumnIndexAtX(e.getX()));
				
				// alt取消当前列排序，shift为降序，否则已排序的列在升序与降序之间切换；control为复合排序
				if (alt) {
					// removeSortColumn takes a model index, hence the conversion above; the method
					// returns without re-sorting.
					sorter.removeSortColumn(column);
					this.getTableHeader().repaint();
					if (!isRowHeader && rowHeaderTable != null) {
						rowHeaderTable.getTableHeader().repaint();
					} else if (isRowHeader && rowHeaderForTable != null) {
						rowHeaderForTable.getTableHeader().repaint();
					}
					return;
				} else if (shift) {
					ascending = false;
				} else if (sorter.getSortingIndex(column) >= 0) {
					ascending = !sorter.isAscending(column);
				}
			}
			// Control appends the column to the existing sort rules, which gives a composite sort;
			// without it sortByColumn replaces all rules with this one column.
			if (control) {
				CustomTable.this.addSortColumn(
						CustomTable.this.columnModel.getColumnIndexAtX(e.getX()),
						ascending);
			} else {
				CustomTable.this.sortByColumn(
						CustomTable.this.columnModel.getColumnIndexAtX(e.getX()),
						ascending);
			}
			this.getTableHeader().repaint();
		} else if(e.getButton() == MouseEvent.BUTTON3  && e.getClickCount() == 1){
			
			// Built anew on each right click. Each item stores the triggering MouseEvent as a
			// client property, and its action reads it back to find the clicked column from the x
			// coordinate.
			JPopupMenu popup = new JPopupMenu();
			
			// 升序
			JMenuItem ascendingItem = new JMenuItem("升序");
			ascendingItem.putClientProperty("MouseEvent", e);
			ascendingItem.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent arg0) {
					MouseEvent e = (MouseEvent) ((JMenuItem)arg0.getSource()).getClientProperty("MouseEvent");
					// 设置当前列为升序
					CustomTable.this.sortByColumn(
							CustomTable.this.columnModel.getColumnIndexAtX(e.getX()),
							true);
					CustomTable.this.getTableHeader().repaint();
				}
			});
			popup.add(ascendingItem);
			
			// 降序
			JMenuItem descendingItem = new JMenuItem("降序");
			descendingItem.putClientProperty("MouseEvent", e);
			descendingItem.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent arg0) {
					MouseEvent e = (MouseEvent) ((JMenuItem)arg0.getSource()).getClientProperty("MouseEvent");
					// 设置当前列为降序
					CustomTable.this.sortByColumn(
							CustomTable.this.columnModel.getColumnIndexAtX(e.getX()),
							false);
					CustomTable.this.getTableHeader().repaint();
					if (!isRowHeader && rowHeaderTable != null) {
						rowHeaderTable.getTableHeader().repaint();
					} else if (isRowHeader && rowHeaderForTable != null) {
						rowHeaderForTable.getTableHeader().repaint();
					}
				}
			});
			popup.add(descendingItem);
			
			// 复列升序
			JMenuItem acendingCompositeItem = new JMenuItem("复合升序");
			acendingCompositeItem.putClientProperty("MouseEvent", e);
			acendingCompositeItem.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent arg0) {
					MouseEvent e = (MouseEvent) ((JMenuItem)arg0.getSource()).getClientProperty("MouseEvent");
					// 当前列复合升序
					CustomTable.this.addSortColumn(
							CustomTable.this.columnModel.getColumnIndexAtX(e.getX()),
							true);
					CustomTable.this.getTableHeader().repaint();
					if (!isRowHeader && rowHeaderTable != null) {
						rowHeaderTable.getTableHeader().repaint();
					} else if (isRowHeader && rowHeaderForTable != null) {
						rowHeaderForTable.getTableHeader().repaint();
					}
				}
			});
			popup.add(acendingCompositeItem);
			
			// 复列降序
			JMenuItem descendingCompositeItem = new JMenuItem("复合降序");
			descendingCompositeItem.putClientProperty("MouseEvent", e);
			descendingCompositeItem.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent arg0) {
					MouseEvent e = (MouseEvent) ((JMenuItem)arg0.getSource()).getClientProperty("MouseEvent");
					// 当前列复合降序
					CustomTable.this.addSortColumn(
							CustomTable.this.columnModel.getColumnIndexAtX(e.getX()),
							false);
					CustomTable.this.getTableHeader().repaint();
					if (!isRowHeader && rowHeaderTable != null) {
						rowHeaderTable.getTableHeader().repaint();
					} else if (isRowHeader && rowHeaderForTable != null) {
						rowHeaderForTable.getTableHeader().repaint();
					}
				}
			});
			popup.add(descendingCompositeItem);
			
			// 取消单列
			JMenuItem cancelColumnItem = new JMenuItem("取消当前列");
			cancelColumnItem.putClientProperty("MouseEvent", e);
			cancelColumnItem.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent arg0) {
					MouseEvent e = (MouseEvent) ((JMenuItem)arg0.getSource()).getClientProperty("MouseEvent");
					// 取消当前列的排序
					((TableSorter) CustomTable.this.getModel()).removeSortColumn(CustomTable.
									this.convertColumnIndexToModel(CustomTable.this.columnModel.getColumnIndexAtX(e.getX())));
					CustomTable.this.getTableHeader().repaint();
					if (!isRowHeader && rowHeaderTable != null) {
						rowHeaderTable.getTableHeader().repaint();
					} else if (isRowHeader && rowHeaderForTable != null) {
						rowHeaderForTable.getTableHeader().repaint();
					}
				}
			});
			popup.add(cancelColumnItem);
			
			// 重置所有排序
			JMenuItem cancelSortItem = new JMenuItem("重置排序");
			cancelSortItem.putClientProperty("MouseEvent", e);
			cancelSortItem.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent arg0) {
					
					// Reset is ignored while sorting is disabled.
					if(CustomTable.this.sortEnable){
						CustomTable.this.cancelAllSortColumns();
					}
				}
			});
			popup.add(cancelSortItem);
			
			// The filter items appear only after setFilterEnable(true).
			if(filterEnable){
				// 过滤功能
				JMenuItem filterItem = new JMenuItem("过滤");
				filterItem.putClientProperty("MouseEvent", e);
				filterItem.addActionListener(new ActionListener() {
					
					@Override
					public void actionPerformed(ActionEvent arg0) {
						MouseEvent e = (MouseEvent) ((JMenuItem)arg0.getSource()).getClientProperty("MouseEvent");
						// 获取当前列在模型中的下标
						int column = CustomTable.this.convertColumnIndexToModel(columnModel
								.getColumnIndexAtX(e.getX()));
						
						// Returns null when the dialog is cancelled.
						String condition = JOptionPane.showInputDialog("请输入过滤条件");
						
						// The name must contain "_". The part after the first underscore is passed
						// to filter as its mode, so a name like "x_other" filters filterModel in
						// place and "x_refresh" reads the stored model.
						String managerKey = CustomTable.this.getName();
						// 获取组件名称
						String[] str = managerKey.split("\\_");
						
						// A cancelled or empty input, or a name without "_", leaves every state
						// unchanged.
						if(condition != null && !condition.equals("") && str.length > 1){
							filterVector = filter(condition, column, str[1]);
							manager.putValue(managerKey + "_Filter_Vector", filterVector);
							// The condition is stored as text, a dash and the model column;
							// example: "ab" on column 2 gives "ab-2".
							manager.putValue(managerKey + "_Filter_Condition", condition + "-" + column);
							manager.putValue(managerKey + "_IsFilter", "true");
						} else {
							return;
						}
					}
				});
				popup.add(filterItem);
				
				// 取消过滤功能
				JMenuItem cancelFilterItem = new JMenuItem("取消过滤");
				cancelFilterItem.addActionListener(new ActionListener() {
					
					@Override
					public void actionPerformed(ActionEvent arg0) {
						
						String condition = "";
						
						String managerKey = CustomTable.this.getName();
						// 获取组件名称
						String[] str = managerKey.split("\\_");
						
						if(str.length > 1){
							// An empty condition makes filter restore the snapshot in "other"
							// mode; in "refresh" mode it returns null, and that null is what gets
							// stored.
							filterVector = filter(condition, 0, str[1]);
							manager.putValue(managerKey + "_Filter_Vector", filterVector);
							manager.putValue(managerKey + "_Filter_Condition", condition + "-" + 0);
							manager.putValue(managerKey + "_IsFilter", "false");
						} else {
							return;
						}
					}
				});
				popup.add(cancelFilterItem);
			}
			
			popup.show(this, e.getX(), e.getY());
		}
	}
	
	/**
	 * 实现当前table过滤功能，针对某一列使用，使用condition中的值来过滤对应columnIndex列上的值
	 * @param condition
	 * @param columnIndex
	 * @param temp 表示是由刷新触发还是由List其他操作触发
	 * @return 符合当前条件的数据集合
	 */
	public Vector<Vector<DataUnit>> filter(String condition, int columnIndex, String temp) {
		// Stays null unless one of the branches below builds a result, for example in "refresh"
		// mode when no model was stored or the condition is empty.
		Vector<Vector<DataUnit>> filtedData = null;

		// A row is kept when contains(value, condition) returns 0.
		PinYinTool comper = new PinYinTool();
		// Reads the NTableModel that setFilterModel stored in the manager and only returns the
		// matching rows; no model is changed in this branch.
		if (temp != null && temp.equals("refresh")) {
			NTableModel tempModel = (NTableModel) manager.getValue(getName() + "_Filter_NTableModel");
			if (tempModel != null) {
				if (condition != null && !condition.equals("")) {
					Vector<Vector<DataUnit>> data = tempModel.getDataVector();
					filtedData = new Vector<Vector<DataUnit>>();
					for (int i = 0; i < data.size(); i++) {
						Vector<DataUnit> row = data.get(i);
						if (row != null) {
							// String.valueOf turns a null cell into the text "null", which the
							// next check then skips.
							String value = String.valueOf(row.get(columnIndex));
							if (value != null && !value.equals("null")) {
								if (comper.contains(value, condition) == 0) {
									filtedData.add(row);
								}
							}
						}
					}
				}
			}
		} else {
			// Filters filterModel's current rows, which may already be filtered, so repeated
			// filters narrow the data. Example: filtering by "a" and then by "b" leaves only rows
			// matching both.
			if (temp != null && temp.equals("other")) {
				if (condition != null && !condition.equals("")) {
					Vector<Vector<DataUnit>> data = filterModel.getDataVector();
					filtedData = new Vector<Vector<DataUnit>>();
					for (int i = 0; i < data.size(); i++) {
						Vector<DataUnit> row = data.get(i);
						if (row != null) {
							String value = String.valueOf(row.get(columnIndex));
							if (value != null && !value.equals("null")) {
								if (comper.contains(value, condition) == 0) {
									filtedData.add(row);
								}
							}
						}
					}
					// The model's own data vector is replaced in place, and the change event makes
					// the table redraw.
					filterModel.getDataVector().clear();
					filterModel.getDataVector().addAll(filtedData);
					filterModel.fireTableDataChanged();
				} else {
					// 条件为空时恢复过滤前的数据
					Object tempValue = manager.getValue(getName() + "_Cancel_Filter_Vector");
					if(tempValue != null){
						filtedData = (Vector<Vector<DataUnit>>) tempValue;
						
						filterModel.getDataVector().clear();
						filterModel.getDataVector().addAll(filtedData);
						filterModel.fireTableDataChanged();
						this.updateUI();
					}
				}
			}
		}
		return filtedData;
	}

	/**
	 * 取消所有列复合排序
	 */
	public void cancelAllSortColumns() {
		// Header is checked first, matching removeSortMouseListener; both headers are repainted so
		// neither keeps an old sort arrow.
		JTableHeader header = getTableHeader();
		if (header == null)
			return;
		TableSorter tableSorter = (TableSorter) this.getModel();
		tableSorter.reallocateIndexes();
		header.repaint();
		if (!isRowHeader && rowHeaderTable != null) {
			rowHeaderTable.getTableHeader().repaint();
		} else if (isRowHeader && rowHeaderForTable != null) {
			rowHeaderForTable.getTableHeader().repaint();
		}
	}

	/**
	 * 根据选中的某列来设置升序或降序
	 * 
	 * @param viewColumn
	 *            选中的列的下标(包含逻辑号的列)
	 * @param isAscent
	 *            true表示升序,false表示降序
	 */
	private void sortByColumn(int viewColumn, boolean isAscent) {
		// getColumnIndexAtX returns -1 outside every column; convertColumnIndexToModel passes
		// negatives through, and sortByModelColumn stops on -1.
		sortByModelColumn(convertColumnIndexToModel(viewColumn), isAscent);
	}

	/**
	 * 根据选中的某列来设置升序或降序
	 * 
	 * @param viewColumn
	 *            选中的列的下标(包含逻辑号的列)
	 * @param isAscent
	 *            true表示升序,false表示降序
	 */
	private void addSortColumn(int viewColumn, boolean isAscent) {
		addSortModelColumn(convertColumnIndexToModel(viewColumn), isAscent);
	}

	/**
	 * @param modelColumn
	 * @param isAscent
	 */
	private void sortByModelColumn(int modelColumn, boolean isAscent) {
		// After sorting, the preferred width of every column in the sort list is recomputed, since
		// a header's content can change with its sort state. Each column is looked up here first
		// and then in the paired frozen or main table, whose header is repainted if it held one.
		TableSorter sorter = (TableSorter) this.getModel();
		int viewColumn;
		if (modelColumn == -1) {
			return;
		}
		// Read before sorting; the loop uses it to refresh the widths of the sorted columns.
		List sortList = sorter.getSortingColumns();
		boolean changeLeft = false;
		boolean changeRight = false;
		sorter.sortByColumn(modelColumn, isAscent);
		if (!sortList.isEmpty()) {
			TableColumn column;
			for (int i = 0; i < sortList.size(); i++) {
				TableSorter.SortRule rule = (TableSorter.SortRule) sortList.get(i);
				int modIndex = rule.getModelIndex();
				int viewIndex = this.convertColumnIndexToView(modIndex);
				// The column is shown in this table, so it is resized here and the paired table is
				// not checked.
				if (viewIndex >= 0) {
					column = this.getColumnModel().getColumn(viewIndex);
					column.setPreferredWidth(this.getPreferredWidthForColumn(column));
					continue;
				}
				// Not found here, so the column may be in the frozen table; changeLeft marks that
				// its header needs a repaint.
				if (!isRowHeader && rowHeaderTable != null) {
					viewIndex = ((CustomTable) rowHeaderTable).convertColumnIndexToView(modIndex);
					if (viewIndex >= 0) {
						column = ((CustomTable) rowHeaderTable).getColumnModel().getColumn(viewIndex);
						column.setPreferredWidth(((CustomTable) rowHeaderTable).getPreferredWidthForColumn(column));
					} else {
						continue;
					}
					changeLeft = true;
				} else if (isRowHeader && rowHeaderForTable != null) {
					viewIndex = ((CustomTable) rowHeaderForTable).convertColumnIndexToView(modIndex);
					if (viewIndex >= 0) {
						column = ((CustomTable) rowHeaderForTable).getColumnModel().getColumn(viewIndex);
						column.setPreferredWidth(((CustomTable) rowHeaderForTable).getPreferredWidthForColumn(column));
					} else {
						continue;
					}
					changeRight = true;
				}
			}
		}
		// The clicked column itself is resized last, whichever table it is in.
		viewColumn = this.convertColumnIndexToView(modelColumn);
		TableColumn column = columnModel.getColumn(viewColumn);
		column.setPreferredWidth(getPreferredWidthForColumn(column));
		if (changeLeft && rowHeaderTable != null) {
			rowHeaderTable.getTableHeader().repaint();
		} else if (changeRight && rowHeaderForTable != null) {
			rowHeaderForTable.getTableHeader().repaint();
		}
	}

	/**
	 * Appends one column to the sorter's rules; unlike sortByModelColumn it does nothing when the
	 * column is not shown in this table.
	 */
	private void addSortModelColumn(int modelColumn, boolean isAscent) {
		int viewColumn;
		TableSorter sorter = (TableSorter) this.getModel();

		if (modelColumn == -1) {
			return;
		}
		viewColumn = this.convertColumnIndexToView(modelColumn);
		if (viewColumn != -1) {
			TableColumn column = columnModel.getColumn(viewColumn);
			sorter.addSortColumn(modelColumn, isAscent);
			column.setPreferredWidth(getPreferredWidthForColumn(column));
			if (isRowHeader && rowHeaderForTable != null) {
				rowHeaderForTable.getTableHeader().repaint();
			} else if (!isRowHeader && rowHeaderTable != null) {
				rowHeaderTable.getTableHeader().repaint();
			}
		}
	}

	/**
	 * 在模型中加入一个新的列，如果新列没有标识，则使用模型中对应列的标识。
	 * 
	 * @param newColumn
	 *            新添加的列
	 * 
	 */
	public void addColumn(TableColumn newColumn) {

		// A column without an identifier gets the one from CustomTableModel, so that identifier
		// lookups in columnHeaderWidth and getTableColumnIndex find it.
		if (newColumn.getIdentifier() == null) {
			int columnIndex = newColumn.getModelIndex();
			newColumn.setIdentifier(getAriginModel().getColumnIdentifier(columnIndex));
		}
		super.addColumn(newColumn);
	}

	/**
	 * 创建指定属性的表列，列表最后一项为排序方式。
	 * 
	 * @param fieldNames
	 *            属性名
	 */
	public void createColumns(List fieldNames) {
		// The list's last element is the mode tag and the others are column names; example: ["编码",
		// "名称", "name"] shows those two columns in database order. A missing or unknown tag makes
		// the call return without change.
		Vector allNames = new Vector(fieldNames);
		// 获取排序方式('name'-按编码排序;'descr'-按中文显示排序)
		String tag = (String) allNames.lastElement();
		if ((tag == null)
				|| !(tag.equals("descr") || tag.equals("name"))) {
			return;
		}
		allNames.remove(allNames.size() - 1);
		// Only the tag was given, so the columns stay as they are.
		if (allNames.isEmpty()) {
			JOptionPane.showMessageDialog(this, "没有选中任何属性来显示，表格将保持原状。");
			return;
		}

		CustomTableModel model = getAriginModel();
		Vector<Object> newColumns = null;

		// In "name" mode DBAttribute identifiers are sorted by table, key type and field order;
		// other identifiers are sorted by their natural order and appended after them.
		if (tag.equals("name")) {// 按编码排序
			newColumns = new Vector<Object>();
			ArrayList otherAttrs = new ArrayList();

			Iterator itor = allNames.iterator();
			Object id;
			while (itor.hasNext()) {
				// Names with no identifier in the model are dropped.
				id = model.getColumnIdentifier(itor.next().toString());
				if (id instanceof DBAttribute) {
					newColumns.addElement(id);
				} else if (id != null) {
					otherAttrs.add(id);
				}
			}
			// 按照属性在数据库表中的顺序的排序
			Collections.sort(newColumns,new Comparator() {
				// Only DBAttribute objects reach this list, so the first three checks never
				// decide. Ordering: a null table name sorts last, then table names compare as
				// text, keyType 0 comes after any nonzero key type, lower keyType values come
				// first, and finally order ascends. Example: keyType 1 before keyType 0.
				public int compare(Object i, Object j) {
					if (i instanceof DBAttribute
							&& !(j instanceof DBAttribute)) {
						return -1;
					}
					if (j instanceof DBAttribute
							&& !(i instanceof DBAttribute)) {
						return 1;
					}
					if (!(i instanceof DBAttribute)
							&& !(j instanceof DBAttribute)) {
						return 0;
					}
					DBAttribute x = (DBAttribute) i;
					DBAttribute y = (DBAttribute) j;
					if ((x.tableName == null) && (y.tableName != null)) {
						return 1;
					}
					if ((x.tableName != null) && (y.tableName == null)) {
						return -1;
					}
					if (x.tableName != null) {// x与y都不为空
						// 依据属性对应数据表进行排序
						if (!x.tableName.equals(y.getTableName())) {
							return x.tableName.compareTo(y.getTableName());
						}
					}
					// 关键字位于各种字段之前
					if (x.keyType != y.keyType) {
						if (x.keyType == 0) {
							return 1;
						}
						if (y.keyType == 0) {
							return -1;
						}
						return x.keyType - y.keyType;
					}
					// 依据在数据表中的顺序进行排序
					if (x.order != y.order) {
						return x.order - y.order;
					}
					return 0;
				}
			});
			// Natural ordering: these identifiers must be Comparable with each other, otherwise
			// Collections.sort throws ClassCastException.
			Collections.sort(otherAttrs);
			for(Iterator temp = otherAttrs.iterator(); temp.hasNext();){
				newColumns.add(temp.next());
			}
		} else if (tag.equals("descr")) {// 按中文显示排序
			// "descr" keeps the order in which the caller picked the columns.
			newColumns = allNames;
			// 按照所加表格列的选择顺序排序
		} else {
			throw new IllegalStateException();
		}
		// 默认加入主键列
		Iterator itor = this.getAriginModel().getColumnIdentifiers()
				.iterator();
		// Prime-key columns are added at the front when they are missing. Because each goes in at
		// index 0, several missing keys K1 then K2 end up as K2, K1.
		while (itor.hasNext()) {
			Object id = itor.next();
			if (id instanceof DBAttribute && ((DBAttribute) id).isPrimeKey()) {
				if (newColumns.indexOf(id) < 0) {
					newColumns.insertElementAt(id, 0);
				}
			}
		}

		/* 清空原来的ColumnModel中的数据 */
		TableColumnModel colModel = this.getColumnModel();
		// Removes every column from the current column model before the new ones are added.
		while (colModel.getColumnCount() > 0) {
			colModel.removeColumn(colModel.getColumn(0));
		}

		/* 加入新的列定义TableColumn */
		Vector names = this.getAriginModel().getColumnNames();
		for (int i = 0; i < newColumns.size(); i++) {
			Object id = newColumns.elementAt(i);
			// Identifiers are matched by their text against the model's column names. Setting a
			// matched name to null means a second identifier with the same text maps to a later
			// name or is dropped.
			int modIndex = names.indexOf(id.toString());
			if (modIndex >= 0) {
				names.set(modIndex, null);// 防止重名， 设置成null，这样下一次无法取到
				// The editable flag chosen for the displayed column is copied onto the model's own
				// identifier.
				if (id instanceof DBAttribute) {
					Object tmp = getAriginModel()
							.getColumnIdentifier(modIndex);
					if (tmp instanceof DBAttribute) {
						((DBAttribute) tmp).setEditable(((DBAttribute) id)
								.isEditable());
					}
				}
				addColumn(new TableColumn(modIndex));
			}
		}
		// The "逻辑号" column is moved first and widths are computed before locking, so the columns
		// taken out for freezing already have their widths.
		adjustLogicNumberCol();
		setPreferedColumnWidth();

		/* 锁列 */
		if (this.getColumnCount() > 2) {
			lockColumns();
		} else {
			clearLockedColumns();
		}
	}

	/**
	 * 根据模型中的列属性，创建表格列，并调整列宽
	 * 
	 */
	public void createDefaultColumnsFromModel() {
		super.createDefaultColumnsFromModel();
		setPreferedColumnWidth();
	}

	/**
	 * 检查并终止表格当前的编辑
	 */
	public void checkEditing() {

		// The frozen table finishes its edit first, so pending values from both tables reach the
		// shared model.
		if (rowHeaderTable != null) {
			rowHeaderTable.checkEditing();
		}
		CellEditor cellEditor = getCellEditor();
		if (cellEditor != null) {
			cellEditor.stopCellEditing();
		}
	}
	
	public TableSorter getSorter() {
		return ((TableSorter) getModel());
	}

	/**
	 * 返回该表格中的副本
	 * 
	 * @return 该表格中的副本
	 */
	public CustomTable copyForPrint() {
		// Builds one table with the frozen columns first and then the main columns. The same
		// TableColumn objects, model and selection model are used; the renderer and editor maps
		// are shallow Hashtable clones.
		TableModel model = this.getModel();
		TableColumnModel columnModel = new DefaultTableColumnModel();
		if (rowHeaderTable != null) {
			for (int i = 0; i < rowHeaderTable.getColumnCount(); i++) {
				columnModel.addColumn(rowHeaderTable.getColumnModel().getColumn(i));
			}
		}
		for (int i = 0; i < this.getColumnCount(); i++) {
			columnModel.addColumn(this.getColumnModel().getColumn(i));
		}
		ListSelectionModel selectionModel = this.getSelectionModel();
		CustomTable table = new CustomTable(model, columnModel, selectionModel);
		// setModel leaves a TableSorter as it is, so both tables use the same sorter.
		table.setModel(this.getModel());
		table.setTableHeader(new JTableHeader((TableColumnModel) columnModel));
		table.setRowHeight(this.getRowHeight());
		table.setRowMargin(this.getRowMargin());
		table.setGridColor(this.getGridColor());
		table.setShowHorizontalLines(showHorizontalLines);
		table.setShowVerticalLines(showVerticalLines);
		table.setAutoResizeMode(this.getAutoResizeMode());
		table.preferredViewportSize = (Dimension) this.preferredViewportSize.clone();
		table.setRowSelectionAllowed(this.getRowSelectionAllowed());
		table.setColumnSelectionAllowed(this.getColumnSelectionAllowed());
		table.defaultRenderersByColumnClass = (Hashtable) this.defaultRenderersByColumnClass
				.clone();
		table.defaultEditorsByColumnClass = (Hashtable) this.defaultEditorsByColumnClass
				.clone();
		table.setSelectionBackground(this.getSelectionBackground());
		table.setSelectionForeground(this.getSelectionForeground());
		table.setDragEnabled(this.getDragEnabled());
		table.setSurrendersFocusOnKeystroke(this.getSurrendersFocusOnKeystroke());
		table.sortEnable = this.sortEnable;
		table.rowHeaderTable = this.rowHeaderTable;
		table.isRowHeader = this.isRowHeader;
		return table;
	}

	/**
	 * 复制选中的行
	 */
	public void copySelectedRows() {

		/* 1、终止表格当前的编辑 */
		checkEditing();

		/* 2、清除在表格模型中已经标注的所有复制行 */
		getAriginModel().clearCopyedRows();
		// The copy marks are cleared before the selection is checked, so copying with nothing
		// selected empties the copy buffer.
		if (getSelectedRowCount() <= 0) {
			return;
		}

		/* 3、复制选中的行 */
		int selRows[] = getSelectedRows();
		CustomTableModel tmpModel = getAriginModel();
		for (int i = 0; i < selRows.length; i++) {
			// Selected rows are view indexes and are converted to the model's order before
			// copying.
			tmpModel.copyRow(getSorter().convertRowIndexToOrigin(selRows[i]));
		}
	}

	/**
	 * 在表格的当前行之下进行粘贴，如果当前没有选中粘贴到末尾
	 */
	public void pasteCopiedRows() {

		/* 1、终止表格当前的编辑 */
		checkEditing();

		/* 2、粘贴已经标注的复制行 */
		int viewRow = (getSelectedRow() < 0) ? getRowCount() : getSelectedRow() + 1;
		int modelRow = getSorter().convertRowIndexToOrigin(viewRow);
		getAriginModel().pasteCopiedRows(modelRow);
	}

	/**
	 * 在表格的最后添加一行
	 */
	public void addRow() {
		insertRow(getRowCount(), null);
	}

	/**
	 * 在表格的最后添加一行，并设置显示值
	 * 
	 * @param rowData
	 *            新添加行的各个字段所对应的值
	 */
	public void addRow(Vector rowData) {
		insertRow(getRowCount(), rowData);
	}

	/**
	 * 将新的一行添加到表格的指定位置
	 * 
	 * @param row
	 *            要添加新行的位置
	 */
	public void insertRow(int row) {
		insertRow(row, null);
	}

	/**
	 * 将新的一行添加到表格的指定位置，并设置各字段的值
	 * 
	 * @param row
	 *            要添加新行的位置
	 * @param rowData
	 *            新添加行的各个字段所对应的值
	 */
	public void insertRow(int row, Vector rowData) {
		// row may equal getRowCount(), which appends; beyond that the call throws.
		if ((row < 0) || (row > getRowCount())) {
			throw new IllegalArgumentException("insertRow - illegal row index:"
					+ row + ",row count=" + getRowCount());
		}

		/* 1、终止表格当前的编辑 */
		checkEditing();

		/* 2、插入一行到表格模型中 */
		int modelRow = getSorter().convertRowIndexToOrigin(row);
		if (rowData == null)
			getAriginModel().insertRow(modelRow);
		else
			getAriginModel().insertRow(modelRow, rowData);

		/* 3、设置选中行为新插入的行 */
		setRowSelectionInterval(row, row);
	}

	/**
	 * 将新的一行添加到表格的当前行之前
	 * 
	 * @param newRowData
	 *            新添加行的各个字段所对应的值
	 */
	public void insertRow(Vector newRowData) {

		int curRow = getSelectedRow();
		// Inserts before the selected row, or appends when nothing is selected.
		int newRow = (curRow < 0) ? getRowCount() : curRow;
		insertRow(newRow, newRowData);
	}

	/**
	 * 将新的一行添加到表格的当前行之前
	 */
	public void insertRow() {
		insertRow(null);
	}

	/**
	 * 删除所有选中的行
	 */
	public void removeSelectedRows() {

		/* 0、终止表格当前的编辑 */
		checkEditing();

		/* 1、获取第一个选中的行号 */
		int selRow = getSelectedRow();
		if (selRow == -1) {
			return;
		}

		/* 2、逐个删除所有选中的行 */
		int selRows[] = getSelectedRows();
		// Removes from the last selected row to the first, so removing a higher row does not shift
		// the lower view indexes still to be converted. Example: for selection {2, 5}, row 5 goes
		// first and 2 still names the same row.
		for (int i = selRows.length - 1; i >= 0; i--) {
			getOriginModel().removeRow(getSorter().convertRowIndexToOrigin(selRows[i]));
		}

		/* 3、设置选中行为删除的最后一行之后 */
		int rowCount = getRowCount();
		// Reselects the first removed position, clamped to the last row. Example: 10 rows with 8
		// and 9 removed leaves 8 rows, and selRow 8 becomes 7.
		if (rowCount > 0) {
			if (selRow >= rowCount) {
				selRow = rowCount - 1;
			}
			setRowSelectionInterval(selRow, selRow);
		}
	}

	/**
	 * 返回当前表格的表格模型
	 * 
	 * @return 当前表格的表格模型
	 */
	public CustomTableModel getAriginModel() {
		
		// Unwraps one TableMap layer, such as the sorter, to reach the CustomTableModel; any other
		// model type fails the cast.
		TableModel tModel = getModel();
		return (CustomTableModel) ((tModel instanceof TableMap) ? ((TableMap) tModel)
				.getModel()
				: tModel);
	}
	
	/**
	 * Same unwrapping as getAriginModel.
	 */
	public CustomTableModel getOriginModel() {
		TableModel tModel = getModel();
		return (CustomTableModel) ((tModel instanceof TableMap) ? ((TableMap) tModel)
				.getModel()
				: tModel);
	}

	// //////////////////////////////////////////////////////////////////////////
	// 重置TableModel和TableHeader的函数
	// //////////////////////////////////////////////////////////////////////////
	/**
	 * 返回指定数据单元格的字属性对应的变量类型的渲染器，该渲染器在渲染数据单元格时使用。
	 * 
	 * @param row
	 *            数据单元格所在的行
	 * @param column
	 *            数据单元格所在的列
	 * 
	 * @return 指定数据单元格对应的渲染器
	 */
	public TableCellRenderer getCellRenderer(int row, int column) {

		/* 首先看看在表格模型（数据列）中是否定制了对应的单元格渲染器 */
		TableCellRenderer renderer = null;
		// A renderer set on the column's DBAttribute takes precedence over the defaults registered
		// per value class.
		Object columnId = getColumnIdentifier(column);
		if (columnId instanceof DBAttribute) {
			renderer = ((DBAttribute) columnId).getTableCellRenderer();
		}
		if (renderer != null) {
			return renderer;
		}

		/* 否则取指定类型的默认数据单元渲染器 */
		return super.getCellRenderer(row, column);
	}

	/**
	 * 返回指定数据单元格的字属性对应的变量类型的编辑器，该编辑器在编辑数据单元格时使用。
	 * 
	 * @param row
	 *            数据单元格所在的行
	 * @param column
	 *            数据单元格所在的列
	 * 
	 * @return 指定数据单元格对应的编辑器
	 */
	public TableCellEditor getCellEditor(int row, int column) {

		/* 首先看看在表格模型（数据列）中是否定制了对应的单元格编辑器 */
		TableCellEditor editor = null;
		// Same precedence for editors: the DBAttribute's editor first, then the class default.
		Object columnId = getColumnIdentifier(column);
		if (columnId instanceof DBAttribute) {
			editor = ((DBAttribute) columnId).getTableCellEditor();
		}
		if (editor != null) {
			return editor;
		}

		/* 否则取指定类型的默认数据单元格编辑器 */
		return super.getCellEditor(row, column);
	}

	/**
	 * 设置在表格中默认的行编辑器
	 * 
	 * @param columnClass
	 *            该列对应的变量类型
	 * @param editor
	 *            行编辑器
	 */
	public void setDefaultEditor(Class columnClass, TableCellEditor editor) {
		// Passed on to the frozen table so both halves edit the same way; during construction
		// rowHeaderTable is still null.
		super.setDefaultEditor(columnClass, editor);
		if (rowHeaderTable != null) {
			rowHeaderTable.setDefaultEditor(columnClass, editor);
		}
	}

	/**
	 * 设置在表格中默认的行渲染器
	 * 
	 * @param columnClass
	 *            该列对应的变量类型
	 * @param renderer
	 *            行渲染器
	 */
	public void setDefaultRenderer(Class columnClass, TableCellRenderer renderer) {
		// Same passing on for renderers.
		super.setDefaultRenderer(columnClass, renderer);
		if (rowHeaderTable != null) {
			rowHeaderTable.setDefaultRenderer(columnClass, renderer);
		}
	}
	
	/**
	 * 该方法返回的是CustomTableModel中的DBAttribute 或
	 * 逻辑号属性
	 */
	public Object getColumnIdentifier(int column) {
		
		// A view column is converted to a model column before its identifier is read.
		return getAriginModel().getColumnIdentifier(convertColumnIndexToModel(column));
	}

	/**
	 * 返回当前类的一个数据列所要显示的最佳列宽，考虑了表头和表的每个单元格的显示情况。
	 * 
	 * @param aColumn
	 *            表的列对象
	 * 
	 * @return 最佳列宽
	 */
	public int getPreferredWidthForColumn(TableColumn aColumn) {

		// Width is the larger of the header and the widest cell, plus the intercell spacing and 2,
		// clamped to 30 to 1500. Example: header 50, widest cell 80 and spacing 1 give 83.
		int columnHdrWidth = columnHeaderWidth(aColumn);
		int widestCellSoFar = widestCellInColumn(aColumn);

		/* 根据表格列文字的长度和单元格的长度来调整列宽度 */
		int preferredWidth = (columnHdrWidth > widestCellSoFar ? columnHdrWidth : widestCellSoFar)
				+ (getIntercellSpacing().width + 2);
		if (preferredWidth < MIN_COLUMN_WIDTH) {
			preferredWidth = MIN_COLUMN_WIDTH;
		}
		if (preferredWidth > MAX_COLUMN_WIDTH) {
			preferredWidth = MAX_COLUMN_WIDTH;
		}
		return preferredWidth;
	}

	/**
	 * @return Returns the rowHeaderTable.
	 */
	public CustomTable getRowHeaderTable() {
		return rowHeaderTable;
	}

	/**
	 * The frozen table never stretches. The main table fills its viewport only when the viewport
	 * is wider than the table's preferred width; otherwise it keeps its widths and scrolls
	 * horizontally.
	 */
	public boolean getScrollableTracksViewportWidth() {

		if (isRowHeader) {
			return false;
		}
		Container parent = SwingUtilities.getAncestorOfClass(JViewport.class,
				this);
		if (parent != null) {
			return parent.getSize().width > getPreferredSize().width;
		}
		return super.getScrollableTracksViewportWidth();
	}

	/**
	 * Returns the middleware agent through which database accesses are to go.
	 * 
	 * @return DataClient, the middleware agent
	 */
	public DataClient getMidAgent() {
		return this.midAgent;
	}

	/**
	 * 设置用于与业务模型交流的客户端代理，通过客户端代理使表格控件所显示的数据与数据库的内容保持一致
	 * 
	 * @param agent
	 *            与业务模型交流的客户端代理
	 */
	public void setMidAgent(DataClient agent) {
		this.midAgent = agent;
	}

	public void tableChanged(TableModelEvent e) {
		super.tableChanged(e);
	}

	public boolean isDirty() {
		return getAriginModel().isDirty();
	}

	/**
	 * 清除已经锁定的列
	 */
	public void clearLockedColumns() {

		/* 清除左边固定列所在的表格 */
		if (rowHeaderTable != null) {
			// Unhooks the old frozen table from the shared model and selection model so that it
			// stops reacting once it is discarded.
			detachRowHeaderTable();
			rowHeaderTable.removeAll();
			rowHeaderTable = null;
		}

		/* 清除ScrollPane的左边固定列 */
		JScrollPane scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
		if (scrollPane == null) {
			return;
		}
		// Empty panels replace the corners that held the frozen header and its label.
		scrollPane.setRowHeaderView(null);
		JPanel jp = new JPanel();
		scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER, jp);
		jp = new JPanel();
		scrollPane.setCorner(JScrollPane.LOWER_LEFT_CORNER, jp);
		scrollPane.updateUI();
	}

	private void detachRowHeaderTable() {
		if (rowHeaderTable != null) {
			rowHeaderTable.getModel().removeTableModelListener(rowHeaderTable);
			rowHeaderTable.getSelectionModel().removeListSelectionListener(rowHeaderTable);
		}
	}

	/**
	 * 锁定默认的固定列,默认固定列为主键列，没有主键时为普通关键字列
	 */
	public void lockColumns() {

		// Freezes the prime-key columns, or the plain key columns when the model has no prime
		// keys.
		Vector key = this.getAriginModel().getPrimeKeys();
		if(key.isEmpty())	
			key = this.getAriginModel().getPlainKeys();		
		lockColumns(key);
	}

	/**
	 * Freezes one model column. The model needs at least 3 columns, and the table must sit in a
	 * JScrollPane. Any existing lock is undone first, putting those columns back.
	 */
	public void lockColumn(int modelIndex) {
		if (isRowHeader)
			return;// 已经是左边固定列所在的表格

		if (this.getModel().getColumnCount() < 3) {
			// 列数不足，不锁列
			return;
		}
		JScrollPane scrollPane = (JScrollPane) SwingUtilities
				.getAncestorOfClass(JScrollPane.class, this);
		if (scrollPane == null) {
			return;// 锁定的列必须在JScrollPane里面,否则不进行锁定操作
		}

		if (rowHeaderTable != null) {
			unlockColumns();
		}
		TableColumnModel columnModel = createDefaultColumnModel();

		int modIndex = modelIndex;
		int viewIndex = convertColumnIndexToView(modIndex);

		// 有足够的列再锁列
		if (viewIndex >= 0 && this.getColumnCount() > 2) {
			TableColumn column = this.getColumnModel().getColumn(viewIndex);
			this.removeColumn(column);
			columnModel.addColumn(column);

		} else if (viewIndex < 0) {
			TableColumn column = new TableColumn(modIndex);
			column.setHeaderValue(this.getModel().getColumnName(modIndex));
			columnModel.addColumn(column);
		} else {
			return;// 剩余列数不足，不锁列
		}
		lockColumns(columnModel, scrollPane);
	}

	/**
	 * Builds the frozen table from the given columns, copies this table's row height, opacity and
	 * sort setting, and puts it and its header into the scroll pane's row header and upper-left
	 * corner.
	 */
	private void lockColumns(TableColumnModel lockColumns,
			JScrollPane scrollPane) {

		/* 必须有JScrollPane ,锁列才有意义 */
		if ((scrollPane == null) || isRowHeader) {
			return;
		}
		detachRowHeaderTable();
		rowHeaderTable = createRowHeaderTable(lockColumns);
		rowHeaderTable.isRowHeader = true;
		rowHeaderTable.setPreferredScrollableViewportSize(rowHeaderTable
				.getPreferredSize());
		rowHeaderTable.setOpaque(this.isOpaque());
		// The frozen table has isRowHeader set, so this call does not pass the setting back to
		// this table.
		rowHeaderTable.setSortEnable(this.isSortEnable());
		rowHeaderTable.setRowHeight(this.getRowHeight());
		// When the user resizes frozen columns, the preferred viewport size follows the table's
		// real size so the row-header viewport fits it.
		rowHeaderTable.addComponentListener(new ComponentAdapter() {

			public void componentResized(ComponentEvent e) {
				JTable table = (JTable) e.getComponent();
				if (!table.getSize().equals(
						table.getPreferredScrollableViewportSize())) {
					table.setPreferredScrollableViewportSize(table.getSize());
				}
			}
		});
		rowHeaderTable.getTableHeader().setReorderingAllowed(false);
		rowHeaderTable.getTableHeader().setResizingAllowed(true);
		rowHeaderTable.setAutoResizeMode(AUTO_RESIZE_OFF);

		// An existing PaintedViewport is reused; any other row-header viewport is replaced.
		if (scrollPane.getRowHeader() == null
				|| !(scrollPane.getRowHeader() instanceof PaintedViewport)) {
			PaintedViewport viewport = new PaintedViewport();
			scrollPane.setRowHeader(viewport);
		}

		/* 初始化 */
		scrollPane.setRowHeaderView(rowHeaderTable);
		scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER,
				rowHeaderTable.getTableHeader());
		JLabel panel = new JLabel("固定首列", JLabel.CENTER);
		scrollPane.setCorner(JScrollPane.LOWER_LEFT_CORNER, panel);
		scrollPane.updateUI();
	}

	/**
	 * 锁定名字列表中所列的列，列数不足时清除已经锁定的列
	 * 
	 * @param columns
	 *            固定列的列名列表
	 */
	public void lockColumns(List columns) {
		// Accepts at most 3 names, and shown columns plus names must total at least 3. Names are
		// resolved with findColumn, and unknown names are skipped. Columns that are shown are
		// taken out of the main table, and each name gets a new TableColumn in the frozen model.
		if (isRowHeader)
			return;// 已经是左边固定列所在的表格
		JScrollPane scrollPane = (JScrollPane) SwingUtilities
				.getAncestorOfClass(JScrollPane.class, this);
		if (scrollPane == null) {
			return;// 锁定的列必须在JScrollPane里面,否则不进行锁定操作
		}

		// With no names nothing is frozen, and an existing lock is kept.
		if (columns == null || columns.isEmpty())
			return;// 不能没有列,否则这个功能没有意义

		// 没有足够的列进行锁列或者锁列较多，取消锁列
		if (columns.size() > 3 || this.getColumnCount() < 1
				|| this.getColumnCount() + columns.size() < 3) {
			return;
		}

		TableColumnModel columnModel = createDefaultColumnModel();
		Iterator itor = columns.iterator();
		while (itor.hasNext()) {
			Object name = itor.next();
			int modIndex = getAriginModel().findColumn(name.toString());
			if (modIndex == -1) {// .fieldlogicName 与 当前数据模型中的逻辑名不匹配时
				continue;
			}
			int viewIndex = convertColumnIndexToView(modIndex);

			if (viewIndex >= 0) { // 避免重复锁列
				this.removeColumn(this.getColumnModel().getColumn(viewIndex));
			}

			TableColumn column = new TableColumn(modIndex);
			column.setHeaderValue(this.getModel().getColumnName(modIndex));
			columnModel.addColumn(column);
		}
		// 有足够的列进行锁列
		if (this.getColumnCount() >= 1
				&& this.getColumnCount() + columns.size() >= 3) {
			lockColumns(columnModel, scrollPane);
		} else {
			Enumeration tcEnum = columnModel.getColumns();
			while (tcEnum.hasMoreElements()) {
				this.addColumn((TableColumn) tcEnum.nextElement());
			}
			clearLockedColumns();
		}
	}

	/**
	 * 把所有的列都解锁
	 */
	public void unlockColumns() {
		// Frozen columns are appended to the end of the main table, not to their earlier
		// positions.
		if (rowHeaderTable != null) {
			TableColumnModel tModel = rowHeaderTable
					.getColumnModel();
			Enumeration tcEnum = tModel.getColumns();
			while (tcEnum.hasMoreElements()) {
				this.addColumn((TableColumn) tcEnum.nextElement());
			}
		}
		clearLockedColumns();
	}

	/**
	 * 显示序号表
	 * 
	 */
	public void showIndex(JPanel parent, JScrollPane parentScrollPan) {
		// The parent must use BorderLayout and contain parentScrollPan; the number table is added
		// to its WEST side.
		if (parent == null || !(parent.getLayout() instanceof BorderLayout)
				|| !SwingUtilities.isDescendingFrom(parentScrollPan, parent)) {
			System.err.println("showIndex - parent panel is wrong!");
			return;
		}
		IndexTableModel indexModel = new IndexTableModel();
		indexTable = new JTable(indexModel);

		indexTable.getColumnModel().getColumn(0).setPreferredWidth(40);
		indexTable.getTableHeader().setReorderingAllowed(false);
		indexTable.getTableHeader().setResizingAllowed(true);
		indexTable.getTableHeader().setDefaultRenderer(
				this.getTableHeader().getDefaultRenderer());
		indexTable.setAutoResizeMode(AUTO_RESIZE_OFF);
		indexTable.setPreferredScrollableViewportSize(indexTable
				.getPreferredSize());
		indexTable.setOpaque(this.isOpaque());
		indexTable.setBackground(Color.lightGray);
		indexTable.setRowHeight(this.getRowHeight());

		CustomTableCellRenderer render = new CustomTableCellRenderer();
		render.setNoFocusBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
		indexTable.setDefaultRenderer(Integer.class, render);
		// Sharing the selection model highlights the same rows in the number column and in the
		// data.
		indexTable.setSelectionModel(this.getSelectionModel());

		indexTable.getTableHeader().setReorderingAllowed(false);
		indexTable.getTableHeader().setResizingAllowed(false);

		/* 尺寸变化时同步首选的视口大小 */
		indexTable.addComponentListener(new ComponentAdapter() {

			public void componentResized(ComponentEvent e) {
				JTable table = (JTable) e.getComponent();
				if (!table.getSize().equals(
						table.getPreferredScrollableViewportSize())) {
					table.setPreferredScrollableViewportSize(table.getSize());
				}
			}
		});

		/* 初始化 */
		JScrollPane scrollPane = new JScrollPane();
		parent.add(scrollPane, BorderLayout.WEST);
		scrollPane.setViewportView(indexTable);
		scrollPane
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		// Both scroll panes always reserve a horizontal bar, so their viewport heights match and
		// the rows line up.
		scrollPane
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		// Shares the vertical scrollbar model, so the number table scrolls with the data while its
		// own vertical bar stays hidden.
		scrollPane.getVerticalScrollBar().setModel(
				parentScrollPan.getVerticalScrollBar().getModel());
		parentScrollPan
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

	}

	/**
	 * 索引表格的TableModel
	 * 
	 */
	private class IndexTableModel extends AbstractTableModel implements
			TableModelListener {

		private static final long serialVersionUID = -6037244035926054029L;

		/**
		 * Listens to the underlying CustomTableModel, not to the sorter.
		 */
		public IndexTableModel() {
			CustomTable.this.getAriginModel().addTableModelListener(this);
		}

		/**
		 * The row count follows this table's view, so numbers cover the rows as shown.
		 */
		public int getRowCount() {
			return CustomTable.this.getRowCount();
		}

		public int getColumnCount() {
			return 1;
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			// Numbers are 0-based row positions, not values from the data.
			return new Integer(rowIndex);
		}

		public boolean isCellEditable(int row, int column) {
			return false;
		}

		public String getColumnName(int column) {
			return "序号";
		}

		public Class getColumnClass(int columnIndex) {
			return Integer.class;
		}

		public void tableChanged(TableModelEvent e) {
			// Only events covering all columns, such as inserts and deletes, refresh the numbers;
			// single-cell updates are ignored.
			if (e == null || e.getColumn() == -1) {
				fireTableDataChanged();
			}
		}
	}

	/**
	 * Returns early until initializeLocalVars has run. After that, every column gets the width
	 * from getPreferredWidthForColumn.
	 */
	public void setPreferedColumnWidth() {
		if (!varInitialized) {
			return;
		}
		Enumeration cols = this.getColumnModel().getColumns();
		while (cols.hasMoreElements()) {
			TableColumn column = (TableColumn) cols.nextElement();
			column.setPreferredWidth(this.getPreferredWidthForColumn(column));
		}
	}

	/**
	 * Toggles the sorter's own header listener instead of sortMouseListener, but shares the
	 * sortEnable flag with setSortEnable.
	 */
	public void enableSort(boolean enabled) {
		if (enabled == sortEnable)
			return;
		sortEnable = enabled;
		if (sortEnable) {
			((TableSorter) getModel()).addMouseListenerToHeaderInTable(this);
		} else {
			((TableSorter) getModel()).removeMouseListenerToHeaderInTable(this);
		}
	}

	/**
	 * Once the selection stops adjusting, scrolls so that the rectangle from the anchor row's
	 * first cell to the lead row's last cell is visible. Example: anchor 3 and lead 7 show rows 3
	 * to 7 across all columns.
	 */
	public void valueChanged(ListSelectionEvent e) {
		super.valueChanged(e);
		if (e.getValueIsAdjusting()) {
			return;
		}
		if (getRowCount() <= 0 || getColumnCount() <= 0) {
			return;
		}
		JViewport parent = (JViewport) SwingUtilities.getAncestorOfClass(
				JViewport.class, this);
		if (parent == null) {
			return;
		}
		ListSelectionModel listSelectionModel = getSelectionModel();
		int anchor = listSelectionModel.getAnchorSelectionIndex();
		int leadRow = listSelectionModel.getLeadSelectionIndex();

		// 因为选择是用行选择的，所以这里校验行，没检查列
		Rectangle firstFocusRect = getCellRect(anchor, 0, false);
		Rectangle lastFocusRect = getCellRect(leadRow, getColumnCount() - 1,
				false);
		Rectangle focusRect = firstFocusRect.union(lastFocusRect);
		parent.scrollRectToVisible(SwingUtilities.convertRectangle(this,
				focusRect, parent));
	}

	/**
	 * Runs during JTable construction, which is why customEditors is created here and not in a
	 * field initializer. "tinyint1" gets a Short field limited to 0 to 250, and "char13" and
	 * "char30" get text fields bounded to 13 and 30.
	 */
	protected void createDefaultEditors() {
		super.createDefaultEditors();
		setDefaultEditor(Object.class, new GenericEditor());
		setDefaultEditor(Number.class, new NumberEditor());
		customEditors = new Hashtable<String, TableCellEditor>();
		setCustomEditor("tinyint1", new DecimalNumberEditor(new DecimalField(
				Short.class, 0.0, 250.0)));
		setCustomEditor("char13",
				new DefaultCellEditor(new BoundedTextField(13)));
		setCustomEditor("char30",
				new DefaultCellEditor(new BoundedTextField(30)));
		setDefaultEditor(Byte.class, new DecimalNumberEditor(new DecimalField(
				Byte.class)));
		setDefaultEditor(Short.class, new DecimalNumberEditor(new DecimalField(
				Short.class)));
		setDefaultEditor(Integer.class, new DecimalNumberEditor(
				new DecimalField(Integer.class)));
		setDefaultEditor(Long.class, new DecimalNumberEditor(new DecimalField(
				Long.class)));
		setDefaultEditor(Float.class, new DecimalNumberEditor(new DecimalField(
				Float.class)));
		setDefaultEditor(Double.class, new DecimalNumberEditor(
				new DecimalField(Double.class)));

	}

	/**
	 * One renderer instance is shared by Object, Number, Float and Double; dates use their own
	 * renderer.
	 */
	protected void createDefaultRenderers() {
		super.createDefaultRenderers();
		CustomTableCellRenderer render = new CustomTableCellRenderer();
		setDefaultRenderer(Object.class, render);
		setDefaultRenderer(Number.class, render);
		setDefaultRenderer(Float.class, render);
		setDefaultRenderer(java.lang.Double.class, render);
		setDefaultRenderer(Date.class, new CustomDateRenderer());// 扩展显示时间格式
	}

	/**
	 * 创建左边固定列所在的表格
	 * 
	 * @param columnModel
	 *            表格模型
	 * 
	 * @return 设置好的左边固定列所在的表格
	 */
	protected CustomTable createRowHeaderTable(TableColumnModel columnModel) {
		
		// Shares this table's sorter and selection model, so sorting and selection show in both
		// halves.
		CustomTable table = new CustomTable(getModel(), columnModel, getSelectionModel());
		table.isRowHeader = true;
		table.rowHeaderForTable = this;
		return table;
	}

	/**
	 * Finds the model column whose name equals fieldName's text, then searches it; returns -1 when
	 * no name matches.
	 */
	public int find(Object object, Object fieldName) {
		for (int i = 0; i < this.getModel().getColumnCount(); i++) {
			String column = this.getModel().getColumnName(i);
			if (column.equals(fieldName.toString())) {
				return this.findInModelColumn(object, i);
			}
		}
		return -1;
	}
	/**
	 * 从指定的列中查找文本字符串
	 * @param object 要寻找的目标字符串
	 * @param column 数据表格的列索引
	 * @return 目标字符串在数据表格中的位置
	 */
	public int findInModelColumn(Object object, int column) {
		return findInModelColumn(object, column, false);
	}
	/**
	 * 从指定的列中查找文本字符串
	 * @param object 要寻找的目标字符串
	 * @param column 数据表格的列索引
	 * @param needSort true-需要排序
	 * 				   false-不需要排序	
	 * @return 目标字符串在数据表格中的位置
	 */
	public int findInModelColumn(Object object, int column, boolean needSort) {
		// Only String values in String-typed columns are searched. A prefix match in any row wins
		// over a substring match. The result is a view row; with needSort the column is sorted
		// ascending first, so the converted index reflects the new order. Example: values "abc"
		// and "xab" with "b" match no prefix, so the substring match on row 0 is returned.
		int row = -1;
		int columnIndex = column;

		// The model under the sorter, in unsorted row order; each match is converted back to a
		// view row.
		TableModel dataModel = this.getSorter().getModel();
		if (object instanceof String) {
			Class cols = dataModel.getColumnClass(columnIndex);
			if (cols == java.lang.String.class) {
				for (int i = 0; i < dataModel.getRowCount(); i++) {
					Object o = dataModel.getValueAt(i, columnIndex);
					if (o == null)
						continue;
					String string = o.toString();
					// 首先进行前缀匹配查找
					if (string.startsWith(object.toString())) {
						if (needSort && this.isSortEnable()) {
							sortByModelColumn(columnIndex, true);
						}
						return getSorter().convertRowIndexToSorted( i);
					}
				}
				// 如果前缀匹配查找不到就进行模糊查找
				for (int i = 0; i < dataModel.getRowCount(); i++) {

					Object o = dataModel.getValueAt(i, columnIndex);
					if (o == null)
						continue;
					String string = o.toString();

					if (string.indexOf(object.toString()) != -1) {

						if (needSort && this.isSortEnable()) {
							sortByModelColumn(columnIndex, true);
						}
						return getSorter().convertRowIndexToSorted(i);
					}
				}
			}
		}
		return row;
	}

	protected TableCellEditor getCustomEditor(String code) {
		if (code == null)
			return null;
		// Returns null for an unknown code as well as for a null one.
		return customEditors.get(code);
	}

	protected void setCustomEditor(String code, TableCellEditor editor) {
		// A null editor removes the code's entry.
		if (editor != null)
			customEditors.put(code, editor);
		else
			customEditors.remove(code);
	}

	/**
	 * 表格列头的可视宽度
	 * 
	 * @param aColumn
	 *            某个数据列
	 * @return 数据列头的可视宽度
	 */
	private int columnHeaderWidth(TableColumn aColumn) {

		// Uses the column's own header renderer, else the header's default. The column index comes
		// from the header's column model by identifier, which getColumnIndex requires to be
		// present.
		TableCellRenderer tcr = aColumn.getHeaderRenderer();
		if (tcr == null && getTableHeader() != null)
			tcr = getTableHeader().getDefaultRenderer();
		if (tcr == null) {
			return PREFERED_COLUMN_WIDTH;
		}

		/* 返回当前渲染器在表头中渲染出来的对象，以取得实际长度 */
		Object hdr = aColumn.getHeaderValue();
		Component comp = tcr.getTableCellRendererComponent(this, hdr, false,
				false, 0, getTableHeader().getColumnModel().getColumnIndex(
						aColumn.getIdentifier()));
		if (comp == null)
			return PREFERED_COLUMN_WIDTH;
		return comp.getPreferredSize().width;
	}

	/**
	 * 表格中单元格的最大可视宽度
	 * 
	 * @param aColumn
	 *            数据列
	 * @return 单元格的最大可视宽度
	 */
	private int widestCellInColumn(TableColumn aColumn) {

		// The renderer map is created during JTable construction; before that there is nothing to
		// measure.
		if (defaultRenderersByColumnClass == null) {
			return 0;
		}

		/* 获取当前列中所有单元格中最长的单元格宽度 */
		int col = convertColumnIndexToView(aColumn.getModelIndex());
		int widestCellSoFar = 0;
		// Renders every row of the column, so the cost grows with the row count each time widths
		// are recomputed.
		for (int row = 0; row < getRowCount(); row++) {
			TableCellRenderer cellRenderer = getCellRenderer(row, col);
			if (cellRenderer == null) {
				System.out.println("null renderer in column: " + col
						+ "row: " + row);
				continue;
			}
			Component comp = cellRenderer.getTableCellRendererComponent(this,
					getValueAt(row, col), false, false, row, col);
			int preferredWidth = comp.getPreferredSize().width;
			widestCellSoFar = (preferredWidth > widestCellSoFar) ? preferredWidth
					: widestCellSoFar;
		}
		return widestCellSoFar;
	}

	private void setLazyValue(Hashtable h, Class c, String s) {
		// ProxyLazyValue builds an instance of the named class only when the renderer is first
		// needed.
		h.put(c, new UIDefaults.ProxyLazyValue(s));
	}

	public void setLazyRenderer(Class c, String s) {
		setLazyValue(defaultRenderersByColumnClass, c, s);
	}

	public void addListSelectionListener(ListSelectionListener listener) {
		// Ignores a null listener or missing selection model instead of failing.
		if (getSelectionModel() == null || listener == null)
			return;
		getSelectionModel().addListSelectionListener(listener);
	}

	public void adjustLogicNumberCol() {
		TableModel tModel = getModel();
		TableModel tm = ((tModel instanceof TableMap) ? ((TableMap) tModel)
				.getModel() : tModel);
		if ((tm instanceof CustomTableModel)) {
			// Moves the "逻辑号" column to the first view position. A column that is already first
			// (0) or missing (-1) fails the > 0 test and is left alone.
			int viewIndex = convertColumnIndexToView(((CustomTableModel) tm)
					.findColumn("逻辑号"));
			if (viewIndex > 0)
				moveColumn(viewIndex, 0);
		}
	}

	public void setModel(TableModel dataModel) {
		if (dataModel == null) {
			throw new IllegalArgumentException("Cannot set a null TableModel");
		}
		// The frozen table was built on the old model, so the lock is cleared before switching
		// models.
		clearLockedColumns();
		// 每次设置新的table model时，清空locked columns
		if (!(dataModel instanceof TableSorter)) {
			// Any model that is not already a sorter is wrapped, so every cast to TableSorter in
			// this class holds.
			super.setModel(new TableSorter(dataModel));
		} else {
			super.setModel(dataModel);
		}
		adjustLogicNumberCol();
	}

	/**
	 * 获取索引列表
	 * 
	 * @return
	 */
	public JTable getIndexTable() {
		return indexTable;
	}

	/**
	 * 根据属性名和表名动态的获取在当前表格列模型种对应的列索引
	 * 
	 * @param attrName
	 *            属性名
	 * @param tableName
	 *            表名
	 * @return
	 */
	public int getTableColumnIndex(String attrName, String tableName) {
		// 获取属性名对应的中文含义
		String attrNameCN = IDTool.getAttrNameCN(tableName, attrName);
		// 定义列索引
		int columnIndex = -1;
		// 获取当前表格列模型
		Enumeration<TableColumn> columns = this.getColumnModel().getColumns();
		while (columns.hasMoreElements()) {
			TableColumn column = columns.nextElement();
			Object identify = column.getIdentifier();
			if (identify.toString().equals(attrNameCN)) {
				columnIndex = this.getColumnModel().getColumnIndex(identify);
				break;
			}
		}
		return columnIndex;
	}

	/**
	 * 返回当前组件是否支持查询功能
	 * 
	 * @return
	 */
	public boolean isSearchEnable() {
		return searchEnable;
	}

	/**
	 * 设置当前表格是否支持查询功能，true-支持，false-不支持
	 * 
	 * @param searchEnable
	 */
	public void setSearchEnable(boolean searchEnable) {
		this.searchEnable = searchEnable;
	}
	
	/**
	 * 设置当前table是否可以使用过滤功能
	 * @param filterEnable true-支持过滤功能
	 */
	public void setFilterEnable(boolean filterEnable){
		this.filterEnable = filterEnable;
	}
	
	public void setFilterModel(NTableModel filterModel){
		this.filterModel = filterModel;	// 注初始化之后的值必须保存
		// The snapshot is a new vector with the current rows added, so filtering filterModel's
		// vector later does not change it; the row vectors themselves are shared.
		this.cancelFilterData = new Vector<Vector<DataUnit>>();
		this.cancelFilterData.addAll(filterModel.getDataVector());
		// Keys are built from getName(), so the name must be set before this call for filter to
		// find these entries.
		manager.putValue(getName() + "_Filter_NTableModel", this.filterModel);
		manager.putValue(getName() + "_Cancel_Filter_Vector", this.cancelFilterData);
	}
	
	public Vector<Vector<DataUnit>> getFilterVector(){
		return filterVector;
	}
	
	public boolean isFilterEnable(){
		return filterEnable;
	}
	
	static class NumberEditor extends GenericEditor {
		
		private static final long serialVersionUID = 3874938847710955196L;

		/**
		 * Same as GenericEditor but with right-aligned text for numbers.
		 */
		public NumberEditor() {
			((JTextField) getComponent()).setHorizontalAlignment(JTextField.RIGHT);
		}
	}

	/**
	 * Turns the edited text into the column's class by calling that class's one-String
	 * constructor.
	 */
	static class GenericEditor extends DefaultCellEditor {
		
		private static final long serialVersionUID = -4208992689362460454L;
		Class[] argTypes = new Class[] { String.class };

		Constructor constructor;

		Object value;

		public GenericEditor() {
			super(new JTextField());
		}

		public boolean stopCellEditing() {
			// The editor holds a JTextField, so the delegate's value is the typed text.
			String s = (String) super.getCellEditorValue();
			// Here we are dealing with the case where a user
			// has deleted the string value in a cell. The value
			// stays null, except for Strings, where it is "".
			if ("".equals(s)) {
				// Empty text: String columns get "", every other column keeps value null.
				if (constructor.getDeclaringClass() == String.class)
					value = s;
				return super.stopCellEditing();
			}

			try {
				// Example: "12" in an Integer column becomes Integer 12. "abc" throws, the border
				// turns red, and editing continues because false is returned.
				value = constructor.newInstance(new Object[] { s });
			} catch (Exception e) {
				((JComponent) getComponent()).setBorder(new LineBorder(
						Color.red));
				return false;
			}
			return super.stopCellEditing();
		}

		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSelected, int row, int column) {
			// Resets the value and the red error border from a failed stop.
			this.value = null;
			((JComponent) getComponent()).setBorder(new LineBorder(Color.black));
			try {
				Class type = table.getColumnClass(column);
				// Since our obligation is to produce a value which is
				// assignable for the required type it is OK to use the
				// String constructor for columns which are declared
				// to contain Objects. A String is an Object.
				if (type == Object.class)
					type = String.class;
				constructor = type.getConstructor(argTypes);
			} catch (Exception e) {
				// A class without a String constructor returns no editor component, so that cell
				// cannot be edited this way.
				return null;
			}
			super.getTableCellEditorComponent(table, value,
					isSelected, row, column);
			JTextField _editorComponent = (JTextField) this.editorComponent;
			String text = _editorComponent.getText();
			// Selects all existing text so typing replaces it.
			if (text != null && text.length() > 0) {
				_editorComponent.setSelectionStart(0);
				_editorComponent.setSelectionEnd(text.length());
			}
			return this.editorComponent;
		}

		public Object getCellEditorValue() {
			return value;
		}
	}

	/**
	 * 使用JFormattedTextField编辑数值的单元格编辑器
	 */
	public static class FormattedNumberEditor extends DefaultCellEditor {

		private static final long serialVersionUID = -2068278154742808426L;
		/**
		 * Replaces DefaultCellEditor's text-based delegate with one that reads and writes df's
		 * parsed value, so a Number comes back and not a String.
		 */
		public FormattedNumberEditor(final JFormattedTextField df) {

			super(df);

			/*
			 * At this point, DefaultCellEditor has added an
			 * ActionListener(delegate) to editorComponent (the value
			 * field); it is replaced by a delegate working on df.
			 */
			((JFormattedTextField) editorComponent)
					.removeActionListener(delegate);

			delegate = new EditorDelegate() {

				private static final long serialVersionUID = -8712367432087708780L;

				public void setValue(Object value) {
					df.setValue(value);
				}

				public Object getCellEditorValue() {
					return df.getValue();
				}
			};
			df.addActionListener(delegate);
		}
	}

	static class DecimalNumberEditor extends javax.swing.DefaultCellEditor {
		
		private static final long serialVersionUID = -2087450229351677251L;

		/**
		 * Same replacement for a DecimalField. Values that are not Numbers, or that the field
		 * rejects, are printed and swallowed, and editing still starts.
		 */
		public DecimalNumberEditor(final DecimalField df) {

			super(df);

			/*
			 * At this point, DefaultCellEditor has added an
			 * ActionListener(delegate) to editorComponent (the value
			 * field); it is replaced by a delegate working on df.
			 */
			((DecimalField) editorComponent).removeActionListener(delegate);

			delegate = new EditorDelegate() {

				private static final long serialVersionUID = -5315399438952344801L;

				public void setValue(Object value) {
					try {
						df.setValue((Number) value);

					} catch (Exception e) {
						System.out
								.println("DecimalNumberEditor ....setVaue Exception!");
						e.printStackTrace();
					}
				}

				public Object getCellEditorValue() {
					return df.getValue();
				}
			};
			df.addActionListener(delegate);
		}
	}

	/**
	 * 扩展日期格式
	 * 
	 */
	static class CustomDateRenderer extends CustomTableCellRenderer {
		
		private static final long serialVersionUID = 5563368324225640341L;
		
		DateFormat formatter;

		public CustomDateRenderer() {
			super();
		}

		/**
		 * The format is fetched once on first render and then reused; a null value shows as empty
		 * text.
		 */
		public void setValue(Object value) {
			if (formatter == null) {
				formatter = RTDBAttribute.getDateTimeFormat();
			}
			setText((value == null) ? "" : formatter.format(value));
		}
	}


}
