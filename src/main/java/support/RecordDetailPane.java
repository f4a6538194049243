/*
 * Shows one row of a table as a form spread over three tabs and keeps that form and the table
 * model in step in both directions. setTable collects the DBAttribute columns of the table's
 * CustomTableModel, lets createTabs build an AttribPanel per tab that creates one named editor per
 * attribute, and registers this pane as listener on the model, the selection and every editor. A
 * selection change becomes a model row in setCurrentRow, and updateFromTableModel copies that row
 * into the editors. Edits flow back through updateTableCellValue into the model, while model
 * updates to the shown row refresh a single editor. The shared updating flag stops each direction
 * from echoing into the other.
 */
package support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;

/**
 * 表记录的详视面板
 * 
 */
public class RecordDetailPane extends JTabbedPane 
	implements ActionListener, DocumentListener, ItemListener, 
	TableModelListener, ListSelectionListener {

	public static final boolean DEBUG = true;
	
	/**
	 * Key under which each text field's document stores its attribute name, so that editUpdate can
	 * map a document event back to its editor.
	 */
	public static final String ATTR_NAME = "attributename";
	
	protected CustomTable table;

	protected CustomTableModel tableModel;	// 表模型
	
	/**
	 * -1 means no row is shown, in which case the editors are cleared and disabled.
	 */
	protected int currentRow = -1; // 在表模型中的行号

	protected Vector attributes; // 属性列表

	/**
	 * Holds every editor created by the three AttribPanels; each editor's component name is its
	 * attribute name, which is what getAttrEditor and getAttrib(JComponent) match on.
	 */
	protected Vector attrEditors; // 表单编辑组件
	
	/** 正在更新各编辑组件，此时针对编辑组件的各事件不应触发更新 */
	protected transient boolean updating;


	// =================================================================================
	// 周期函数
	// =================================================================================
	/* constructor of RecordDetailPane */
	public RecordDetailPane() {
		// With null the three tabs stay empty scroll panes until setTable receives a usable table.
		this(null);
	}

	/**
	 * The tabs are added before setTable because createTabs fills them by index 0, 1 and 2.
	 */
	public RecordDetailPane(CustomTable tbl) {
		// 添加3个Tab标签
		add("基本属性", new JScrollPane());
		add("高级属性", new JScrollPane());
		add("更多属性", new JScrollPane());
		setTable(tbl);
	} // constructor

	
	// =================================================================================
	// 公共函数
	// =================================================================================
	/** 返回表模型 */
	public CustomTableModel getTableModel() {
		return tableModel;
	}

	/* 返回表 */
	public CustomTable getTable() {
		return table;
	}
	
	/** 设置表（同时设置了表的模型） */
	public void setTable(CustomTable table) {
		// Passing the current table again does nothing, so listeners are never registered twice.
		if (table == this.table)
			return;
		// tableModel still refers to the previous table's model here, since it is reassigned only
		// further down.
		if (this.table != null) {
			if (tableModel != null)
				tableModel.removeTableModelListener(this);
			this.table.getSelectionModel().removeListSelectionListener(this);
		}
		
		this.table = table;
		// A null table, a wrapped model that is not a CustomTableModel, or a model without columns
		// leaves attributes and editors null; tableModel keeps its old value, the tabs keep their
		// old panels and no listeners are added.
		if (table ==null || !(table.getAriginModel() instanceof CustomTableModel)
				|| table.getModel().getColumnCount()<1 ) {	// no data to show
			attributes = null;
			attrEditors = null;
		}
		else {
			this.tableModel = (CustomTableModel)this.table.getAriginModel();
			// createAttributes throws IllegalArgumentException when no column identifier is a
			// DBAttribute; by then this.table is already set.
			createAttributes();
			createTabs();
			// Without any editor no listener is attached, so later selection and model changes are
			// ignored.
			if (attrEditors.isEmpty())
				return;	// no editor to display
			this.tableModel.addTableModelListener(this);
			this.table.getSelectionModel().addListSelectionListener(this);
			// Resets a row left over from a previous table and clears the editors; if currentRow
			// is already -1 this returns early, which is harmless because new editors start
			// disabled.
			setCurrentRow(-1);
		}
	}

	/** 返回正在处理的记录的行号（这一行号同时是数据模型的行号） */
	public int getCurrentRow() {
		return currentRow;
	}

	/** 使编辑的记录为指定行号行的数据，更新后将重新绘制 */
	public void setCurrentRow(int viewrow) {
		// Only the upper bound is checked and any negative value becomes -1; with 10 rows, 10
		// throws while -3 shows nothing. tableModel must be set before this is called.
		if (viewrow >= tableModel.getRowCount())
			throw new IllegalArgumentException("no such row!");
		if (viewrow < 0)
			viewrow = -1;
		// Reselecting the same row does not refresh; value changes in that row arrive through
		// tableChanged instead.
		if (this.currentRow == viewrow)
			return;
		this.currentRow = viewrow;
		updateFromTableModel();
	} // setCurrentRow

	/** 
	 * 按当前记录的更新值更新所有的编辑组件，此时针对编辑组件的各事件不应触发更新事件
	 * 如果索引是-1，时清除所有编辑中的内容
	 */
	public void updateFromTableModel() {
		// Nothing to do until a usable table has been set.
		if (attributes == null || attrEditors == null)
			return;
		
		// Set so that the setText and setSelected calls below, which fire document and item
		// events, are not written back to the model.
		updating = true;
		
		if (currentRow == -1) {
			Enumeration e = attrEditors.elements();
			while (e.hasMoreElements()) {
				JComponent comp = (JComponent)e.nextElement();
				// DecimalField editors are text fields as well (they are cast to JTextField when
				// created), so this branch clears them too.
				if (comp instanceof JTextField)
					((JTextField)comp).setText("");
				else if (comp instanceof JCheckBox)
					((JCheckBox)comp).setSelected(false);
				else
					debugComp(getAttrib(comp), comp);
				// Disabled so that nothing can be typed while no row is shown, which would make
				// updateTableCellValue throw.
				comp.setEnabled(false);
			}
		} else {
			Enumeration e = attributes.elements();
			while (e.hasMoreElements()) {
				DBAttribute attrib = (DBAttribute)e.nextElement();
				// 对逻辑号字段特殊处理
				if (attrib.toString().equals("逻辑号")) continue;
				updateComp(attrib); 
			}
		}
		updating = false;
	} // updateFromTableModel

	
	// =================================================================================
	// 接口函数实现
	// =================================================================================
	// implements DocumentListener
	public void changedUpdate(DocumentEvent e) { }

	public void insertUpdate(DocumentEvent e) {
		editUpdate(e);
	}

	public void removeUpdate(DocumentEvent e) {
		editUpdate(e);
	}

	/**
	 * Every keystroke writes the field's complete text into the model; raising updating here makes
	 * tableChanged ignore the resulting model event, so the field being typed in is not reset.
	 */
	private void editUpdate(DocumentEvent e) {
		// 正在执行程序的更新的情况下，不处理用户的编辑事件
		if (updating) return;
		updating = true;
		// 根据属性名获取相应的编辑组件
		Document doc = e.getDocument();
		// The cast relies on the field's document being an AbstractDocument, as the default text
		// field documents are.
		AbstractDocument adoc = (AbstractDocument) doc;
		String attrname = (String) adoc.getProperty(ATTR_NAME);
		JComponent comp = getAttrEditor(attrname);
		updateTableCellValue(comp);
		updating = false;
	} // editUpdate

	// implements ActionListener
	public void actionPerformed(ActionEvent e) {
		// 当用户在一文本框中输入数据后，假行切换到下一控件，从而引起数据的提交
		((JComponent)e.getSource()).transferFocus();
	}

	// implements ItemListener
	public void itemStateChanged(ItemEvent e) {
		// 正在执行程序的更新的情况下，不处理用户的事件
		if (updating) return;
		// A checkbox toggle is written to the model as a Boolean through updateTableCellValue.
		updating = true;
		updateTableCellValue((JComponent)e.getSource());
		updating = false;
	}

	// implements TableModelListener
	public void tableChanged(TableModelEvent e) {
		Object source = e.getSource();
		// Events from the sorting or filtering wrapper are ignored; only the underlying model's
		// own events are handled.
		if (source instanceof TableMap) {
			// 对排序和过滤标准的改变不需要作处理
			return;
		} // else
		
		// Ignores the event raised by this pane's own setValueAt.
		if (updating) return;
		
		updating = true;
		
		int column = e.getColumn();
		int firstRow = e.getFirstRow();
		int lastRow = e.getLastRow();
		
		// Only a single-cell update in the shown row refreshes an editor; for example, an update
		// of row 4, column 2 while currentRow is 4 refreshes the editor of column 2's attribute,
		// whereas inserts, deletes, multi-row updates and whole-row updates (column -1) change
		// nothing.
		if (e.getType() ==TableModelEvent.UPDATE
				&& firstRow == lastRow && firstRow == currentRow  && column != -1) {
			updateComp(column);
		}
		updating = false;
	}

	// implements ListSelectionListener
	public void valueChanged(ListSelectionEvent e) {
		// process listselectionevent when new 'select' finished,because when user's 
		// is not finished editing, every intermediate change will call this function
		if (e.getValueIsAdjusting()) return;
		
		// Guards against selection events arriving before a usable model is set.
		if (tableModel==null || tableModel.getColumnCount() < 1)
			return;

		// update the current row index and the singleSelection edit panel
		// 注意：此行解析排序或过滤后的行号
		int viewRow = ((ListSelectionModel) e.getSource()).getLeadSelectionIndex();
		// The lead index is a view row after sorting or filtering, so it is converted to a model
		// row before it becomes currentRow.
		setCurrentRow(table.getSorter().convertRowIndexToOrigin(viewRow));
	} // valueChanged

	/**
	 * 获取表面板基本信息、高级信息和更多信息对应的属性名的数组，数组为空时不创建该面板，各组件
	 * 按属性名数组的顺序排列。
	 * 该函数的返回长度应为3！
	 * 缺省时全部属性都在基本属性面板中，子类可以重新分类。
	 */
	protected Vector getClassifiedAttrs() {
		// Default grouping: all attribute names in column order on the first tab and null for the
		// other two, which yields empty panels. An override must return exactly three elements,
		// each a String[] or null, because createTabs casts elements 0 to 2.
		Vector v = new Vector(3);
		String[] names = new String[attributes.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = ((DBAttribute) attributes.get(i)).getName();
		v.add(names); v.add(null); v.add(null);
		return v;
	}
	
	
	// =================================================================================
	// 私有函数
	// =================================================================================
	/** 根据表模型获取属性 */
	private void createAttributes() {
		attributes = new Vector();
		// Only DBAttribute identifiers become attributes, in column order; other columns get no
		// editor.
		for (Object col : tableModel.getColumnIdentifiers()) {
			if (col instanceof DBAttribute)
				attributes.addElement(col);
		} // 非属性列不处理
		if (attributes.isEmpty())
			throw new IllegalArgumentException("no attributes");
	}

	/** 按照属性的指定，在各Tab标签中填充基本信息、高级信息和更多信息属性 */
	private void createTabs() {
		// Called after createAttributes because the default grouping reads attributes.
		Vector attrNames = getClassifiedAttrs();
		String[] baseAttrs = (String[])attrNames.elementAt(0);
		String[] highAttrs = (String[])attrNames.elementAt(1);
		String[] moreAttrs = (String[])attrNames.elementAt(2);
		// Must exist before the AttribPanels are built, since their createComps appends each new
		// editor to it.
		attrEditors = new Vector(attributes.size());
		((JScrollPane)getComponentAt(0)).setViewportView(new AttribPanel(baseAttrs));
		((JScrollPane)getComponentAt(1)).setViewportView(new AttribPanel(highAttrs));
		((JScrollPane)getComponentAt(2)).setViewportView(new AttribPanel(moreAttrs));
	} // createTabs
	
	/** 获取表中指定标题的属性 */
	private DBAttribute getAttrib(String attrName) {
		if (attributes==null || attributes.isEmpty()) {
			System.out.println("getAttrib - no attributes in the Pane");
			return null;
		}
		if (attrName == null)
			return null;
		// Linear search by getName; the first match wins if names repeat.
		for (DBAttribute attr :(Vector<DBAttribute>)attributes) {
			if (attr.getName().equals(attrName))
				return attr;
		}
		System.out.println("attribute '" + attrName + "' not found");
		return null;
	}

	/** 获取与表面板组件对应的属性 */
	public DBAttribute getAttrib(JComponent comp) {
		if (comp == null) 
			return null;
		// Works because createComps sets each editor's name to its attribute name.
		return getAttrib(comp.getName());
	}
	
	/** 返回表的属性集合 */
	public Vector getAttribs() {
		return attributes;
	}
	
	/** 返回表面板编辑组件的集合 */
	public Vector getAttrEditors() {
		return attrEditors;
	}

	/** 获取与指定属性对应的表面板编辑组件 */
	public JComponent getAttrEditor(DBAttribute attr) {
		return getAttrEditor(attr.getName());
	}

	/** 获取与属性对应的表面板编辑组件 */
	private JComponent getAttrEditor(String attrName) {
		// When no editor matches, a warning dialog is shown and null is returned.
		Enumeration e = attrEditors.elements();
		while (e.hasMoreElements()) {
			JComponent comp = (JComponent)e.nextElement();
			if (comp.getName().equals(attrName))
				return comp;
		}
		System.out.println("getComp - comp for " + attrName + " not found");
		JOptionPane.showMessageDialog(this, "没有对应" + attrName + "的组件", "表单面板", JOptionPane.WARNING_MESSAGE);
		return null;
	}
	
	/** 按属性所在列的索引显示对应的属性 */
	private void updateComp(int column) {
		// Identifiers that are not DBAttribute are ignored.
		Object col = tableModel.getColumnIdentifier(column);
		if (col instanceof DBAttribute)
			updateComp((DBAttribute)col);
	} // updateComp


	/** 显示指定属性的值 */
	private void updateComp(DBAttribute attr) {
		// The value and editability are read at currentRow, so this is only meaningful when a row
		// is shown.
		int column = tableModel.getColumnIndex(attr);
		Object value = tableModel.getValueAt(currentRow, column);
		boolean editable = tableModel.isCellEditable(currentRow, column);
		JComponent comp = getAttrEditor(attr);
		// 对逻辑号字段的特殊处理
		if (attr.toString().equals("逻辑号"))  return;
		// DecimalField is tested first because it is also a JTextField and would otherwise fall
		// into the plain text branch.
		if (comp instanceof DecimalField) {	// Integer,Float,Double,Decimal,
			comp.setEnabled(true);
			((DecimalField)comp).setEditable(editable);
			((DecimalField)comp).setValue((Number)value);
		} else if (comp  instanceof JTextField) {	// String
			comp.setEnabled(true);
			((JTextField)comp).setEditable(editable);
			((JTextField)comp).setText(value==null? "" : value.toString());
		} else if (comp instanceof JCheckBox) {	// Boolean
			((JCheckBox)comp).setSelected(Boolean.TRUE.equals(value));
			// A checkbox has no editable state, so a read-only cell disables it instead.
			comp.setEnabled(editable);
		} else {	// other types currently not supported
			debugComp(attr, comp);
		}
	} // updateComp
	
	
	/** 提取指定编辑组件中的值，并设定到表模型中的当前行与该属性对应的列 */
	private void updateTableCellValue(JComponent comp) {
		// Editors are disabled while currentRow is -1, so an edit event arriving then breaks this
		// precondition.
		if (currentRow == -1)
			throw new IllegalStateException("updateTableCellValue - notify error!");
		DBAttribute attr = getAttrib(comp);
		Object value = null;
		if (comp instanceof DecimalField)
			value = ((DecimalField)comp).getValue();
		else if (comp instanceof JTextField)
			value = ((JTextField)comp).getText();
		else if (comp instanceof JCheckBox) {
			// A JCheckBox is stored as a Boolean.
			value = new Boolean(((JCheckBox)comp).isSelected());
		} else {
			debugComp(attr, comp);
			return;
		}
		
		int column = tableModel.getColumnIndex(attr);
		// The caller has set updating, so the model event fired here is not echoed back by
		// tableChanged.
		tableModel.setValueAt(value, currentRow, column);
		
	} // updateTableCellValue
	
	/** 输出错误信息，调试用 */
	private void debugComp(DBAttribute attr, JComponent comp) {
		// attr may be null when the component has no name match.
		String attrname = (attr == null ? null : attr.getName());
		System.out.println("unknown component in RecordDetailPane!! tableName: "
				+ tableModel.getTableName() 
				+ "\n\tcomponent=" + comp
				+ "\n\tattribute=" + attrname);
	}
	
	// 编辑器面板，通过组装上面的编辑组件创建
	private class AttribPanel extends JPanel {

		String[] attrNames;

		/**
		 * Parallel to attrNames; the slot of a name with no matching attribute stays null.
		 */
		JComponent[] comps;
		
		public AttribPanel(String[] attrNames) {
			super();
			// With null names the panel stays empty with its default layout.
			if (attrNames == null) {
				this.attrNames = null;
				comps = null;
				return;
			} // else
			
			this.attrNames = attrNames;
			createComps();
		} // constructor
		
		/**
		 * Makes this tab a focus cycle root, so the transferFocus in actionPerformed moves focus
		 * among this tab's components.
		 */
		public boolean isFocusCycleRoot() {
			return true;
		}
		
		/** 按不同属性类型，创建编辑组件，并加入到面板中 */
		private void createComps() {
			comps = new JComponent[attrNames.length];
			setLayout(new GridBagLayout());	// 使用GridBag布局
			GridBagConstraints gbc = new GridBagConstraints();
			int x = 0, y = 0;
			int w = 0, h = 0;
			for (int i=0; i <  attrNames.length; i++) {
				// Names missing from the table are skipped, leaving no editor for them.
				DBAttribute attr = getAttrib(attrNames[i]);
				if (attr == null) { // no such attribute in this table
					System.out.println("null attrib,attrib name: " + attrNames[i] + "\ntableName: " + tableModel.getTableName());
					continue;
				}
				// left gap
				gbc.anchor = GridBagConstraints.EAST;
				gbc.fill = GridBagConstraints.NONE;
				gbc.gridx = x;
				gbc.gridy = y;
				gbc.gridwidth = 1;
				gbc.weightx = 0.0;
				// Each field takes a strut, a label, a strut and the editor, usually four grid
				// columns.
				add(Box.createHorizontalStrut(10), gbc);
				x++;
				// attr name
				JLabel label = new JLabel(attr.toString() + ":");
				gbc.anchor = GridBagConstraints.EAST;
				gbc.fill = GridBagConstraints.NONE;
				gbc.gridx = x;
				gbc.gridy = y;
				gbc.gridwidth = 1;
				gbc.weightx = 0.0;
				add(label, gbc);
				x += gbc.gridwidth;
				
				// middle gap
				gbc.anchor = GridBagConstraints.EAST;
				gbc.fill = GridBagConstraints.NONE;
				gbc.gridx = x;
				gbc.gridy = y;
				gbc.gridwidth = 1;
				gbc.weightx = 0.0;
				add(Box.createHorizontalStrut(10), gbc);
				x++;
				
				// attr value
				Class cls = attr.getType();
				gbc.anchor = GridBagConstraints.CENTER;
				gbc.fill = GridBagConstraints.BOTH;
				gbc.gridx = x;
				gbc.gridy = y;
				gbc.weightx = 0.0;
				// Numeric types get a DecimalField; "tinyint" is limited to 0 through 255 and
				// drawn narrower.
				if (Number.class.isAssignableFrom(cls)) {	// extends Number
					gbc.gridwidth = 1;
					if (attr.getTypeDescr().equals("tinyint")) {
						comps[i] = new DecimalField(cls, 0.0, 255.0);
						((JTextField)comps[i]).setPreferredSize(new Dimension(80, 20));
					}
					else {
						comps[i] = new DecimalField(cls);
						((JTextField)comps[i]).setPreferredSize(new Dimension(120, 20));
					}
				} else if (cls == Boolean.class) {
					gbc.gridwidth = 1;
					comps[i] = new JCheckBox();
					comps[i].setPreferredSize(new Dimension(20, 20));
				} else if (cls == String.class ) {
					// "char" columns get a BoundedTextField sized to the attribute length,
					// spanning five grid columns when that length exceeds 20; other strings get a
					// plain field.
					if (attr.getTypeDescr().equals("char")) {
						gbc.gridwidth = 1;
						if (attr.getLength() > 20) 
							gbc.gridwidth = 5;
						comps[i] = new BoundedTextField(attr.getLength());
						comps[i].setPreferredSize(new Dimension(120, 20));
					} else {
						gbc.gridwidth = 1;
	
						comps[i] = new JTextField();
						((JTextField)comps[i]).setEditable(false);
						comps[i].setPreferredSize(new Dimension(120, 20));
					}
					
				} else {
					gbc.gridwidth = 1;
					comps[i] = new JTextField();
					((JTextField)comps[i]).setEditable(false);
					comps[i].setPreferredSize(new Dimension(120, 20));
				}
				// Editors start disabled and are enabled by updateComp when a row is shown.
				comps[i].setEnabled(false);
				comps[i].setName(attrNames[i]);
				if (comps[i] instanceof JTextField) {
					JTextField tf = (JTextField)comps[i];
					tf.addActionListener(RecordDetailPane.this);
					// 添加属性名属性，以便事件处理时查找对应的编辑组件
					AbstractDocument adoc = (AbstractDocument)tf.getDocument();
					// Lets editUpdate recover the attribute name from a DocumentEvent.
					adoc.putProperty(ATTR_NAME, comps[i].getName());
					tf.getDocument().addDocumentListener(RecordDetailPane.this);
				} else if (comps[i] instanceof JCheckBox) {
					((JCheckBox)comps[i]).addItemListener(RecordDetailPane.this);
				}
				add(comps[i], gbc);
				attrEditors.addElement(comps[i]);
				x += gbc.gridwidth;
				
				// new line
				if (x > 12) {	// enough
					gbc.anchor = GridBagConstraints.EAST;
					gbc.fill = GridBagConstraints.NONE;
					gbc.gridx = x;
					gbc.gridy = y;
					gbc.gridwidth = 1;
					gbc.weightx = 0.0;
					add(Box.createHorizontalStrut(10), gbc);
					x = 0;
					y++;
					
					gbc.anchor = GridBagConstraints.EAST;
					gbc.fill = GridBagConstraints.HORIZONTAL;
					gbc.gridx = x;
					gbc.gridy = y;
					gbc.gridwidth = gbc.REMAINDER;
					gbc.weightx = 0.0;
					add(Box.createVerticalStrut(10), gbc);
					y++;
				}
			} // for create each column
		}// createComps

	} // AttribPanel class

} // RecordDetailPane class
