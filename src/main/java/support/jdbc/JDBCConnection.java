/*
 * Opens one JDBC connection from settings kept in static fields. A static initializer loads
 * key/value pairs from jdbc.properties once per class load and fills driver, url, user and
 * password. Each constructor call may overwrite those shared values before it loads the driver
 * class and connects, so later instances inherit whatever the last caller passed.
 */
package support.jdbc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import support.SystemConfig;

public class JDBCConnection {

	// 驱动程序名
	private static String driver = null;
	// 数据库URL
	private static String url = null;
	// 数据库用户名
	private static String user = null;
	// 数据库密码
	private static String password = null;

	private Connection con = null;
	public static Map<String, String> properties = new HashMap<String, String>();

	static {
		InputStream in = SystemConfig.getMMiFileInputStream("jdbc.properties");
		InputStreamReader inr = new InputStreamReader(in);
		BufferedReader bufr = new BufferedReader(inr);
		String line = null;
		try {
			line = bufr.readLine();

			while (line != null) {
				if (line.startsWith("#") || line.equals("")) {
					line = bufr.readLine();
					continue;
				}
				// Key and value are split on "---", so for "url---a---b" only "a" is kept. A line
				// without "---" throws at lineAry[1], which ends loading with only the keys read
				// so far.
				String[] lineAry = line.split("---");
				properties.put(lineAry[0], lineAry[1]);

				line = bufr.readLine();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				bufr.close();
				inr.close();
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		driver = properties.get("driver");
		url = properties.get("url");
		user = properties.get("user");
		password = properties.get("password");
	}

	// 数据库连接，空参数沿用配置文件中的值
	public JDBCConnection(String driver, String url, String user, String password) throws SQLException, ClassNotFoundException {
		// Null or empty arguments keep the current static value, so passing four empty strings
		// reconnects with the last settings used.
		if(driver != null && driver.length() != 0) JDBCConnection.driver = driver;
		if(url != null && url.length() != 0)  JDBCConnection.url = url;
		if(user != null && user.length() != 0) JDBCConnection.user = user;
		if(password != null && password.length() != 0) JDBCConnection.password = password;
		// 加载驱动程序
		Class.forName(JDBCConnection.driver);
		// 连续数据库
		con = DriverManager.getConnection(JDBCConnection.url, JDBCConnection.user, JDBCConnection.password);
	}

	// 关闭数据库连接
	public void disConnect() throws SQLException {
		con.close();
	}

	public Connection getConnection() {
		return con;
	}

	public static String getDriver() {
		return driver;
	}

	public static String getUrl() {
		return url;
	}

	public static String getUser() {
		return user;
	}

	public static String getPassword() {
		return password;
	}

}
