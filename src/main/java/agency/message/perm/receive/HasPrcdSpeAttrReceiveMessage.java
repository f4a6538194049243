/*
 * Reads an endian field, a result code and one flag read as a kind-3 DataUnit and narrowed to
 * short into prcd_spe_flag. The returned Vector holds exactly the two DataUnits read for the code
 * and the flag, in that order; msgLen is ignored.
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

public class HasPrcdSpeAttrReceiveMessage implements MessageToReceive {

	private byte endian;
	/**
	 * Stays -1 until readData has parsed a code, so -1 from getRetcode means no reply has been
	 * read yet.
	 */
	private int retcode = -1; // 0表示成功，1表示失败;
	/** 是否过程级别特殊 */
	private short prcd_spe_flag;
	/**
	 * Typed to DataUnit, so every element is a DataUnit; it is kept across calls, so repeated
	 * reads keep appending.
	 */
	private Vector<DataUnit> data = new Vector<DataUnit>();

	@Override
	public Object readData(InputStream in, int msgLen)throws DataFaultException, IOException, ProxyFaultException {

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

		// 是否过程级特殊标志
		tmpData = new DataUnit((short) 3, -1);
		buffer.read(tmpData);
		// The short cast keeps only the low 16 bits of the long value read.
		this.setPrcd_spe_flag((short) tmpData.getLongData());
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

	public short getPrcd_spe_flag() {
		return prcd_spe_flag;
	}

	public void setPrcd_spe_flag(short prcd_spe_flag) {
		this.prcd_spe_flag = prcd_spe_flag;
	}

}
