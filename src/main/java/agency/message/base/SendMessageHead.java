package agency.message.base;

import java.util.Vector;

/**
 * 报文头
 * 
 * 
 */
public abstract   class SendMessageHead 
 {
	/**
	 * 把服务或消息转换为数据
	 * <p>
	 * 
	 * 
	 * @return Vector<DataUnit>
	 */
	 
	 public abstract  Vector convertData();
}
