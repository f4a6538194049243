/*
 * Message shown in the MMI window, received as a DTS_MESSAGE struct. registerEvent declares
 * sixteen fields. genMidEvent reads each field by its lowercase struct name into the matching
 * camel-case field and returns this same instance, so a later call replaces every value. The
 * getters and setters only read and write the fields.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

/**
 * 键值参数显示在MMI窗口上的消息
 */
public class DTS_MESSAGE  extends DefaultMidEvent{


	@Override
	public MidEvent genMidEvent(CStruct ifcStructData) {
		// The key strings must match the names in registerEvent exactly, e.g. showtype feeds
		// setShowType and srcstkid feeds setSrcStKid, so a rename has to change both places
		// together.
		this.setId(ifcStructData.getLong("id"));
		this.setMsgtm(ifcStructData.getLong("msgtm"));
		this.setMsgtmms(ifcStructData.getInt("msgtmms"));
		this.setShowType(ifcStructData.getInt("showtype"));
		this.setMultiflg(ifcStructData.getInt("multiflg"));
		this.setSrcType(ifcStructData.getInt("srctype"));
		this.setSrcType2(ifcStructData.getInt("srctype2"));
		this.setSrcStKid(ifcStructData.getLong("srcstkid"));
		this.setSrcStName(ifcStructData.getString("srcstname"));
		this.setSrcDevKid(ifcStructData.getLong("srcdevkid"));
		this.setSrcDevName(ifcStructData.getString("srcdevname"));
		this.setSrcHost(ifcStructData.getString("srchost"));
		this.setSrcProc(ifcStructData.getString("srcproc"));
		this.setKeepTm(ifcStructData.getInt("keeptm"));
		this.setContent(ifcStructData.getString("content"));
		this.setChecked(ifcStructData.getInt("checked"));
		return this;
	}
	
	@Override
	public void registerEvent() {
		String structDesc = "";
		// Text sizes are fixed here: 64 chars for station and device names, 32 for host and
		// process, and 256 for content. The id, the seconds time and the two source keys are long;
		// the other numbers are int.
		structDesc +=
					"long id;"+
					"long msgtm;"+
					"int msgtmms;"+
					"int showtype;"+
					"int multiflg;"+
					"int srctype;"+
					"int srctype2;"+
					"long srcstkid;"+
					"char srcstname[64];"+
					"long srcdevkid;"+
					"char srcdevname[64];"+
					"char srchost[32];"+
					"char srcproc[32];"+
					"int keeptm;"+
					"char content[256];"+
					"int checked;";
		CStruct.registerStructType("DTS_MESSAGE", structDesc);
	}
	
	/**
	 * Every number starts at -1 and every string at null, so before genMidEvent runs the getters
	 * return only those values.
	 */
	private long id = -1;			//消息ID
	private long msgtm = -1;		//消息时间，秒数
	private int  msgtmms = -1;		//消息时间毫秒数
	private int  showType = -1; 	//消息显示类型
	private int  multiflg = -1;		//多行消息标志
	
	private int  srcType = -1;		// 消息来源类型
	private int  srcType2 = -1;		// 消息来源类型2
	private long srcStKid = -1;		// 消息来源厂站ID, 0-系统
	private String srcStName = null;	// 消息来源厂站名称
	private long srcDevKid = -1;	// 消息来源设备ID
	private String srcDevName = null;// 消息来源设备名称
	private String srcHost = null;	// 消息来源主机
	private String srcProc = null;	// 消息来源进程
	private int  keepTm = -1;		// 消息保留时间，秒数
	private String content = null;	// 消息内容
	private int  checked = -1;		// 消息确认标志
	

	public int getChecked() {
		return checked;
	}
	/**
	 * setChecked lets the confirmation flag change on this object after genMidEvent has filled it.
	 */
	public void setChecked(int checked) {
		this.checked = checked;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public int getKeepTm() {
		return keepTm;
	}
	public void setKeepTm(int keepTm) {
		this.keepTm = keepTm;
	}
	public long getMsgtm() {
		return msgtm;
	}
	public void setMsgtm(long msgtm) {
		this.msgtm = msgtm;
	}
	public int getMsgtmms() {
		return msgtmms;
	}
	public void setMsgtmms(int msgtmms) {
		this.msgtmms = msgtmms;
	}
	public int getMultiflg() {
		return multiflg;
	}
	public void setMultiflg(int multiflg) {
		this.multiflg = multiflg;
	}
	public int getShowType() {
		return showType;
	}
	public void setShowType(int showType) {
		this.showType = showType;
	}
	public long getSrcDevKid() {
		return srcDevKid;
	}
	public void setSrcDevKid(long srcDevKid) {
		this.srcDevKid = srcDevKid;
	}
	public String getSrcDevName() {
		return srcDevName;
	}
	public void setSrcDevName(String srcDevName) {
		this.srcDevName = srcDevName;
	}
	public String getSrcHost() {
		return srcHost;
	}
	public void setSrcHost(String srcHost) {
		this.srcHost = srcHost;
	}
	public long getSrcStKid() {
		return srcStKid;
	}
	public void setSrcStKid(long srcStKid) {
		this.srcStKid = srcStKid;
	}
	public int getSrcType() {
		return srcType;
	}
	public void setSrcType(int srcType) {
		this.srcType = srcType;
	}
	public int getSrcType2() {
		return srcType2;
	}
	public void setSrcType2(int srcType2) {
		this.srcType2 = srcType2;
	}
	public long getId() {
		return id;
	}
	public String getSrcProc() {
		return srcProc;
	}
	public String getSrcStName() {
		return srcStName;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setSrcProc(String srcProc) {
		this.srcProc = srcProc;
	}
	public void setSrcStName(String srcStName) {
		this.srcStName = srcStName;
	}

}
