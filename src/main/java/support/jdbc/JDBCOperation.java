/*
 * Runs SQL through one shared instance whose connection is held in a static field.
 * getJDBCOperation builds that instance when none exists or the connection is null or closed, and
 * query and execute each open and close a Statement per call. On an SQLException whose message is
 * not the parse-error text, both replace the shared instance with one built from empty arguments,
 * which makes JDBCConnection reuse its stored settings. The failed statement is not retried.
 */
package support.jdbc;

import agency.Debug;
import agency.message.base.DataUnit;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import support.SystemConfig;

public class JDBCOperation implements Operation{
	/**
	 * Set only by the private constructor; if connecting throws, it keeps its previous value.
	 */
	private static Connection con = null;
	private JDBCConnection jdbc = null;
	private static JDBCOperation jdbcOperation = null;

	private JDBCOperation(String driver, String url, String user, String password){
		try {
			jdbc = new JDBCConnection(driver,url,user,password);
			con = jdbc.getConnection();
		} catch (SQLException e) {
			
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			
			e.printStackTrace();
		}
	}
		
	public Vector<Vector<String>> query(String sql) {
	
		// The running-state flag only decides whether the reconnect messages are printed.
		boolean flag = SystemConfig.getRunningState().equals("true");
		if (Debug.DEBUG_SEND_JDBC) 
			System.err.println("query table "+sql);	
		Vector<Vector<String>> table = new Vector<Vector<String>>();
        Statement stmt =null;   
        Vector<String> line;  
        try {
        	stmt= con.createStatement(); ;
			ResultSet rs = stmt.executeQuery(sql);
			ResultSetMetaData rsmd = rs.getMetaData();
			int n = rsmd.getColumnCount();
			while (rs.next()) {
				line = new Vector<String>();
				// JDBC columns are 1-based. SQL NULL becomes "" and other values are trimmed, so a
				// row (" a ", NULL) yields ["a", ""].
				for (int i = 1; i <= n; i++) {
					if (rs.getString(i) == null){
						String aa = "";
						line.add(aa);
					}
					else{
						line.add(rs.getString(i).trim());
					}
					
				}
				table.add(line);
				line = null;
			}
		} catch (SQLException e) {
			if(!e.getMessage().equals("语法分析出错")) {
				if(flag) System.out.println("失去与达梦数据库的连接，正在连接...");
				jdbcOperation = new JDBCOperation("", "",  "",  "");
				if(flag) System.out.println("已与达梦数据库建立连接!");
				e.printStackTrace();
			}
		}finally{
			try {
				stmt.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if (Debug.DEBUG_RECEIVE_JDBC) 
			System.err.println("query result "+table);	
		// After a failure, the rows read before it are returned, or an empty vector if there were
		// none.
		return table;
	}

	public int execute(String sql) {
		boolean flag = SystemConfig.getRunningState().equals("true");
		if (Debug.DEBUG_SEND_JDBC) 
			System.err.println("input sql "+sql);
		// A failed update returns 0, the same value as an update that changed no rows.
		int result = 0;
		Statement stmt = null;
		try {
			stmt = con.createStatement();
			result = stmt.executeUpdate(sql);
		} catch (SQLException e) {
			e.printStackTrace();
			if(!e.getMessage().equals("语法分析出错")) {
				if(flag) System.out.println("失去与达梦数据库的连接，正在连接...");
				jdbcOperation = new JDBCOperation("", "",  "",  "");
				if(flag) System.out.println("已与达梦数据库建立连接!");
			}
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		if (Debug.DEBUG_RECEIVE_JDBC) 
			System.err.println("execute result "+result);
		return result;
	}
	
	/**
     * 获得JDBCOperation
     * 
     * @return
     *     返回JDBCOperation
     */
	public synchronized static JDBCOperation getJDBCOperation(String driver, String url, String user, String password) {
		boolean flag = SystemConfig.getRunningState().equals("true");
		try {
			// The arguments are used only when a new instance is built; otherwise the existing
			// instance is returned and they are ignored.
			if(jdbcOperation == null || con == null || con.isClosed()) {
				System.out.println("create");
				jdbcOperation = new JDBCOperation(driver, url, user, password);
			}
			if(con == null || con.isClosed()) {
				System.out.println("connection closed");
			}
		} catch(SQLException e) {
			if(!e.getMessage().equals("语法分析出错")) {
				if(flag) System.out.println("失去与达梦数据库的连接，正在连接...");
				jdbcOperation = new JDBCOperation(driver, url, user, password);
				if(flag) System.out.println("已与达梦数据库建立连接!");
				e.printStackTrace();
			}
		}
		return jdbcOperation;
	}
	
	
	private DataUnit convert2DataUnit(int sqlType,ResultSet rs,int i)throws SQLException{
		DataUnit value = null;
		// Type codes not listed here reach default and return null; the cases reading getTimestamp
		// and getTime store getTime() milliseconds.
		switch(sqlType){
		case 12:
			value = new DataUnit(rs.getString(i));
			break;
		case 1:
			value = new DataUnit(rs.getString(i));
			break;
		case -5:
			value = new DataUnit((short) 15,rs.getDouble(i));
			break;
		case 4:
		    value = new DataUnit((short) 4,rs.getInt(i));      
			break;
		case 5:
			value = new DataUnit((short) 3,rs.getShort(i));
			break;
		case 8:
	        value = new DataUnit((short) 7,rs.getDouble(i));
			break;
		case 6:
			value = new DataUnit((short) 6,rs.getFloat(i));
			break;
		case 93:
			value = new DataUnit((short) 15,rs.getTimestamp(i).getTime());
			break;
		case 92:
			value = new DataUnit((short) 15,rs.getTime(i).getTime());
			break;
		default:break;	
		}
		
		return value;
	}

}
