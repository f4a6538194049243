package agency.message.base;

import java.util.Vector;

/**
 * 报文体
 * 
 * 
 */
public abstract  class SendMessageBody
{
	
	/**
	 * 把服务或消息转换为数据
	 * <p>
	 * 
	 * 
	 * @return Vector<DataUnit>
	 */
	 
	public abstract Vector convertData();
}
