/*
 * Abstract read-only table of query results: subclasses supply row and column counts, per-column
 * DBAttribute metadata and a description Vector, and each cell as a String.
 */
package agency;

import java.util.Vector;

import support.DBAttribute;

public abstract class AbstractQueryResult {
	
	public abstract int getRowCount();
	public abstract int getColumnCount();
	
	public abstract DBAttribute getColumnDBAttribute(int column);
	public abstract Vector getColumnDBAttributeDescr(int column);
	public abstract String getValue(int row, int column);
	
}
