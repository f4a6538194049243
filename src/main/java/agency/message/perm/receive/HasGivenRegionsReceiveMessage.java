/*
 * Reads an endian field and a result code, and only when the code is 0 goes on to read a count and
 * that many entries, each as a kind-15 DataUnit. The returned data Vector holds the result-code
 * DataUnit followed by each entry. The count itself is kept only in region_num and is not added to
 * the Vector.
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

public class HasGivenRegionsReceiveMessage implements MessageToReceive {

	private byte endian;
	private int retcode = -1; // 0表示成功，1表示失败;
	private int region_num = -1;
	private Vector data = new Vector();

	public HasGivenRegionsReceiveMessage() {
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
		retcode = (int) tmpData.getLongData();
		data.add(tmpData);
		// On any nonzero code nothing further is read, so the returned Vector of a fresh object
		// has just one element.
		if (retcode == 0) {
			// 方案个数
			tmpData = new DataUnit((short) 4, -1);
			buffer.read(tmpData);
			region_num = (int) tmpData.getLongData();
			// 方案向量
			for (int i = 0; i < region_num; i++) {
				tmpData = new DataUnit((short) 15, -1);
				buffer.read(tmpData);
				data.add(tmpData);
			}
		}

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
