/*
 * Alarm-line event received as a CStruct of type ALM_ALARM_LINE. registerEvent declares that
 * layout. genMidEvent copies each declared field by name into this object and returns the same
 * instance, so each call overwrites the previous values. The getters and setters only read and
 * write those fields.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;
import agency.util.TimeT;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class ALARM_LINE  extends DefaultMidEvent{
	
	

	@Override
	public MidEvent genMidEvent(CStruct ifcStructData) {
		 // Keys are the names declared in registerEvent, which in places differ from the setter
		 // names: gstime, gmtime and almmsg.
		 this.setSystem_name(ifcStructData.getString("system_name"));
		 this.setBob_name(ifcStructData.getString("bob_name"));
		 this.setGroup_name(ifcStructData.getString("group_name"));
		 this.setGs_time(ifcStructData.getTimet("gstime"));
		 this.setGm_time(ifcStructData.getTimet("gmtime"));
		 this.setMsg_type(ifcStructData.getInt("msg_type"));
		 this.setAlm_msg(ifcStructData.getString("almmsg"));
		 this.setPd_flag(ifcStructData.getInt("pd_flag"));
		 // value is kept as text, matching its declaration as char value[13].
		 this.setValue(ifcStructData.getString("value"));
		 this.setKvlevel(ifcStructData.getInt("kvlevel"));
		 this.setDatatype(ifcStructData.getString("datatype"));
		 this.setSt_name(ifcStructData.getString("st_name"));
		 this.setGrp_name(ifcStructData.getString("grp_name"));
		 return this;
	}

	@Override
	public void registerEvent() {
		
		// The group_name and st_name array sizes come from PS_ID_LEN in mideventconfig.properties,
		// so the registered layout follows the configuration, and that key must be present when
		// this runs. The other sizes are fixed here, e.g. 80 chars for almmsg.
		String structDesc = "";
		structDesc += "char system_name[13];" + "char bob_name[13];"
				+ "char group_name["+MidEventConfig.getPS_ID_LEN()+"];" + "time_t gstime;"
				+ "time_t gmtime;" + "int msg_type;" + "char almmsg[80];"
				+ "int pd_flag;" + "char value[13];" + "int kvlevel;"
				+ "char datatype[10];" + "char st_name["+MidEventConfig.getPS_ID_LEN()+"];"
				+ "char grp_name[25];";
		
		CStruct.registerStructType("ALM_ALARM_LINE", structDesc);
	}

	/**
	 * Until genMidEvent runs, the text and time fields stay null and the int fields hold -1.
	 */
	private String system_name = null;
	private String bob_name = null;
	private String group_name = null;
	private TimeT gs_time = null;
	private TimeT gm_time = null;
	private int msg_type = -1;
	private String alm_msg = null;
	private int pd_flag = -1;
	private String value = null;
	private int kvlevel = -1;
	private String datatype = null;
	private String st_name = null;
	private String grp_name = null;
	
	
	public String getAlm_msg() {
		return alm_msg;
	}
	public void setAlm_msg(String alm_msg) {
		this.alm_msg = alm_msg;
	}
	public String getBob_name() {
		return bob_name;
	}
	public void setBob_name(String bob_name) {
		this.bob_name = bob_name;
	}
	public String getDatatype() {
		return datatype;
	}
	public void setDatatype(String datatype) {
		this.datatype = datatype;
	}
	public String getGroup_name() {
		return group_name;
	}
	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}
	public String getGrp_name() {
		return grp_name;
	}
	public void setGrp_name(String grp_name) {
		this.grp_name = grp_name;
	}
	public int getKvlevel() {
		return kvlevel;
	}
	public void setKvlevel(int kvlevel) {
		this.kvlevel = kvlevel;
	}
	public int getMsg_type() {
		return msg_type;
	}
	public void setMsg_type(int msg_type) {
		this.msg_type = msg_type;
	}
	public int getPd_flag() {
		return pd_flag;
	}
	public void setPd_flag(int pd_flag) {
		this.pd_flag = pd_flag;
	}
	public String getSt_name() {
		return st_name;
	}
	public void setSt_name(String st_name) {
		this.st_name = st_name;
	}
	public String getSystem_name() {
		return system_name;
	}
	public void setSystem_name(String system_name) {
		this.system_name = system_name;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}

	public TimeT getGs_time() {
		return gs_time;
	}
	public void setGs_time(TimeT gs_time) {
		this.gs_time = gs_time;
	}
	public TimeT getGm_time() {
		return gm_time;
	}
	public void setGm_time(TimeT gm_time) {
		this.gm_time = gm_time;
	}
	
	
}
