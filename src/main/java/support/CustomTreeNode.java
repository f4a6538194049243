/*
 * Tree node that carries an int type code, optional user, server, database, table and attribute
 * fields, and an explored flag alongside the user object of DefaultMutableTreeNode. Constructors
 * without an allowsChildren argument allow children, and those without a type argument leave type
 * at 0. All other fields are set through plain setters.
 */
package support;

import javax.swing.tree.DefaultMutableTreeNode;

public class CustomTreeNode extends DefaultMutableTreeNode {
	protected String userName;
	protected String serverName;
	protected String dbName;
	protected String tName;
	protected String attribName;
	protected Object attribValue;
	protected int type = 0;

	/**
	 * Starts false; the node itself never changes it, so only setExplored does.
	 */
	protected boolean explored = false;

	public CustomTreeNode() {
		this(null);
	}

	public CustomTreeNode(Object userObject) {
		this(userObject, true);
	}

	public CustomTreeNode(Object userObject, boolean allowsChildren) {
		super(userObject, allowsChildren);
	}
	
	public CustomTreeNode(int type, Object userObject){
		this(type,userObject, true);
	}
	
	public CustomTreeNode(int type, Object userObject, boolean allowsChildren){
		super(userObject, allowsChildren);
		this.type=type;
	}

	public String getAttribName() {
		return attribName;
	}

	public Object getAttribValue() {
		return attribValue;
	}

	public String getDBName() {
		return dbName;
	}

	public String getServerName() {
		return serverName;
	}

	/**
	 * The tName field is exposed under the longer name TableName.
	 */
	public String getTableName() {
		return tName;
	}

	public int getType() {
		return type;
	}

	public String getUserName() {
		return userName;
	}

	public boolean isExplored() {
		return explored;
	}

	public void setAttribName(String attribName) {
		this.attribName = attribName;
	}

	public void setAttribValue(Object attribValue) {
		this.attribValue = attribValue;
	}

	public void setDBName(String dbName) {
		this.dbName = dbName;
	}

	public void setExplored(boolean explored) {
		this.explored = explored;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setTableName(String tName) {
		this.tName = tName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
