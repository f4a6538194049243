/*
 * Sends three Long values in order: link id, start time and end time.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * 中间层事件：获取指定子站全部测量量的历史测量值
 * 中间层事件id:MMI_WAMS_FETCH_HISDATA
 * 
 * */
public class MMI_WAMS_FETCH_HISDATA extends DefaultMidEvent
{
	
	
	private  long  linkid = -1; // 子站通讯对象
	private  long  startTime=-1;
	private  long  endTime=-1;


	
	/**
	 * 每个具体事件自己写的代码,读取数据，填加到Vector中
	 * @return Vector 数据清单
	 */
	public Vector toSendContent()
	{
		// Capacity 1 is only the starting size; the Vector grows to hold all three values. Times
		// are sent exactly as set, with no unit conversion.
		Vector ret = new Vector(1);
		ret.add(Long.valueOf(linkid));
		ret.add(Long.valueOf(startTime));
		ret.add(Long.valueOf(endTime));
		return ret;
	}	
	
	//setter
	public void setLinkID(long linkid) {
		this.linkid = linkid;
	}
	
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	
}
