/*
 * Sends a station id at width 64, then start and end times. The times are stored as longs and sent
 * as TimeT objects, with a new one built from each field on every read. Unset times start at -1.
 */
package support.midEvent.eventdefine.sendevent;

import agency.util.TimeT;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>
 * Title: WAMS_GETPMUDATA
 * </p>
 * <p>
 * Description: WAMS模块WAMS_GETPMUDATA发送中间事件
 * </p>
 */
public class WAMS_GETPMUDATA extends DefaultMidEvent {

	private long startTime = -1;
	private long endTime = -1;
	private String stnid;

	/**
	 * 获得所有参数信息
	 * 
	 * @return Vector
	 */
	public Vector toSendContent() {
		Vector eventContent = new Vector();
		eventContent.add(fillStringWithBlank(this.getID(), 64));
		// The getters return TimeT objects, so these two elements are not Long values and need no
		// boxing.
		eventContent.add(this.getStartTime());
		eventContent.add(this.getEndTime());
		return eventContent;
	}

	/**
	 * 获取stnid
	 * 
	 * @return stnid
	 */
	public String getID() {
		// The stored field is named stnid, and the accessors expose it as getID and setID.
		return stnid;
	}

	/**
	 * 设置stnid
	 */
	public void setID(String stnid) {
		this.stnid = stnid;
	}

	/**
	 * 获取结束时间
	 * 
	 * @return TimeT
	 */
	public TimeT getEndTime() {
		// A new TimeT is built on each call, so changing one returned instance does not change the
		// stored long.
		return new TimeT(endTime);
	}

	/**
	 * 设置结束时间
	 */
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	/**
	 * 设置开始时间
	 */
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * 获取开始时间
	 */
	public TimeT getStartTime() {
		return new TimeT(startTime);
	}
}
