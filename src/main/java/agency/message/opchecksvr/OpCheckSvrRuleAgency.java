/*
 * Sends one rule-check request synchronously over the service bus registered as "OpCheckSvr" and
 * returns the parsed reply. getOpCheckSvrResult turns its four numbers into fixed-width strings
 * with fillString and loads them into an OpCheckSvrRule. It then hands the bus an
 * OpCheckSvrRuleReceiveMessage, which parses the answer into the DataUnit vector that is returned.
 * Being static synchronized, calls are serialized on the class.
 */
package agency.message.opchecksvr;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.DataUnit;
import agency.message.base.DomainManager;
import agency.message.base.servicebus.RequestSyncServiceBus;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.opchecksvr.receive.OpCheckSvrRuleReceiveMessage;
import agency.message.opchecksvr.send.OpCheckSvrRule;

import context.Context;

import java.util.Vector;

public class OpCheckSvrRuleAgency {
	public OpCheckSvrRuleAgency(){
		
	}
	
	public synchronized static Vector<DataUnit> getOpCheckSvrResult(
			int cmd_code,long eq_id,int begin_status,int end_status,String bobName) 
		throws DataFaultException, ServiceConnectionException, 
			   LocatorException, ProxyFaultException{
		//需要发送的 Message
		OpCheckSvrRule message = new OpCheckSvrRule();
		// Widths are 4, 8, 4 and 4 bytes; for example, cmd_code 12 becomes "12" followed by two
		// NUL chars.
		message.setCmd_code(fillString(String.valueOf(cmd_code),4));
		message.setEq_id(fillString(String.valueOf(eq_id),8));
		message.setBegin_status(fillString(String.valueOf(begin_status),4));
		message.setEnd_status(fillString(String.valueOf(end_status),4));
		
		OpCheckSvrRuleReceiveMessage receiveMessage = new OpCheckSvrRuleReceiveMessage();
		
		RequestSyncServiceBus serviceBus = (RequestSyncServiceBus)ServiceBusManager.getServiceBus("OpCheckSvr");
		
		Vector<DataUnit> returnValue = (Vector<DataUnit>)serviceBus.sendAndReceive(DomainManager.getLocalDomain(),
				Context.REALTIME, bobName, null, message, receiveMessage);
		
		return returnValue;
	}

	private static String fillString(String text,int length){
		String result = null;
		int i;
		//如果为空，加length个0
		if(text == null){
			StringBuffer buffer = new StringBuffer();
			for(i = 0;i < length;i++)
				buffer.append((char)0);
			return buffer.toString();
		}
		
		byte[] bytes = text.getBytes();
		// Compares the byte length in the platform default charset, not the char count. For
		// example, eq_id 123456789 gives 9 bytes, so only the first 8 bytes are kept.
		if(bytes.length > length){
			//如果输入字节超过length长度，截取前length
			result = new String(bytes,0,length);
		}else if(bytes.length == length){
			//如果刚好为长度length，直接返回
			result = text;
		}else{
			//如果少于length，添加到length长度
			StringBuffer buffer = new StringBuffer(text);
			for(i = 0;i < length - bytes.length;i++)
				buffer.append((char)0);
			result = buffer.toString();
		}
		return result;
	}
}
