/*
 * Reads one message-bus message from a stream: a fixed 16-byte head, parsed through
 * MessageBusHeadHolder, then a body whose size comes from the head's length field. The body is
 * returned as an EvtRecvResult tagged with the head's event number. A non-positive body length, or
 * a headLength above the limit, prints the head values and ends in an IOException.
 */
package agency.message.base.messagebus;

import agency.exception.DataFaultException;
import agency.exception.ProxyFaultException;
import agency.message.base.MessageToReceive;
import agency.message.evtserv.evtrecv.EvtRecvResult;

import java.io.IOException;
import java.io.InputStream;

import mdl.MDLInputStream;

public class MessageBusBody implements MessageToReceive
{
	/**
	 * Number of bytes taken for the head; it must match what MessageBusHeadHelper.read consumes
	 * from the buffer.
	 */
	private final static int HEAD_LENGTH = 16;

	private final static int MAX_MESSAGE_LENGTH = 32767;

	@Override
	public EvtRecvResult readData(InputStream in, int headLength)
			throws DataFaultException, IOException, ProxyFaultException
	{
		// 先把消息头读进业务总线消息头内
		byte[] headBytes = new byte[HEAD_LENGTH];

		// readFully blocks until all 16 bytes arrive or throws EOFException, so a head that
		// arrives in pieces is still read whole.
		new java.io.DataInputStream(in).readFully(headBytes);

		MDLInputStream mdlHead = new MDLInputStream(
				headBytes, HEAD_LENGTH, false, false);

		// 先读消息头，因为要检测消息体的长度
		MessageBusHeadHolder mbusHeadHolder = new MessageBusHeadHolder();

		// 读消息头信息
		mbusHeadHolder.read(mdlHead);
		MessageBusHead mbusHead = mbusHeadHolder.getValue();

		short event = mbusHead.getEvent();
		short length = mbusHead.getLength();
		short serv = mbusHead.getServ();

		// The limit is checked against the caller's headLength argument, not against the body
		// length read from the head.
		if (headLength > MAX_MESSAGE_LENGTH)
		{ // 消息的最大长度为0x7FFF = 32767
			System.err.println("收到的消息长度是 ：" + length + " 消息号： "
					+ event + "  通道号：" + serv + "  服务总线头部长度是："
					+ headLength);
			throw new IOException();
		}
		Object result = null;

		if (length > 0)
		{ // 没有消息体时不读取
			byte[] mByte = new byte[length];
			int offset = 0;

			// One read may return fewer bytes than asked for, so the loop runs until offset
			// reaches length; for example, a 100-byte body arriving as 60 then 40 bytes takes two
			// passes.
			while (offset < length)
			{
				// in.read返回读取的字节数，流结束时返回-1
				int count = in.read(mByte, offset, length - offset);

				if (count < 0)
				{
					throw new IOException();
				}
				offset += count;
			}

			MDLInputStream mdlis = new MDLInputStream(mByte, length);
			EvtRecvResult evtRecvResult = new EvtRecvResult(event, mdlis);
			return evtRecvResult;
		}
		else
		{
			System.err.println("收到的消息长度是 ：" + length + " 消息号： "
					+ event + "  通道号：" + serv + "  服务总线头部长度是："
					+ headLength);
			throw new IOException();
		}
	}

}
