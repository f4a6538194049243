/*
 * Represents a graphic element's identity as one 64-bit key and decodes it into table, field,
 * region and record parts. Constructors take the raw number, parse it from a string, or pack it
 * from ids, resolving names through IDTool; every constructor also sets a domain, the local one
 * when none is given. Getters decode each part from the key on first use and cache it, with -1
 * marking a part not yet decoded; this works because keyID is only assigned in constructors.
 * Domain-aware lookups through IDTool and DataClient turn the ids into names, field properties,
 * menu names and descriptions.
 */
package agency.message.base;

import agency.MidLayerAccessException;

import java.io.Serializable;
import java.util.Vector;

import support.DataClient;

/**
 * key id的值，用来表示一个图元的标识。被domain，tableName，recordID和字段名（可选的）组成。<br>
 * 从高位到低位: tableID(2byte) + fieldID(2byte) + regionID(1byte) + recordID(3byte)
 *
 */
public class KeyID implements Serializable
{
	private static final long serialVersionUID = 4119372453766778021L;
	/**
	 * Public type codes for callers; no method of this class reads them.
	 */
	public static byte FIDTYPE_RESP=12;
	public static byte FIDTYPE_RESP_DEFERRED_KEY=13;
	public static byte FIDTYPE_DEVNAME_SHOW=14;
	/**
	 * 状态量
	 */
	public static byte FLDTYPE_STATUS=1;

	/**
	 * 模拟量
	 */
	public static byte FLDTYPE_ANALOG=2;

	/**
	 * 计算量
	 */
	public static byte FLDTYPE_CALCULATED=3;

	/**
	 * 参数量
	 */
	public static byte FLDTYPE_PARA=4;

	/**
	 * 脉冲累积量
	 */
	public static byte FLDTYPE_PULSE_ACC=5;

	/**
	 * 统计计算表
	 */
	public static byte FIDTYPE_STAT_OBJ=6;

	/**
	 * 运行方式
	 */
	public static byte FIDTYPE_OP_MODE=7;

	/**
	 * 厂站名
	 */
	public static byte FIDTYPE_DEVNAME=8;

	/**
	 * 一次设备页面指定 
	 */
	public static byte FIDTYPE_WEB=9;

	/**
	 * 检修详单—遥测样本
	 */
	public static byte FIDTYPE_YCSAMPLE=10;

	/**
	 * 检修详单-遥信样本
	 */
	public static byte FIDTYPE_YXSAMPLE=11;
	
	/**
	 * Domain passed to every IDTool and DataClient lookup; constructors without a domain argument
	 * use DomainManager.getLocalDomain().
	 */
	private String domain; 

	/**
	 * 字段ID缓存
	 */
	private short fieldID= -1;

	/**
	 * Holds the name last fetched by getFieldName; each call overwrites it rather than reading it
	 * as a cache.
	 */
	private String fieldName=null;

	/**
	 * keyid value
	 */
	private long keyID= -1;

	/**
	 * Record part of the key (region byte plus record number), decoded on the first getRecordID
	 * call; because -1 means not decoded, a key whose low 32 bits are all ones is decoded again on
	 * every call.
	 */
	private int recordID= -1;

	private int recordIDWithoutRegionID= -1;

	/**
	 * Bits 24-31 of the key, cached by getRegionID; a region byte of 0xFF reads as -1 and so is
	 * recomputed each time.
	 */
	private byte regionID= -1;

	/**
	 * 表ID缓存
	 */
	private short tableID= -1;

	/**
	 * Table name cached on the first getTableName lookup that returns non-null; a null result is
	 * looked up again next time.
	 */
	private String tableName=null;

	/**
	 * 从key ID获取字段ID
	 * @param keyID 数字化的key ID值
	 * @return
	 */
	protected static short getFieldIDFromKeyID(long keyID)
	{
		// The unsigned shift drops the record half, then the short cast keeps bits 32-47 and
		// discards the table id above them.
		return (short)(keyID >>> 32);
	}

	/**
	 * 获取region id和record id拼成的ID
	 * @param regionID
	 * @param recordID
	 * @return
	 */
	public static int getRecordID(byte regionID, int recordID)
	{
		// Builds the 32-bit record part from its two pieces: region 1 and record 12668 give
		// 16777216 + 12668 = 16789884, the low 32 bits a key would hold.
		return (regionID << 24) | recordID;
	}

	/**
	 * 从key ID中获取recordID
	 * @param keyID 数字化的key ID值
	 * @return
	 */
	protected static int getRecordIDFromKeyID(long keyID)
	{
		// The int cast keeps the low 32 bits, so the result still carries the region byte in its
		// top 8 bits.
		return (int)keyID;
	}

