/*
 * Outgoing alarm acknowledgement: setters fill text, id and time fields, and toSendContent packs
 * them into a 19-element Vector whose positions and widths the receiver relies on. Text fields go
 * through fillStringWithBlank with fixed widths, and the four time fields are wrapped as TimeT
 * objects built from their stored ints. The leading constant 1 and the empty width-32 string are
 * sent on every call regardless of state.
 */
package support.midEvent.eventdefine.sendevent;

import agency.util.TimeT;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class ALM_ACK extends DefaultMidEvent {

    
    private String sysName=null;
    private String bobName=null;
    private String bobId=null;
    private String dbName=null;
    private String tableName=null;
    private String data=null;
    /**
     * Each int field starts at -1, so an unset time becomes a TimeT built from -1, and an unset
     * recsub or AlmAckType goes out as -1.
     */
    private int alarmTime=-1;
    private int millisec =-1;
    private int recsub=-1;
    private String alarmDef=null;
    private String group=null;
    private String typeName=null;
    private String alarmLevel=null;
    private int AlmAckType=-1;
    private int startTime=-1;
    private int endTime=-1;
    
	  /**
	   * Order: constant 1, empty width-32 string, sysName 13, bobName 13, bobId 5, dbName 13,
	   * tableName 13, data 80, then TimeT for alarmTime, startTime, endTime and millisec, then
	   * recsub, alarmDef 18, group 31, typeName 18, alarmLevel 8 and AlmAckType.
	   */
	  public Vector toSendContent() {
	  	Vector evtData = new Vector();
	    evtData.add(new Integer(1));
	    evtData.add(fillStringWithBlank("", 32));
	    evtData.add(fillStringWithBlank(getSysName(),13));
	    evtData.add(fillStringWithBlank(getAppName(),13));
	    evtData.add(fillStringWithBlank(getBobId(),5));
	    evtData.add(fillStringWithBlank(getDbName(),13));
	    // tableName and data must be set before this call, because toString is called on them
	    // directly before the width call.
	    evtData.add(fillStringWithBlank(getTableName().toString(),13));
	    evtData.add(fillStringWithBlank(getData().toString(),80));
	    evtData.add(getAlarmTime());
	    evtData.add(getStartTime());
	    evtData.add(getEndTime());
	    evtData.add(getMillisec());
	    evtData.add(new Integer(getRecsub()));
	    evtData.add(fillStringWithBlank(getAlarmDef(),18));
	    evtData.add(fillStringWithBlank(getGroup(),31));
	    evtData.add(fillStringWithBlank(getTypeName(),18));
	    evtData.add(fillStringWithBlank(getAlarmLevel(),8));
	    evtData.add(new Integer(getAlmAckType()));
	    return evtData;
	  }

	public String getAlarmDef() {
		return alarmDef;
	}

	public void setAlarmDef(String alarmDef) {
		this.alarmDef = alarmDef;
	}

	public String getAlarmLevel() {
		return alarmLevel;
	}

	public void setAlarmLevel(String alarmLevel) {
		this.alarmLevel = alarmLevel;
	}

	/**
	 * Builds a new TimeT from the stored int on each call, as the other time getters do.
	 */
	public TimeT getAlarmTime() {
		return new TimeT(alarmTime);
	}

	public void setAlarmTime(int alarmTime) {
		this.alarmTime = alarmTime;
	}

	public String getBobId() {
		return bobId;
	}

	public void setBobId(String bobId) {
		this.bobId = bobId;
	}

	/**
	 * Returns bobName, the field setBobName writes; it fills the fourth slot of the sent content.
	 */
	public String getAppName() {
		return bobName;
	}

	public void setBobName(String bobName) {
		this.bobName = bobName;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public int getRecsub() {
		return recsub;
	}

	public void setRecsub(int recsub) {
		this.recsub = recsub;
	}

	public String getSysName() {
		return sysName;
	}

	public void setSysName(String sysName) {
		this.sysName = sysName;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public TimeT getMillisec() {
		return new TimeT(millisec);
	}
	public void setMillisec(int millisec) {
		this.millisec = millisec;
	}
	public int getAlmAckType() {
		return AlmAckType;
	}
	public void setAlmAckType(int almAckType) {
		AlmAckType = almAckType;
	}
	public TimeT getStartTime() {
		return new TimeT(startTime);
	}
	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}
	public TimeT getEndTime() {
		return new TimeT(endTime);
	}
	public void setEndtTime(int endTime) {
		this.endTime = endTime;
	}
}
