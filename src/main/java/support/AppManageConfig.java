package support;

import java.util.Properties;

/**
 * 应用程序管理服务的地址及应用名对照，来自mmifiles/appmanage.properties：
 * AppManageServer、AppManagePort，以及"人机应用名=管理服务中的应用名"。
 */
public class AppManageConfig {

	private static Properties getProperties() {
		return SystemConfig.getMMiProperties("appmanage.properties");
	}

	public static String getAppManageServer() {
		return getProperties().getProperty("AppManageServer");
	}

	public static int getAppManagePort() {
		return Integer.parseInt(getProperties().getProperty("AppManagePort"));
	}

	/**
	 * 没有对照时返回原名。
	 */
	public static String getAppName(String mmiAppName) {
		return getProperties().getProperty(mmiAppName, mmiAppName);
	}
}
