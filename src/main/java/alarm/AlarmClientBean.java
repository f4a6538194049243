/*
 * Holds static alarm client settings. The auto-start flag is read once, at class load, from
 * alarmClient/config/config.properties under the system working directory, and a Process reference
 * is kept for callers to store and fetch.
 */
package alarm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import support.SystemConfig;

public class AlarmClientBean {
	private static String filePath = SystemConfig.getSystemWorkingDir()+ "alarmClient" + File.separator + "config" + File.separator +"config.properties";

	private static boolean isAutoStart ;
	private static Process process;
	static{
		Properties properties = new Properties();
		try (FileInputStream in = new FileInputStream(filePath)) {
			properties.load(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Only the exact value "1" enables auto-start; a missing file or key leaves the properties
		// empty and the flag false.
		isAutoStart = "1".equals(properties.get("isAutoStart")) ? true: false;
	}
	public static boolean isAutoStart() {
		return isAutoStart;
	}
	public static void setAutoStart(boolean isAutoStart) {
		AlarmClientBean.isAutoStart = isAutoStart;
	}
	public static Process getProcess() {
		return process;
	}
	public static void setProcess(Process process) {
		AlarmClientBean.process = process;
	}
}
