/*
 * Decodes C-style structs from raw bytes using layouts kept in a static registry keyed by struct
 * name. A layout is registered once from a vector of data units plus field names, and registration
 * computes each field's padded start offset with calcOffset. readFromStream or readFromBuffer then
 * walks the layout and decodes each field into a typed array according to its type code and the
 * static byte-order and width flags. It stores each array by name in a new instance whose
 * single-value getters return element 0. Registration must come before any read, size or
 * field-type lookup, and every caller shares the registry.
 */
package agency.message.midbrow;

import agency.message.base.DataUnit;
import agency.util.TimeT;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * <p>
 * Title:CStruct
 * </p>
 * <p>
 * 读取/写入 C结构
 * </p>
 * 需要在使用之前注册结构体
 * <p>
 * Description:
 * </p>
 */
public class CStruct {

	/**
	 * When true, multi-byte values are read most significant byte first; e.g. bytes 0x01 0x02 give
	 * the short 258, or 513 when false. Being public and static, a change affects every later
	 * read.
	 */
	public static boolean BYTE_ORDER = true;
	
	/**
	 * When true, LONG fields are read as 4-byte ints and widened to long instead of being read as
	 * 8-byte values.
	 */
	private static boolean bitflag = false;

	/**
	 * When true, TIMET fields are built from 4-byte ints; otherwise they are built from 8-byte
	 * longs.
	 */
	private static boolean timetflag = true;
	
	// 注册的结构体由两部分组成,一部分是字段名(是String),一部分是数据类型
	private static Hashtable<String, ArrayList<StructFieldInfo>> registeredTypes = new Hashtable<String, ArrayList<StructFieldInfo>>();

	private static final int  CHAR          =		1;
	private static final int  LONG          =		2;
	private static final int  FLOAT         =		3;
	private static final int  DOUBLE        =		4;
	private static final int  INT           =		5;
	private static final int  SMALLINT      =		6;
	private static final int  TINYINT       =		7;
	private static final int  BIT           =		8;

	private static final int  TIMET         =		22;

	/**
	 * Maps field name to an array whose element type follows the field's type code as chosen in
	 * readFromBuffer, e.g. byte[] for CHAR, TINYINT and BIT, or TimeT[] for TIMET.
	 */
	protected Hashtable fieldValues = new Hashtable();

	protected String structTypeName = null;

	private CStruct(String structTypeName) {
		this.structTypeName = structTypeName;
	}

	/**
	 * Returns null when no field of that name was decoded.
	 */
	public Object getArray(String attr) {
		return fieldValues.get(attr);
	}

	/**
	 * Each single-value getter casts the stored array and returns element 0. A name holding
	 * another type throws ClassCastException, and an unknown name throws NullPointerException.
	 */
	public byte getByte(String attr) {
		byte[] value = (byte[])getArray(attr);
		return value[0];
	}

	public short getShort(String attr) {
		short[] value = (short[])getArray(attr);
		return value[0];
	}

	public int getInt(String attr) {
		int[] b = (int[])getArray(attr);
		return b[0];
	}

	public long getLong(String attr) {
		long[] longvalue = (long[])getArray(attr);
		return longvalue[0];
	}

	public TimeT getTimet(String attr){
		TimeT time = ((TimeT[])getArray(attr))[0];
		return time;
	}

	public float getFloat(String attr) {
		float[] value = (float[])getArray(attr);
		return value[0];
	}

	public double getDouble(String attr) {
		double[] value = (double[])getArray(attr);
		return value[0];
	}

	/**
	 * Stops at the first zero byte, as a C string does; e.g. bytes 65 66 0 67 give "AB". With no
	 * zero byte the whole array is used, and the bytes are decoded with the platform default
	 * charset.
	 */
	public String getString(String attr) {
		byte[] charvalue = (byte[])getArray(attr);
		int len = charvalue.length;
		for(int i = 0; i < charvalue.length; i++) {
			if (charvalue[i] == 0) {
				len = i;
				break;
			}
		}
		String s = new String(charvalue, 0, len);
		return s;
	}

	public String getStructTypeName() {
		return structTypeName;
	}

