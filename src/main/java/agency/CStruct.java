/*
 * Decodes fixed-layout binary records into objects whose named fields hold typed arrays.
 * registerStructType parses a C-like description once per name and stores each field's aligned
 * offset in a static table that every instance shares. readFromBuffer and readFromStream work only
 * after that registration: they walk the field table and decode each field with the reader for its
 * type. Those readers follow the global byte order and the long and time_t width flags. The scalar
 * getters return element zero of a stored array, getString cuts a byte array at its first zero,
 * and toString prints every field.
 */
package agency;

import agency.util.TimeT;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * c语言结构体在java环境中的封装类，类实例（Object）代表了二进制数据缓冲区（byte[]）特定位置的c语言结构数据。
 * <p>
 * c语言结构数据在java环境中表现为<code>CStruct</code>类的对象实例，c语言结构字段项目在
 * <code>CStruct</code>中表现为对象的属性，使用getXXX(fieldname)方法,可以根据属性的名字访问其值，
 * 目前内置支持的类型包括char/tinyint/short/int/long/time_t/float/double和它们的数组以及字符串类型。
 * 其中字符串类型用C语言字符数组（以0结尾的）来模拟的。若字符数组中没有0，则整个数组都作为字符串内容。
 * <p>
 * c语言结构的定义必须在创建<code>CStruct</code>前注册进系统，这是通过静态方法
 * <code>CStruct.registerStructType(structTypeName, structTypeDescription)</code>实现的；
 * 注册后，可以通过<code>CStruct.readFromBuffer()</code>
 * 静态方法，根据结构体的名称和二进制缓冲区，创建二进制数据的CStruct对象，
 * 该对象包含了二进制数据中对应于该结构体定义的属性。
 * <p>
 * 字段按C语言的数据对齐方式计算偏移量。字符串通过getString(fieldname)读取。
 * <p>
 * <b>使用注意:</b>
 * <ol>
 * <li>所有<code>char</code>数据都是单字节宽度。
 * <li>exception处理:<br>
 * 如果参数fieldname对应的项目不存在，则抛出空指针异常;<br>
 * 如果fieldname对应的项目类型和目标类型不一致，则抛出类型转换异常;<br>
 * 从流中读取时（readFromStream()）流本身的错误以IOException抛出；<br>
 * 字节序由全局静态变量<code>CStruct.BYTE_ORDER</code>决定，与C数据源通信时必须与对方保持一致。<br>
 * </ol>
 */
public class CStruct {

    /**
     * 采用得字节序标志，该标志采用静态设计，对所有CStruct对象有效,<br>
     * true= 高字节在前，即Motorola字节顺序；<br>
     * false= 低字节在前，即Intel字节顺序；
     */

    public static boolean BYTE_ORDER = Type.getFlag();

    /**
     * 系统中long采用的类型标志，true表示32位long。
     */
    private static boolean bitflag =
    Type.getLongFlag();

    /**
     * 系统中time_t类型采用的标志，true表示32位time_t。
     */

    private static boolean timetflag = Type.getTimetFlag();

    // 保存已经注册的结构体标识名称和字段定义信息.
    // 各个字段的定义信息用一个StructFieldInfo对象整理成类似结构体，登记在数组中。
    private static Hashtable registeredTypes = new Hashtable();

    /**
     * c语言char类型。
     */
    private final static int CHAR = 1;

    /**
     * c语言long类型，根据bitflag可能是32/64位的。
     */
    private final static int LONG = 2;

    /**
     * c语言float类型，float是32位。
     */
    private final static int FLOAT = 3;

    /**
     * c语言double类型，double是64位。
     */
    private final static int DOUBLE = 4;

    /**
     * c语言int类型，int是32位。
     */
    private final static int INT = 5;

    /**
     * c语言short类型，short是16位。
     */
    private final static int SMALLINT = 6;

    /**
     * c语言tinyint类型，tinyint是8位。
     */
    private final static int TINYINT = 7;

    /**
     * BIT类型，读取时作为byte数组处理。
     */
    private final static int BIT = 8;

