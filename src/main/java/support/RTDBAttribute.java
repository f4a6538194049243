package support;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import support.customtable.celleditor.DateTimeCellEditor;
import support.customtable.celleditor.MultiMenuCellEditor;
import support.customtable.celleditor.NumberCellEditor;
import support.customtable.celleditor.SingleMenuCellEditor;
import support.customtable.celleditor.StringCellEditor;
import support.customtable.cellrenderer.CharCellRenderer;
import support.customtable.cellrenderer.DateTimeCellRenderer;
import support.customtable.cellrenderer.KeyIDCellRenderer;
import support.customtable.cellrenderer.MultiMenuCellRenderer;
import support.customtable.cellrenderer.NumberCellRenderer;
import support.customtable.cellrenderer.SingleMenuCellRenderer;
import support.customtable.cellrenderer.StringCellRenderer;

/**
	<p>This class represents a single field (column) of an RTDB table.  It
	   defines methods to retrieve and modify the information about that field,
	   such as name, data type, etc., and supplies the cell editors and
	   renderers used to present it.  The class does not hold the actual value
	   of the field in any given record.
	</p>
*/
public class RTDBAttribute extends DBAttribute {

	/**
	 * Stays -1 until setAppIDs is called; the copy constructor does not carry it over.
	 */
	public static final boolean DEBUG = true;

	private int appIDs = -1;
	private String menuName = null;	// exclusive to RTDBAttributes
	private boolean reference_display = false;
	/**
	 * Both reference indexes stay -1 until they are set.
	 */
	private short reference_table = -1;
	private short reference_column = -1;

	/**
	   Expected vector elements: magic#, name, table_given_name, type_id,
	   byte_size, key_type, mask_id, descr
	*/
	public RTDBAttribute(Vector lineParams) {
		this(lineParams, null);
	}

	/**
	   Vector elements: magic#, name, table_given_name, type_id, byte_size, key_type, mask_id, descr
	   defaultBin may be null
	*/
	public RTDBAttribute(Vector lineParams,Hashtable defaultBin) {
		this(lineParams, defaultBin, null,null);
	}

	/**
	   Vector elements: magic#, name, table_given_name, type_id, byte_size, key_type, mask_id, descr
	   defaultBin may be null; a warning is printed for mask attributes without it
	*/
	public RTDBAttribute(Vector lineParams,Hashtable defaultBin,HashMap description,HashMap masks) {
		// Element 0 is never read. Elements 3, 4 and 5 must be numeric or parseInt throws
		// NumberFormatException. Only element 5, the key type, is trimmed first, so a padded
		// type_id or byte_size also throws.
		name = (String)lineParams.elementAt(1);
		tableName = (String)lineParams.elementAt(2);
		typeInt = Integer.parseInt((String)lineParams.elementAt(3));

		byteSize  = Integer.parseInt((String)lineParams.elementAt(4));
		String temp = (String)lineParams.elementAt(5);

		String maskString = (String)lineParams.elementAt(6);
		descr = (String)lineParams.elementAt(7);

                keyType = Integer.parseInt(temp.trim());
                // Every attribute built from a definition line is editable.
                editable = true;

		// This is only a warning, and the attribute is still built.
		if (isMask() && defaultBin == null)
			System.out.println("Warning: RTDBAttribute " + name + " is a mask attribute, but no masks found");
	}

	/**
	   Constructor that allows insertion of all possible data.
	*/
	public RTDBAttribute(
		String name,
		String tableName,
		int typeInt,
		String typeDescr,
		int byteSize,
		int keyType,
		boolean editable,
		String descr)
	{
		this.name = name;
		this.tableName = tableName;
		this.typeInt = typeInt;
		this.typeDescr = typeDescr;
		this.byteSize = byteSize;
		this.keyType = keyType;
		this.editable = editable;
		this.descr = descr;
	}


	/**
		Copy constructor	
    */
	public RTDBAttribute(RTDBAttribute attribute){
		// appIDs, menuName, the reference settings and the cached editor and renderer are not
		// copied, so the copy has no reference display until it is set again.
		this.name = attribute.name;
		this.tableName = attribute.tableName;
		this.typeInt = attribute.typeInt;
		this.typeDescr = attribute.typeDescr;
		this.byteSize = attribute.byteSize;
		this.keyType = attribute.keyType;
		this.editable = attribute.editable;
		this.descr = attribute.descr;
		this.displayType = attribute.displayType;
}

