/*
 * Tree node that carries a system name, a bob name and a database id next to its user object. The
 * three strings start null and are filled only through the setters.
 */
package support;

/**
	<p>This class is exactly like CustomTreeNode, except that it stores additional information
	   specific to agency access.</p>
*/
public class RTDBTreeNode extends CustomTreeNode {
	protected String systemName;
	protected String bobName;
	protected String dbId;	

	public RTDBTreeNode() {
		this(null);
	}
	public RTDBTreeNode(Object aUserObject) {
		this(aUserObject, true);
	}
	/**
	 * Constructors that take no unknownChild argument pass true.
	 */
	public RTDBTreeNode(Object aUserObject, boolean unknownChild) {
		super(aUserObject, unknownChild);
	}

	public RTDBTreeNode(int type, Object aUserObject) {
		this(type, aUserObject, true);
	}

	public RTDBTreeNode(int type, Object aUserObject, boolean unknownChild) {
		super(aUserObject, unknownChild);
		// The type field is inherited and is set only by this constructor and the one above it.
		this.type = type;
	}

	/**
	 * Returns the value given to setBobName.
	 */
	public String getAppName() { return bobName; }
	public String getDbId() { return dbId; }
	public String getSystemName() { return systemName; }

	public void setBobName(String bob) { bobName = bob; }
	public void setDbId(String db_id) { dbId = db_id; }
	public void setSystemName(String system) { systemName = system; }
}
