package kd.dbmmi.database;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * 库结构树的库节点，下挂表节点，表节点下挂属性。
 */
public class DBDatabase extends DefaultMutableTreeNode {

	private String name;

	public DBDatabase(String name) {
		this.name = name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
