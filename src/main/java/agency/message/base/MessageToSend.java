package agency.message.base;

import java.util.Vector;

/**
* 把服务或消息转换为数据
* 
* 
*/
public interface MessageToSend
 {
    /**
	 * 功能说明：消息转换为数据结构
	 * 
	 * 参数说明：
	 * 
	 * 返回值：Vector<DataUnit> 
	 * 需要发送的数据包
	 */
	Vector<DataUnit> convertData();
}
