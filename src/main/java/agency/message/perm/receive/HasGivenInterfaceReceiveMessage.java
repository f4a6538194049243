/*
 * Reads an endian field and a result code from the stream, keeps both in fields, and returns the
 * data Vector holding only the result-code DataUnit; msgLen is ignored.
 */
package agency.message.perm.receive;

import agency.exception.DataFaultException;
import agency.exception.ProxyFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class HasGivenInterfaceReceiveMessage implements MessageToReceive {
	private byte endian;
	/**
	 * Stays -1 until readData has parsed a code, so -1 from getRetcode means no reply has been
	 * read yet.
	 */
	private int retcode = -1; // 0表示成功，1表示失败;
	/**
	 * Kept across calls, so reading twice with one object leaves two result-code entries in the
	 * same returned Vector.
	 */
	private Vector data = new Vector();

	public HasGivenInterfaceReceiveMessage() {
	}

	@Override
	public Object readData(InputStream in, int msgLen)
			throws DataFaultException, IOException, ProxyFaultException {
		BufferTool buffer = new BufferTool(in);
		DataUnit tmpData = null;
		// 字节序
		tmpData = new DataUnit((short) 2, -1);
		buffer.read(tmpData);
		setEndian((byte) tmpData.getLongData());

		// 处理结果
		tmpData = new DataUnit((short) 4, -1);
		buffer.read(tmpData);
		setRetcode((int) tmpData.getLongData());
		data.add(tmpData);

		return data;
	}

	public byte getEndian() {
		return endian;
	}

	public void setEndian(byte endian) {
		this.endian = endian;
	}

	public int getRetcode() {
		return retcode;
	}

	public void setRetcode(int retcode) {
		this.retcode = retcode;
	}
}
