/*
 * Describes one database column: its name, type text, table, key kind, display type and optional
 * bit-mask naming, and converts between database strings and typed Java values. parseToValue and
 * parseToString pick a conversion from the Java type field and, for dates, from the type text. The
 * mask getters first map a bit position to a bit name through masks, then map that name to a
 * description or to a pair of labels. compareTo orders attributes by table, key kind, order, name
 * and description, while equals and hashCode look only at name and table. The default value is
 * built on first request and then cached.
 */
package support;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * 表示数据库中的一个属性
 */
public class DBAttribute implements java.lang.Comparable {
    public final static boolean DEBUG = false;
    /**
     * Shared by every instance and created on the first getDateTimeFormat call; parseToValue and
     * parseToString use it for datetime and smalldatetime columns.
     */
    public static SimpleDateFormat dateFormat;
    static public SimpleDateFormat getDateTimeFormat() {
        if(dateFormat == null) {
            dateFormat = (SimpleDateFormat)DateFormat.getDateInstance();
            dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
        }
        return dateFormat;
    }
 
    protected String name; //属性的名字
    protected String typeDescr, tableName, descr; //属性描述
    protected int typeInt; //属性类型
    protected int displayType; //用于显示的类型，例如 long可以显示为 text，也可以显示为bitmask
    protected Class type = Object.class; //属性值 Java 类型
    protected boolean editable, isMenuItemSelectable = true;
    protected int keyType; //0表示非键，1表示主键，大于1表示其他键
    protected int order = 1000; //排序顺序
    protected int byteSize; //属性值在数据库中占用的字节数
    protected Object defaultValue; //默认值，根据属性类型确定
    protected Hashtable masks; //位序号到位名称
    /**
     * Bit name to Integer bit position, read only by getMaskBitIndex; while this map is null every
     * lookup gives -1.
     */
    protected HashMap maskIndexs;
    /**
     * Values are String arrays in which index 0 is the label for a set bit and index 1 the label
     * for a clear bit; arrays shorter than 2 are treated as missing.
     */
    protected HashMap maskBitLabels; //位标签
    protected HashMap maskBitDescrs;
    protected TableCellEditor cellEditor;
    protected TableCellRenderer cellRenderer;
    protected int alignment = 0; //在表格中显示的对齐方式

  
    public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	/**
	 * Returns -1 both when no index map exists and when the name is absent, so -1 never means a
	 * real bit.
	 */
	public int getMaskBitIndex(String maskName) {
        if (maskIndexs==null) return -1;
        Integer bp = (Integer) maskIndexs.get(maskName);
        if (bp==null) return -1;
        return bp.intValue();
    }

    public String getMaskBitName(int bitPosition) {
        if (masks==null) return null;
        // The key is boxed to Integer, so masks must be keyed by Integer for a lookup to hit.
        return (String) masks.get(new Integer(bitPosition));
    }

    
    /**
     * Two steps: position to name through masks, then name to description; the result is null only
     * when the position has no name.
     */
    public String getMaskBitDescr(int bitPosition) {
        String bit = getMaskBitName(bitPosition);
        if (bit==null) return null;
        return getMaskBitDescr(bit);
    }
   
    /**
     * Falls back to the bit name itself when there is no description map or no entry, so a known
     * bit always yields some text.
     */
    public String getMaskBitDescr(String bit) {
        if(maskBitDescrs==null) return bit;
        String s = (String)maskBitDescrs.get(bit);
        if (s==null) return bit;
        return s;
    }

    /**
     * one_or_zero true picks the set-bit label. Example: labels {"on","off"} give "on" for true
     * and "off" for false; with no usable labels the result is "1" or "0".
     */
    public String getMaskBitLabel(String bit, boolean one_or_zero) {
        if (maskBitLabels==null) return one_or_zero?"1":"0";
        String[] s = (String[])maskBitLabels.get(bit);
        if (s==null || s.length<2) return one_or_zero?"1":"0";
        return one_or_zero?s[0]:s[1];
    }

   
    public String getMaskBitLabel(int bitPosition, boolean one_or_zero) {
        String bit = getMaskBitName(bitPosition);
        if (bit==null) return one_or_zero?"1":"0";
        return getMaskBitLabel(bit, one_or_zero);
    }
    /**
     * Same lookup as the two-argument form, but the caller's defaults replace "1" and "0" whenever
     * the position or its labels are missing.
     */
    public String getMaskBitLabel(int bitPosition, boolean one_or_zero, String default_one, String default_zero) {
        String bit = getMaskBitName(bitPosition);
        if (bit==null) return one_or_zero?default_one:default_zero;
        return getMaskBitLabel(bit, one_or_zero, default_one, default_zero);
    }
    public String getMaskBitLabel(String bit, boolean one_or_zero, String default_one, String default_zero) {
        if (maskBitLabels==null) return one_or_zero?default_one:default_zero;
        String[] s = (String[])maskBitLabels.get(bit);
        if (s==null || s.length<2) return one_or_zero?default_one:default_zero;
        return one_or_zero?s[0]:s[1];
    }

