/*
 * Keeps a Swing table of database rows in step with the pending edits to those rows, so that only
 * the changes need to be written back. The column identifiers, usually DBAttribute objects, decide
 * each column's class and editability, and which columns are prime or plain keys. Inserts,
 * removals and cell edits each update a change record kept at the same index as its row, and
 * removed rows are moved to a list of pending deletes. On save, the pending deletes run first,
 * then updates of changed rows, then inserts of new rows, and the records are rebuilt afterwards.
 * For pointer and keyid columns, getValueAt returns display text taken from lookup tables that the
 * two load methods fill.
 */
package support;

import agency.MidLayerAccessException;
import agency.message.base.DataUnit;
import agency.message.base.IDTool;
import agency.message.base.MenuTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * 表格模型,含有表的结构信息,代理与外部程序的通信.
 */

public class CustomTableModel extends DefaultTableModel {

	public final static boolean DEBUG = true; 
	/* 实体表名称,该表属于某个数据库，这由option属性决定 */
	protected String tableName;

	/* 数据库名称 */
	protected String dbName;

	/**
	 * mid层代理
	 */
	private DataClient midAgent;

	/**
	 * 可编辑吗？缺省可编辑
	 */
	protected boolean editable = true;

	/**
	 * 可以编辑表的主钥? 给内部使用. <br>
	 * 人工编辑表数据时，主键一般不允许编辑,但程序内部有时需要修改主键
	 */
	protected boolean keyEditable = false;

	/**
	 * 由数据库属性集推导出来的主钥集,该集合由distillKeys方法初始化.
	 */
	protected Vector primeKeys;

	/**
	 * 由数据库属性集推导出来的副钥集,该集合由distillKeys方法初始化.
	 */
	protected Vector plainKeys;
	/**
	 * 记录编辑标记用常量
	 *
	 * 说明: 目前只跟踪修改和删除操作,新插入的纪录在保存的时候处理
	 * 所有被删除的纪录都被保留下来,以便删除掉数据库里对应的表数据.
	 * 任何一种编辑,都要把数据表置脏,提示要保存.
	 * 程序中要管理纍加编辑记录,因为可能有自动编号等动态属性.
	 * 编辑用常量定义
	 */
	protected final static int RECORD_UNCHANGED = 0;
	/**
	 * Status codes stored as the last element of each change record. Rows read at load time start
	 * as RECORD_UNCHANGED, the first edit turns them into RECORD_CHANGED, and rows added in the
	 * table are RECORD_NEW until a save succeeds.
	 */
	protected final static int RECORD_CHANGED = 1;
	protected final static int RECORD_NEW = 2;

	/**
	 * 记录表格内容编辑用的记录
	 */
	protected Vector changeRecords;

	/** 记录要删除的纪录用,通常改内容实际上并不删除,只打标,所以删除的时候,
	 * 其数据并不能够来自当前表格模型中变质的数据,必须独立保存下来
	 */
	protected Vector deletedRecords;

	/** 记录要复制的纪录用 */
	protected Vector copiedRows;

	/**
	 * Set by any insert, removal or first edit of an unchanged row; cleared when the edit records
	 * are rebuilt, and kept set after a save in which some statement failed.
	 */
	protected boolean dirty; //表格内容被修改过

	/** 指针数据 */
	protected Hashtable<String, Hashtable> pointerData;
	
	/** keyid显示数据 */
	protected Hashtable<String, Hashtable> keyidData;
	
	/**
	 * The map is keyed by column name, and each inner table maps a key string to the text shown in
	 * place of that key; getValueAt reads it for every pointer column, so it must be set or loaded
	 * before such columns are displayed.
	 */
	public void setPointerData(Hashtable<String, Hashtable> pointerData) {
		this.pointerData = pointerData;
	}
	
	/**
	 * Inner tables map a key string to its description and are read by getValueAt for columns
	 * whose display type is 15.
	 */
	public void setKeyidData(Hashtable<String, Hashtable> keyidData) {
		this.keyidData = keyidData;
	}
    
    public Hashtable<String, Hashtable> getKeyidData(){
    	return keyidData;
    }
	/**
	 * Creates an empty model.
	 */
	public CustomTableModel() {
		super();
	}

	/**
	 * 以表列名称向量和行数来构造自定义表格模型
	 */
	public CustomTableModel(Vector columnIdentifiers, int rows) {
		// Setting the identifiers first lets distillKeys find the key columns, which
		// createEditRecords and setNumRows then rely on to build change records and to decide
		// whether rows may be added at all.
		setColumnIdentifiers(columnIdentifiers);
		dataVector = new Vector();
		createEditRecords();
		// Rows are only added here if the columns include a prime or plain key, because setNumRows
		// refuses to add rows to an unsavable table; each added row gets a RECORD_NEW change
		// record.
		setNumRows(rows);
	}

	/**
	 * Constructs a default <code>CustomTableModel</code> with the specified
	 * data and columnNames. As in the <code>setDataVector</code> method,
	 * both parameters are copied.
	 *
	 * @param data
	 *            the data of the table
	 * @param columnNames
	 *            the names of the columns
	 */
	public CustomTableModel(Object[][] data, Object[] columnNames) {
		super(data, columnNames);
	}

	/**
	 * Constructs a default <code>CustomTableModel</code> with the specified
	 * data and columnNames.
	 *
	 * @param data
	 *            the data of the table
	 * @param columnNames
	 *            the names of the columns
	 */
	public CustomTableModel(Vector data, Vector columnNames) {
		// The key vectors are derived again from the new column identifiers so that isSavable and
		// the save methods see the current keys.
		super(data, columnNames);
		distillKeys();
	}

	/**
	 * 返回指定列IDENTIFIERS类. 该列中必须有非空数据. 如果不是所设的数据列,则返回OBJECT对象类名称
	 */
	public Class getColumnClass(int column) {
		// 先结构再数据
		Object columnIdentifier = getColumnIdentifier(column);
		// A DBAttribute column reports its declared type, or Object when none is declared; any
		// other identifier falls back to the class of the value in the first row.
		if (columnIdentifier != null && columnIdentifier instanceof DBAttribute) {
			Class type = ((DBAttribute) columnIdentifier).getType();
			if (type == null) {
				type = Object.class;
			}
			return type;
		} else {
			Class cc = Object.class;
			Vector row = (getRowCount() > 0) ? (Vector) dataVector.elementAt(0) : null;
			if (row != null && row.elementAt(column) != null)
				cc = row.elementAt(column).getClass();
			return cc;
		}
	}

