/*
 * Reads a GIS map payload of the requested byte length from the stream into one DataUnit and
 * returns it as the sole element of a Vector.
 */
package agency.message.gis.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.fileserv.receive.ReceiveMessage;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * GIS地图数据接收消息
 */
public class GISMapReceiveMessage extends ReceiveMessage {

	@Override
	public Object readData(InputStream in, int length) throws DataFaultException, IOException {
		// Only negative lengths are rejected here; a length of zero passes and allocates an empty
		// buffer.
		if (length < 0) {
			throw new IOException("GIS地图数据长度无效：" + length);
		}
		BufferTool bTool = new BufferTool(in);
		// 读取数据
		byte[] data = new byte[length];
		DataUnit dUnit = new DataUnit(data);
		dUnit.setDataLength(length);
		bTool.read(dUnit);
		Vector v = new Vector();
		v.add(dUnit);
		return v;
	}

}
