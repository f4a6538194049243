package agency.message.base;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 从输入流中按数据单元读取消息，与ByteTool的编码一一对应（高字节在前，无填充）。<br>
 * 每次只读取数据单元长度的字节，不预读：同一连接上还有后续的读取。
 */
public class BufferTool {

	private InputStream in;

	/** 本段消息的总长度，-1表示不限 */
	private int totalLength = -1;

	/** 已读取的字节数 */
	private int readLength = 0;

	public BufferTool(InputStream in) {
		this.in = in;
	}

	public BufferTool(InputStream in, int totalLength) {
		this.in = in;
		this.totalLength = totalLength;
	}

	/**
	 * @param chunk 每次读取的块大小；读取仍以数据单元为界
	 */
	public BufferTool(InputStream in, int totalLength, int chunk) {
		this(in, totalLength);
	}

	/**
	 * 读取一个数据单元，按其类型解码后存回该单元。
	 */
	public void read(DataUnit du) throws IOException {
		byte[] b = readBytes(du.getDataLength());
		switch (du.getType()) {
		case 1: {
			long v = bigEndian(b);
			// 按宽度做符号扩展
			if (b.length > 0 && b.length < 8) {
				int shift = 64 - 8 * b.length;
				v = (v << shift) >> shift;
			}
			du.setLongData(v);
			break;
		}
		case 2: {
			long bits = bigEndian(b);
			du.setDoubleData(b.length == 4 ? Float.intBitsToFloat((int) bits) : Double.longBitsToDouble(bits));
			break;
		}
		case 3: {
			int end = 0;
			while (end < b.length && b[end] != 0) {
				end++;
			}
			int length = du.getDataLength();
			du.setStringData(new String(b, 0, end));
			du.setDataLength(length);
			break;
		}
		default:
			du.setByteData(b);
		}
	}

	/**
	 * 读取刷新数据的数据单元；picName仅用于出错信息。
	 */
	public void readMMI(DataUnit du, String picName) throws IOException {
		try {
			read(du);
		} catch (EOFException e) {
			throw new EOFException("画面" + picName + "的刷新数据不完整");
		}
	}

	/**
	 * 已读完构造时给出的总长度时返回true。
	 */
	public boolean isReadOverFromInputStream() {
		return totalLength >= 0 && readLength >= totalLength;
	}

	private byte[] readBytes(int length) throws IOException {
		byte[] b = new byte[Math.max(length, 0)];
		int off = 0;
		while (off < b.length) {
			int r = in.read(b, off, b.length - off);
			if (r < 0) {
				throw new EOFException("输入流已结束，缺少" + (b.length - off) + "字节");
			}
			off += r;
		}
		readLength += b.length;
		return b;
	}

	/** 高字节在前拼成的值 */
	private static long bigEndian(byte[] b) {
		long v = 0;
		for (int i = 0; i < b.length; i++) {
			v = (v << 8) | (b[i] & 0xFF);
		}
		return v;
	}
}