	/**
	 * <p>
	 * 以列索引返回列IDENTIFIER,从0开始,如果越界,抛出异常
	 */
	public Object getColumnIdentifier(int column) {
		// Only the upper bound is checked here; a negative index is passed to Vector.elementAt,
		// which throws on its own.
		if (column >= getColumnCount()) {
			throw new IllegalArgumentException("index out of bounds!!");
		}
		return columnIdentifiers.elementAt(column);
	}

	/**
	 * <p>
	 * 以列名称返回列IDENTIFIER,大小写敏感,如果无,返回空
	 */
	public Object getColumnIdentifier(String columnName) {
		Object columnIdentifier = null;

		// DBAttribute identifiers are matched by getName and any other identifier by toString; the
		// match is case sensitive and the first match wins.
		for (int i = 0; i < getColumnCount(); i++) {
			columnIdentifier = columnIdentifiers.elementAt(i);
			if (columnIdentifier instanceof DBAttribute) {
				if (((DBAttribute) columnIdentifier).getName()
						.equals(columnName)) {
					return columnIdentifier;
				} else
					columnIdentifier = null;
			} else {
				if (columnIdentifier.toString().equals(columnName)) {
					return columnIdentifier;
				} else
					columnIdentifier = null;
			}
		}

		// Reached only when no column matched, so the result is null.
		return columnIdentifier;
	}

	/**
	 * <p> 
	 * 返回IDENTIFIERS向量,这是个ATTRIBUTE类集
	 */
	public Vector getColumnIdentifiers() {
		return columnIdentifiers;
	}

	/**
	 * 返回column的序号，或者-1表示在条目中没有找到
	 * 
	 * @return int
	 */
	public int getColumnIndex(Object identifier) {
		// Vector.indexOf compares with equals, so the identifier must be an element of the column
		// vector or equal to one; -1 means no match.
		return getColumnIdentifiers().indexOf(identifier);
	}

	/**
	 * 返回列名的向量,字符串类集
	 */
	public Vector getColumnNames() {
		Vector names = new Vector();

		for (Object columnIdentifier : getColumnIdentifiers()) {
			names.addElement(((Object) columnIdentifier).toString());
		}

		return names;
	}

	/**
	 * 基类不能操作数据表的列添加,这是因为数据表的column结构要符合数据库类型
	 */
	public void addColumn(Object columnName, Vector columnData) {
		// Columns are fixed by the database table, so the request is only reported and the model
		// stays unchanged.
		System.out
				.println("CustomTableModel - can't add a column to database table.");
	}

	/**
	 * 基类不能设置数据表的列数,这是因为数据表的column结构要符合数据库类型
	 * 
	 * @param newsize
	 *            the new number of columns in the model
	 */
	public void setColumnCount(int newsize) {
		System.out
				.println("CustomTableModel - can't set column count of database table!");
	}

	// **************************************************************
	// ********************************************************Property****
	// **************************************************************

	public String getDBName() {
		return this.dbName;
	}

	public String getTableName() {
		return this.tableName;
	}

	public DataClient getMidAgent() {
		return midAgent;
	}

