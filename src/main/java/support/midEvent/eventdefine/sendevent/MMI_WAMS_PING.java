/*
 * Sends the link id as a single Long. The id stays -1 until setLinkID is called.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * 中间层事件：检查网络连接
 * 中间层事件id:MMI_WAMS_PING
 * 
 * */
public class MMI_WAMS_PING extends DefaultMidEvent
{
	
	private long linkid = -1; // 子站的通讯对象id
	

	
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
	public void setLinkID(long linkid)
	{
		this.linkid = linkid;
	}

	
}
