/*
 * Reads an endian field, a result code, a whole-table special type, a byte length, and an
 * MDL-encoded column special-info vector of that length. The returned data Vector holds, in order,
 * the result-code DataUnit, the type as a Short and the decoded TColSpeInfo2 array. msgLen serves
 * only as an upper bound on the encoded length.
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

import mdl.MDLInputStream;
import mdl.priv_server.TColSpeInfo2;
import mdl.priv_server.TColSpeInfoVecHolder;

public class HasTabColSpeInfoReceiveMessage implements MessageToReceive {

	private byte endian;
	private int retcode = -1; // 0表示成功，1表示失败;
	private Vector data = new Vector();
	private short alltab_spe_type;
	/**
	 * Declared byte size of the encoded vector from the most recent read.
	 */
	private int length;

	public HasTabColSpeInfoReceiveMessage() {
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

		// 全表特殊类型
		tmpData = new DataUnit((short) 3, -1);
		buffer.read(tmpData);
		this.setAlltab_spe_type((short) tmpData.getLongData());
		// The type is added boxed as a Short rather than as its DataUnit, so the second element of
		// a fresh object's Vector is a Short.
		data.add(Short.valueOf(getAlltab_spe_type()));

		// 返回的结构体的长度
		tmpData = new DataUnit((short) 4, -1);
		buffer.read(tmpData);
		setLength((int) tmpData.getLongData());

		// TColSpeInfo2[]
		if (getLength() < 0 || (msgLen > 0 && getLength() > msgLen)) {
			throw new IOException("invalid data length: " + getLength());
		}
		byte[] dataBytes = new byte[getLength()];
		tmpData = new DataUnit(dataBytes);
		buffer.read(tmpData);

		// The whole block is decoded through the holder, and the resulting col_spes_vec array is
		// added as a single element rather than spread into the Vector.
		MDLInputStream mdlIn = new MDLInputStream(tmpData.getByteData(),
				tmpData.getByteData().length);
		TColSpeInfoVecHolder colSpeInfoVecHolder = new TColSpeInfoVecHolder();
		colSpeInfoVecHolder._read(mdlIn);

		TColSpeInfo2[] colSpeInfoArray = colSpeInfoVecHolder.value.col_spes_vec;

		data.add(colSpeInfoArray);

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

	public short getAlltab_spe_type() {
		return alltab_spe_type;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setAlltab_spe_type(short alltab_spe_type) {
		this.alltab_spe_type = alltab_spe_type;
	}

}
