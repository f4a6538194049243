package agency.message.middledata;

import agency.message.base.DataUnit;

import java.util.ArrayList;
import java.util.Vector;

public class DBSchema extends Vector<Vector<DataUnit>> {

	// 0 attrname 1 attrid 2 datatype 3 datalen 4 offset 5 isKey 6
	// desiplay 7cname 8dvalue

	/**
	 * 获取属性名称
	 * 
	 * @param id
	 *            属性ID
	 * @return 属性名称
	 */
	public String getAttrName(int id) {
		Vector<DataUnit> dataProperties = getAttrProperties(id);
		DataUnit du = (DataUnit) dataProperties.get(0);

		return du.getStringData();
	}

	/**
	 * 获取属性数据类型
	 * 
	 * @param id
	 *            属性ID
	 * @return 属性数据类型
	 */
	public short getDataType(int id) {
		Vector<DataUnit> dataProperties = getAttrProperties(id);
		DataUnit du = (DataUnit) dataProperties.get(2);
		return (short) du.getLongData();
	}

	/**
	 * 获取属性数据长度
	 * 
	 * @param id
	 *            属性ID
	 * @return 属性数据长度
	 */
	public short getDataLength(int id) {
		Vector<DataUnit> dataProperties = getAttrProperties(id);
		DataUnit du = (DataUnit) dataProperties.get(3);
		return (short) du.getLongData();
	}

	/**
	 * 获取属性数据偏移
	 * 
	 * @param id
	 *            属性ID
	 * @return 属性数据偏移
	 */
	public short getOffset(int id) {
		Vector<DataUnit> dataProperties = getAttrProperties(id);
		DataUnit du = (DataUnit) dataProperties.get(4);
		return (short) du.getLongData();
	}

	/**
	 * 获取属性是否为关键属性
	 * 
	 * @param id
	 *            属性ID
	 * @return 属性是否为关键属性
	 */
	public short getIsKey(int id) {
		Vector<DataUnit> dataProperties = getAttrProperties(id);
		DataUnit du = (DataUnit) dataProperties.get(5);
		return (short) du.getLongData();
	}

	/**
	 * 获取属性是否显示
	 * 
	 * @param id
	 *            属性ID
	 * @return 属性是否显示
	 */
	public short getDisplay(int id) {
		Vector<DataUnit> dataProperties = getAttrProperties(id);
		DataUnit du = (DataUnit) dataProperties.get(6);
		return (short) du.getLongData();
	}

	/**
	 * 获取属性中文名称
	 * 
	 * @param id
	 *            属性ID
	 * @return 属性中文名称
	 */
	public String getCname(int id) {
		Vector<DataUnit> dataProperties = getAttrProperties(id);
		DataUnit du = (DataUnit) dataProperties.get(7);
		return du.getStringData();
	}

	/**
	 * 获取属性字典
	 * 
	 * @param id
	 *            属性ID
	 * @return 属性字典
	 */
	public String getDvalue(int id) {
		Vector<DataUnit> dataProperties = getAttrProperties(id);
		DataUnit du = (DataUnit) dataProperties.get(8);
		return du.getStringData();
	}

	/**
	 * 获取关键属性的ID集合
	 * 
	 * @return 关键属性的ID集合
	 */
	public ArrayList<Short> getKeyAttrIDs() {
		ArrayList<Short> keyIDs = new ArrayList<Short>();
		for (int i = 0; i < this.size(); i++) {
			short id = getIDByIndex(i);
			int isKey = getIsKey(id);
			if (isKey == 1)
				keyIDs.add(id);
		}
		return keyIDs;
	}

	/**
	 * 获取内部集合中对象的 属性ID
	 */
	public short getIDByIndex(int i) {
		Vector<DataUnit> dataPro = get(i);
		DataUnit du = dataPro.get(1);
		return (short) du.getLongData();
	}

	private Vector getAttrProperties(int id) {
		Vector<DataUnit> dataProperties = null;
		for (int i = 0; i < this.size(); i++) {
			Vector<DataUnit> attrProperties = (Vector<DataUnit>) get(i);
			DataUnit du = (DataUnit) attrProperties.get(1);
			int temp = (int)du.getLongData();
			if (temp == id)
				dataProperties = attrProperties;
		}
		return dataProperties;
	}
}