    protected DBAttribute(){}
    
    public DBAttribute(String attrName, String attrType) {
    	 this(attrName, attrType,false, null);
    }
    
	/**
	 * The key kind is derived from the name: "id" in any case, or "逻辑号", gives primary key 1, and
	 * any other name gives 0. The description starts as null.
	 */
	public DBAttribute(String attrName, String attrType,boolean bEdit,String tbName) {
    	this(attrName, attrType,(attrName.equalsIgnoreCase("id") || attrName.equals("逻辑号"))?1:0,bEdit, null,tbName);
    }

    /**
     * Rejects a null name or type text with IllegalArgumentException; the table name and
     * description may be null.
     */
    public DBAttribute(String attrName, String attrType, int keyType, boolean editable, String descr,String tbName) {
        if (attrName==null || attrType==null)
            throw new IllegalArgumentException("name and typeDescr can't be null!!");
        this.name = attrName;
        this.typeDescr  = attrType;
        this.keyType = keyType;
        this.editable = editable;
        this.descr = descr;
        this.tableName = tbName;
    }

    /**
     * Any non-DBAttribute sorts after this one (-1). A null table sorts after a named table, and
     * tables are compared as strings. Next, non-keys (0) go after keys, and keys are ordered by
     * kind, so kind 1 against kind 3 gives -2. Then order ascends from its default of 1000, and
     * ties are broken by name and then by description.
     */
    public int compareTo(Object o) {
        if ( !(o instanceof DBAttribute)) return -1;
        DBAttribute a = (DBAttribute)o;
        if (this.tableName==null && a.tableName!=null)
            return 1;
        if (this.tableName!=null && a.tableName==null)
            return -1;
        if (this.tableName!=null && !this.tableName.equals(a.getTableName()))
            return this.tableName.compareTo(a.getTableName());
        if (this.keyType != a.keyType) {
            if (this.keyType==0)
                return 1;
            if (a.keyType==0)
                return -1;
            else
                return this.keyType - a.keyType;
        }
        if (this.order != a.order) {
            return this.order - a.order;
        }
        if (!this.name.equals(a.name))
            return this.name.compareTo(a.name);
        if (!this.descr.equals(a.descr))
            return this.descr.compareTo(a.descr);
        return 0;
    }
    /**
     * The classes must match exactly, so a subclass never equals its base. Only name and table
     * name are compared, which matches the fields hashCode combines.
     */
    public boolean equals(Object o) {
        if (o==null || o.getClass()!=this.getClass())
            return false;
        DBAttribute a = (DBAttribute) o;
        return this.getName().equals(a.getName()) &&
                (this.getTableName()==null?a.getTableName()==null:this.getTableName().equals(a.getTableName()));
    }
    public int hashCode() {
        int h = (name==null) ? 0 : name.hashCode();
        // Example: with a null table the hash is name.hashCode() * 31.
        return h * 31 + ((tableName==null) ? 0 : tableName.hashCode());
    }
    public String getDescr() {
        return descr;
    }
  	public int getDisplayType() {
        return displayType;
    }
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }
    public int getLength() {
        return byteSize;
    }
    public String getName() {
        return name;
    }
    public String getTableName() {
        return tableName;
    }
    public Class getType() {
        return type;
    }
    public String getTypeDescr() {
        return typeDescr;
    }
    public boolean isEditable() {
        return editable;
    }
	
	public void setEditable(boolean editable){
        this.editable = editable;
    }
    /**
     * A key kind of 0 makes both isPlainKey and isPrimeKey false.
     */
    public boolean isPlainKey() {
        return keyType > 1;
    }
    public boolean isPrimeKey() {
        return keyType == 1;
    }
    public void setType(Class type) {
        this.type = type;
    }
    public void setOrder(int order){
        this.order = order;
    }
	public void setDescr(String descr) {
		this.descr = descr;
	}
    public Hashtable<Object,String> getMasks(){
        return this.masks;
    }
    public void setMasks(Hashtable masks){
        this.masks = masks;
    }
    /**
     * A display type of 8 or 9 counts as a bit mask, which also turns on the bit listing in
     * printMesg.
     */
    public boolean isMask(){
        return getDisplayType()==8 ||
               getDisplayType()==9;
    }
    /**
     * A null result is not cached, so createDefaultValue runs again on each call while it yields
     * null.
     */
    public Object getDefaultValue() {
        if ( this.defaultValue == null ) {
            this.defaultValue = createDefaultValue();
        }
        return this.defaultValue;
    }
    //根据属性类型给出缺省值
    protected Object createDefaultValue() {
        // Every Number subtype, Long and Double included, gets an Integer 0 here.
        if (Number.class.isAssignableFrom(type))
            return new Integer(0);
        else {
            if (String.class == type)
                return "";
            else if (Boolean.class == type)
                return new Boolean(false);
            else
                return null;
        }
    }
    /**
     * Text "null" in any case, even with surrounding spaces, gives null. For Boolean only "1" is
     * true. Float and Double both give a Double, Long gives a Long, and any other Number gives an
     * Integer. A failed number parse prints the attribute and returns null. A non-Date,
     * non-Number, non-Boolean type returns the string unchanged.
     */
    protected Object parseToValue(String s) {
        if (s == null || s.trim().equalsIgnoreCase("null"))
            return null;
        if (type==Boolean.class)
            return s.trim().equals("1")? new Boolean(true) : new Boolean(false);
        if (Number.class.isAssignableFrom(type)) {
            try {
                // Example: "12.5" with type Float yields Double 12.5, not a Float.
                if (type==Float.class || type==Double.class)
                    return Double.valueOf(s);
                else if (type==Long.class)
                    return Long.valueOf(s);
                else
                    return Integer.valueOf(s);
            } catch (Exception ex) {
            	System.out.print("parseToValue - Failed to create Number object!!\t");
                printMesg();
                return null;
            }
        }
        if (type == Date.class) {
            // datetime and smalldatetime text must match yyyy-MM-dd HH:mm:ss; text that cannot be
            // parsed prints a message and gives null.
            if (this.typeDescr.equalsIgnoreCase("smalldatetime") ||
                this.typeDescr.equalsIgnoreCase("datetime")) {
                try {
                    Date d = this.getDateTimeFormat().parse(s);
                    return d;
                } catch (ParseException ex) {
                    System.out.println("parseToValue - unknown time format: "+s);
                    return null;
                }
            } else if (this.typeDescr.equals("time")) {
                long l;
                try {
                    // Time text is whole seconds since the epoch; "60" becomes a Date 60000 ms
                    // after the epoch.
                    l = Long.parseLong(s) * 1000;
                    return new Date(l);
                } catch (NumberFormatException nfe) {
                    System.out.println("parseToValue - time format error!");
                    return null;
                }
            }
            // Reached when a Date type has type text other than the three handled ones.
            throw new IllegalArgumentException("parseToValue - unknown date or time type!");
        }
        return s;
    }
    /**
     * The inverse of parseToValue: null gives "NULL", a Boolean gives "1" or "0", and a time
     * column gives whole seconds by integer division, so 1500 ms becomes "1".
     */
    protected String parseToString(Object value) {
        if (value==null)
            return "NULL";
        if (value instanceof Boolean)
            return (((Boolean)value).booleanValue()? "1":"0");
        else if (value instanceof Number)
            return value.toString();
        else if (value instanceof Date) {
            if (this.typeDescr.equalsIgnoreCase("smalldatetime") ||
                this.typeDescr.equalsIgnoreCase("datetime")) {
                return this.getDateTimeFormat().format(value);
            } else if (this.typeDescr.equals("time")) {
                return Long.toString((((Date)value).getTime() )/1000);
            }
            throw new IllegalArgumentException("parseToString - unknown date or time type!");
        }
        return value.toString();
    }
    public String toString() {
        // Falls back to the name when the description is null, empty or the text "null".
        return (descr==null || descr.equalsIgnoreCase("null") || descr.equals(""))?name:descr;
    }
    public void printMesg(){
        System.out.print("属性名"+"="+name);
        System.out.print(",描述"+"="+descr);
        System.out.print(",表名"+"="+tableName);
        System.out.print(",类型"+"="+typeDescr);
        System.out.print(",关键字类型"+"="+keyType);
        System.out.print(",字节数"+"="+byteSize);
        System.out.print(",可编辑"+"="+editable);
        System.out.println();
        if(isMask() && masks!=null){
            System.out.print("\t, masks:");
            // Scans byteSize*8 positions, so 2 bytes cover bits 0..15; with byteSize 0 no bits are
            // listed even if masks has entries.
            for(int i=0;i<byteSize*8;i++){
                Object s = masks.get(new Integer(i));
                if(s==null) continue;
                System.out.print(" "+i+"="+s);
            }
            System.out.println();
        }
    }
    public TableCellEditor getTableCellEditor(){
    	return null;
    }
    public TableCellRenderer getTableCellRenderer(){
    	return null;
    }

	/**
	 * @return the typeInt
	 */
	public int getTypeInt() {
		return typeInt;
	}

	/**
	 * @param typeInt the typeInt to set
	 */
	public void setTypeInt(int typeInt) {
		this.typeInt = typeInt;
	}
	public boolean isMenuItemSelectable() {
		return isMenuItemSelectable;
	}
	public void setMenuItemSelectable(boolean isMenuItemSelectable) {
		this.isMenuItemSelectable = isMenuItemSelectable;
	}
}
