/*
 * A request/reply bus variant that adds no framing. The bytes sent are only the message's
 * converted data units, and reading a head consumes nothing from the stream.
 */
package agency.message.base.servicebus;

import agency.message.base.ByteTool;
import agency.message.base.MessageToSend;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * 该服务总线没有添加任何信息，包括数据长度也没有。
 */
public class RequestSyncFakeServiceBus extends RequestSyncServiceBus{

	public RequestSyncFakeServiceBus(String serviceName){
		super(serviceName);
	}
	
	/**
	 * 添加服务总线头
	 * @param message
	 * @return
	 */
	protected byte[] addServiceBusHead(MessageToSend message){
		// The byte array comes straight from the message's data units, with no length prefix or
		// head in front.
		Vector data = message.convertData();
		byte[] bs = ByteTool.toByte(data);
		return bs;
	}

	/**
	 * 读取服务总线头 没有读取任何数据
	 * 
	 * @param inputStream
	 * @param length
	 * @throws IOException
	 */
	protected void readServiceBusHead(InputStream inputStream, int length) throws IOException {
	}
}