	/**
	 * 从key ID中获取回路号
	 * @param keyID 数字化的key ID值
	 * @return
	 */
	protected static int getRecordIDWithoutRegionIDFromKeyID(long keyID)
	{
		// Masking with 0x00FFFFFF drops the region byte; for the key built in main this yields
		// 12668.
		return (int)(keyID & 0x00FFFFFF);
	}

	/**
	 * 从key ID中获取region ID
	 * @param keyID 数字化的key ID值
	 * @return
	 */
	protected static byte getRegionIDFromKeyID(long keyID)
	{
		// Shifting by 24 brings the region byte to the bottom; the byte cast discards the field
		// and table bits above it.
		return (byte)(keyID >>> 24);
	}

	/**
	 * 从key ID中获取table ID
	 * @param keyID
	 * @return
	 */
	protected static short getTableIDFromKeyID(long keyID)
	{
		// Only the top 16 bits remain after the shift; a table id above 32767 comes back negative
		// from the short cast.
		return (short)(keyID >>> 48);
	}

	/**
	 * Builds one key from a numeric string and one from parts, then prints the second in its
	 * human-readable form.
	 */
	public static void main(String[] args) 
	{
		KeyID kt=new KeyID("122441614869148028");
		KeyID meopkid=new KeyID("local",(short)435,(short)1,(short)0,12668);
		// Prints "435 1 12668 0": table 435, region 1, record 12668, field 0, because this
		// constructor takes the region before the field.
		System.err.println(meopkid);
	}

	public KeyID(long keyID1)
	{
		this.keyID=keyID1;
		domain=DomainManager.getLocalDomain();
	}

	public KeyID(short tableID1,short fieldID1,int recordID1)
	{
		// Table goes to bits 48-63 and field to 32-47; recordID1 fills the low 32 bits, so any
		// region must already sit in its top byte, as getRecordID produces.
		keyID=((long)tableID1<<48)|((long)fieldID1<<32)|recordID1;
		domain=DomainManager.getLocalDomain();
	}

	public KeyID(String keyID1)
	{
		// A string that is not a valid long leaves the key at -1 instead of throwing.
		try
		{
			keyID = Long.parseLong(keyID1);
		}
		catch(Exception e)
		{           
			keyID = -1;
		}
		domain=DomainManager.getLocalDomain();
	}

	/**
	 * 只设置为本地域，key id保持为-1
	 * @param domainName
	 * @param isDBNode
	 */
	public KeyID(String domainName, boolean isDBNode)
	{

		domain=DomainManager.getLocalDomain();
	}

	public KeyID(String domain1, long keyID1){
		this.keyID=keyID1;
		this.domain=domain1;
	}

	/**
	 * domain.tableName.[region].fieldName.recordID
	 */
	public KeyID(String domain1, String tableName,String regionName,String fieldName1,String recordId)
	{
		// Table, region and attribute ids are resolved in the given domain; a null field name
		// gives field 0, and a non-numeric recordId throws NumberFormatException from
		// Integer.parseInt.
		this(domain1,IDTool.getTableID(domain1,tableName),(short)IDTool.getRegionID(domain1,regionName),fieldName1==null?(short)0:IDTool.getAttrID(domain1,fieldName1,tableName),Integer.parseInt(recordId));
	}

	public KeyID(String domain1, short tableID1,short fieldID1,int recordID1)
	{
		// Same layout as the three-argument constructor; the record part carries region and
		// record number together and is taken as unsigned 32 bits.
		keyID=((long)tableID1<<48)|((long)fieldID1<<32)|((long)recordID1 & 0xFFFFFFFFL);
		domain=domain1;
	}

	public KeyID(String domain1, short tableID1,short regionID1,short fieldID1,int recordID1)
	{
		domain=domain1;
		// The region is ORed into bits 24-31, so the record number must fit in the low 24 bits or
		// it spills into the region byte.
		keyID=((long)tableID1<<48)|((long)fieldID1<<32)|((long)regionID1<<24)|recordID1;
	}

	public KeyID(String domain1, String tableName,short regionID1,String fieldName1,String recordId)
	{
		this(domain1,IDTool.getTableID(domain1,tableName),regionID1,fieldName1==null?(short)0:IDTool.getAttrID(domain1,fieldName1,tableName),Integer.parseInt(recordId));
	}

	public KeyID(String domain1, String keyID1){
		// Unlike the one-argument string constructor, an unparsable number here throws
		// NumberFormatException.
		keyID=Long.parseLong(keyID1);
		domain=domain1;
	}

	/**
	 * domain为本地域。<br>
	 */
	public KeyID(String tableName,String fieldName,String recordId) throws MidLayerAccessException, NumberFormatException
	{
		this(IDTool.getTableID(tableName),fieldName==null?(short)0:IDTool.getAttrID(fieldName,tableName),Integer.parseInt(recordId));
	}

