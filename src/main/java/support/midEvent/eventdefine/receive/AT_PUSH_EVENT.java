/*
 * Push event carrying a picture name, device and station keys and a text message. registerEvent
 * declares the AT_PUSH_EVENT struct, and genMidEvent copies every declared field into this
 * instance and returns it. There are no setters, so after construction genMidEvent is the only
 * code here that changes the fields.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

/**
 * 调控推送互动事件
 * 
 *
 */
public class AT_PUSH_EVENT extends DefaultMidEvent {
	
	private String picName  = null;
	
	/**
	 * ctxNo 1, appNo 100000 and optime -1 are only starting values, because genMidEvent overwrites
	 * all three.
	 */
	private int ctxNo		= 1;
	
	private int appNo		= 100000;
	
	private long optime		= -1;
	
	private String nodeName	= null;
	
	private String content;
	
	private int warn_type;//告警类型
	private int customized_group;//自定义分光类型
	private long  keyid; //设备keyid
	private long  bayid;//间隔keyid
	private long  stid;//厂站keyid
	private String  stname;//厂站名称
	private String  name;//设备名称
	private int  pic_flag;//图编号
    private int token_flag;
    private long  kvid;//电压等级keyid
    private long resp_area_id;//厂站地区ID
	
	@Override
	public MidEvent genMidEvent(CStruct ifcStructData) {
		
		// Each read uses the name declared in registerEvent with the same case, e.g. lowercase
		// ctxno and appno feed the fields ctxNo and appNo.
		this.picName = ifcStructData.getString("picName");
		this.ctxNo = ifcStructData.getInt("ctxno");
		this.appNo = ifcStructData.getInt("appno");
		this.optime = ifcStructData.getLong("optime");
		this.nodeName = ifcStructData.getString("nodeName");
		this.content=ifcStructData.getString("content");
		this.warn_type=ifcStructData.getInt("warn_type");//告警类型
		this.customized_group=ifcStructData.getInt("customized_group");//自定义分光类型
		this.keyid=ifcStructData.getLong("keyid");
		this.bayid=ifcStructData.getLong("bayid");
		this.stid=ifcStructData.getLong("stid");
		this.stname=ifcStructData.getString("stname");
		this.name=ifcStructData.getString("name");
		this.pic_flag=ifcStructData.getInt("pic_flag");
		this.token_flag=ifcStructData.getInt("token_flag");
		this.kvid=ifcStructData.getLong("kvid");
		this.resp_area_id=ifcStructData.getLong("resp_area_id");
		return this;
	}
	
	@Override
	public void registerEvent() {
		
		String structDesc = "";
		    // The reads in genMidEvent go by field name and follow a different order from these
		    // declarations. Array sizes are fixed here, e.g. stname[64] and name[64].
		    structDesc +="char picName[100];" +     
		    		 "char content[200];" +
		    		 "int warn_type;" +
		    		 "int customized_group;" +
		    		 "long keyid;" +
		    		 "long bayid;" +
		    		 "long kvid;" +
		    		 "long stid;" +
		    		 "long resp_area_id;" +
		    		 "char stname[64];" +
		    		 "char name[64];" +
		    		 "int pic_flag;" +
		    		 "int token_flag;" +
		    		 "int ctxno;" +
		    		 "int appno;" +
		             "long optime;" +     
		             "char nodeName[100];";
		
		
	
		CStruct.registerStructType("AT_PUSH_EVENT", structDesc);
	}

	public String getPicName() {
		return picName;
	}
	
	public int getCtxNo(){
		return ctxNo;
	}
	
	public int getAppNo(){
		return appNo;
	}
	
	public String getNodeName(){
		return nodeName;
	}
	
	public long getOptime(){
		return optime;
	}



	public String getContent() {
		return content;
	}



	public int getWarn_type() {
		return warn_type;
	}



	public int getCustomized_group() {
		return customized_group;
	}



	public long getKeyid() {
		return keyid;
	}



	public long getBayid() {
		return bayid;
	}



	
	public String getStname() {
		return stname;
	}

	public String getName() {
		return name;
	}



	public int getPic_flag() {
		return pic_flag;
	}



	public int getToken_flag() {
		return token_flag;
	}



	public long getKvid() {
		return kvid;
	}


	public long getResp_area_id() {
		return resp_area_id;
	}

	public long getStid() {
		return stid;
	}
	
}
