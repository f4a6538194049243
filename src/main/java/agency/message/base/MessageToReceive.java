package agency.message.base;

import agency.exception.DataFaultException;
import agency.exception.ProxyFaultException;

import java.io.IOException;
import java.io.InputStream;

/**
 * 接收消息的接口
 * 
 * 
 */
public interface MessageToReceive
{
	/**
	 * 从输入流读取消息
	 * @param in InputStream
	 * @param headMessageLength
	 * @return Object
	 * @throws DataFaultException
	 * @throws IOException
	 * @throws ProxyFaultException
	 */
    Object readData(InputStream in, int headMessageLength)
            throws DataFaultException, IOException, ProxyFaultException;
}
