/*
 * Lists sixteen data-type codes, 0 to 15, each as an int constant paired with a singleton
 * instance, and maps an int back to its instance. Every constructor call stores the new instance
 * in values_ at its own code, so the lookup table fills while the static fields initialise.
 * from_int returns the stored instance for codes 0 to 15 and throws BAD_PARAM for any other code.
 * ConstpublicHelper relies on this lookup to turn a code read from the stream back into an
 * instance.
 */
package mdl.priv_public;

import org.omg.CORBA.BAD_PARAM;

public class Constpublic {
	// 按数值索引的全部实例
	private static Constpublic[] values_ = new Constpublic[16];
	/**
	 * The code this instance stands for, fixed at construction.
	 */
	private int Value_;

	//  数据类型 - 默认(无效类型)

	public static final int C_DATATYPE_DEFAULT = 0;
	/**
	 * values_ is declared above these constants, so the array already exists when the first
	 * constructor runs. It has 16 slots, so a code of 16 or more would throw
	 * ArrayIndexOutOfBoundsException during class initialisation.
	 */
	public static final Constpublic _C_DATATYPE_DEFAULT = new Constpublic(C_DATATYPE_DEFAULT);

	//  数据类型 - 字符串

	public static final int C_DATATYPE_STRING = 1;
	public static final Constpublic _C_DATATYPE_STRING = new Constpublic(C_DATATYPE_STRING);

	//  数据类型 - 无符号字符

	public static final int C_DATATYPE_UCHAR = 2;
	public static final Constpublic _C_DATATYPE_UCHAR = new Constpublic(C_DATATYPE_UCHAR);

	//  数据类型 - 2 字节整数

	public static final int C_DATATYPE_SHORT = 3;
	public static final Constpublic _C_DATATYPE_SHORT = new Constpublic(C_DATATYPE_SHORT);

	//  数据类型 - 4 字节整数

	public static final int C_DATATYPE_INT = 4;
	public static final Constpublic _C_DATATYPE_INT = new Constpublic(C_DATATYPE_INT);

	//  数据类型 - 日期时间

	public static final int C_DATATYPE_DATETIME = 5;
	public static final Constpublic _C_DATATYPE_DATETIME = new Constpublic(C_DATATYPE_DATETIME);

	//  数据类型 - 单精度浮点数

	public static final int C_DATATYPE_FLOAT = 6;
	public static final Constpublic _C_DATATYPE_FLOAT = new Constpublic(C_DATATYPE_FLOAT);

	//  数据类型 - 双精度浮点数

	public static final int C_DATATYPE_DOUBLE = 7;
	public static final Constpublic _C_DATATYPE_DOUBLE = new Constpublic(C_DATATYPE_DOUBLE);

	//  数据类型 - 键 ID

	public static final int C_DATATYPE_KEYID = 8;
	public static final Constpublic _C_DATATYPE_KEYID = new Constpublic(C_DATATYPE_KEYID);

	//  数据类型 - 二进制

	public static final int C_DATATYPE_BINARY = 9;
	public static final Constpublic _C_DATATYPE_BINARY = new Constpublic(C_DATATYPE_BINARY);

	//  数据类型 - 文本

	public static final int C_DATATYPE_TEXT = 10;
	public static final Constpublic _C_DATATYPE_TEXT = new Constpublic(C_DATATYPE_TEXT);

	//  数据类型 - 图像

	public static final int C_DATATYPE_IMAGE = 11;
	public static final Constpublic _C_DATATYPE_IMAGE = new Constpublic(C_DATATYPE_IMAGE);

	//  数据类型 - 应用键 ID

	public static final int C_DATATYPE_APPKEYID = 12;
	public static final Constpublic _C_DATATYPE_APPKEYID = new Constpublic(C_DATATYPE_APPKEYID);

	//  数据类型 - APP ID

	public static final int C_DATATYPE_APPID = 13;
	public static final Constpublic _C_DATATYPE_APPID = new Constpublic(C_DATATYPE_APPID);

	// 数据类型 - unsigned int
    public static final int C_DATATYPE_UINT = 14;
    public static final Constpublic _C_DATATYPE_UINT = new Constpublic(C_DATATYPE_UINT);    
	// 数据类型 - long
    public static final int C_DATATYPE_LONG = 15;
    public static final Constpublic _C_DATATYPE_LONG = new Constpublic(C_DATATYPE_LONG);
    
	/**
	 * Registers this instance under its code. A later instance with the same code replaces the
	 * earlier one in the table.
	 */
	protected Constpublic(int value) {
		values_[value] = this;
		Value_ = value;
	}

	public int value() {
		return Value_;
	}

	/**
	 * All 16 slots are filled by the constants, so no code in range returns null. For example,
	 * from_int(6) gives _C_DATATYPE_FLOAT, while from_int(16) or from_int(-1) throws BAD_PARAM.
	 */
	public static Constpublic from_int(int value) {
		if (value >= 0 && value < values_.length) {
			return values_[value];
		}
		throw new BAD_PARAM();
	}
}