	/**
	 * Returns field names, not types, in the order the layout was registered. The struct type must
	 * be registered, or this throws NullPointerException.
	 */
	public String[] getFieldTypeNames() {
		ArrayList keyvalue = (ArrayList)registeredTypes.get(structTypeName);
		String[] fieldTypeNames = new String[keyvalue.size()];
		int i = 0;
		Iterator it = keyvalue.iterator();
		while (it.hasNext()) {
			fieldTypeNames[i++] = ((StructFieldInfo)it.next()).name;
		}
		return fieldTypeNames;
	}

	/**
	 * Linear search over the registered layout, where the first field with a matching name wins.
	 */
	public int  getFieldType(String fieldName) {
		ArrayList t = registeredTypes.get(structTypeName);
		Iterator it = t.iterator();
		StructFieldInfo field;
		while (it.hasNext()) {
			field = (StructFieldInfo)it.next();
			if (field.name.equals(fieldName)) {
				return field.type;
			}
		}
		throw new IllegalArgumentException("field " + fieldName + " not fond!");
	}

	/**
	 * The first registration of a name wins, and later calls with the same name return without
	 * checking whether the layout differs. fieldTypeName needs at least as many entries as
	 * oracle_struct, matched by position. Each field starts at the previous field's end rounded up
	 * by calcOffset; e.g. a field ending at 5 followed by type 4 starts at 8.
	 */
	public static void registerStructType(String structTypeName, Vector<DataUnit> oracle_struct, Vector<String> fieldTypeName) {

		//如果已经注册过,就不再注册
		if(registeredTypes.get(structTypeName) != null) {
			return;
		}

		StructFieldInfo data_unit_info;

		int offset = 0;

		// 先给结构体里面的变量起个名字,这样便于查询
		ArrayList structContents = new ArrayList(oracle_struct.size());
		int index = 0;
		Iterator it = oracle_struct.iterator();
		while(it.hasNext()) {
			DataUnit d = (DataUnit)it.next();
			data_unit_info = new StructFieldInfo(d, fieldTypeName.get(index++));
			structContents.add(data_unit_info);
			int byteOffset = calcOffset(offset, d.getDataType());
			data_unit_info.setOffset(byteOffset);
			offset = byteOffset + d.getDataLength();
		}
		registeredTypes.put(structTypeName, structContents);
	}

	/**
	 * Names fields by position as "0", "1" and so on. The returned list is whatever is registered
	 * under the name, which may be an earlier layout if the name was already taken.
	 */
	public static ArrayList<StructFieldInfo> registerStructType(String structTypeName, Vector<DataUnit> oracle_struct) {

		Vector<String> fieldTypeName = new Vector<String>();

		for(int index = 0; index < oracle_struct.size(); index ++) {
			fieldTypeName.add("" + index);
		}

		registerStructType(structTypeName, oracle_struct, fieldTypeName);

		return registeredTypes.get(structTypeName);
	}

	/**
	 * Reads exactly one struct's size, looping because a single read may return fewer bytes than
	 * asked. If the stream ends first, it returns null and the bytes already read are dropped.
	 */
	public static CStruct readFromStream(String structTypeName, InputStream is) throws IOException {
		int length = getSizeOfStruct(structTypeName);

		byte[] buf = new byte[length];
		int byteRead = 0;
		int byteReadOnce;
		while(byteRead < length) {
			byteReadOnce = is.read(buf, byteRead, length-byteRead);
			if (byteReadOnce == -1) {
				// 流已结束
				return null;
			}
			byteRead += byteReadOnce;
		}
		return readFromBuffer(structTypeName, buf,0);
	}

