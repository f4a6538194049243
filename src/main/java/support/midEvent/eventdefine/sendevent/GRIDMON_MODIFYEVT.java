/*
 * Holds the alarm action settings for one item, keyed by an id, and turns them into an ordered
 * list of eleven values for sending. Callers fill the fields through the setters and then call
 * toSendContent, which reads them back through the getters in a fixed order. String fields go
 * through fillStringWithBlank with a length argument. Numeric fields are boxed as Integer or Byte
 * to match each field's declared type.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

/**
 * 电网专业报警动作配置事件
 * */
public class GRIDMON_MODIFYEVT extends DefaultMidEvent 
{

	private String id;//识别号
	private int forbid_time;
	private int audio_enable;
	private int timedelay;
	private String audioname;//调用音响文件名
	private byte  audiotime;//语音重复播放次数
	private byte almtype;//报警类型
	private byte alarm_enable;
	private int time_autoack;//自动确认时间
	private int timedel;//封锁延时
	private byte  rn_del;//是否启动延时
	/**
	 * 每个具体事件自己写的代码,读取数据，填加到Vector中
	 * @return Vector 数据清单
	 */
	public Vector toSendContent()
	{
		// Each add fixes that field's slot in the list, from id first to rn_del last, so
		// reordering these calls changes what every later slot holds.
		Vector record=new Vector();	
		// The id length comes from MidEventConfig.getPS_ID_LEN() rather than a literal, so it
		// follows that shared setting. An id that was never set is handed on as null.
		record.add(fillStringWithBlank(getID(),MidEventConfig.getPS_ID_LEN()));
		record.add(new Integer(getForbid_time()));
		record.add(new Integer(getAudio_enable()));
		record.add(new Integer(getTimedelay()));
		// The audio file name uses a fixed length argument of 18.
		record.add(fillStringWithBlank(getAudioname(),18));
		// These three byte fields are boxed as Byte, not Integer, so their list entries are Byte
		// objects placed between the Integer ones.
		record.add(new Byte(getAudiotime()));
		record.add(new Byte(getAlmtype()));
		record.add(new Byte(getAlarm_enable()));
		record.add(new Integer(getTime_autoack()));
		record.add(new Integer(getTimedel()));
		record.add(new Byte(getRn_del()));
		return record;
	}

	public String getID() 
	{
		return id;
	}

	public void setID(String iD) {
		id = iD;
	}

	public int getForbid_time() {
		return forbid_time;
	}

	public void setForbid_time(int forbid_time) {
		this.forbid_time = forbid_time;
	}

	public int getAudio_enable() 
	{
		return audio_enable;
	}

	public void setAudio_enable(int audio_enable) {
		this.audio_enable = audio_enable;
	}

	public String getAudioname() {
		return audioname;
	}

	public void setAudioname(String audioname) {
		this.audioname = audioname;
	}

	public byte getAudiotime() {
		return audiotime;
	}

	public void setAudiotime(byte audiotime) {
		this.audiotime = audiotime;
	}

	public byte getAlarm_enable() 
	{
		return alarm_enable;
	}

	public void setAlarm_enable(byte alarm_enable) 
	{
		this.alarm_enable = alarm_enable;
	}

	public byte getAlmtype() {
		return almtype;
	}

	public void setAlmtype(byte almtype) {
		this.almtype = almtype;
	}

	public int getTime_autoack() {
		return time_autoack;
	}

	public void setTime_autoack(int time_autoack) {
		this.time_autoack = time_autoack;
	}

	public int getTimedel() {
		return timedel;
	}

	public void setTimedel(int timedel) {
		this.timedel = timedel;
	}

	public int getTimedelay() {
		return timedelay;
	}

	public void setTimedelay(int timedelay) {
		this.timedelay = timedelay;
	}

	public byte getRn_del() 
	{
		return rn_del;
	}

	public void setRn_del(byte rn_del) 
	{
		this.rn_del = rn_del;
	}
}
