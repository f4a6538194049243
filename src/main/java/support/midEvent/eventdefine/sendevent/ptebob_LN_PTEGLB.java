/*
 * Carries global settings as an outgoing event: period, audio flag, days of recordings kept, plan
 * number and a reserved value. Setters fill the seven fields, and toSendContent turns them into a
 * Vector in declaration order. The node ID goes through fillStringWithBlank at length 10, and the
 * rest are boxed as Long or Integer. Unset fields are sent as their defaults, "" or -1.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class ptebob_LN_PTEGLB extends DefaultMidEvent {

	private String issue_node = "";//下发厂站节点ID,定长10
	private long issue_time = -1;//下发时间
	private int period = -1;//保存周期
	private int audioflag =-1;//录音标志,常量定义见键值Audio	定义 0 录音;1 不录音
	private int save_day = -1;//自动保存录音天数
	private int plan_num = -1;//规程号
	private int reserve = -1;//预留	
	
	public ptebob_LN_PTEGLB()
	{
		
	}

	/**
	 * Element order is the sent layout: node, time, then the five ints; an audioflag never set
	 * stays -1, which is outside the documented values 0 and 1.
	 */
	public Vector toSendContent() 
	{
		Vector vector = new Vector();
		vector.add(fillStringWithBlank(getIssue_node(), 10));
		vector.add(new Long(getIssue_time()));
		vector.add(new Integer(getPeriod()));
		vector.add(new Integer(getAudioflag()));
		vector.add(new Integer(getSave_day()));
		vector.add(new Integer(getPlan_num()));
		vector.add(new Integer(getReserve()));
		return vector;
	}
	
	public String getIssue_node(){
		return issue_node;
	}
	public long getIssue_time(){
		return issue_time;
	}
	public int getPeriod()
	{
		return period;
	}
	public int getAudioflag()
	{
		return audioflag;
	}
	public int getSave_day()
	{
		return save_day;
	}
	public int getPlan_num()
	{
		return plan_num;
	}
	public int getReserve()
	{
		return reserve;
	}

	public void setIssue_node(String issue_node) {
		this.issue_node = issue_node;
	}
	
	public void setIssue_time(long issue_time) {
		this.issue_time = issue_time;
	}
	
	public void setPeriod(int period) {
		this.period = period;
	}
	
	public void setAudioflag(int audioflag) {
		this.audioflag = audioflag;
	}
	
	public void setSave_day(int save_day) {
		this.save_day = save_day;
	}
	
	public void setPlan_num(int plan_num) {
		this.plan_num = plan_num;
	}
	
	public void setReserve(int reserve) {
		this.reserve = reserve;
	}
}
