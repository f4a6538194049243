package agency.message.base;

import mdl.priv_public.Constpublic;

/**
 * 数据单元类型码与实时库字典（sys_column_info.data_type）类型码之间的对照。
 */
public class StaticFinals {

	/**
	 * 数据单元类型码的名称，用于调试输出。
	 */
	public static String dataTypeToString(short dataType) {
		switch (dataType) {
		case 1:
			return "string";
		case 2:
			return "byte";
		case 3:
			return "short";
		case 4:
			return "int";
		case 5:
			return "time";
		case 6:
			return "float";
		case 7:
			return "double";
		case 9:
			return "binary";
		case 15:
			return "long";
		default:
			return "unknown(" + dataType + ")";
		}
	}

	/**
	 * 把字典中的数据类型换成读写该列时用的数据单元类型码。
	 */
	public static int dataTypeConvert(byte dictType) {
		switch (dictType) {
		case Constpublic.C_DATATYPE_KEYID:
		case Constpublic.C_DATATYPE_APPKEYID:
			return 15;
		case Constpublic.C_DATATYPE_TEXT:
			return 1;
		case Constpublic.C_DATATYPE_IMAGE:
			return 9;
		case Constpublic.C_DATATYPE_APPID:
		case Constpublic.C_DATATYPE_UINT:
			return 4;
		default:
			return dictType;
		}
	}
}
