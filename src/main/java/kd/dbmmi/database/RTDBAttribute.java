package kd.dbmmi.database;

import java.util.Hashtable;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * 实时库表的一个属性（列），挂在 库 → 表 → 属性 的结构树上。
 */
public class RTDBAttribute extends DefaultMutableTreeNode {

	private String name;

	private String nameChn;

	private String tableName;

	private String appName;

	private byte dataType;

	private short length;

	private byte displayType;

	/** 1为关键字 */
	private int keyType;

	private int appIDs;

	private String menuName;

	private int referenceTableID;

	private int referenceAttrID;

	private int referenceFlag;

	private int referenceDisplay;

	/** 菜单实际值 → 显示值 */
	private Hashtable<Long, String> masks;

	public RTDBAttribute(String name, String nameChn, String tableName, String appName, byte dataType,
			short length, byte displayType, int keyType) {
		this.name = name;
		this.nameChn = nameChn;
		this.tableName = tableName;
		this.appName = appName;
		this.dataType = dataType;
		this.length = length;
		this.displayType = displayType;
		this.keyType = keyType;
		DefaultMutableTreeNode table = new DefaultMutableTreeNode(tableName);
		new DBDatabase(appName).add(table);
		table.add(this);
	}

	public String getName() {
		return name;
	}

	public int getKeyType() {
		return keyType;
	}

	public int getAppIDs() {
		return appIDs;
	}

	public void setAppIDs(int appIDs) {
		this.appIDs = appIDs;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public void setReferenceTableID(int referenceTableID) {
		this.referenceTableID = referenceTableID;
	}

	public void setReferenceAttrID(int referenceAttrID) {
		this.referenceAttrID = referenceAttrID;
	}

	public void setReferenceFlag(int referenceFlag) {
		this.referenceFlag = referenceFlag;
	}

	public void setReferenceDisplay(int referenceDisplay) {
		this.referenceDisplay = referenceDisplay;
	}

	public void setMasks(Hashtable<Long, String> masks) {
		this.masks = masks;
	}

	/**
	 * 复制属性及其所在的库和表节点，修改副本的库名不影响原属性。
	 */
	public Object clone() {
		RTDBAttribute copy = new RTDBAttribute(name, nameChn, tableName, appName, dataType, length, displayType, keyType);
		copy.appIDs = appIDs;
		copy.menuName = menuName;
		copy.referenceTableID = referenceTableID;
		copy.referenceAttrID = referenceAttrID;
		copy.referenceFlag = referenceFlag;
		copy.referenceDisplay = referenceDisplay;
		copy.masks = masks;
		return copy;
	}

	public String toString() {
		return nameChn;
	}
}
