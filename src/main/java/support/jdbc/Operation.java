/*
 * Contract for running SQL: query returns rows of column strings, and execute returns a count.
 */
package support.jdbc;

import java.util.Vector;

public interface Operation {
	
	public Vector<Vector<String>> query(String sql);

	public int execute(String sql);
	
}
