/*
 * Reads a log-query reply from a stream as a status unit, a length unit, then a body of that
 * length. It returns the body unit when the status is zero and otherwise throws the body text as
 * the error.
 */
package agency.message.logserv.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;

/**
 *<p>Title:LogQueryReceiveMessage </p>
 *<p> 日志查询结果消息接受</p>
 *<p>Description: </p>
 */
public class LogQueryReceiveMessage implements MessageToReceive{

	public LogQueryReceiveMessage() {}

	/* (non-Javadoc)
	 * @see agency.message.base.MessageToReceive#readData(java.io.InputStream, int)
	 */
	public Object readData(InputStream inStream, int streamLength) throws DataFaultException, IOException {
		BufferTool bt = new BufferTool(inStream);
		
		DataUnit dit = new DataUnit((short)2,0L);//返回值
		bt.read(dit);
		byte flag = (byte)dit.getLongData();
		
		dit = new DataUnit((short)4, 0L);//消息长度
		bt.read(dit);
		long declaredLength = dit.getLongData();
		// The bound keeps the later int cast lossless, since streamLength is an int; e.g. a
		// declared 10 with streamLength 8 throws before any body is read.
		if(declaredLength < 0 || declaredLength > streamLength){
			throw new DataFaultException("invalid message length: " + declaredLength);
		}
		int messageLength = (int)declaredLength;
		
		dit = new DataUnit("");
		dit.setDataLength(messageLength);
		bt.read(dit);
		
		// Any nonzero status is treated as failure, not just one value.
		if(flag == 0){
			return dit;//成功
		}else {
			String errorMessage = dit.getStringData();
			throw new DataFaultException(errorMessage);//失败
		}
	}
}
