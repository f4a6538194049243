/*
 * Sends the link id as a Long, followed by the type as an Integer.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * 中间层事件：指定子站的控制字的设定
 * 中间层事件id:MMI_WAMS_ID_MATCHING
 * 
 * */
public class MMI_WAMS_ID_MATCHING extends DefaultMidEvent
{
	
	private  long  linkid = -1;	// 子站通讯对象 	
	/**
	 * Stays -1 until setType is called; the field comment lists 0 to 4 as the meaningful values.
	 */
	private  int type=-1;	// 类型：0-调用该测点的实时数据|1-调用该测点的核查数据|2-调用该测点的叠加数据|3-调用该测点的冻结数据|4-调用该测点的向量数据
	


	
	/**
	 * 每个具体事件自己写的代码,读取数据，填加到Vector中
	 * @return Vector 数据清单
	 */
	public Vector toSendContent()
	{
		Vector ret = new Vector(1);
		ret.add(Long.valueOf(linkid));
		ret.add(Integer.valueOf(type));
		return ret;
	}	
	
	//setter
	public void setLinkID(long linkid) {
		this.linkid = linkid;
	}
	
	
	
	public void setType(int type) {
		this.type = type;
	}
	
}
