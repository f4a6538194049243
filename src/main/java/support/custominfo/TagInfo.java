/*
 * Holds one measurement point read from token_define: its id, name, icon name, type, group, device
 * type and two byte flags, all narrowed from long values by TagInfoSet.
 */
package support.custominfo;

/**
 * id starts at -1 and name at null until set.
 */
public class TagInfo extends Info {
	//测点ID
	private long id = -1;
	//名称
	private String name;
	//图标名称
	private String iconName;
	//token类型
	private short tagType;
	//遥测组合名
	private byte groupName;
	//设备类型
	private int devType;
	//互斥标志
	private byte isMutex;
	//作为双母线电流属于哪一段
	private byte isBayDouble;
	
	

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIconName() {
		return iconName;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}

	public short getTagType() {
		return tagType;
	}

	public void setTagType(short tagType) {
		this.tagType = tagType;
	}

	/**
	 * Returns the name, so a TagInfo shows as its name in lists and text; this may be null if no
	 * name was set.
	 */
	public String toString(){
		return getName();
	}

	/**
	 * Static, so the type name can be had without an instance.
	 */
	public static String getInfoName(){
			return "TagInfo";
	}

	public byte getGroupName() {
		return groupName;
	}

	public void setGroupName(byte groupName) {
		this.groupName = groupName;
	}

	public int getDevType() {
		return devType;
	}

	public void setDevType(int devType) {
		this.devType = devType;
	}

	public byte getIsMutex() {
		return isMutex;
	}

	public void setIsMutex(byte isMutex) {
		this.isMutex = isMutex;
	}

	public byte getIsBayDouble() {
		return isBayDouble;
	}

	public void setIsBayDouble(byte isBayDouble) {
		this.isBayDouble = isBayDouble;
	}
	
}
