/*
 * Alert pop-up event. registerEvent declares the ALERT_TO_UI struct with an id, a type, a time and
 * a content array of 201 chars. genMidEvent copies those four fields by name into this instance
 * and returns it.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;
import agency.util.TimeT;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

public class ALERT_TO_UI extends DefaultMidEvent {
	@Override
	public MidEvent genMidEvent(CStruct ifcStructData) {
		this.setId(ifcStructData.getInt("id"));
		this.setA_type(ifcStructData.getInt("a_type"));
		this.setA_time(ifcStructData.getTimet("a_time"));
		this.setContent(ifcStructData.getString("content"));
		return this;
	}

	/**
	 * 注册告警弹框信息
	 */
	@Override
	public void registerEvent() {
		String structDesc = "";
		structDesc += "int id;" +
					   "int a_type;" +
					   "time_t a_time;" +
					   "char content[201];";
		
		CStruct.registerStructType("ALERT_TO_UI" , structDesc);
	}
	
	/**
	 * id starts at -1 and a_type at 0 until genMidEvent fills them.
	 */
	private int id = -1;
	private int a_type = 0;
	private TimeT a_time = null;
	private String content = null;
	
	public TimeT getA_time() {
		return a_time;
	}
	public void setA_time(TimeT a_time) {
		this.a_time = a_time;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getA_type() {
		return a_type;
	}
	public void setA_type(int type) {
		a_type = type;
	}
	
}
