package agency;

/**
 * 与C语言数据源通信时的基本类型编码。<br>
 * 字节序由FLAG_LOCATION决定：true=高字节在前（Motorola），false=低字节在前（Intel）。<br>
 * 对方系统long为64位，time_t为32位。
 */
public class Type {

	/** true=高字节在前 */
	public static boolean FLAG_LOCATION = true;

	/** true表示对方long为32位 */
	private static boolean longFlag = false;

	/** true表示对方time_t为32位 */
	private static boolean timetFlag = true;

	public static boolean getFlag() {
		return FLAG_LOCATION;
	}

	public static boolean getLongFlag() {
		return longFlag;
	}

	public static boolean getTimetFlag() {
		return timetFlag;
	}

	private static void put(byte[] b, int off, long v, int size) {
		for (int i = 0; i < size; i++) {
			int shift = 8 * (FLAG_LOCATION ? size - 1 - i : i);
			b[off + i] = (byte) (v >>> shift);
		}
	}

	private static long get(byte[] b, int off, int size) {
		long v = 0;
		for (int i = 0; i < size; i++) {
			int shift = 8 * (FLAG_LOCATION ? size - 1 - i : i);
			v |= (b[off + i] & 0xFFL) << shift;
		}
		return v;
	}

	public static void putShort(byte[] b, int off, short v) {
		put(b, off, v, 2);
	}

	public static void putInt(byte[] b, int off, int v) {
		put(b, off, v, 4);
	}

	public static void putLong(byte[] b, int off, long v) {
		put(b, off, v, 8);
	}

	public static void putFloat(byte[] b, int off, float v) {
		putInt(b, off, Float.floatToIntBits(v));
	}

	public static void putDouble(byte[] b, int off, double v) {
		putLong(b, off, Double.doubleToLongBits(v));
	}

	public static short getShort(byte[] b, int off) {
		return (short) get(b, off, 2);
	}

	public static char getChar(byte[] b, int off) {
		return (char) get(b, off, 2);
	}

	public static int getInt(byte[] b, int off) {
		return (int) get(b, off, 4);
	}

	public static long getLong(byte[] b, int off) {
		return get(b, off, 8);
	}

	public static float getFloat(byte[] b, int off) {
		return Float.intBitsToFloat(getInt(b, off));
	}

	public static double getDouble(byte[] b, int off) {
		return Double.longBitsToDouble(getLong(b, off));
	}
}