	/**
	 * domain of the KeyID is domain
	 */
	public KeyID(String domain1,String tableName,String fieldName1,String recordId) throws MidLayerAccessException, NumberFormatException
	{
		// Ids are resolved by the IDTool overloads without a domain, even though the resulting key
		// is tagged with domain1.
		this(domain1,IDTool.getTableID(tableName),fieldName1==null?(short)0:IDTool.getAttrID(fieldName1,tableName),Integer.parseInt(recordId));
	}

	/**
	 * 由表名和字段名获取另一个KeyID值
	 * @param attr 字段名
	 * @return 由keyID表名和给定字段名组成的KeyID
	 */
	public KeyID deriveID(String attr)
	{
		// A null attribute yields the record-level key with field 0; otherwise the attribute name
		// is resolved against this key's own table name, which getTableName may fetch and cache.
		if (attr == null)
		{
			return new KeyID(domain, this.getTableID(), (short) 0, this
					.getRecordID());
		}
		return new KeyID(domain, this.getTableID(), IDTool.getAttrID(attr,
				this.getTableName()), this.getRecordID());
	}

	/**
	 * 由表名和字段名获取另一个KeyID值
	 * @param attr 字段名
	 * @param tableName 表名
	 * @return 由给定表名和给定字段名组成的KeyID
	 */
	public KeyID deriveNullID(String attr,String tableName)
	{
		// A null attribute keeps this key's own table, so tableName only matters when an attribute
		// is named.
		if (attr == null)
		{
			return new KeyID(domain, this.getTableID(), (short) 0, this
					.getRecordID());
		}
		return new KeyID(domain, IDTool.getTableID(tableName), IDTool.getAttrID(attr,
				tableName), this.getRecordID());
	}

	public String getDescrOfKeyID(String contextName, String tableName)
	{
		Vector keyIDs=new Vector();
		keyIDs.add(this.getKeyID());

		try {
			// Opens the realtime table in this key's domain and the given context, asks for the
			// description of this single key and takes the text of the first result.
			return ((DataUnit)DataClient.RTDBGetDesc(DataClient.RTDBOpen(domain,contextName,tableName,null),keyIDs).get(0)).getStringData();
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
			// If the lookup fails, the decimal key string is returned as the description.
			return this.getKeyID();
		}
	}
	
	/**
	 * 根据keyid和domain和静态表名返回图元实际名称
	 * @param contextName
	 * @param tableName
	 * @return
	 */
	public String getDescrOfKeyIDNoTable(String contextName, String tableName)
	{
		Vector keyIDs=new Vector();
		keyIDs.add(this.getKeyID());

		try {
			String descNoTable=((DataUnit)DataClient.RTDBGetDesc(DataClient.RTDBOpen(domain,contextName,tableName,null),keyIDs).get(0)).getStringData();
			
			// Keeps only the second token, splitting on a space first and otherwise on a dot: "A
			// B" and "A.B" both give "B", and text with neither separator is returned whole.
			if(descNoTable.contains(" ")) {
				return descNoTable.split(" ")[1];
			}
			else if(descNoTable.contains(".")) {
				return descNoTable.split("\\.")[1];
			}else {
				return descNoTable;
			}
			
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
			return this.getKeyID();
		}
	}
	
	/**
	 * 获取字段的显示类型(根据keyID动态确定keyID应该显示的格式:如动态浮点类型或动态定点类型)
	 * @return
	 */
	public byte getDisplayType() throws MidLayerAccessException
	{
		// Field and table ids are decoded from the key, then resolved by IDTool in this key's
		// domain.
		return IDTool.getDisplayType(domain,getFieldID(),getTableID());
	}

	/**
	 * 获取字段的编辑属性<br>
	 * @return
	 */
	public byte getEditProperty() throws MidLayerAccessException{
		return IDTool.getEditProperty(domain,getFieldID(),getTableID());
	}

	/**
	 * 获取字段ID
	 * @return
	 */
	public short getFieldID()
	{
		if (fieldID == -1)
		{
			fieldID = getFieldIDFromKeyID(keyID);
		}
		return fieldID;
	}

	/**
	 * 获取字段名
	 * @return
	 */
	public String getFieldName() throws MidLayerAccessException{
		// Not cached: every call queries IDTool again.
		fieldName=IDTool.getAttrName(domain,getFieldID(),getTableID());
		return fieldName;
	}
	
	/**
	 * 获取字段的特殊属性
	 * @return byte
	 */
	public byte getFieldSpecialAttr() throws MidLayerAccessException{
		byte fieldSpecialAttr = -1;
		fieldSpecialAttr =IDTool.getFieldSpecialAttr(domain,getFieldID(),getTableID());
		return fieldSpecialAttr;
	}
	
	/**
	 * 获取字段类型
	 * @return byte
	 */
	 public byte getFieldType() throws MidLayerAccessException{
			byte fieldType = -1;
			fieldType=IDTool.getAttrType(domain,getFieldID(),getTableID());
			return fieldType;
		}
	 
