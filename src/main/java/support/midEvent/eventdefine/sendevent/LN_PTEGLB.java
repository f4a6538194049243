/*
 * Sends changed settings for the storage period and the number of days kept, together with the
 * issuing node and time. Callers set the seven fields, and toSendContent emits them in the order
 * of the receive structure comment: a node name string, a Long time, then five Integer values.
 * Every numeric field starts at -1 and the node name at an empty string, so anything left unset is
 * sent with those values.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * 修改复用置数存储周期和录像天数   LN_PTEGLB
 * */
public class LN_PTEGLB extends DefaultMidEvent 
{

	
	/**
	 * The node name goes through fillStringWithBlank with length 10, matching the CHAR*10 in the
	 * receive structure.
	 */
	private String issue_node="";//  CHAR*10  发令节点名称
	/**
	 * Sent as a Long rather than a TimeT, so the caller's value is passed on unchanged with no
	 * unit conversion.
	 */
	private long issue_time =-1;     	//TIME 发令时间
	private int period = -1;          //INT 周期时间|保存周期,秒|
	private int audioflag=-1; 		//INT 语音
	private int save_day = -1;            //INT 保存天数
	private int plan_num = -1;	        //INT 预案号|是否使用预案，0：不使用，非0值
	private int reserve = -1;          //INT 保留


	
	/*
	 * 接收结构
		      CHAR*10               issue_node                               //发令节点名称
		      TIME                       issue_time                               //发令时间
			INT                          period                                   //周期时间|保存周期,秒|
			INT                          audioflag                               //语音 
			INT                          save_day                               //保存天数 
			INT                          plan_num                               //预案号|是否使用预案，0：不使用，非0值 
			INT                          reserve                           //保留
	 * 
*/
	
	
	
//eventid=LN_PTEGLB	
	/**
	 * 每个具体事件自己写的代码,读取数据，填加到Vector中
	 * @return Vector 数据清单
	 */
	public Vector toSendContent()
	{
		// The list order must match the receive structure; inserting a field anywhere but the end
		// shifts every later slot.
		Vector record=new Vector();
		record.add(fillStringWithBlank(getIssue_node(),10));
		record.add(new Long(getIssue_time()));
		record.add(new Integer(getPeriod()));
		record.add(new Integer(getAudioflag()));
		record.add(new Integer(getSave_day()));
		record.add(new Integer(getPlan_num()));		
		record.add(new Integer(getReserve()));
		return record;
	}
	public String getIssue_node() {
		return issue_node;
	}
	public long getIssue_time() {
		return issue_time;
	}
	public int getPeriod() {
		return period;
	}
	public int getAudioflag() {
		return audioflag;
	}
	public int getSave_day() {
		return save_day;
	}
	public int getPlan_num() {
		return plan_num;
	}
	public int getReserve() {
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
