/*
 * Collects the parameters of an inspection compare request and flattens them through
 * toSendContent. The order is: table name (48), op type, point (width 1), record id, user name
 * (16), scan range, the count stNum, one Long for every slot of stIds, then the section name (48).
 * The id array starts as 128 zeros, and setStIds replaces it outright, so the number of id
 * elements follows the length of whatever array is stored.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>
 * Title: SCADA_INSPECTION_COMPARE
 * </p>
 * <p>
 * Description: 一键巡检...点击校验
 * </p>
 */
public class SCADA_INSPECTION_COMPARE extends DefaultMidEvent {
	private int opType = -1;
	private String tableName = null;
	private long id = -1;
	private String point = null;
	private String userName = null;
	private int stNum = -1;
	/**
	 * The array starts with 128 zero slots. Because getStIds returns this same array, a caller can
	 * write ids into it in place.
	 */
	private long stIds[] = new long[128];
	private String sectionName = null;
	private long scanRange = -1;

	public int getOpType() {
		return opType;
	}

	public void setOpType(int opType) {
		this.opType = opType;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * 获取数据库操作的记录是唯一ID
	 * 
	 * @return long
	 */
	public long getId() {
		return id;
	}

	/**
	 * 设置数据库操作的记录是唯一ID
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * 获取断面对象名
	 * 
	 * @return String
	 */
	public String getPoint() {
		return point;
	}

	/**
	 * 设置断面对象名
	 */
	public void setPoint(String point) {
		this.point = point;
	}

	/**
	 * 获取用户名
	 * 
	 * @return String
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * 设置用户名
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * 获取对象id数组
	 * 
	 * @return long[]
	 */
	public long[] getStIds() {
		return stIds;
	}

	/**
	 * 设置对象id数组
	 */
	public void setStIds(long stIds[]) {
		this.stIds = stIds;
	}

	/**
	 * 设置断面名称
	 * 
	 * @param sectionName
	 *            String
	 */
	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	/**
	 * 获取扫描时间范围
	 * 
	 * @return long
	 */
	public long getScanRange() {
		return scanRange;
	}

	/**
	 * 设置扫描时间范围
	 */
	public void setScanRange(long scanRange) {
		this.scanRange = scanRange;
	}

	/**
	 * 获得所有参数信息
	 * 
	 * @return tableName+opType+point+id+userName+scanRange+stNum+stIds+sectionName
	 */
	public Vector toSendContent() {
		Vector eventContent = new Vector();
		eventContent.add(fillStringWithBlank(this.getTableName(), 48));
		eventContent.add(new Integer(this.getOpType()));
		eventContent.add(fillStringWithBlank(this.getPoint(), 1));
		eventContent.add(Long.valueOf(this.getId()));
		eventContent.add(fillStringWithBlank(this.getUserName(), 16));
		eventContent.add(Long.valueOf(this.getScanRange()));
		// stNum is sent as given and nothing ties it to the array, so the count and the number of
		// id elements can differ.
		eventContent.add(new Integer(this.getStNum()));
		// The loop covers the whole array, not stNum entries. For example, the default array with
		// 3 ids written sends those 3 ids plus 125 zeros, for 7 + 128 + 1 = 136 elements in all.
		for (int i = 0; i < this.getStIds().length; i++) {
			// Each slot yields exactly one Long, so the position of the section name depends on
			// the array length.
			if (this.getStIds()[i] != 0) {
				eventContent.add(Long.valueOf(this.getStIds()[i]));
			} else {
				eventContent.add(Long.valueOf(0));
			}
		}
		// The section name comes after the id list, so its position shifts with the array length.
		eventContent.add(fillStringWithBlank(this.getSectionName(), 48));
		return eventContent;
	}

	/**
	 * 获取断面名称
	 * 
	 * @return String
	 */
	public String getSectionName() {
		return sectionName;
	}

	/**
	 * 获取数组中元素的个数
	 * 
	 * @return int
	 */
	public int getStNum() {
		return stNum;
	}

	/**
	 * 设置数组中元素的个数
	 */
	public void setStNum(int stNum) {
		this.stNum = stNum;
	}
}
