/*
 * Reads an endian field, a result code and then two flags, each read as a kind-3 DataUnit and
 * narrowed to short. The first flag goes to has_func_flag and the second to rep_spe_flag, so
 * swapping the two reads would swap their meanings. The returned Vector holds the code, first flag
 * and second flag DataUnits in stream order; msgLen is ignored.
 */
package agency.message.perm.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class HasRepSpeAttrReceiveMessage implements MessageToReceive {

	private byte endian;
	/**
	 * Stays -1 until readData has parsed a code; both flags stay 0 until then.
	 */
	private int retcode = -1; // 0表示成功，1表示失败;
	private short has_func_flag;
	private short rep_spe_flag;
	/**
	 * Kept across calls, so a second read on one object adds three more entries to the same
	 * Vector.
	 */
	private Vector data = new Vector();

	public HasRepSpeAttrReceiveMessage() {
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

		// 是否有功能标志
		tmpData = new DataUnit((short) 3, -1);
		buffer.read(tmpData);
		// The short cast keeps only the low 16 bits; the same holds for the second flag below.
		this.setHas_func_flag((short) tmpData.getLongData());
		data.add(tmpData);

		// 是否库级特殊标志
		tmpData = new DataUnit((short) 3, -1);
		buffer.read(tmpData);
		this.setRep_spe_flag((short) tmpData.getLongData());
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

	public short getHas_func_flag() {
		return has_func_flag;
	}

	public void setHas_func_flag(short has_func_flag) {
		this.has_func_flag = has_func_flag;
	}

	public short getRep_spe_flag() {
		return rep_spe_flag;
	}

	public void setRep_spe_flag(short rep_spe_flag) {
		this.rep_spe_flag = rep_spe_flag;
	}

}
