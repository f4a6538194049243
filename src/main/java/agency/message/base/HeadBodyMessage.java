/*
 * Joins a message head and body into one flat Vector for sending, head items first, then body
 * items. A part that was never set is skipped, so with neither set the Vector is empty.
 */
package agency.message.base;

import java.util.Vector;

/**
 * 要发送的消息,包括消息头、消息体
 */
public class HeadBodyMessage implements MessageToSend{
	/**
	 * @return messageHead
	 */
	public SendMessageHead getMessageHead() {
		return messageHead;
	}
	/**
	 * @param messageHead 要设置的 messageHead
	 */
	public void setMessageHead(SendMessageHead messageHead) {
		this.messageHead = messageHead;
	}
	/**
	 * @return messageBody
	 */
	public SendMessageBody getMessageBody() {
		return messageBody;
	}
	/**
	 * @param messageBody 要设置的 messageBody
	 */
	public void setMessageBody(SendMessageBody messageBody) {
		this.messageBody = messageBody;
	}
	
	public Vector convertData(){
		Vector dataToSend = new Vector();
		if(messageHead != null){
		   dataToSend.addAll(messageHead.convertData());
		}		
		if(messageBody != null){
		   dataToSend.addAll(messageBody.convertData());
		}
		
		return dataToSend;
	}
	
	private SendMessageHead messageHead = null;
	private SendMessageBody messageBody = null;
}