	public void setDBName(String dbName) {
		this.dbName = dbName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setMidAgent(DataClient agent) {
		this.midAgent = agent;
	}

	/**
	 * 重载该方法,以根据表格可编辑性和列的可编辑性确定单元格可编辑性
	 * 首先要看该属性是否是DBAttribute属性类,然后看该属性列的可编辑性
	 */
	public boolean isCellEditable(int row, int column) {

		// 表格可编辑否?
		if (!isEditable()) {
			return false;
		}

		// 再看列可编辑否?
		Object columnIdentifier = getColumnIdentifier(column);
		// Both the table and the column must allow editing; a column whose identifier is not a
		// DBAttribute is never editable.
		if (columnIdentifier != null
				&& columnIdentifier instanceof DBAttribute) {
			DBAttribute p = (DBAttribute) columnIdentifier;
			return (((DBAttribute) columnIdentifier).isEditable());
		}
		return false;

	}

	// 该函数不管该表格整体是否能编辑，只看该列是否能编辑
	public boolean isMaskEditable(int row, int column) {
		// 再看列可编辑否?
		Object columnIdentifier = getColumnIdentifier(column);
		// The cast requires the column identifier to be a DBAttribute; unlike isCellEditable, the
		// table-wide editable flag is not checked.
		DBAttribute p = (DBAttribute) columnIdentifier;
		return (((DBAttribute) columnIdentifier).isEditable());

	}

	/**
	 * 获得表格可编辑属性
	 */
	public boolean isEditable() {
		return editable;
	}

	/**
	 * 表格设置可编辑属性
	 *
	 * @param editable 是否可编辑
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isKeyEditable() {
		return keyEditable;
	}

	public void setKeyEditable(boolean keyEditable) {
		this.keyEditable = keyEditable;
	}

	public boolean isPlainKeyColumn(int column) {
		Object columnIdentifier = getColumnIdentifier(column);
		if (columnIdentifier instanceof DBAttribute
				&& ((DBAttribute) columnIdentifier).isPlainKey()) {
			return true;
		}
		return false;
	}

	/**
	 * 返回第COLUMNINDEX个列是否为主钥列,序号从0开始.<br>
	 * 该属性由列的DBAttribute来说明.
	 */
	public boolean isPrimeKeyColumn(int column) {
		Object columnIdentifier = getColumnIdentifier(column);
		if (columnIdentifier instanceof DBAttribute
				&& ((DBAttribute) columnIdentifier).isPrimeKey()) {
			return true;
		}
		return false;
	}

	/**
	 * 表格是可保存的. 因为能访问数据库,就必须有主钥.否则无法操作数据库
	 *
	 * @return true,该表格数据可保存
	 */
	public boolean isSavable() {
		// A table with neither prime nor plain keys cannot identify rows in the database, so every
		// add, insert, remove, paste and row-count change refuses to run on it.
		return (!primeKeys.isEmpty()) || (!plainKeys.isEmpty()); // TODO: 需要判断是否用plainkey 作主key

	}

	public void addRow() {
		// The new row is a vector of nulls sized to the column count.
		Vector rowData = createNewRecord();
		addRow(rowData);
	}

	/**
	 * 表格内容的记录在表格内容改变以后再记录
	 */
	public void addRow(Vector rowData) {

		// 如果不是可保存的表格,除非内部调用,否则不能增加
		if ((!isSavable()) || (!isEditable())) {
			// Rows cannot be added to a table that is read-only or has no keys.
			return;
		}

		// 置脏
		dirty = true;

		super.addRow(rowData);

	}

	/*
	 * 删除复制的行.
	 */
	public void clearCopyedRows() {
		// copiedRows is created in createEditRecords, so copy and paste need that method to have
		// run first.
		copiedRows.clear();
	}

	/**
	 * 复制行数据 
	 */
	public void copyRow(int row) {
		// Stores the row vector itself, not a copy; edits made to the row after copying show up
		// when it is pasted.
		copiedRows.addElement(dataVector.elementAt(row));
	}

	// *****************************************************
	// **********************************增/删/改*****
	// *****************************************************

	/**
	 * 根据索引插入行,要跟踪编辑操作.
	 */
	public void insertRow(int row) {

		Vector rowData = createNewRecord();
		insertRow(row, rowData);

	}

	/**
	 * 根据索引插入行,要跟踪编辑操作.
	 */
	public void insertRow(int row, Vector rowData) {

		// 如果不是可保存的表格,除非内部调用,否则不能增加
		if ((!isSavable()) || (!isEditable())) {
			return;
		}

		// Pads the row with nulls, or truncates it, so it has exactly one cell per column.
		rowData.setSize(getColumnCount());

		// The change record goes in at the same index before super.insertRow, so changeRecords
		// stays parallel to dataVector by the time listeners are notified.
		changeRecords.insertElementAt(createNewChangeRecord(), row);

		// 置脏
		dirty = true;

		super.insertRow(row, rowData);
	}

	/**
	 * 覆盖了移动方法，先不实现
	 */
	public void moveRow(int startIndex, int endIndex, int toIndex) {
		// Moving is refused on every table, since the change records would also have to move; only
		// a message is printed.
		if ((!isSavable()) || (!isEditable())) {
			return;
		}

		// TODO 移动操作要编辑记录中的记录.

		System.out.println("CustomTableModel - can't move row now！");
	}

	public void pasteCopiedRows(int row) {
		// 如果不是可保存的表格,除非内部调用,否则不能增/删/改
		if ((!isSavable()) || (!isEditable())) {
			return;
		}

		Vector rowData;
		// Each copied row is cloned as a new vector and inserted at consecutive indexes; for
		// example two copied rows pasted at row 3 become rows 3 and 4, each with a RECORD_NEW
		// change record.
		for (Iterator iter = copiedRows.iterator(); iter.hasNext();) {
			rowData = (Vector) ((Vector) iter.next()).clone();
			insertRow(row, rowData);
			row++;
		}
	}

	/**
	 * 删除表格行.
	 * @param rowIndex - 要删除的行
	 */
	public void removeRow(int rowIndex) {

		// 如果不是可保存的表格,除非内部调用,否则不能增删改
		if ((!isSavable()) || (!isEditable())) {
			return;
		}

		// 记录到要删除的记录中待以后删除.
		recordRemoved(rowIndex);

		// recordRemoved has already removed the change record at this index, so both vectors
		// shrink together.
		super.removeRow(rowIndex);

	}

	/* 设定表格字段向量
	 * @param - 表格字段向量
	 */
	public void setColumnIdentifiers(Vector newIdentifiers) {
		// Any change of columns changes which columns are keys, so the key vectors are rebuilt.
		super.setColumnIdentifiers(newIdentifiers);

		// 字段确定了,主钥向量要从字段向量决定.
		distillKeys();
	}

	/**
	 * Sets the data and column identifiers for the <code>CustomTableModel</code>
	 * and rebuilds the key vectors and the edit records.
	 *
	 * @param data
	 *            the new data, cannot be <code>null</code>
	 * @param columnIdentifiers
	 *            the names of the columns
	 */
	public void setDataVector(Vector data, Vector columnIdentifiers) {
		// After new data is set, every row is treated as loaded from the database: all change
		// records become RECORD_UNCHANGED, pending deletes and copied rows are dropped, and dirty
		// is cleared.
		super.setDataVector(data, columnIdentifiers);

		// 表格内容决定了,编辑记录要从表格内容中决定,这里还需要主钥向量要从字段向量中决定.
		distillKeys();
		createEditRecords();
	}

	/**
	 * Sets the number of rows in the model.  If the new size is greater
	 * than the current size, new rows are added to the end of the model.
	 * If the new size is less than the current size, all rows at index
	 * <i>rowCount</i> and greater are discarded. If rowCount 
	 * <code>>=</code> zero, else do nothing for the others.
	 *
	 * @param rowCount the new number of rows
	 * @see #addRow
	 */
	public void setNumRows(int rowCount) {
		// Negative counts and the current count are ignored.
		if (rowCount < 0 || rowCount == getRowCount()) {
			return;
		}

		// 如果不是可保存的表格,除非内部调用,否则不能增/删/改
		if ((!isSavable()) || (!isEditable())) {
			return;
		}

		// oldSize is kept because dataVector is resized before the removed rows are recorded.
		int oldSize = getRowCount();

		// Shrinking: for example from 5 rows to 3, rows 3 and 4 are cut from dataVector and
		// recordRemoved runs for index 4 then 3, so each index still refers to the right change
		// record as the list shrinks from its end.
		if (rowCount <= getRowCount()) {
			dataVector.setSize(rowCount);
			for (int i = oldSize - 1; i >= rowCount; i--) {
				recordRemoved(i);
			}
			// After the resize getRowCount() equals rowCount, so the range reported runs from the
			// new count to the last old index.
			fireTableRowsDeleted(getRowCount(), oldSize - 1);
		} else {
			int columnCount = getColumnCount();

			// Growing: each added row is an empty vector with a RECORD_NEW change record, so a
			// later save inserts its non-null cells.
			while (getRowCount() < rowCount) {
				dataVector.addElement(createNewRecord());
				changeRecords.addElement(createNewChangeRecord());
			}
			dirty = true;
			fireTableRowsInserted(oldSize, getRowCount() - 1);
		}
	}

	// *****************************************************
	// **************************************数据读写*****
	// *****************************************************

	/**
	 * 数据表格的内容要保存的结构要根据数据的主钥确定.
	 * 如果主钥是空的,不允许赋值.
	 * 新创建的数据行,是索引值0开头.
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

		// The old value is read through the overridden getValueAt, so for pointer and keyid
		// columns the comparison is made against the displayed text.
		Object oldValue = getValueAt(rowIndex, columnIndex);
		// Writing an equal value, or null over null, records nothing and keeps the row unchanged.
		if ((oldValue != null && oldValue.equals(aValue))
				|| (aValue == null && oldValue == null)) {
			return; // aValue不能是null,否则空值会出间题
		}
		// 如果该行主键被重设了
		if (isPrimeKeyColumn(columnIndex)
				&& isOverlap(aValue, rowIndex, columnIndex)) {
			// A prime key value used by another row is rejected; isOverlap has already shown a
			// message naming that row.
			return;
		}

		// A plain key value is accepted if at least one plain key column of this row stays unique,
		// with the new value standing in for the edited column; for example with plain keys A and
		// B, setting A to a value used by row 0 is accepted when B is unique in this row.
		if (isPlainKeyColumn(columnIndex)) { // 标识位置
			// 思路：如果存在副主键无重叠，该语句就是对的。

			boolean error = false;
			if (aValue != null) {
				int i = 0;
				for (; i < plainKeys.size(); i++) {
					int index = getColumnIndex(plainKeys.elementAt(i));
					boolean overlap = isOverlap(
							(index == columnIndex) ? aValue
									: getValueAt(rowIndex, index), rowIndex,
							index);
					// The first unique plain key column is enough; isOverlap shows a message for
					// each duplicated column it checks before that one.
					if (!overlap) {
						break;
					}
				}
				// Every plain key of the row collides with another row, so the edit would make the
				// row indistinguishable from another.
				if (i >= plainKeys.size())
					error = true;
			} else {
				error = true;
			}
			if (error) {
				JOptionPane.showMessageDialog(null, "不能修改该值，将导致副关键字重叠",
						"错误", JOptionPane.ERROR_MESSAGE);
				return;
			}
		}

		// The change record is updated before the cell is written; tables without keys have no
		// change records to update.
		if (isSavable()) {
			recordUpdated(rowIndex, columnIndex);
		}
		super.setValueAt(aValue, rowIndex, columnIndex);
	}

	public Object getValueAt(int row, int column) {
		// The stored value is returned unless a lookup table gives display text for it, so callers
		// that need the raw key should use the data vector.
		Object result = super.getValueAt(row, column);

		Object columnIdentifier = getColumnIdentifier(column);

		if (columnIdentifier instanceof RTDBAttribute) {
			RTDBAttribute attr = (RTDBAttribute) columnIdentifier;

			String columnName = attr.getName();
			
			short referenceColumn = attr.getReferenceColumn();
						
			int r_table = attr.getReferenceTable();
			
			// 参考列和参考表都有效时才当作指针处理
			if (referenceColumn > 0 && r_table > 0) {				
				// Lookups use the value's string form as the key, so a null cell is looked up as
				// the string "null"; values with no entry are shown unchanged.
				Hashtable pointerTable = pointerData.get(columnName);
				if (pointerTable != null) {
					if(pointerTable.get(result + "") != null){
						result = pointerTable.get(result + "");
					}
				}
			}else if(result != null && keyidData != null && keyidData.containsKey(attr.getName()) 
				    && attr.getDisplayType() == 15){// 显示类型15为keyid，显示其描述
				// The cell value is cast to DataUnit; a description is shown only if it exists and
				// is not empty.
				Hashtable keyidTable = keyidData.get(attr.getName());
				Object keyDescObj = keyidTable.get(((DataUnit)result).toString());
				if(keyDescObj != null && !keyDescObj.toString().equals("")){
					result = keyDescObj;
				}
			}
		}

		return result;
	}

	/**
	 * 检查表格内容是否被修改过
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * 保存表格内容的修改
	 */
	public boolean save() {

		// Writes to the database and table names held by the model.
		return save(midAgent, this.dbName, this.tableName);
	}

	public boolean save(DataClient agent) {

		return save(agent, this.dbName, this.tableName);
	}

	public boolean save(DataClient rtdbAgent, String dbName, String tableName) {
		// When the running state is "true", the SQL of a failed delete or insert is printed.
		boolean running_state = SystemConfig.getRunningState().equals("true");

		boolean result = true;
		String sql;
		// Records of the statements that fail, kept pending for a later save.
		Vector failedDeletes = new Vector();
		Vector failedRows = new Vector();

		// 先删除好了
		for (Object s : deletedRecords) {
			// Each pending delete is the change record of a removed row, holding its key values as
			// they were at load time.
			Object[] oldRecord = (Object[]) s;
			// Without prime keys the row is matched on all plain key values; the vector built from
			// the change record also includes the status code as its last element.
			if (primeKeys.isEmpty()) {
				sql = SqlProducer.delete(dbName, tableName, plainKeys,
						new Vector(Arrays.asList(oldRecord)));
			} else {
				// With prime keys only the first one is used, and its value is the one captured at
				// load time, so a row is deleted even if its key was edited before removal.
				sql = SqlProducer.delete(dbName, tableName, (DBAttribute) primeKeys
						.elementAt(0), oldRecord[0]);
			}
			try {
				DataClient.RDBCommand(sql);
			}catch(MidLayerAccessException e){
				if(running_state){
					System.out.println("save - 执行下面sql语句时发生错误\n"+sql);
				}
				result = false;
				failedDeletes.addElement(oldRecord);
			}
		}

		// 修改和增加
		Vector addingList = new Vector();
		// changeRecords is parallel to dataVector, so the record at each index describes the row
		// at the same index.
		for (int index = 0; index < changeRecords.size(); index++) {
			Object[] changeRecord = (Object[]) ((Object[]) changeRecords
					.elementAt(index));
			// 状态码在编辑记录的最后一项
			int cRECORD = ((Integer) changeRecord[changeRecord.length - 1]).intValue();
			// Updates send the row's current cells but match the stored row by the key values
			// recorded at load time, so an edited prime key is changed in place.
			Vector curRecord = (Vector) dataVector.elementAt(index);
			if (cRECORD == RECORD_CHANGED) {
				if (primeKeys.isEmpty()) {
					sql = SqlProducer.update(dbName, tableName,
							getColumnIdentifiers(), curRecord, plainKeys,
							new Vector(Arrays.asList(changeRecord)));
				} else {
					sql = SqlProducer.update(dbName, tableName,
							getColumnIdentifiers(), curRecord,
							(DBAttribute) primeKeys.elementAt(0),
							changeRecord[0]);
				}
				try {
					DataClient.RDBCommand(sql);
				}catch(MidLayerAccessException e){
					System.out.println("save - 执行下面sql语句时发生错误\n"+sql);
					result = false;
					failedRows.addElement(curRecord);
				}
			} else if (cRECORD == RECORD_NEW) {
				// New rows are collected here and inserted after all updates.
				addingList.addElement(curRecord);
			}
		}

		Vector addingRecord;
		Vector names, values;
		for (Iterator it = addingList.iterator(); it.hasNext();) {
			addingRecord = (Vector) it.next();

			names = new Vector();
			values = new Vector();
			// Only non-null cells are sent, so a row [5, null, "a"] inserts two columns, the first
			// and the third, and leaves the others to the database.
			for (int i = 0; i < addingRecord.size(); i++) {
				if (addingRecord.elementAt(i) != null) {
					names.add(getColumnIdentifier(i));
					values.add(addingRecord.elementAt(i));
				}
			}
			sql = SqlProducer.insert(dbName, tableName, names, values);
			try {
				DataClient.RDBCommand(sql);
			} catch(MidLayerAccessException e){
				if(running_state){
					System.out.println("save - 执行下面sql语句时发生错误\n"+sql);
				}  					
				result = false;
				// The failed row keeps its RECORD_NEW record when the edit records are rebuilt, so
				// the next save tries the insert again.
				failedRows.addElement(addingRecord);
			}
		}

		// Edit records are rebuilt and dirty is cleared for what was written. The records of a
		// failed statement stay pending and dirty stays set, so a later save retries them.
		createEditRecords(failedDeletes, failedRows);
		// True only if every statement succeeded.
		return result;
	}

	public boolean saveWithServer(DataClient rtdbAgent, String dbName,
			String tableName, String serverName) {
		// Same order and failure handling as save, but each statement is built with the server
		// name.
		boolean result = true;
		boolean running_state = SystemConfig.getRunningState().equals("true");

		String sql;
		// Records of the statements that fail, kept pending for a later save.
		Vector failedDeletes = new Vector();
		Vector failedRows = new Vector();

		// 先删除好了
		for (Object s : deletedRecords) {
			Object[] oldRecord = (Object[]) s;
			if (primeKeys.isEmpty()) {
				sql = SqlProducer.deleteWithServerName(dbName, tableName,
						serverName, plainKeys, new Vector(Arrays
								.asList(oldRecord)));
			} else {
				sql = SqlProducer.deleteWithServerName(dbName, tableName,
						serverName, (DBAttribute) primeKeys.elementAt(0),
						oldRecord[0]);
			}
			try {
				DataClient.RDBCommand(sql);
			}catch(MidLayerAccessException e){
				if(running_state){
					System.out.println("save - 执行下面sql语句时发生错误\n"+sql);
				}
				result = false;
				failedDeletes.addElement(oldRecord);
			}
		}

		// 修改和增加
		Vector addingList = new Vector();
		for (int index = 0; index < changeRecords.size(); index++) {
			Object[] changeRecord = (Object[]) ((Object[]) changeRecords
					.elementAt(index));
			// 状态码在编辑记录的最后一项
			int cRECORD = ((Integer) changeRecord[changeRecord.length - 1]).intValue();
			Vector curRecord = (Vector) dataVector.elementAt(index);
			if (cRECORD == RECORD_CHANGED) {
				if (primeKeys.isEmpty()) {
					sql = SqlProducer.updateWithServer(dbName, tableName,
							serverName, getColumnIdentifiers(), curRecord,
							plainKeys, new Vector(Arrays.asList(changeRecord)));
				} else {
					sql = SqlProducer.updateWithServer(dbName, tableName,
							serverName, getColumnIdentifiers(), curRecord,
							(DBAttribute) primeKeys.elementAt(0),
							changeRecord[0]);
				}
				try {
					DataClient.RDBCommand(sql);
				}catch(MidLayerAccessException e){
					System.out.println("save - 执行下面sql语句时发生错误\n"+sql);
					result = false;
					failedRows.addElement(curRecord);
				}
			} else if (cRECORD == RECORD_NEW) {
				addingList.addElement(curRecord);
			}
		}
		Vector addingRecord;
		Vector names, values;
		for (Iterator it = addingList.iterator(); it.hasNext();) {
			addingRecord = (Vector) it.next();

			names = new Vector();
			values = new Vector();
			for (int i = 0; i < addingRecord.size(); i++) {
				if (addingRecord.elementAt(i) != null) {
					names.add(getColumnIdentifier(i));
					values.add(addingRecord.elementAt(i));
				}
			}
			sql = SqlProducer.insertWithServer(dbName, tableName, serverName,
					names, values);
			try {
				DataClient.RDBCommand(sql);
			}catch(MidLayerAccessException e){
				if(running_state){
					System.out.println("save - 执行下面sql语句时发生错误\n"+sql);
				}
				result  = false;
				failedRows.addElement(addingRecord);
			}
		}

		// Failed deletes and rows stay pending, and dirty stays set, exactly as in save.
		createEditRecords(failedDeletes, failedRows);
		return result;
	}

	public void debugEdit() {
		System.out
				.println("***************调试表格编辑记录****开始***************");
		// Prints the three edit vectors, whose elements are change records or row vectors.
		CustomUtilities.print2DVector("changeRecords", changeRecords);
		CustomUtilities.print2DVector("deletedRecords", deletedRecords);
		CustomUtilities.print2DVector("copiedRows", copiedRows);
		System.out
				.println("***************调试表格编辑记录****结束***************");

	}

	/**
	 * 得到表格的变化记录集 Vector result { Vector updateRecords; // 0, 修改纪录集 Vector
	 * addRecords; // 1, 增加纪录集 Vector delNames; // 2, 被删对象名称集 }
	 */
	public Vector getChangeVector() {
		// Only RECORD_CHANGED and RECORD_NEW rows are reported; unchanged rows are left out.
		Vector result = new Vector();
		Vector updateRecords = new Vector();
		Vector addRecords = new Vector();
		Vector delNames = new Vector();

		for (int index = 0; index < changeRecords.size(); index++) {
			Object[] changeRecord = (Object[]) changeRecords.elementAt(index);
			// 状态码在编辑记录的最后一项
			int cRECORD = ((Integer) changeRecord[changeRecord.length - 1]).intValue();
			Vector curRecord = (Vector) dataVector.elementAt(index);
			if (cRECORD == RECORD_CHANGED) {
				updateRecords.add(curRecord);
			} else if (cRECORD == RECORD_NEW) {
				addRecords.add(curRecord);
			}
		}

		// Each pending delete is turned into a vector of its key values followed by its status
		// code.
		for (Iterator iter = deletedRecords.iterator(); iter.hasNext();) {
			Object[] oldRecord = (Object[]) iter.next();
			delNames.add(new Vector(Arrays.asList(oldRecord)));
		}

		// 组装结果
		result.add(updateRecords);
		result.add(addRecords);
		result.add(delNames);

		return result;
	}

	/**
	 * 当有个值和该表格中其他行的某个值重叠时提示并返回真. value为空时返回假.
	 */
	protected boolean isOverlap(Object value, int aRow, int column) {
		for (int i = 0; i < getRowCount(); i++) {
			// Rows are compared through getValueAt, so pointer and keyid columns are compared by
			// displayed text; a null value never overlaps.
			if ((i != aRow) && (value != null)
					&& (value.equals(getValueAt(i, column)))) {
				// Shows a message for the first other row that holds the same value and stops
				// there.
				JOptionPane.showMessageDialog(null, "第" + i + "行的值与要输入的值重复！",
						"检查表格内容", JOptionPane.ERROR_MESSAGE);

				return true;
			}
		}
		return false;
	}

	/**
	 * 该方法用来检查某单元格的值是否为空,或与该列下面的行重复
	 */
	protected boolean isOverlapOrNull(int aRow, int aColumn) {

		// A null cell, a blank string in a String column, or any column whose identifier is not a
		// DBAttribute counts as empty.
		Object pValue = getValueAt(aRow, aColumn);

		boolean error = false;

		if (pValue == null) {
			error = true;
		} else {
			Object columnIdentifier = getColumnIdentifier(aColumn);
			if (columnIdentifier instanceof DBAttribute) {
				if (((DBAttribute) columnIdentifier).getType() == String.class) {
					if (pValue.toString().trim().equals("")) {
						error = true;
					}
				}
			} else {
				error = true;
			}
		}

		if (error) {
			JOptionPane.showMessageDialog(null, "第" + aRow + "行的"
					+ getColumnName(aColumn) + "列必须不为空！", "检查表格内容",
					JOptionPane.ERROR_MESSAGE);
			return true;
		}

		// 该列的下面行不能和它重复
		for (int i = aRow + 1; i < getRowCount(); i++) {
			// Only rows below aRow are compared, so when every row is checked in order each
			// duplicate pair is reported once, from its upper row.
			if (pValue.equals(getValueAt(i, aColumn))) {

				JOptionPane.showMessageDialog(null, getColumnName(aColumn)
						+ "列的" + "第" + aRow + "行与第" + i + "行重复！", "检查表格内容",
						JOptionPane.ERROR_MESSAGE);
				return true;
			}
		}

		return false;
	}

	/**
	 * 在加载了数据以后,表格是否有数据编辑错误,主要的编辑错误是:
	 * <ul>
	 * <li>主钥列的值为空或重复.</li>
	 * <li>某行的所有副钥列的值都为空或重复.</li>
	 * <li>注意,该方法不是每编辑一个数据就判断,而是等所有数据输入完以后判断是否有需要修改的地方.</li>
	 * </ul>
	 */
	public boolean hasEditError() {

		// 第一遍查一下主键,同时找到主钥,每个主钥都不能重复
		for (int j = 0; j < getColumnCount(); j++) {
			// Every prime key cell must be non-empty and unique in its column; the first failure
			// stops the check after its message is shown.
			if (isPrimeKeyColumn(j)) {
				for (int i = 0; i < getRowCount(); i++) {
					if (isOverlapOrNull(i, j)) {
						return true;
					}
				}
			}
		}

		// 客观的看，如果有副钥，也要检查一下.不管有无主钥
		if (!plainKeys.isEmpty()) {
			for (int i = 0; i < getRowCount(); i++) {
				// A row fails only if every plain key column is empty or duplicated; the first
				// plain key that passes clears the row, though earlier failing columns have
				// already shown their messages.
				boolean allNull = true;
				for (int j = 0; j < plainKeys.size(); j++) {
					if (!isOverlapOrNull(i, getColumnIndex(plainKeys
							.elementAt(j)))) {
						allNull = false;
						break;
					}
				}
				if (allNull) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * 在表的字段集确定后,表格的编辑数据集也确立.
	 * 编辑数据集是对表的编辑的记录,以环境参数的作用,在删除,增加,修改的情况下,就不用装载整张表数据,而只存两个数据集.<br>
	 * 有了主钥，第一个数据项：主钥<br>
	 * 没有主钥，前面的数据项：副钥值<br>
	 * 最后一项：状态码
	 * 每张表都有变化和删除两个编辑记录.
	 */
	protected void createEditRecords() {
		// Pending deletes and copied rows are discarded, and copiedRows is created here, so copy
		// and paste work only after this has run.
		changeRecords = new Vector();
		deletedRecords = new Vector();
		copiedRows = new Vector();

		// 有主钥的表
		if (!primeKeys.isEmpty()) {
			for (int i = 0; i < getRowCount(); i++) {
				// The prime key value is read through getValueAt and stored with RECORD_UNCHANGED;
				// these values are what save uses to find the stored rows.
				Object value = getValueAt(i, findColumn(primeKeys.elementAt(0)
						.toString()));
				Object[] pr = { value, new Integer(RECORD_UNCHANGED) };
				changeRecords.addElement(pr);
			}
		}
		// 只有副钥的表
		else if (!plainKeys.isEmpty()) {
			for (int i = 0; i < getRowCount(); i++) {
				// Plain-key tables store one value per plain key in key order, followed by the
				// status code; for two plain keys the record has three elements.
				Object[] pr = new Object[plainKeys.size() + 1];
				for (int j = 0; j < plainKeys.size(); j++) {
					Object vValue = getValueAt(i,
							getColumnIndex(plainKeys.elementAt(j)));
					pr[j] = vValue;
				}
				pr[plainKeys.size()] = new Integer(RECORD_UNCHANGED);
				changeRecords.addElement(pr);
			}
		}

		// A table with no keys gets no change records at all, which matches isSavable refusing
		// every edit that would need one.
		dirty = false;

	}

	/**
	 * 保存后重建编辑记录,执行失败的删除记录和行的编辑记录保留下来,表格仍然是脏的.
	 */
	private void createEditRecords(Vector failedDeletes, Vector failedRows) {
		// The old records are kept because the rebuild below resets every row to RECORD_UNCHANGED.
		Vector oldChangeRecords = changeRecords;
		createEditRecords();
		deletedRecords.addAll(failedDeletes);
		for (int index = 0; index < dataVector.size(); index++) {
			// Failed rows are found by identity, so the record of a row whose update or insert
			// failed is put back with its old key values and status.
			for (Object row : failedRows) {
				// A failed row keeps its old change record: its load-time key and its status.
				if (row == dataVector.elementAt(index)) {
					changeRecords.setElementAt(oldChangeRecords.elementAt(index), index);
				}
			}
		}
		// Dirty only when something is still pending after the save.
		dirty = !failedDeletes.isEmpty() || !failedRows.isEmpty();
	}

	/**
	 * 在上面的那个方法中,编辑记录都是现有记录,不包括记录编辑状态数据
	 * 所以现要创建新纪录的编辑记录(先清脏,不需要循环了)
	 */
	protected Object[] createNewChangeRecord() {
		// 有主钥的表
		Object[] pr = null;
		// A new row has no key values yet, so only the status slot is set; a table with neither
		// key type gets a null record.
		if (!primeKeys.isEmpty()) {
			pr = new Object[2];
			pr[1] = new Integer(RECORD_NEW);
		}
		// 只有副钥的表
		else if (!plainKeys.isEmpty()) {
			pr = new Object[plainKeys.size() + 1];
			pr[plainKeys.size()] = new Integer(RECORD_NEW);
		}
		return pr;
	}

	/**
	 * 创建新纪录,不管有没主钥,都按表头列创建新记录
	 */
	protected Vector createNewRecord() {
		// Every cell starts as null, which the insert in save skips.
		Vector cv = new Vector();
		cv.setSize(getColumnCount());
		return cv;
	}

	/**
	 * 当字段属性集发生变化时,重新从字段中推导主钥和副钥.
	 */
	private void distillKeys() {

		// A column that is both prime and plain key is listed only as a prime key.
		primeKeys = new Vector();
		plainKeys = new Vector();

		for (int i = 0; i < getColumnCount(); i++) {
			// 顺便判断主钥和副钥
			if (isPrimeKeyColumn(i))
				primeKeys.addElement(getColumnIdentifier(i));
			else if (isPlainKeyColumn(i)) {
				plainKeys.addElement(getColumnIdentifier(i));
			}

		}
	}

	/**
	 * Returns the model's own vector, which distillKeys replaces rather than updates.
	 */
	public Vector getPrimeKeys() {
		return primeKeys;
	}

	public Vector getPlainKeys() {
		return plainKeys;
	}

	/**
	 * 将数据表的修改记录记录记录到编辑记录表中,表格内容的动态结构由具体的表确定
	 */
	protected void recordUpdated(int rowIndex, int columnIndex) {
		// Only an unchanged row moves to RECORD_CHANGED; a new row stays RECORD_NEW so it is
		// inserted rather than updated, and a changed row stays changed.
		Object[] changeRecord = (Object[]) changeRecords.elementAt(rowIndex);
		// 如果改的是该行的新数据行,不用记录了
		int cRECORD = ((Integer) changeRecord[changeRecord.length - 1])
				.intValue();
		if (cRECORD == RECORD_UNCHANGED) {
			changeRecord[changeRecord.length - 1] = new Integer(RECORD_CHANGED);
			dirty = true;
		}
	}

	/**
	 * 将数据表的删除记录记录到编辑记录表中
	 */
	protected void recordRemoved(int rowIndex) {
		// The status is read before the record leaves changeRecords so it can decide whether a
		// delete is needed.
		Object[] changeRecord = (Object[]) changeRecords.elementAt(rowIndex);
		Integer cRECORD = ((Integer) changeRecord[changeRecord.length - 1]);
		changeRecords.removeElementAt(rowIndex);
		// 如果改的是该行的新数据行,不用删除操作
		if (cRECORD.intValue() != RECORD_NEW) {
			// Rows that were never saved need no delete and are just dropped; other rows keep
			// their load-time key values for the DELETE statement.
			deletedRecords.addElement(changeRecord);
			dirty = true;
		}
	}

	/**
	 * 加载指针数据
	 */
	public Hashtable<String, Hashtable> loadPointerData(
			Vector<RTDBAttribute> columns, String session) {

		// Maps column name to a table of key string to display text, and replaces pointerData when
		// done.
		Hashtable ate = new Hashtable();

		for (RTDBAttribute attribute : columns) {

			RTDBAttribute p = (RTDBAttribute) attribute;
			try {
				short refc = p.getReferenceColumn();
				short reft = p.getReferenceTable();
                 
				// Only columns naming both a reference column and a reference table, each
				// positive, are pointer columns, as in getValueAt.
				if (refc > 0 && reft > 0) {

					Vector cc = new Vector();

					// 主键字段
					String keycolumn = IDTool.getAttrName(refc, reft);
					// The key column is read first, so every row read starts with its key at index
					// 0.
					cc.add(keycolumn);

					String r_tableName = IDTool.getTableName(reft);

					// 紧凑显示的点表，加入显示的菜单显示字段
					int compactDisNum = 0;
					// indexList and dataAtrList stay aligned: entry j holds the position in cc and
					// the attribute of the j-th menu field.
					ArrayList<Integer> indexList = new ArrayList<Integer>();
					ArrayList<RTDBAttribute> dataAtrList = new ArrayList<RTDBAttribute>();
					for (RTDBAttribute pp : DataClient.getRTDBAttribute(session, r_tableName)) {
						
						// Reference-display fields without a menu name are shown as they are;
						// those with a menu name are shown through their menu text.
						if (pp.isReferenceDisplay() && pp.getMenuName().equals("")) {
							// 设置了参考显示（除menuName）的加入紧凑显示的字段
							compactDisNum++;
							cc.add(pp.getName());
						} else if (pp.isReferenceDisplay() && !pp.getMenuName().equals("")) {
							cc.add(pp.getName());
							indexList.add(new Integer(cc.indexOf(pp.getName())));
							dataAtrList.add(pp);
						}
					}
					
					/**
					 * 获取参考表数据
					 */
					Vector vv = DataClient.RTDBRead(session, r_tableName, cc);

					// Rows are read in the order of cc, so positions in each row match positions
					// in cc.
					Hashtable o = new Hashtable();
					for (Object v : vv) {

						Vector vvv = (Vector) v;
						String key = ((DataUnit) vvv.get(0)).toString();
                        StringBuffer buffer = new StringBuffer();
						// Plain display fields are joined with no separator, then each menu field
						// adds a space and its menu text; for columns [id, name, state] with state
						// a menu field, row [7, "Pump", 1] maps "7" to "Pump" followed by a space
						// and the menu text for 1.
						for (int i = 1; i < cc.size(); i++) {
							if (!indexList.contains(new Integer(i))) {
								buffer.append(vvv.get(i));
							}
						}
						
						for(int j = 0; j < indexList.size(); j++){
							RTDBAttribute attr = dataAtrList.get(j);
							// A menu field's value is read as a long and narrowed to int before
							// the menu lookup.
							int menuAttrValue = (int) ((DataUnit)vvv.get(indexList.get(j))).getLongData();
							String menuAttrValueDisplay = MenuTool.getDisplayValue(attr.getMenuName(), menuAttrValue);
							
							buffer.append(" " + menuAttrValueDisplay);
						}
						
						String value = buffer.toString();

						// 将指针列的显示值记录在hashmap中
						o.put(key, value);
					}
					ate.put(attribute.getName(), o);
				}
			} catch (Exception e) {
				// A failure on one column leaves that column out of the map and the loop goes on
				// to the next column.
				e.printStackTrace();
			}
		}
		
		// The new map replaces any earlier pointer data, so getValueAt uses it at once.
		pointerData = ate;
		return ate;
	}

	/**
	 * 加载keyid数据
	 * @param columns
	 * @param session
	 * @param tableName
	 * @return 列名到关键码描述表的映射
	*/
	public Hashtable<String, Hashtable> loadKeyidData( Vector<RTDBAttribute> columns, String session, String tableName) {
		// Maps column name to a table of key string to description, and replaces keyidData when
		// done.
		Hashtable<String, Hashtable> keyidTable = new Hashtable<String, Hashtable>();
		for(int i = 0; i < columns.size(); i++){
			RTDBAttribute attribute = (RTDBAttribute)columns.get(i);
			try{
				// 显示类型15为keyid
				if(attribute.getDisplayType() == 15){
					// Every column with display type 15 gets a table, even an empty one when
					// reading fails.
					Hashtable<String, String> keyDescTable = new Hashtable<String, String>();
					Vector<String> keyidName = new Vector<String>();
					keyidName.add(attribute.getName());
					Vector<String> keyVec = new Vector<String>();
					Vector<DataUnit> descVec = new Vector<DataUnit>();
					
					try{
						// Reads only this column from the named table; each key is the string form
						// of the first cell of a row.
						Vector returnVector = DataClient.RTDBRead(session, tableName, keyidName);
						
						for(Iterator itor = returnVector.iterator(); itor.hasNext();){
							Vector tmpVector = (Vector)itor.next();
							String key = ((DataUnit) tmpVector.get(0)).toString();
							keyVec.add(key);
						}
					
						//通过RTDBGetDesc接口获得关键码的描述
						descVec = DataClient.RTDBGetDesc(session, keyVec);
					
					}catch(MidLayerAccessException e){
						// On a read failure the descriptions stay empty, so keys already read find
						// no match below.
						e.printStackTrace();
					}
					
					//把关键码和对应的描述放入keyDescTable中
					if(keyVec.size() == descVec.size()){
						// Keys and descriptions are paired by position and only when the counts
						// match; otherwise the table is left empty.
						for(int k = 0; k < keyVec.size(); k++){
							keyDescTable.put(keyVec.get(k), descVec.get(k).getStringData());
						}
					}
					
					keyidTable.put(attribute.getName(), keyDescTable);
					
				}
			}catch(NullPointerException nullpointE){
				nullpointE.printStackTrace();
			}
		}
		
		// The new map replaces any earlier keyid data, so getValueAt uses it at once.
		keyidData = keyidTable;
		
		return keyidTable;
	}
	
}
