/*
 * Reads the one-value reply to a curve update and returns it as a one-element Vector;
 * MidhsService.updateCurveData counts the update as successful only when that element equals 0.
 */
package agency.message.midhs.receive;

import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * MIDHS本地连接器应答消息读类，在更新历史数据时使用。
 */
public class SucceedReceiveMessage implements MessageToReceive {
    
	public SucceedReceiveMessage(){
	}
	
	
	/**
	 * 根据接收到的信息读取相应的数据编码，此方法为阻塞式的。
	 * 返回从中间件接收的信息包含： <结果>	 
	 * @param input 输入流
	 * @param length 流的实际长度
	 * @return 接收的实际数据
	 */
	@Override
	public Object readData(InputStream input, int length) throws IOException {
		
		BufferTool dataReceiver = new BufferTool(input);
		
		DataUnit resultNo=new DataUnit((short)4,-1L);
		dataReceiver.read(resultNo);
		// No other field is read, and the length argument is unused.
		int result=(int)resultNo.getLongData();
		
		Vector rawData = new Vector(1);
         rawData.add(result);
           
        return rawData;
    }

}
