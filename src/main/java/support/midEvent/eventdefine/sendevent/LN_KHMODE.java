package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * 由人工置复用量开关状态
 * */
public class LN_KHMODE extends DefaultMidEvent 
{

	
	private String issue_node="";//  CHAR*10  发令节点名称
	private long issue_time =-1;     	//TIME 发令时间
	private int operation = -1;        //INT 操作，1：合 0：分
	private int logic_num = -1;            //INT 事项号
	private String id="";			//CHAR*21 关合ID
	private String descr="";//CHAR*31 关合描述
	private String planfn="";//CHAR*31 预案描述
	private int linetype = -1;                 //INT 0-未赋,1-输电线,2-变压器,3-发电机,4-母联
	private String psid="";//CHAR*21 输配设备ID
	private String freqid ="";//CHAR*21 频率，电流、电压通道ID
	private String freqid1="";//CHAR*21 频率，电流、电压通道ID
	private float acehigh =-1;           //FLOAT HIGH ACE
	private float acelow  = -1; 		//FLOAT LOW ACE
	private float sched_hp =-1;            //FLOAT HP
	private float sched_lp =-1;            //FLOAT LP
	private float handleat0 =-1;           //FLOAT 0HZ ZERO TIME ADJUST
	private int almtmout =-1;           	 //INT 动作次频报警时间设置,毫秒
	private float kquotiety=-1;             //FLOAT K系数
	private int khmode = -1;                 //INT K值模式，0：固定；1：曲线

	
	//中间层定义
//	eventid=LN_KHMODE
	/*
	 * 接收结构
		      CHAR*10              issue_node                               //发令节点名称
		      TIME                       issue_time                               //发令时间
			INT                          operation                               //操作，1：合 0：分 
			INT                          logic_num                               //事项号
			CHAR*21                  id                                                //关合ID 
			CHAR*31                 descr                                            //描述
			CHAR*31                 planfn                                           //预案描述 
			INT                          linetype                                        //0-未赋,1-输电线,2-变压器,3-发电机,4-母联 
			CHAR*21                 psid                                    		//输配设备ID 
			CHAR*21				freqid 		//频率，电流、电压通道ID FLOAT HIGH_ACE		//HIGH ACE 
			FLOAT		LOW_ACE 		//LOW ACE 
			FLOAT		HP	//HP 
			FLOAT		LP		//LP 
			FLOAT		HANDLEAT0		//0HZ ZERO TIME ADJUST  
			INT 		ALMTMOUT 		//动作次频报警时间设置,毫秒 
			FLOAT 	KQUOTIETY 		//K系数 
			INT 		KHMODE					//K值模式，0：固定；1：曲线
	 * 
*/
	
	
	
	/**
	 * 每个具体事件自己写的代码,读取数据，填加到Vector中
	 * @return Vector 数据清单
	 */
	public Vector toSendContent()
	{
		// List order is the wire layout and follows the receive structure above; inserting,
		// removing or reordering a line shifts every later field. Unset fields go out with their
		// defaults, -1 for numbers and an empty string for text.
		Vector record=new Vector();
		
		// Text widths 10, 21 and 31 match the CHAR lengths in the receive structure; change both
		// together.
		record.add(fillStringWithBlank(getIssue_node(),10));
		// The issue time is sent as a plain Long, with no conversion.
		record.add(new Long(getIssue_time()));
		record.add(new Integer(getOperation()));
		record.add(new Integer(getLogic_num()));
		record.add(fillStringWithBlank(getId(),21));
		record.add(fillStringWithBlank(getDescr(),31));
		record.add(fillStringWithBlank(getPlanfn(),31));
		record.add(new Integer(getLinetype()));
		record.add(fillStringWithBlank(getPsid(),21));
		record.add(fillStringWithBlank(getFreqid(),21));
		// freqid1 follows freqid directly, with the same width of 21.
		record.add(fillStringWithBlank(getFreqid1(),21));
		// Floats go in as Float, ints as Integer and the time as Long; keep each boxed type when
		// editing.
		record.add(new Float(getAcehigh()));
		record.add(new Float(getAcelow()));
		record.add(new Float(getSched_hp()));
		record.add(new Float(getSched_lp()));
		record.add(new Float(getHandleat0()));
		record.add(new Integer(getAlmtmout()));
		record.add(new Float(getKquotiety()));
		record.add(new Integer(getKhmode()));
		
		
		return record;
	}
	public String getIssue_node() {
		return issue_node;
	}
	public long getIssue_time() {
		return issue_time;
	}
	public int getOperation() {
		return operation;
	}
	public int getLogic_num() {
		return logic_num;
	}
	public String getId() {
		return id;
	}
	public String getDescr() {
		return descr;
	}
	public String getPlanfn() {
		return planfn;
	}
	public int getLinetype() {
		return linetype;
	}
	public String getPsid() {
		return psid;
	}
	public String getFreqid() {
		return freqid;
	}
	public String getFreqid1() {
		return freqid1;
	}
	public float getAcehigh() {
		return acehigh;
	}
	public float getAcelow() {
		return acelow;
	}
	public float getSched_hp() {
		return sched_hp;
	}
	public float getSched_lp() {
		return sched_lp;
	}
	public float getHandleat0() {
		return handleat0;
	}
	public int getAlmtmout() {
		return almtmout;
	}
	public float getKquotiety() {
		return kquotiety;
	}
	public int getKhmode() {
		return khmode;
	}
	/**
	 * Setters store values as given; nothing here checks widths or ranges.
	 */
	public void setIssue_node(String issue_node) {
		this.issue_node = issue_node;
	}
	public void setIssue_time(long issue_time) {
		this.issue_time = issue_time;
	}
	public void setOperation(int operation) {
		this.operation = operation;
	}
	public void setLogic_num(int logic_num) {
		this.logic_num = logic_num;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setDescr(String descr) {
		this.descr = descr;
	}
	
	public void setPlan_num(String descr) {
		this.planfn = descr;
	}
	
	public void setPlanfn(String planfn) {
		this.planfn = planfn;
	}
	public void setLinetype(int linetype) {
		this.linetype = linetype;
	}
	public void setPsid(String psid) {
		this.psid = psid;
	}
	public void setFreqid(String freqid) {
		this.freqid = freqid;
	}
	public void setFreqid1(String freqid1) {
		this.freqid1 = freqid1;
	}
	public void setAcehigh(float acehigh) {
		this.acehigh = acehigh;
	}
	public void setAcelow(float acelow) {
		this.acelow = acelow;
	}
	public void setSched_hp(float sched_hp) {
		this.sched_hp = sched_hp;
	}
	public void setSched_lp(float sched_lp) {
		this.sched_lp = sched_lp;
	}
	public void setHandleat0(float handleat0) {
		this.handleat0 = handleat0;
	}
	public void setAlmtmout(int almtmout) {
		this.almtmout = almtmout;
	}
	public void setKquotiety(float kquotiety) {
		this.kquotiety = kquotiety;
	}
	public void setKhmode(int khmode) {
		this.khmode = khmode;
	}
	
}