    /**
     * c语言time_t类型，根据系统的不同，可能是32/64的。
     */
    private final static int TIMET = 22;

    /*
     * 实例的属性字段值，即C结构实际的数据。
     */
    protected Hashtable fieldValues = new Hashtable();

    /**
     * 结构体的标识。
     */
    protected String structTypeName = null;

    /**
     * 私有的构造方法。
     *
     * @param structName
     *            结构体的标识名称。实例中只保存结构的名称，字段定义保存在已注册的类型表中。
     */
    private CStruct(String structName) {
        // Only the name is kept; getFieldTypeNames, getFieldType and toString look up the field
        // layout in the shared registry when they need it.
        structTypeName = structName;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it show up in later getter
     * calls. Every field, even a scalar, is stored as an array of length one or more.
     */
    public Object getArray(String fieldname) {
        return fieldValues.get(fieldname);
    }

    /**
     * 根据标识名称，得到对应字段的值。
     *
     * @param fieldname
     *            字段名称。
     * @return 字段值。
     */

    public byte getByte(String fieldname) {
        // For an array field such as char name[16], only the first element is returned; use
        // getArray or getString for the rest.
        return ((byte[])getArray(fieldname))[0];
    }

    /**
     * 根据标识名称，得到对应字段的值。
     *
     * @param fieldname
     *            字段名称。
     * @return 字段值。
     */

    public short getShort(String fieldname) {
        // Unsigned short fields are decoded the same way, so a value above 32767 comes back
        // negative: bytes FF FF read as -1.
        return ((short[])getArray(fieldname))[0];
    }

    /**
     * 根据标识名称，得到对应项目的值。
     *
     * @param fieldname
     *            字段名称。
     * @return 字段值。
     */

    public int getInt(String fieldname) {
        // Unsigned int fields share this decoding, so 0xFFFFFFFF reads as -1.
        return ((int[])getArray(fieldname))[0];
    }

    /**
     * Also serves pointer fields, which are typed LONG. With 32-bit long the value was
     * sign-extended from an int in readFromBuffer.
     */
    public long getLong(String fieldname) {
        return ((long[])getArray(fieldname))[0];
    }

    /**
     * Returns the TimeT object built in readFromBuffer, and each call returns that same instance.
     */
    public TimeT getTimet(String fieldname) {
        return ((TimeT[])getArray(fieldname))[0];
    }

    /**
     * 根据标识名称，得到对应项目的值。
     *
     * @param fieldname
     *            字段名称。
     * @return 字段值。
     */

    public float getFloat(String fieldname) {
        // The float's bits were decoded as a 4-byte int under BYTE_ORDER, so the byte order must
        // match the source for floats too.
        return ((float[])getArray(fieldname))[0];
    }

    /**
     * 根据标识名称，得到对应项目的值。
     *
     * @param fieldname
     *            字段名称。
     * @return 字段值。
     */

    public double getDouble(String fieldname) {
        // The double was decoded from 8 bytes as a long bit pattern under BYTE_ORDER.
        return ((double[])getArray(fieldname))[0];
    }

    /**
     * 根据标识名称，得到对应字符串的值。
     *
     * @param fieldname
     *            字段名称。
     * @return 字符串值。
     */

    public String getString(String fieldname) {
        // Only byte array fields can be read as strings; text fields are declared as char, which
        // is stored as byte[].
        byte[] chars = (byte[]) getArray(fieldname);
        int len = chars.length;

        // Finds the first zero byte: for the bytes a, b, 0, c the length becomes 2 and the result
        // is "ab". With no zero byte, len keeps the full array length.
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '\0') {
                len = i;
                break;
            }
        }
        // The bytes are decoded with the platform default charset, so multi-byte text depends on
        // the JVM's setting.
        return new String(chars, 0, len);
    }

    /**
     * 得到该CStuct实例的结构标识名称。
     *
     * @return 已经注册的结构标识名称。
     */

    public String getStructTypeName() {
        return structTypeName;
    }

    /**
     * 得到该CStruct实例结构体的字段名称列表，字段名称由字符串代表表示，每个字符串表示一个字段，对于数组类型，
     * 仅有一个字段名称表示，故长度不代表结构字段的个数。
     *
     * @return 已经注册结构的字段名称列表。
     */

    public String[] getFieldTypeNames() {
        // An instance's name is always registered, because the private constructor is reached only
        // from readFromBuffer after its lookup succeeds, and nothing in this class removes
        // entries.
        StructFieldInfo[] fi =
                (StructFieldInfo[]
                        ) registeredTypes.get(structTypeName);

        String[] list = new String[fi.length];

        // Names come out in declaration order.
        for (int i = 0; i < list.length; i++) {
            list[i] = fi[i].name;
        }

        return list;

    }

    /**
     * 得到字段的类型。
     *
     * @param fieldname
     *            项目的标识名称。
     * @return 项目的类型，使用本类定义的类型。
     */

    public int getFieldType(String fieldname) {
        StructFieldInfo[] fi =
                (StructFieldInfo[]
                        ) registeredTypes.get(structTypeName);

        // Linear scan over the registered fields; if a description repeats a name, the first
        // matching field wins.
        for (int i = 0; i < fi.length; i++) {
            if (fi[i].name.equals(fieldname)) {
                return fi[i].type;
            }
        }

        // Reached when no registered field has this name.
        throw new IllegalArgumentException("field " +
                                           fieldname +
                                           " not fond!");

    }

    /**
     * 注册一个结构定义。如果该结构已经被注册，则立即返回。
     *
     * @param structName
     *            结构体的标识名称，可以用一个任意字符串代表该结构的名称。
     * @param description
     *            结构体的文字描述，表达方式基本类似与C语言风格。
     *            <ol>
     *            <li>描述语句： <b>type1 var1;type2 var2[N];...</b><br>
     *            字段之间用;或换行分割开。
     *            <li>数组用方括号[N]表示长度，如int var[10]，则var是一个长度为10的int类型数组。
     *            <li>指针类型的字段按long处理。
     *            <li>允许的类型为:char/unsigned char/tinyint/byte/short/unsigned short/smallint/
     *            int/unsigned int/long/unsigned long/time_t/float/double。
     *            </ol>
     */

    public static void registerStructType(String structName,
                                          String description) {
        // The first registration of a name wins: a later call with a different description leaves
        // the old layout in place.
        if (registeredTypes.get(structName) != null) {
            return; // 已经注册。
        }

        // Running end of the previous field, starting at the struct base.
        int offset = 0;
        // Tokens holding only whitespace are skipped.
        StringTokenizer st =
                new StringTokenizer(description, ";\n\r");

        // countTokens is taken before iterating, so the array holds one entry per token, and it is
        // trimmed afterwards if blank tokens were skipped.
        StructFieldInfo[] sfis =
                new StructFieldInfo[st.countTokens()];

        int i = 0;
        for (; st.hasMoreTokens(); ) {
            String line = st.nextToken();
            if (line.trim().length() == 0) {
                continue;
            }
            // Parses one declaration such as int x[4]. A malformed line throws here before
            // anything is stored, so a failed registration leaves the name unregistered.
            sfis[i] = new StructFieldInfo(line);

            // Aligns the field start to its element size. For example, an int after a char[15]
            // that began at 1036 starts at 1052 rather than 1051.
            sfis[i].setOffset(calcOffset(offset, sfis[i].type));

            // The next field may begin right after this one: the aligned offset plus element size
            // times count.
            offset = sfis[i].offset + sfis[i].getByteLength();
            i++;
        }

        if (i < sfis.length) {
            StructFieldInfo[] trimmed = new StructFieldInfo[i];
            System.arraycopy(sfis, 0, trimmed, 0, i);
            sfis = trimmed;
        }

        // Stored only after every line has parsed, so a lookup never finds a partly built layout.
        registeredTypes.put(structName, sfis);

    }

    /**
     * 得到本地对应的基类型长度。
     *
     * @param type
     *            结构某类型的标识。
     * @return 对应该类型的本地机器的长度字节数。
     */
    public static int sizeof(int type) {
        // Element sizes in bytes. LONG and TIMET follow the static width flags, and any code not
        // listed throws IllegalArgumentException.
        switch (type) {
        case CHAR:
            return 1;

        case TINYINT:
            return 1;

        case SMALLINT:
            return 2;

        case INT:
        case FLOAT:
            return 4;

        case LONG:

            return bitflag ? 4 : 8;

        case DOUBLE:
            return 8;

        case TIMET:
            return timetflag ? 4 : 8;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * 从二进制流中读取一个结构体大小的数据，并创建本类的对象实例。
     *
     * @param structName
     *            结构体的名字标识。
     * @param is
     *            二进制数据输入流对象。
     * @return 对应该结构体的CStruct实例；若在读满之前到达流尾，返回null。
     * @throws IOException
     *             从该流中读数据时抛出的异常。
     */

    public static CStruct readFromStream(String structName,
                                         InputStream is) throws IOException {
        // Fixed size from the registered layout, including trailing padding. An unregistered name
        // throws NullPointerException inside getSizeOfStruct.
        int nBytes = getSizeOfStruct(structName);
        byte[] data = new byte[nBytes];

        // read may return fewer bytes than requested, so the loop keeps filling from readLen until
        // the whole struct is in.
        for (int readLen = 0; readLen < nBytes; ) {
            int availableLen = is.read(data, readLen,
                                       nBytes - readLen); // 剩下的要读的字节数。

            // The stream ended before a full struct arrived; the bytes already read have been
            // consumed from the stream and are dropped.
            if (availableLen == -1) {
                return null; // 到达尾部了
            }

            readLen += availableLen;

        }

        // The buffer holds exactly one struct, so decoding starts at index 0.
        return readFromBuffer(structName, data, 0);

    }

    /**
     * 从一个二进制缓冲中创建一个结构体。
     *
     * @param structName
     *            结构体标识名称，即在缓冲区中包含的二进制数据的结构标识。
     * @param buf
     *            二进制缓冲区.
     * @param offset
     *            二进制缓冲区起始索引。
     * @return 返回正确解析二进制缓冲区创建的C结构体对象。
     */

    public static CStruct readFromBuffer(String structName, byte[] buf,
                                         int offset) {
        StructFieldInfo[] sfis =
                (StructFieldInfo[]
                        ) registeredTypes.get(structName);

        if (sfis == null) { // 未注册
            throw new IllegalArgumentException("Struct " + structName +
                                               " not registered!");

        }

        CStruct struct = new CStruct(structName);
        Object value = null;

        // Each field is decoded at the buffer offset plus its registered offset. buf must hold
        // bytes up to the end of the last field, or a reader throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < sfis.length; i++) {
            StructFieldInfo sfi = sfis[i];

            switch (sfi.type) {
            case INT:
                value = readIntArray(buf, offset + sfi.offset, sfi.length);
                break;

            case LONG:

                // With 32-bit long, the four-byte values are widened with sign extension, so the
                // bytes FF FF FF FF give -1L, not 4294967295.
                if (bitflag) { // 支持32位long

                    int[] intArray = readIntArray(buf,
                                                  offset + sfi.offset,
                                                  sfi.length);
                    long[] longarray = new long[sfi.length];

                    for (int j = 0; j < sfi.length; j++) {
                        longarray[j] = (long) (intArray[j]);
                    }

                    value = longarray;

                } else {
                    // 64-bit long: eight bytes per element, in BYTE_ORDER.
                    value = readLongArray(buf, offset + sfi.offset,
                                          sfi.length);
                }

                break;

            case SMALLINT:
                value = readShortArray(buf, offset + sfi.offset, sfi.length);
                break;

            // char, tinyint and byte are all registered as CHAR, and each element is one raw byte.
            case CHAR:
            case TINYINT:
            case BIT:
                value = readByteArray(buf, offset + sfi.offset,
                                              sfi.length);
                break;

            case FLOAT:
                value = readFloatArray(buf, offset + sfi.offset,
                                       sfi.length);
                break;

            case DOUBLE:
                value = readDoubleArray(buf, offset + sfi.offset,
                                        sfi.length);
                break;

            case TIMET:

                // With 32-bit time_t, each decoded int is passed to a new TimeT through setValue;
                // the 64-bit branch passes the decoded long instead.
                if (timetflag) { // 支持32位time_t

                    int[] intArray = readIntArray(buf,
                                                  offset + sfi.offset,
                                                  sfi.length);
                    TimeT[] timearray = new TimeT[sfi.length];

                    for (int j = 0; j < sfi.length; j++) {
                        timearray[j] = new TimeT();
                        timearray[j].setValue(intArray[j]);
                    }

                    value = timearray;

                } else {
                    long[] longarray = readLongArray(buf,
                                                     offset + sfi.offset,
                                                     sfi.length);
                    TimeT[] timearray = new TimeT[sfi.length];

                    for (int j = 0; j < sfi.length; j++) {
                        timearray[j] = new TimeT();
                        timearray[j].setValue(longarray[j]);
                    }

                    value = timearray;
                }

                break;

            // Reached only if a field carries a type code that none of the cases handle.
            default:
                throw new IllegalStateException("unknown type " + sfi.type);
            }

            // Keyed by field name, so if a description repeats a name, the later field's value
            // replaces the earlier one here.
            struct.fieldValues.put(sfi.name, value);
        }

        return struct;
    }

    /**
     * Copies count bytes starting at offset into a new array, separate from the input buffer.
     */
    private static byte[] readByteArray(byte[] data, int offset, int count) {
        byte[] v = new byte[count];

        for (int i = 0; i < count; i++) {
            v[i] = data[offset + i];
        }

        return v;
    }

    private static short[] readShortArray(byte[] data, int offset, int count) {
        short[] v = new short[count];

        for (int i = 0; i < count; i++) {
            // BYTE_ORDER is read on every call, so changing it affects the next decode of any
            // struct.
            if (BYTE_ORDER) {
                // Big-endian: the bytes 01 02 give 0x0102 = 258, while the little-endian branch
                // below gives 0x0201 = 513 for the same bytes.
                v[i] = (short) (((data[offset + 2 * i] & 0xff) << 8) +
                                ((data[offset + 2 * i + 1] & 0xff) << 0));

            } else { // Intel
                v[i] = (short) (((data[offset + 2 * i + 1] & 0xff) << 8) +
                                ((data[offset + 2 * i] & 0xff) << 0));
            }

        }

        return v;

    }

    private static int[] readIntArray(byte[] data, int offset, int count) {
        int[] v = new int[count];

        for (int i = 0; i < count; i++) {
            if (BYTE_ORDER) {
                // Masking with 0xff stops each byte from sign-extending before it is shifted. In
                // big-endian order the bytes 00 00 01 00 give 256.
                v[i] = ((data[offset + i * 4] & 0xff) << 24) +
                       ((data[offset + i * 4 + 1] & 0xff) << 16) +
                       ((data[offset + i * 4 + 2] & 0xff) << 8) +
                       ((data[offset + i * 4 + 3] & 0xff) << 0);
            } else { // intel
                // Little-endian: the byte at the lowest address is least significant, so the bytes
                // 00 01 00 00 give 256.
                v[i] = ((data[offset + i * 4 + 3] & 0xff) << 24) +
                       ((data[offset + i * 4 + 2] & 0xff) << 16) +
                       ((data[offset + i * 4 + 1] & 0xff) << 8) +
                       ((data[offset + i * 4 + 0] & 0xff) << 0);

            }

        }

        return v;

    }

    private static long[] readLongArray(byte[] data, int offset, int count) {
        long[] v = new long[count];

        for (int i = 0; i < count; i++) {
            if (BYTE_ORDER) {
                // The 0xffL mask turns each byte into a long before shifting, since an int shift
                // of 32 or more would wrap the shift count.
                v[i] = ((data[offset + i * 8 + 0] & 0xffL) << 56) +
                       ((data[offset + i * 8 + 1] & 0xffL) << 48) +
                       ((data[offset + i * 8 + 2] & 0xffL) << 40) +
                       ((data[offset + i * 8 + 3] & 0xffL) << 32) +
                       ((data[offset + i * 8 + 4] & 0xffL) << 24) +
                       ((data[offset + i * 8 + 5] & 0xffL) << 16) +
                       ((data[offset + i * 8 + 6] & 0xffL) << 8) +
                       ((data[offset + i * 8 + 7] & 0xffL) << 0);

            } else { // intel
                v[i] = ((data[offset + i * 8 + 7] & 0xffL) << 56) +
                       ((data[offset + i * 8 + 6] & 0xffL) << 48) +
                       ((data[offset + i * 8 + 5] & 0xffL) << 40) +
                       ((data[offset + i * 8 + 4] & 0xffL) << 32) +
                       ((data[offset + i * 8 + 3] & 0xffL) << 24) +
                       ((data[offset + i * 8 + 2] & 0xffL) << 16) +
                       ((data[offset + i * 8 + 1] & 0xffL) << 8) +
                       ((data[offset + i * 8 + 0] & 0xffL) << 0);

            }

        }

        return v;

    }

    private static float[] readFloatArray(byte[] data, int offset, int count) {
        // Reuses the int decoder so floats follow the same byte order; intBitsToFloat then
        // reinterprets the raw bits, so 0x3F800000 becomes 1.0f.
        int[] vint = readIntArray(data, offset, count);

        float[] v = new float[count];

        for (int i = 0; i < count; i++) {
            v[i] = Float.intBitsToFloat(vint[i]);
        }

        return v;

    }

    private static double[] readDoubleArray(byte[] data, int offset,
                                            int count) {
        // Same approach with 8-byte patterns, so 0x3FF0000000000000 becomes 1.0.
        long[] vlong = readLongArray(data, offset, count);

        double[] v = new double[count];

        for (int i = 0; i < count; i++) {
            v[i] = Double.longBitsToDouble(vlong[i]);
        }

        return v;
    }

    /**
     * 计算一个项目地址相对于结构体基地址的数据偏移量,基地址为0。
     *
     * @param offset
     *            前一个项目结束处的偏移量。
     * @param type
     *            项目的基本类型。
     * @return 按该类型长度对齐后的偏移量。
     */
    static int calcOffset(int offset, int type) {
        // Rounds offset up to the next multiple of the element size: offset 2 for a float becomes
        // 4, and offset 10 for a short stays 10.
        switch (type) {
        case CHAR: // 没有任何变化

        case TINYINT:
        case BIT:
            return offset;

        case SMALLINT:
            return (offset % sizeof(SMALLINT) != 0) ?
                    (offset +
                     (sizeof(SMALLINT) - (offset % sizeof(SMALLINT)))) :
                    offset;

        case INT:
            return (offset % sizeof(INT) != 0) ?
                    (offset + (sizeof(INT) - (offset % sizeof(INT)))) :
                    offset;

        // LONG aligns to 4 or 8 bytes depending on bitflag, so with 64-bit long an offset of 4
        // moves to 8.
        case LONG:
            return (offset % sizeof(LONG) != 0) ?
                    (offset + (sizeof(LONG) - (offset % sizeof(LONG)))) :
                    offset;

        case FLOAT:
            return (offset % sizeof(FLOAT) != 0) ?
                    (offset + (sizeof(FLOAT) - (offset % sizeof(FLOAT)))) :
                    offset;

        case DOUBLE:
            return (offset % sizeof(DOUBLE) != 0) ?
                    (offset + (sizeof(DOUBLE) - (offset % sizeof(DOUBLE)))) :
                    offset;

        // time_t alignment likewise follows timetflag.
        case TIMET:
            return (offset % sizeof(TIMET) != 0) ?
                    (offset + (sizeof(TIMET) - (offset % sizeof(TIMET)))) :
                    offset;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * c类型字符串到类型标识的映射，本类仅支持如下类型：
     * <ol>
     * <li>Char（包括unsigned char, tinyint, byte类型）
     * <li>Smallint（包括short, unsigned short类型）
     * <li>Int（包括unsigned int）
     * <li>long（包括unsigned long）
     * <li>time_t
     * <li>float
     * <li>double
     * </ol>
     */
    private static int typeFromString(String type) {
        // Matching is exact and case-sensitive. tinyint and byte map to CHAR, so they decode and
        // print as char fields.
        if (type.equals("char") || type.equals("unsigned char") ||
            type.equals("tinyint") || type.equals("byte")) {
            return CHAR;
        } else if (type.equals("int") || type.equals("unsigned int")) {
            return INT;
        } else if (type.equals("long") || type.equals("unsigned long")) { // long
            return LONG;
        } else if (type.equals("time_t")) {
            return TIMET;
        } else if (type.equals("short") || type.equals("unsigned short") ||
                   type.equals("smallint")) { // short
            return SMALLINT;
        } else if (type.equals("float")) {
            return FLOAT;
        } else if (type.equals("double")) {
            return DOUBLE;
        } else {
            // A type name not listed, such as uint32_t, throws here; pointer fields never reach
            // this check.
            throw new IllegalArgumentException("typeStr=" + type);
        }

    }

    /**
     * 计算某C结构的二进制数据长度，即最后一个字段的偏移量加上它的数据长度，再按最宽成员的长度补齐。
     *
     * @param structName
     *            结构标识名称，即结构体的注册名称。
     * @return 它对应的二进制数据长度。
     */

    public static int getSizeOfStruct(String structName) {
        StructFieldInfo[] sfis =
                (StructFieldInfo[]
                        ) registeredTypes.get(structName);

        int n = sfis.length;

        // The size is where the last field ends, rounded up to the widest member's alignment.
        // data_record ends at 10 + 2 = 12. An empty description registers an empty array, and
        // indexing it here throws.
        int align = 1;
        // Alignment is the widest element size, not the widest field, so a char[1024] counts as 1.
        for (int i = 0; i < n; i++) {
            align = Math.max(align, sizeof(sfis[i].type));
        }
        // Element size times count, the same value getByteLength gives.
        int size = sfis[n - 1].offset +
               sfis[n - 1].length * sizeof(sfis[n - 1].type);
        // Integer round-up: a layout ending at 13 with align 4 gives (13 + 3) / 4 * 4 = 16.
        return (size + align - 1) / align * align;

    }

    /**
     * 以格式化输出显示类型： <br>
     * 字段名=字段值<br>
     * 字段名=字段值<br>
     * ...<br>
     *
     * @return 字符串。
     */

    public String toString() {
        StringBuffer sb = new StringBuffer();
        // Hashtable key order is unspecified, so the lines need not follow declaration order.
        Enumeration en = fieldValues.keys();

        while (en.hasMoreElements()) {
            String key = (String) en.nextElement();
            sb.append(key).append('=');

            Object o = fieldValues.get(key);

            // getFieldType scans the registered layout again for every key.
            switch (getFieldType(key)) {
            case CHAR:
                // char arrays print as text cut at the first zero byte, wrapped in brackets and
                // quotes.
                sb.append("[\"").append(getString(key)).append("\"]");

                break;

            case INT:

                int[] ia = (int[]) getArray(key);
                sb.append('[');

                for (int j = 0; j < ia.length; j++) {
                    // Elements are separated by commas and the last one closes the bracket, as in
                    // [1,2,3].
                    sb.append(ia[j]).append((j == ia.length - 1) ? ']' : ',');
                }

                break;

            case LONG:

                long[] la = (long[]) getArray(key);
                sb.append('[');

                for (int j = 0; j < la.length; j++) {
                    sb.append(la[j]).append((j == la.length - 1) ? ']' : ',');
                }

                break;

            case TINYINT:
            case BIT:

                byte[] ba = (byte[]) getArray(key);
                sb.append('[');

                for (int j = 0; j < ba.length; j++) {
                    sb.append(ba[j]).append((j == ba.length - 1) ? ']' : ',');
                }

                break;

            case FLOAT:

                float[] fa = (float[]) getArray(key);
                sb.append('[');

                for (int j = 0; j < fa.length; j++) {
                    sb.append(fa[j]).append((j == fa.length - 1) ? ']' : ',');
                }

                break;

            case SMALLINT:
                short[] sa = (short[]) getArray(key);
                sb.append('[');

                for (int j = 0; j < sa.length; j++) {
                    sb.append(sa[j]).append((j == sa.length - 1) ? ']' : ',');
                }

                break;

            case DOUBLE:

                double[] da = (double[]) getArray(key);
                sb.append('[');

                for (int j = 0; j < da.length; j++) {
                    sb.append(da[j]).append((j == da.length - 1) ? ']' : ',');
                }

                break;

            case TIMET:
                TimeT[] ta = (TimeT[]) getArray(key);
                sb.append('[');

                for (int j = 0; j < ta.length; j++) {
                    // Each TimeT is appended through its own toString.
                    sb.append(ta[j]).append((j == ta.length - 1) ? ']' : ',');
                }

                break;

            }

            // One line per field, each ending in a newline.
            sb.append('\n');

        }

        return sb.toString();

    }

    public static void main(String[] args) {
        try {
            // data_record must be registered first, because getSizeOfStruct below needs its layout
            // and throws NullPointerException for an unregistered name.
            CStruct.registerStructType("data_record",
                                   "short extend_id;\n" +
                                   "float value;tinyint quality;\n" +
                                   "tinyint point;\n" +
                                   "short value_netrtu;");

            // shmstruct's data array gets 1024 * 12 = 12288 bytes. datarecordnum lands at 1052 and
            // data at 1056, so the layout ends at 13344, already a multiple of 4.
            CStruct.registerStructType("shmstruct",
                                   "int packet_num;\nint packet_length;\n" +
                                   "char packet_comment[1024];" +
                                   "int datatype;\n" +
                                   "char    data_type[15];\n" +
                                   "int datarecordnum;\n" +
                                   "byte data[" +
                                   1024 *
                                   CStruct.getSizeOfStruct("data_record") +
                                   "];");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 本类内部保存的数据结构。各个字段的定义信息用一个StructFieldInfo对象整理成类似结构体，登记在数组中。
     */
    static class StructFieldInfo {
        /**
         * The field name as written, with any leading star removed.
         */
        String name;
        int type; // 字段的基本类型，使用本类定义的类型。
        int length; // 字段的类型数组长度，1表示基类型。
        int offset; // 该字段在结构中的字节偏移量。

        /**
         * 通过语法分析获得，即parse字符串。
         */
        StructFieldInfo(String line) {
            boolean isPointer = false;
            // Spaces and square brackets are the only delimiters, so char name[16] splits into
            // char, name and 16; a tab between type and name does not separate them.
            StringTokenizer st =
                    new StringTokenizer(line, " []");

            String typestr = st.nextToken().trim();

            // Joins unsigned with the next word to make, for example, unsigned int. unsigned with
            // no following word throws NoSuchElementException.
            if (typestr.equals("unsigned")) {
                typestr += " " + st.nextToken().trim();
            }

            // Handles a star attached to the type, as in char* p.
            if (typestr.endsWith("*")) {
                typestr = typestr.substring(0, typestr.length() - 1);
                isPointer = true;

            }

            name = st.nextToken().trim();

            // Handles a free-standing star, as in char * p.
            if (name.equals("*")) {
                name = st.nextToken();
                isPointer = true;

            }

            // Handles a star attached to the name, as in char *p.
            if (name.startsWith("*")) {
                name = name.substring(1);
                isPointer = true;
            }

            // A third token is the array count. Non-numeric text there throws
            // NumberFormatException, and any tokens after it are ignored.
            if (st.hasMoreTokens()) {
                length = Integer.parseInt(st.nextToken().trim());
            } else {
                length = 1;
            }

            // Pointers of any base type become LONG, so their width follows bitflag and their base
            // type name is never checked.
            type = isPointer ? LONG : typeFromString(typestr);

        }

        void setOffset(int offset) {
            this.offset = offset;
        }

        /**
         * 它代表的总字节长度。
         *
         * @return 该字段的总字节长度。
         */
        int getByteLength() {
            // Bytes the field occupies without padding; registerStructType adds this to the
            // aligned offset to find where the next field may start.
            return CStruct.sizeof(type) * length;
        }

    }
}
