/*
 * Sends only the link id as a single Long under the name MMI_WAMS_GET_CF2. main builds one such
 * event and dispatches it directly.
 */
package support.midEvent.eventdefine.sendevent;

import agency.MidLayerAccessException;

import context.Context;

import java.util.Vector;

import support.DataClient;
import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEventInfo;

/**
 * 中间层事件：获取指定子站当前所挂的终端个数及其通道的系数
 * 中间层事件id:MMI_WAMS_GET_CF2
 * 
 * */
public class MMI_WAMS_GET_CF2 extends DefaultMidEvent
{
	
	private  long  linkid = -1; // 子站通讯对象


	
	/**
	 * 每个具体事件自己写的代码,读取数据，填加到Vector中
	 * @return Vector 数据清单
	 */
	public Vector toSendContent()
	{
		Vector ret = new Vector(1);
		ret.add(Long.valueOf(linkid));
		return ret;
	}	
	
	//setter
	public void setLinkID(long linkid) {
		this.linkid = linkid;
	}
	
	
	/**
	 * 该方法适用于测试
	 * @param args
	 */
	public static void main(String[] args) 
	{
		MMI_WAMS_GET_CF2 event = new MMI_WAMS_GET_CF2();
		event.setLinkID(987654321);
		
	    // main sends one event with link id 987654321 on message channel 139 in the REALTIME
	    // context. The info is attached before sendEvent is called, and a MidLayerAccessException
	    // from sendEvent is only printed.
	    MidEventInfo info = new MidEventInfo(Context.REALTIME,null,null,"MMI_WAMS_GET_CF2",-1);
	    info.setMessageChanel(139);
	    event.setEventInfo(info);
	    
	    try{
			DataClient.sendEvent(event);
		}catch(MidLayerAccessException ex){
			ex.printStackTrace();
		}		
		
	}
	
	
}
