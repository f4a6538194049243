/*
 * Loads mideventconfig.properties once, when the class is first used, and exposes three integer
 * lengths read from it. loadProperties can be called again to reload the file.
 */
package support.midEvent.eventdefine;

import java.util.Properties;

import support.SystemConfig;

/**
 * <p>title: APPS</p>
 * <p>description: 中间事件配置文件操作类</p>
 *
 */


public class MidEventConfig {
	/**
	 * 中间事件配置文件Properties,用于存放消息参数长度数据
	 */
	private static Properties midEventConfigProperties = null;
	
	static {
		loadProperties();
	}
	/**
	 * 加载中间事件配置文件到Properties中
	 */
	public static void loadProperties() {
		midEventConfigProperties = SystemConfig.getConfigFileProperties("mideventconfig.properties");
	}
	
	public static int getPS_ID_LEN(){
		// A missing key makes Integer.parseInt throw NumberFormatException.
		return Integer.parseInt(midEventConfigProperties.getProperty("PS_ID_LEN"));
	}
	
	public static int getPS_DESCR_LEN(){
		return Integer.parseInt(midEventConfigProperties.getProperty("PS_DESCR_LEN"));
	}
	
	public static int getPS_ND_LEN(){
		return Integer.parseInt(midEventConfigProperties.getProperty("PS_ND_LEN"));
	}
}