	/**
	 * 获取key id的字符串型值
	 * @return 字符串型的key id值
	 */
	public String getKeyID()
	{
		// Decimal form of the raw key, for example "-1" for a key that failed to parse.
		return keyID + "";
	}

	/**
	 * 获取key id的长整型值
	 * @return 长整数型的key id值
	 */
	public long getKeyIDLong()
	{
		return keyID;
	}

	/**
	 * 返回字段对应的菜单名。如果不是菜单字段(如开关、压板等)，则返回null
	 * @return
	 */
	public String getMenuName(){
		String tmpMenuName=null;
		try {
			// A menu name is looked up only for display types 8 and 9; any other type, or a failed
			// lookup, leaves the result null.
			if((getDisplayType()==8) || (getDisplayType()==9)){
				tmpMenuName=IDTool.getMenuName(domain,getFieldID(),getTableID());
			}
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
		}
		return tmpMenuName;
	}

	/**
	 * 获取下一字段的key id
	 * @return 下一字段的key id
	 */
	public KeyID getNextFieldKeyID()
	{
		// Same table and record with the field id plus one, so field 3 gives field 4; the record
		// part keeps its region byte.
		return new KeyID(domain, this.getTableID(), (short) (this.getFieldID() + 1),
				this.getRecordID());
	}

	/**
	 * 获取记录id
	 * @return 由区域id和回路号拼成的记录id
	 */
	public int getRecordID()
	{
		if (recordID == -1)
		{
			recordID = getRecordIDFromKeyID(keyID);
		}
		return recordID;
	}

	/**
	 * 获取测点编号
	 * @return
	 */
	public int getRecordIDWithoutRegionID()
	{
		if (recordIDWithoutRegionID == -1)
		{
			recordIDWithoutRegionID = getRecordIDWithoutRegionIDFromKeyID(keyID);
		}
		return recordIDWithoutRegionID;
	}

	/**
	 * 获取同一记录下所有字段的第一个KeyID值
	 * @return 由表ID、区域ID和回路号组成的第一个字段的KeyID值，字段号为0
	 */
	public KeyID getRecordKeyID()
	{
		// Field 0 stands for the record as a whole; deriveID(null) builds the same key.
		return new KeyID(domain, this.getTableID(), (short) 0, this.getRecordID());
	}

	/**
	 * 判断真机功能下第KeyID的数据内容与字段对应关系是否统一<br>
	 * 详细描述：根据KeyID获取判断数据内容与字段对应关系是否统一<br>
	 * 
	 * @return：boolean 返回数据内容与字段对应关系是否统一的结果
	 */
	public boolean getReferenceDataAndField()
	throws MidLayerAccessException {
		return IDTool.getReferenceDataAndField(domain, getFieldID(), getTableID());
	}

	/**
	 * 获取菜单定义和字段引用的表。<br>
	 * 详细描述：根据字段名获取菜单定义和字段引用的表<br>
	 * @return：int 返回菜单定义和字段引用的表
	 */
	public int getReferenceTable()
	throws MidLayerAccessException
	{
		return IDTool.getReferenceTable(domain, getFieldID(), getTableID());
	}

	/**
	 * 从key ID值获取区域号
	 * @return
	 */
	public byte getRegionID()
	{
		if (regionID == -1)
		{
			regionID = getRegionIDFromKeyID(keyID);
		}
		return regionID;
	}

	/**
	 * 获取表id值
	 * @return 表id值
	 */
	public short getTableID()
	{
		if (tableID == -1)
		{
			tableID = getTableIDFromKeyID(keyID);
		}
		return tableID;
	}

	/**
	 * 获取表名
	 * @return
	 */
	public String getTableName(){
		if(tableName==null){
			tableName=IDTool.getTableName(domain,getTableID());
		}
		return tableName;
	}

	/**
	 * 获取以空格分隔的表ID、区域ID(为0时省略)、回路号和字段ID
	 * @return 表ID [区域ID] 回路号 字段ID
	 */
	public String toHumanRead()
	{
		short tid = getTableIDFromKeyID(keyID);
		byte rid = getRegionIDFromKeyID(keyID);
		int did = getRecordIDWithoutRegionIDFromKeyID(keyID);
		short aid = getFieldIDFromKeyID(keyID);

		String tablename = null;
		// Region 0 is left out: table 435, region 0, record 12668, field 1 prints "435 12668 1".
		if(rid == 0)								
			return tid+" "+did+" "+aid;				
		else										
			return tid+" "+rid+" "+did+" "+aid;		
	}

	@Override
	public String toString()
	{
		// Printing a KeyID therefore shows the space-separated parts, not the raw number that
		// getKeyID returns.
		return toHumanRead();
	}
}
