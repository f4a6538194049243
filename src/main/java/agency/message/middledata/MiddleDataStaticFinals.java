/*
 * Constants shared by the middle-data messages: primary request codes, secondary codes that refine
 * them, and the fixed widths the receive classes use when reading string fields.
 */
package agency.message.middledata;

public class MiddleDataStaticFinals {

	public final static byte PRICODE_READ = 1;

	public final static byte PRICODE_UPDATE = 2;

	public final static byte PRICODE_DELETE = 3;

	public final static byte PRICODE_INSERT = 4;

	public final static byte PRICODE_SCHEMA = 5;

	public final static byte PRICODE_FUZZY = 6;
	
	public final static byte PRICODE_SQL = 7;
	
	// 次级编码
	public final static byte SECCODE_OODBREADTB = 1;

	public final static byte SECCODE_OODBREMOVERK = 2;

	public final static byte SECCODE_OODBREMOVETB = 3;
	
	public final static byte SECCODE_OODBREADMULTTABLEDESC = 4;
	
	public final static byte SECCODE_OODBREADRK = 5;
	public final static byte SECCODE_OODBREADRMK = 16;
	
	public final static byte SECCODE_OODBREADTBMA = 12;

	public final static byte SECCODE_OODBREADRAMA = 13;
	public final static byte SECCODE_OODBREADRAMA_MULTI = 17;
	public final static byte SECCODE_OODB_READ_DISTINCT_ATTR_VALUE = 14;
	public final static byte SECCODE_OODB_READ_DISTINCT_ATTR_VALUE_RAMA = 15;
	
	//模糊查询次级代码
	public final static byte SECCODE_OODBGETSCHEMA = 0;

	/**
	 * These values reuse numbers from the secondary codes above (1 is also SECCODE_OODBREADTB), so
	 * a secondary code is only unambiguous together with its primary code.
	 */
	public final static byte SECCODE_OODBGETRECNUM = 1;
	
	public final static byte SECCODE_OODBFUZZYQUERY = 2;
	
	public final static byte SECCODE_OODBSQL = 4;
	
	// 数据库字符最大长度
	
	/**
	 * 字符串最大长度。
	 */
	public final static short STRING_LENGTH = 40;

	/**
	 * 菜单名称的字符串最大长度。
	 */
	public final static short MENU_NAME_STRING_LENGTH = 64;
	
	/**
	 * Width SchemaReceiveMessage reads for each attribute's cname field.
	 */
	public final static short CN_STRING_LENGTH = 80;
	
	/**
	 * Width of each key description read by MultTableDescReceiveMessage and of the extra
	 * description field SchemaReceiveMessage reads.
	 */
	public final static short KEYID_DESC_STRING_LENGTH = 64;

}
