/*
 * A fixed frame head holding a message length and a link state. convertData lays out a length
 * unit, five constant zero units and the link type. readData reads the same seven units back from
 * the stream, in the same order, into the fields. messageLength stays -1 until it is set or read.
 */
package agency.message.base.servicebus;

import agency.exception.DataFaultException;
import agency.exception.ProxyFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;
import agency.message.base.MessageToSend;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * 服务总线头
 */
public class ServiceBusHead implements MessageToSend, MessageToReceive {

	/** 数据长度 */
	private int messageLength = -1;
	/** 连接状态 */
	private short link_type;

	/** 通道状态--保持 */
	public static short LINK_TYPE_KEEP = 1;
	/** 通道状态--断开 */
	public static short LINK_TYPE_BREAK = 0;

	public ServiceBusHead() {
	}

	/**
	 * 转成数据包格式的数据
	 * 
	 * @return
	 */
	public Vector<DataUnit> convertData() {
		Vector vector = new Vector();
		// The length goes out as a type-4 unit and the other six as type-3 units; only the first
		// and last carry field values.
		vector.add(new DataUnit((short) 4, this.messageLength));
		vector.add(new DataUnit((short) 3, 0l));
		vector.add(new DataUnit((short) 3, 0l));
		vector.add(new DataUnit((short) 3, 0l));
		vector.add(new DataUnit((short) 3, 0l));
		vector.add(new DataUnit((short) 3, 0l));
		vector.add(new DataUnit((short) 3, this.link_type));
		return vector;
	}

	/**
	 * 读取数据包
	 * 
	 * @param inputStream
	 * @param length
	 * @return
	 * @throws IOException
	 */
	public Object readData(InputStream inputStream, int length) throws IOException, DataFaultException, ProxyFaultException {
		BufferTool buffer = new BufferTool(inputStream, 16);
		DataUnit empty = new DataUnit((short) 4, -1l);
		// The first unit read sets messageLength, the next five are read and discarded, and the
		// seventh sets link_type. The order must match convertData or the fields pick up the wrong
		// values.
		buffer.read(empty);
		this.setMessageLength((int) empty.getLongData());
		buffer.read(new DataUnit((short) 3, -1l));
		buffer.read(new DataUnit((short) 3, -1l));
		buffer.read(new DataUnit((short) 3, -1l));
		buffer.read(new DataUnit((short) 3, -1l));
		buffer.read(new DataUnit((short) 3, -1l));
		DataUnit linkType = new DataUnit((short) 3, -1l);
		buffer.read(linkType);
		this.setLink_type((short) linkType.getLongData());
		// Always returns null, so callers get the parsed values only through the getters after
		// this call.
		return null;
	}

	public int getMessageLength() {
		return messageLength;
	}

	public void setMessageLength(int messageLength) {
		this.messageLength = messageLength;
	}

	public short getLink_type() {
		return link_type;
	}

	public void setLink_type(short link_type) {
		this.link_type = link_type;
	}
}