	/**
	 * offset is the struct's start within buf and is added to each field's own offset, so several
	 * structs packed in one buffer can be read by stepping offset.
	 */
	public static CStruct readFromBuffer(String structTypeName, byte[] buf, int offset) {
		ArrayList allFields = (ArrayList)registeredTypes.get(structTypeName);
		if (allFields == null) {
			throw new IllegalArgumentException("Struct " + structTypeName + " 没有注册过!");
		}

		StructFieldInfo element;
		CStruct result = new CStruct(structTypeName);

		Iterator it = allFields.iterator();
		while (it.hasNext()) {
			element = (StructFieldInfo)it.next();
			Object fieldValue = null;
			switch (element.type) {
				case CHAR:
				case TINYINT:
				case BIT:
					fieldValue = readByteArray(buf, offset + element.offset, element.length);
					break;
				case SMALLINT:
					fieldValue = readShortArray(buf, offset + element.offset, element.length);
					break;
				case INT:
					fieldValue = readIntArray(buf, offset + element.offset, element.length);
					break;
				case LONG:
					// The widened path reads element.length ints, so it takes 4 bytes per element
					// rather than 8.
					if(bitflag){
						int[] tempInt = readIntArray(buf, offset + element.offset, element.length);
						long[] tempLong = new long[element.length];
						for(int index = 0; index < element.length; index ++){
							tempLong[index] = (long)tempInt[index];
						}
						fieldValue = tempLong;
					}else{
						fieldValue = readLongArray(buf, offset + element.offset, element.length);
					}
					break;
				case TIMET:
					if(timetflag){
						int[] tempInt = readIntArray(buf, offset + element.offset, element.length);
						TimeT[] tempTimet = new TimeT[element.length];
						for(int index = 0; index < element.length; index ++){
							TimeT timet = new TimeT();
							timet.setValue(tempInt[index]);
							tempTimet[index] = timet;
						}
						fieldValue = tempTimet;
					}else{
						long[] tempLong = readLongArray(buf, offset + element.offset, element.length);
						TimeT[] tempTimet = new TimeT[element.length];
						for(int index = 0; index < element.length; index ++){
							TimeT timet = new TimeT();
							timet.setValue(tempLong[index]);
							tempTimet[index] = timet;
						}
						fieldValue = tempTimet;
					}
					break;
				case FLOAT:
					fieldValue = readFloatArray(buf, offset + element.offset, element.length);
					break;
				case DOUBLE:
					fieldValue = readDoubleArray(buf, offset + element.offset, element.length);
					break;
				// Any other type code throws here when the struct is read, including 15, which
				// calcOffset accepts at registration.
				default:
					throw new IllegalStateException("unknown type " + element.type);
			}
			result.fieldValues.put(element.name, fieldValue);
		}
		return result;
	}

	/**
	 * Copies length bytes starting at byteOffset; if the buffer is too short,
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	private static byte[] readByteArray(byte[] buf, int byteOffset, int length) {
		byte[] result = new byte[length];

		for (int index = 0; index < length; index ++) {
			result[index] = buf[byteOffset + index];
		}

		return result;
	}

	/**
	 * Each element takes 2 bytes, and BYTE_ORDER picks which byte of the pair is high.
	 */
	private static short[] readShortArray(byte[] buf, int byteOffset, int length){
		short[] result = new short[length];

		for (int index = 0; index < length; index ++) {
			if(BYTE_ORDER){
				// Masking with 0xff stops sign extension, so a byte 0xFF adds 255 rather than -1.
				result[index] = (short)(((buf[byteOffset + index*2] & 0xff) << 8) +
						((buf[byteOffset + index*2 + 1] & 0xff) << 0));
			}else{
				result[index] = (short)(((buf[byteOffset + index*2 + 1] & 0xff) << 8) +
						((buf[byteOffset + index*2] & 0xff) << 0));
			}
		}

		return result;
	}

	/**
	 * Each element takes 4 bytes, assembled by the same masking and shifting as the short reader.
	 */
	private static int[] readIntArray(byte[] buf, int byteOffset, int length){
		int[] result = new int[length];

		for (int index = 0; index < length; index ++) {
			if(BYTE_ORDER){
				result[index] = ((buf[byteOffset + index*4] & 0xff) << 24) +
						((buf[byteOffset + index*4 + 1] & 0xff) << 16) +
						((buf[byteOffset + index*4 + 2] & 0xff) << 8) +
						((buf[byteOffset + index*4 + 3] & 0xff) << 0);
			}else{
				result[index] = ((buf[byteOffset + index*4 + 3] & 0xff) << 24) +
						((buf[byteOffset + index*4 + 2] & 0xff) << 16) +
						((buf[byteOffset + index*4 + 1] & 0xff) << 8) +
						((buf[byteOffset + index*4] & 0xff) << 0);
			}
		}

		return result;
	}

