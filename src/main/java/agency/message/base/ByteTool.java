package agency.message.base;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

/**
 * 把数据单元序列编码成字节（高字节在前，无填充，无分隔），与BufferTool对应。
 */
public class ByteTool {

	/**
	 * 编码后的字节数，即各单元dataLength之和。
	 */
	public static int getLength(Vector<DataUnit> units) {
		int length = 0;
		for (Object o : units) {
			length += ((DataUnit) o).getDataLength();
		}
		return length;
	}

	public static byte[] toByte(Vector units) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Object o : units) {
			write(out, (DataUnit) o);
		}
		return out.toByteArray();
	}

	/**
	 * GIS消息体中除数据单元外还有直接放入的Double、Integer、Short和String。
	 */
	public static int getLengthForNariGis(Vector units) {
		return toByteForNariGIS(units).length;
	}

	public static byte[] toByteForNariGIS(Vector units) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Object o : units) {
			if (o instanceof DataUnit) {
				write(out, (DataUnit) o);
			} else if (o instanceof Double) {
				putBits(out, Double.doubleToLongBits((Double) o), 8);
			} else if (o instanceof Integer) {
				putBits(out, (Integer) o, 4);
			} else if (o instanceof Short) {
				putBits(out, (Short) o, 2);
			} else if (o instanceof String) {
				byte[] b = ((String) o).getBytes();
				out.write(b, 0, b.length);
			}
		}
		return out.toByteArray();
	}

	public static int byte2Int(byte[] b, int off) {
		return ((b[off] & 0xFF) << 24) | ((b[off + 1] & 0xFF) << 16) | ((b[off + 2] & 0xFF) << 8) | (b[off + 3] & 0xFF);
	}

	public static byte[] combine(byte[] a, byte[] b) {
		byte[] r = new byte[a.length + b.length];
		System.arraycopy(a, 0, r, 0, a.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	private static void write(ByteArrayOutputStream out, DataUnit du) {
		int length = du.getDataLength();
		switch (du.getType()) {
		case 1:
			putBits(out, du.getLongData(), length);
			break;
		case 2:
			if (length == 4) {
				putBits(out, Float.floatToIntBits((float) du.getDoubleData()), 4);
			} else {
				putBits(out, Double.doubleToLongBits(du.getDoubleData()), 8);
			}
			break;
		case 3:
			out.write(fit(du.getStringData().getBytes(), length), 0, length);
			break;
		default:
			out.write(fit(du.getByteData(), length), 0, length);
		}
	}

	/** 截断或以0补足到给定长度 */
	private static byte[] fit(byte[] b, int length) {
		byte[] r = new byte[length];
		System.arraycopy(b, 0, r, 0, Math.min(b.length, length));
		return r;
	}

	private static void putBits(ByteArrayOutputStream out, long v, int size) {
		for (int i = size - 1; i >= 0; i--) {
			out.write((int) (v >>> (8 * i)));
		}
	}
}
