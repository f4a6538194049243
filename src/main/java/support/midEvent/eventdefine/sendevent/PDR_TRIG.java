/*
 * Holds the parameters of a replay-trigger event and flattens them into a Vector through
 * toSendContent. The order is: trigger time, replay start, replay end, context name (width 16),
 * application name (width 16), description (width 128), then the trigger type as a Byte. The
 * trigger time is stored as a long but read back as a TimeT, so that element is a TimeT object and
 * not a Long. The other times and the type are boxed directly.
 */
package support.midEvent.eventdefine.sendevent;

import agency.util.TimeT;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>
 * Title: PDR_TRIG
 * </p>
 * <p>
 * Description: 触发重演事件
 * </p>
 */
public class PDR_TRIG extends DefaultMidEvent {

	/**
	 * The type starts at 0, while the time fields start at -1 and the strings at null.
	 */
	private byte trigger_type = 0;
	private long triggerTime = -1;
	private long trigger_start = -1;
	private long trigger_end = -1;
	private String contextName = null;
	private String appName = null;
	private String descr = null;

	/**
	 * 获得所有参数信息
	 * 
	 * @return triggerTime+trigger_start+trigger_end+contextName+appName+descr+trigger_type
	 */
	public Vector toSendContent() {
		Vector eventContent = new Vector();
		// No Long.valueOf here, because getTriggerTime already returns an object, a new TimeT.
		eventContent.add(this.getTriggerTime());
		eventContent.add(Long.valueOf(this.getTrigger_start()));
		eventContent.add(Long.valueOf(this.getTrigger_end()));
		eventContent.add(fillStringWithBlank(this.getContextName(), 16));
		eventContent.add(fillStringWithBlank(this.getAppName(), 16));
		eventContent.add(fillStringWithBlank(this.getDescr(), 128));
		// The type is added last even though its field is declared first, so the field order does
		// not give the Vector layout.
		eventContent.add(Byte.valueOf(this.getTrigger_type()));
		return eventContent;
	}

	/**
	 * 获取进程名字
	 * 
	 * @return String
	 */
	public String getAppName() {
		return appName;
	}

	/**
	 * 设置进程名字
	 */
	public void setAppName(String appName) {
		this.appName = appName;
	}

	/**
	 * 获取事故发生逻辑时间
	 * 
	 * @return triggerTime
	 */
	public TimeT getTriggerTime() {
		// A new TimeT is built from the stored long on every call, and no getter returns the raw
		// long.
		return new TimeT(triggerTime);
	}

	/**
	 * 设置事故发生逻辑时间
	 */
	public void setTriggerTime(long triggerTime) {
		this.triggerTime = triggerTime;
	}

	/**
	 * 获取上下文
	 * 
	 * @return String
	 */
	public String getContextName() {
		return contextName;
	}

	/**
	 * 设置上下文
	 */
	public void setContextName(String contextName) {
		this.contextName = contextName;
	}

	/**
	 * 获取描述
	 * 
	 * @return String
	 */
	public String getDescr() {
		return descr;
	}

	/**
	 * 设置描述
	 */
	public void setDescr(String descr) {
		this.descr = descr;
	}

	/**
	 * 获取重演结束时间
	 * 
	 * @return long trigger_end
	 */
	public long getTrigger_end() {
		return trigger_end;
	}

	/**
	 * 设置重演结束时间
	 */
	public void setTrigger_end(long trigger_end) {
		this.trigger_end = trigger_end;
	}

	/**
	 * 获取重演开始时间
	 * 
	 * @return long trigger_start
	 */
	public long getTrigger_start() {
		return trigger_start;
	}

	/**
	 * 设置重演开始时间
	 * 
	 * @param trigger_start
	 *            long
	 */
	public void setTrigger_start(long trigger_start) {
		this.trigger_start = trigger_start;
	}

	/**
	 * 获取重演类型
	 * 
	 * @return byte trigger_type
	 */
	public byte getTrigger_type() {
		return trigger_type;
	}

	/**
	 * 设置重演类型
	 */
	public void setTrigger_type(byte trigger_type) {
		this.trigger_type = trigger_type;
	}
}