	/**
	 * Each element takes 8 bytes, and masking with 0xffL keeps the shifts in long arithmetic so
	 * the high bytes are not lost.
	 */
	private static long[] readLongArray(byte[] buf, int byteOffset, int length){
		long[] result = new long[length];

		for (int index = 0; index < length; index ++) {
			if(BYTE_ORDER){
				result[index] = ((buf[byteOffset + index*8 + 0] & 0xffL) << 56) +
						((buf[byteOffset + index*8 + 1] & 0xffL) << 48) +
						((buf[byteOffset + index*8 + 2] & 0xffL) << 40) +
						((buf[byteOffset + index*8 + 3] & 0xffL) << 32) +
						((buf[byteOffset + index*8 + 4] & 0xffL) << 24) +
						((buf[byteOffset + index*8 + 5] & 0xffL) << 16) +
						((buf[byteOffset + index*8 + 6] & 0xffL) << 8) +
						((buf[byteOffset + index*8 + 7] & 0xffL) << 0);
			}else{
				result[index] = ((buf[byteOffset + index*8 + 7] & 0xffL) << 56) +
						((buf[byteOffset + index*8 + 6] & 0xffL) << 48) +
						((buf[byteOffset + index*8 + 5] & 0xffL) << 40) +
						((buf[byteOffset + index*8 + 4] & 0xffL) << 32) +
						((buf[byteOffset + index*8 + 3] & 0xffL) << 24) +
						((buf[byteOffset + index*8 + 2] & 0xffL) << 16) +
						((buf[byteOffset + index*8 + 1] & 0xffL) << 8) +
						((buf[byteOffset + index*8] & 0xffL) << 0);
			}
		}

		return result;
	}

	/**
	 * Reinterprets each 4-byte int's bits as an IEEE 754 float, so byte order follows BYTE_ORDER.
	 */
	private static float[] readFloatArray(byte[] buf, int byteOffset, int length){
		int[] intarray = readIntArray(buf, byteOffset, length);
		float[] result = new float[length];
		for(int index = 0; index < length; index ++){
			result[index] = Float.intBitsToFloat(intarray[index]);
		}
		return result;
	}

	/**
	 * Works like the float reader, using 8-byte longs and doubles.
	 */
	private static double[] readDoubleArray(byte[] buf, int byteOffset, int length){
		long[] longarray = readLongArray(buf, byteOffset, length);
		double[] result = new double[length];
		for(int index = 0; index < length; index ++){
			result[index] = Double.longBitsToDouble(longarray[index]);
		}
		return result;
	}

