/*
 * Carries an id, six name strings and a flag, and packs them into a Vector of seven strings and
 * one Integer for sending. Strings are stored as given and pass through fillStringWithBlank only
 * in toSendContent: the id with MidEventConfig's id width, three names with width 15 and three
 * with width 31.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_BIT_MODIFY extends DefaultMidEvent {
	private String id = null;

	private String sysName = null;

	private String bobName = null;

	private String dbName = null;

	private String tableName = null;

	private String attrName = null;

	private String maskName = null;

	/**
	 * The flag starts at -1 and goes out as that value when setFlag is never called.
	 */
	private int flag = -1;

	public EVPS_BIT_MODIFY() {
	}

	public Vector toSendContent() {
		Vector content = new Vector();

		content.add(fillStringWithBlank(getId(), MidEventConfig.getPS_ID_LEN()));
		content.add(fillStringWithBlank(getSysName(), 15));
		// The second width-15 slot is filled from getAppName, which returns bobName, so setBobName
		// is the setter that controls this position.
		content.add(fillStringWithBlank(getAppName(), 15));
		content.add(fillStringWithBlank(getDbName(), 15));
		content.add(fillStringWithBlank(getTableName(), 31));
		content.add(fillStringWithBlank(getAttrName(), 31));
		content.add(fillStringWithBlank(getMaskName(), 31));
		content.add(new Integer(getFlag()));
		return content;
	}

	public String getAttrName() {
		return attrName;
	}

	public void setAttrName(String attrName) {
		this.attrName = attrName;
	}

	/**
	 * Returns bobName; no field or setter in this class carries the name appName.
	 */
	public String getAppName() {
		return bobName;
	}

	public void setBobName(String bobName) {
		this.bobName = bobName;
	}

	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMaskName() {
		return maskName;
	}

	public void setMaskName(String maskName) {
		this.maskName = maskName;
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

	
}
