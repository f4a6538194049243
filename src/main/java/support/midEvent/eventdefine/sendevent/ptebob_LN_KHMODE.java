/*
 * Carries one line's K-value mode settings as an outgoing event. Callers fill it through setters,
 * then toSendContent flattens the nineteen fields into a Vector in a fixed order for sending.
 * String fields go through fillStringWithBlank with the lengths noted beside each field, and
 * numbers are boxed as Long, Integer or Float. Fields start as "" or -1, so any value never set is
 * sent as that default.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class ptebob_LN_KHMODE extends DefaultMidEvent 
{
	private String issue_node = ""; //下发厂站节点ID,定长10
	private long issue_time = -1;  //下发时间
	private int operation = -1;  //操作标志OPERATION Flag  	0	INIT_ADD 1	MODIFY 2	DELETE
	private int logic_num = -1; //逻辑线序号
	private String id = ""; //线路编号,定长21
	private String descr = ""; //线路描述,定长31
	private String planfn = ""; //规程编号,定长31
	private int linetype = -1; //线路类型
	private String psid = ""; //主站ID,定长21
	private String freqid = ""; //频率通道ID,定长21
	private String freqid1 = ""; //频率通道1ID,定长21
	private float acehigh = -1; //门槛电平高值
	private float acelow = -1; //门槛电平低值
	private float sched_hp = -1; //启动时段1时间高值
	private float sched_lp = -1; //启动时段1时间低值
	private float handleat0 = -1; //频率启动高值
	private int almtmout = -1; //故障维持时间
	private float kquotiety =  -1; //K值系数
	private int khmode =  -1; //K值调节方式	参见KHMODE_E
	
	public ptebob_LN_KHMODE()
	{
		
	}

	/**
	 * The position of each add defines the layout of the sent content, so reordering these lines
	 * changes what the receiver reads at each slot; e.g. issue_time is always the second element
	 * and khmode the nineteenth.
	 */
	public Vector toSendContent() 
	{
		Vector vector = new Vector();
		// The lengths passed here (10, 21, 31) mirror the fixed lengths in the field comments, so
		// changing a field's length means changing both places.
		vector.add(fillStringWithBlank(getIssue_node(), 10));
		// issue_time is the only value sent as Long; the other integers go as Integer and the
		// thresholds, times and K coefficient as Float.
		vector.add(new Long(getIssue_time()));
		vector.add(new Integer(getOperation()));
		vector.add(new Integer(getLogic_num()));
		vector.add(fillStringWithBlank(getId(), 21));
		vector.add(fillStringWithBlank(getDescr(), 31));
		vector.add(fillStringWithBlank(getPlanfn(), 31));
		vector.add(new Integer(getLinetype()));
		vector.add(fillStringWithBlank(getPsid(), 21));
		vector.add(fillStringWithBlank(getFreqid(), 21));
		vector.add(fillStringWithBlank(getFreqid1(), 21));
		vector.add(new Float(getAcehigh()));
		vector.add(new Float(getAcelow()));
		vector.add(new Float(getSched_hp()));
		vector.add(new Float(getSched_lp()));
		vector.add(new Float(getHandleat0()));
		vector.add(new Integer(getAlmtmout()));
		vector.add(new Float(getKquotiety()));
		vector.add(new Integer(getKhmode()));	
		return vector;
	}
	
	public String getIssue_node() {
		return issue_node;
	}
	public long getIssue_time()
	{
		return issue_time;
	}
	public int getOperation()
	{
		return operation;
	}
	public int getLogic_num()
	{
		return logic_num;
	}
	public String getId()
	{
		return id;
	}
	public String getDescr()
	{
		return descr;
	}
	public String getPlanfn()
	{
		return planfn;
	}
	public int getLinetype()
	{
		return linetype;
	}	
	public String getPsid()
	{
		return psid;
	}
	public String getFreqid()
	{
		return freqid;
	}
	public String getFreqid1()
	{
		return freqid1;
	}
	public float getAcehigh()
	{
		return acehigh;
	}
	public float getAcelow()
	{
		return acelow;
	}
	public float getSched_hp()
	{
		return sched_hp;
	}
	public float getSched_lp()
	{
		return sched_lp;
	}
	public float getHandleat0()
	{
		return handleat0;
	}
	public int getAlmtmout()
	{
		return almtmout;
	}
	public float getKquotiety()
	{
		return kquotiety;
	}
	public int getKhmode()
	{
		return khmode;
	}

	public void setIssue_node(String issue_node) {
		this.issue_node = issue_node;
	}
	public void setIssue_time(long issue_time)
	{
		this.issue_time = issue_time;
	}
	public void setOperation(int operation)
	{
		this.operation = operation;
	}
	public void setLogic_num(int logic_num)
	{
		this.logic_num = logic_num;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	public void setDescr(String descr)
	{
		this.descr = descr;
	}	
	/**
	 * Writes planfn, exactly as setPlanfn does; this class has no separate plan number field.
	 */
	public void setPlan_num(String descr)
	{
		this.planfn = descr;
	}

	public void setPlanfn(String planfn)
	{
		this.planfn = planfn;
	}
	public void setLinetype(int linetype)
	{
		this.linetype = linetype;
	}
	public void setPsid(String psid)
	{
		this.psid = psid;
	}
	public void setFreqid(String freqid)
	{
		this.freqid = freqid;
	}
	public void setFreqid1(String freqid1)
	{
		this.freqid1 = freqid1;
	}
	public void setAcehigh(float acehigh)
	{
		this.acehigh = acehigh;
	}
	public void setAcelow(float acelow)
	{
		this.acelow = acelow;
	}
	public void setSched_hp(float sched_hp)
	{
		this.sched_hp = sched_hp;
	}
	public void setSched_lp(float sched_lp)
	{
		this.sched_lp = sched_lp;
	}
	public void setHandleat0(float handleat0)
	{
		this.handleat0 = handleat0;
	}
	public void setAlmtmout(int almtmout)
	{
		this.almtmout = almtmout;
	}
	public void setKquotiety(float kquotiety)
	{
		this.kquotiety = kquotiety;
	}
	public void setKhmode(int khmode)
	{
		this.khmode = khmode;
	}
}
