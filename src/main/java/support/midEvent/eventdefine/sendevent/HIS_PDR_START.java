/*
 * Sets the mode and time window for alarm history replay, as event number 494. Callers pick a mode
 * for type from the constants below and pass start and end times in milliseconds. toSendContent
 * sends the type, then both stored times wrapped in TimeT.
 */
package support.midEvent.eventdefine.sendevent;

import agency.util.TimeT;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * 历史告警再现定义：保存历史告警进入重放状态
 * 中间层事件id:HIS_PDR_START
 * */
public class HIS_PDR_START extends DefaultMidEvent
{
	public static int HIS_PDR_START_NUM=494;
	
	//	档位 
	//HIS_PDR_SET_TIME - 定位时间	HIS_PDR_SCALE_TIME – 步长	HIS_PDR_START - 开始	HIS_PDR_MAXLOAD_TIME - 设置电网最大负载时刻	HIS_PDR_MINLOAD_TIME _ 设置电网最小负载时刻	HIS_PDR_ASSIGN_TIME - 负载时刻值设置	HIS_PDR_RESTART – 重新开始
	private int type=-1;
	public static int HIS_PDR_SET_TIME=1;
	public static int HIS_PDR_SCALE_TIME=2;
	public static int HIS_PDR_START=3;	
	/**
	 * RESTART is 7 even though it is declared before 4 to 6; only the values count, not the order
	 * of these lines.
	 */
	public static int HIS_PDR_RESTART=7;	
	public static int HIS_PDR_MAXLOAD_TIME=4;	
	public static int HIS_PDR_MINLOAD_TIME=5;	
	public static int HIS_PDR_ASSIGN_TIME=6;	
	
	//开始时间
	private long startTime=0;
	
	//结束时间
	private long endTime=0;
	
	public Vector toSendContent()
	{
		Vector ret = new Vector();	
		ret.add(new Integer(getType()));	
		ret.add(new TimeT(getStartTime()));
		ret.add(new TimeT(getEndTime()));
		return ret;
	}
	
	public void setStartTime(long startTime) {
		// Integer division stores whole seconds, so 1500 becomes 1 and getStartTime does not
		// return what was passed in.
		this.startTime = (startTime/1000);
	}

	public long getStartTime()
	{
		return startTime;
	}	
	
	public void setEndTime(long endTime) {
		this.endTime = (endTime/1000);
	}

	public long getEndTime()
	{
		return this.endTime;
	}
	
	public void setType(int type)
	{
		this.type=type;
	}
	public int getType()
	{
		return this.type;
	}
	
	public static String getEventDescr() {
		return "HIS_PDR_START";	
	}

}