	//Must override to allow for RTDB time_t
	protected Object parseToValue(String value) {
		// A null argument, or the word null in any case with surrounding spaces, gives a null
		// value.
		if ((value != null)&&!value.trim().equalsIgnoreCase("null")) {
			if (type == Date.class) {
				// Date columns accept only the descriptions time and time_t; any other throws
				// IllegalArgumentException.
				if (typeDescr.equals("time")) {
					 // A new parser is made on each call, and the cast assumes the default
					 // DateFormat is a SimpleDateFormat. Text that does not match the pattern
					 // yields null.
					 SimpleDateFormat dateParser = (SimpleDateFormat)DateFormat.getDateTimeInstance();
  			 			dateParser.applyPattern("yyyy-MM-dd HH:mm:ss");
					try {
						return dateParser.parse(value);
					} catch (ParseException pe) { return null; }
				} else if (typeDescr.equals("time_t")) {
					// seconds since the epoch; null if not a number
					try {
						// Seconds become milliseconds, so 90 gives a Date 90000 ms after the
						// epoch. The text is not trimmed, so surrounding spaces also yield null.
						return new Date(1000 * Long.parseLong(value));
					} catch(NumberFormatException e){
						return null;
					}
				} else {
					throw new IllegalArgumentException("parseToValue - unknown type descr!");
				}
			} else {
				return super.parseToValue(value);
			}
		} else {
			return null;
		}
	}

	//appID of the table.
	public int getAppIDs(){
		return appIDs;
	}

	public void setAppIDs(int appID){
		appIDs = appID;
	}

	// * Methods related to attribute presentation * //

	public TableCellEditor getTableCellEditor() {
		// The editor is built once and cached until setTableCellEditor replaces it. Display types
		// without a case here, such as 1 and 15, keep the inherited editor.
		if (cellEditor == null) {
			cellEditor = super.getTableCellEditor();
			if (getDisplayType() == 8) {
				cellEditor = new SingleMenuCellEditor(this);
			} else if (getDisplayType() == 9) {
				cellEditor = new MultiMenuCellEditor(this);
			} else if (getDisplayType() == 13) {
				cellEditor = new DateTimeCellEditor(this);
			} else if ((getDisplayType() == 2) ||
					(getDisplayType() == 3) ||
					(getDisplayType() == 4) ||
					(getDisplayType() == 5) ||
					(getDisplayType() == 6) ||
					(getDisplayType() == 7)) {
				cellEditor = new NumberCellEditor(this);
			} else if ((getDisplayType() == 10)) {
				cellEditor = new StringCellEditor(this);
			}
		}

		return cellEditor;
	}

	public void setTableCellEditor(TableCellEditor cellEditor) { this.cellEditor = cellEditor; }

	public TableCellRenderer getTableCellRenderer() {
		// The renderer is cached like the editor. Unlike the editor, display types 1 and 15 get
		// their own renderers; other unlisted types keep the inherited one.
		if (cellRenderer == null) {
			cellRenderer = super.getTableCellRenderer();
			if (getDisplayType() == 8) {
				cellRenderer = new SingleMenuCellRenderer(this);

			} else if (getDisplayType() == 13) {
				cellRenderer = new DateTimeCellRenderer(this);
			} else if (getDisplayType() == 15){
				cellRenderer = new KeyIDCellRenderer(this);	//reference display
			} else if (getDisplayType() == 9) {
				cellRenderer = new MultiMenuCellRenderer(this);
			} else if ((getDisplayType() == 2) ||
					(getDisplayType() == 3) ||
					(getDisplayType() == 4) ||
					(getDisplayType() == 5) ||
					(getDisplayType() == 6) ||
					(getDisplayType() == 7)) {
				cellRenderer = new NumberCellRenderer(this);
			} else if ((getDisplayType() == 10)) {
				cellRenderer = new StringCellRenderer(this);
			} else if ((getDisplayType() == 1)) {
				cellRenderer = new CharCellRenderer(this);
			}
		}

		return cellRenderer;
	}

	public void setTableCellRenderer(TableCellRenderer cellRenderer) { this.cellRenderer = cellRenderer; }

	public String getMenuName(){
		return menuName;
	}

	public void setMenuName(String menuName){
		this.menuName = menuName;
	}
	// only a flag of 1 turns reference display on
	public void setReferenceDisplay(int flag){
		// Any other flag leaves the setting unchanged, so once it is on it cannot be switched off
		// here.
		if (flag == 1){
			reference_display = true; 
		}
	}
	public boolean isReferenceDisplay(){
		return reference_display;
	}
	public void setReferenceTable(short table){
		reference_table = table;
	}
	public short getReferenceTable(){
		return reference_table;
	}
	public void setReferenceColumn(short column){
		reference_column = column;
	}
	public short getReferenceColumn(){
		return reference_column;
	}	
}