	// 按数据类型对齐偏移量
	static int calcOffset(int lastOffset, int dataType) {
		switch (dataType) {
			case 1:
			case 2:
				return lastOffset;
			case 3:
				return (lastOffset % 2 == 0) ? lastOffset : (lastOffset + (2 - (lastOffset % 2)));
			case 4:
			case 6:
				return (lastOffset % 4 == 0) ? lastOffset : (lastOffset + (4 - (lastOffset % 4)));
			case 5:
			case 7:
			case 15:
				return (lastOffset % 8 == 0) ? lastOffset : (lastOffset + (8 - (lastOffset % 8)));
			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * The size is the last field's offset plus its length, with no trailing padding. An
	 * unregistered name throws NullPointerException, and an empty layout throws
	 * IndexOutOfBoundsException.
	 */
	public static int getSizeOfStruct(String structTypeName) {
		ArrayList oracles = (ArrayList)registeredTypes.get(structTypeName);
		int last = oracles.size();
		return ((StructFieldInfo)oracles.get(last-1)).offset + ((StructFieldInfo)oracles.get(last-1)).length;
	}

	/**
	 * Registers data under typeName, then puts a string unit sized to each gap before every field,
	 * so the result mirrors the padded layout. A field with no gap still gets a zero-length unit.
	 * Because registration keeps the first layout, data must match it field for field.
	 */
	public static Vector toStruct(String typeName, Vector<DataUnit> data) {
		Vector<DataUnit> result = new Vector<DataUnit>();

		ArrayList infos = registerStructType(typeName, data);
		int offset = 0;
		int delta;
		for(int index = 0; index < infos.size(); index ++) {
			delta = ((StructFieldInfo)infos.get(index)).offset - offset;
			DataUnit t = new DataUnit("");
			t.setDataLength(delta);
			result.add(t);
			offset += delta;
			result.add(data.get(index));
			offset += data.get(index).getDataLength();
		}
		return result;
	}


	/**
	 * Writes one name=[values] line per field. Hashtable key order is unspecified, so line order
	 * may vary between runs. CHAR fields are shown as one quoted string, and codes without a case
	 * print just name= and the newline.
	 */
	public String toString() {
		StringBuffer result = new StringBuffer();

		Enumeration fieldNames = fieldValues.keys();
		String fieldName;
		while (fieldNames.hasMoreElements()) {
			fieldName = (String) fieldNames.nextElement();
			result.append(fieldName).append("=");

			Object value = fieldValues.get(fieldName);
			long[] longArray;
			float[] floatArray;
			double[] doubleArray;
			int[] intArray;
			short[] shortArray;
			byte[] byteArray;

			switch(getFieldType(fieldName)) {
				case CHAR:
					result.append("[\"").append(getString(fieldName)).append("\"]");
					break;
				case LONG:
					longArray = (long[])getArray(fieldName);
					result.append('[');
					for(int index = 0; index < longArray.length; index ++) {
						result.append(longArray[index]).append((index == longArray.length - 1) ? ']' : ',');
					}
					break;
				case FLOAT:
					floatArray = (float[])getArray(fieldName);
					result.append('[');
					for(int index = 0; index < floatArray.length; index ++) {
						result.append(floatArray[index]).append((index == floatArray.length - 1) ? ']' : ',');
					}
					break;
				case DOUBLE:
					doubleArray = (double[])getArray(fieldName);
					result.append('[');
					for(int index = 0; index < doubleArray.length; index ++) {
						result.append(doubleArray[index]).append((index == doubleArray.length - 1) ? ']' : ',');
					}
					break;
				case INT:
					intArray = (int[])getArray(fieldName);
					result.append('[');
					for(int index = 0; index < intArray.length; index ++) {
						result.append(intArray[index]).append((index == intArray.length - 1) ? ']' : ',');
					}
					break;
				case SMALLINT:
					shortArray = (short[])getArray(fieldName);
					result.append('[');
					for(int index = 0; index < shortArray.length; index ++) {
						result.append(shortArray[index]).append((index == shortArray.length - 1) ? ']' : ',');
					}
					break;
				case BIT:
				case TINYINT:
					byteArray = (byte[])getArray(fieldName);
					result.append('[');
					for(int index = 0; index < byteArray.length; index ++) {
						result.append(byteArray[index]).append((index == byteArray.length - 1) ? ']' : ',');
					}
					break;
				case TIMET:
					TimeT[] timetArray = (TimeT[])getArray(fieldName);
					result.append('[');
					for(int index = 0; index < timetArray.length; index ++) {
						result.append(timetArray[index]).append((index == timetArray.length - 1) ? ']' : ',');
					}
					break;
				default:
			}
			result.append('\n');
		}
		return result.toString();
	}

	/**
	 * Registers a seven-field sample layout named "test" and computes 1024 times its size.
	 */
	public static void main(String[] args) {
		Vector<DataUnit> data = new Vector<DataUnit>();
		data.add(new DataUnit((short)3, 2L)); // 3:float		
		data.add(new DataUnit((short)4, 2L)); // 4:double
		data.add(new DataUnit((short)7, 2L)); // 7:tinyint
		data.add(new DataUnit((short)5, 2L)); // 5:int
		data.add(new DataUnit((short)2, 2L)); // 2:long
		data.add(new DataUnit((short)15,2L));
		data.add(new DataUnit((short)6, 2L)); // 6:smallint		
		Vector<String> fieldname = new Vector<String>();
		fieldname.add("short");
		fieldname.add("int");
		fieldname.add("double");
		fieldname.add("time");
		fieldname.add("uchar");
		fieldname.add("long");
		fieldname.add("float");

		CStruct.registerStructType("test", data, fieldname);
		
		int length = CStruct.getSizeOfStruct("test")*1024;
	}
	
	
	/**
	 * Holds one field of a registered layout: the name, plus the type code and length taken from
	 * the data unit. registerStructType fills in the start offset afterwards.
	 */
	static class StructFieldInfo
	{
		String name;
		int type;		// 数据类型
		int length;
		int offset; // 从结构体头到变量的偏移量

		StructFieldInfo(DataUnit du, String name) {
			this.name = name;
			this.length = du.getDataLength();
			this.type = du.getDataType();
		}

		void setOffset(int offset) {
			this.offset = offset;
		}

		int getByteLength() {
			return length;
		}
	}

}
