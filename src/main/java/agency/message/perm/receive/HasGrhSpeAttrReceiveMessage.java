/*
 * Reads an endian field, a result code and then one flag read as a kind-3 DataUnit and narrowed to
 * short into grh_spe_flag. The returned data Vector holds the result-code DataUnit followed by the
 * flag's DataUnit; msgLen is ignored.
 */
package agency.message.perm.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class HasGrhSpeAttrReceiveMessage implements MessageToReceive {

	private byte endian;
	/**
	 * Stays -1 until readData has parsed a code; grh_spe_flag likewise stays 0 until then.
	 */
	private int retcode = -1; // 0表示成功，1表示失败;
	private short grh_spe_flag;
	/**
	 * Kept across calls, so a second read on one object appends two more entries to the same
	 * Vector.
	 */
	private Vector data = new Vector();

	public HasGrhSpeAttrReceiveMessage() {
	}

	@Override
	public Object readData(InputStream in, int msgLen)
			throws IOException, DataFaultException {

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

		// 是否图层级特殊标志
		tmpData = new DataUnit((short) 3, -1);
		buffer.read(tmpData);
		// The short cast keeps only the low 16 bits of the long value read.
		this.setGrh_spe_flag((short) tmpData.getLongData());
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

	public short getGrh_spe_flag() {
		return grh_spe_flag;
	}

	public void setGrh_spe_flag(short grh_spe_flag) {
		this.grh_spe_flag = grh_spe_flag;
	}

}
