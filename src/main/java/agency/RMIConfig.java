/*
 * Holds the RMI deployment settings from rmiconfig.properties, loaded through SystemConfig when
 * the class initializes. Every getter reads the current Properties, so calling loadProperties
 * again makes later calls see new values. TYPE selects CLIENT, SERVER or SOLO mode, and each
 * service has an IP and port key.
 */
package agency;

import java.util.Properties;

import support.SystemConfig;

public class RMIConfig {

	public static String rmiConfigFile = "rmiconfig.properties";
	private static Properties rmiConfigProperties = null;

	static {
		loadProperties();
	}

	/**
	 * Replaces the whole Properties object rather than merging, so keys missing from the reloaded
	 * file become null.
	 */
	public static void loadProperties() {
		rmiConfigProperties = SystemConfig.getConfigFileProperties(rmiConfigFile);
	}
	
	public static boolean isRMIClient() {
		String type = rmiConfigProperties.getProperty("TYPE");
		// A missing TYPE throws NullPointerException; the match is exact and case-sensitive, so
		// "client" satisfies none of the three mode checks.
		return type.equals("CLIENT");
	}
	
	public static boolean isRMIServer() {
		String type = rmiConfigProperties.getProperty("TYPE");
		return type.equals("SERVER");
	}
	
	public static boolean isSOLO() {
		String type = rmiConfigProperties.getProperty("TYPE");
		return type.equals("SOLO");
	}
	
	public static String getDEFAULT_SERVER_IP() {
		return rmiConfigProperties.getProperty("DEFAULT_SERVER_IP");
	}
	
	public static int getDEFAULT_RMI_PORT() {
		// Integer.parseInt throws NumberFormatException when the key is absent or not a decimal
		// number; this holds for every int getter here.
		return Integer.parseInt(rmiConfigProperties.getProperty("DEFAULT_RMI_PORT"));
	}
	
	public static String getFILE_ACCESS_SERVER_IP() {
		return rmiConfigProperties.getProperty("FILE_ACCESS_SERVER_IP");
	}
	
	public static int getFILE_ACCESS_PORT() {
		return Integer.parseInt(rmiConfigProperties.getProperty("FILE_ACCESS_PORT"));
	}	
	
	public static String getRANDOM_DATA_ACCESS_SERVER_IP() {
		return rmiConfigProperties.getProperty("RANDOM_DATA_ACCESS_SERVER_IP");
	}
	
	public static int getRANDOM_DATA_ACCESS_PORT() {
		return Integer.parseInt(rmiConfigProperties.getProperty("RANDOM_DATA_ACCESS_PORT"));
	}
	
	public static String getRDB_DATA_ACCESS_SERVER_IP() {
		return rmiConfigProperties.getProperty("RDB_DATA_ACCESS_SERVER_IP");
	}
	
	public static int getRDB_DATA_ACCESS_PORT() {
		return Integer.parseInt(rmiConfigProperties.getProperty("RDB_DATA_ACCESS_PORT"));
	}
	
	public static String getEVT_ACCESS_SERVER_IP() {
		return rmiConfigProperties.getProperty("EVT_ACCESS_SERVER_IP");
	}
	
	public static int getEVT_ACCESS_PORT() {
		return Integer.parseInt(rmiConfigProperties.getProperty("EVT_ACCESS_PORT"));
	}
	
	public static String getDYNAMIC_ACCESS_SERVER_IP() {
		return rmiConfigProperties.getProperty("DYNAMIC_ACCESS_SERVER_IP");
	}
	
	public static int getDYNAMIC_ACCESS_PORT() {
		return Integer.parseInt(rmiConfigProperties.getProperty("DYNAMIC_ACCESS_PORT"));
	}
	
	public static int getMMI_REFRESHER_PORT() {
		return Integer.parseInt(rmiConfigProperties.getProperty("MMI_REFRESHER_PORT"));
	}

	public static String getHISTORY_ACCESS_SERVER_IP() {
		return rmiConfigProperties.getProperty("HISTORY_ACCESS_SERVER_IP");
	}
	
	public static int getHISTORY_ACCESS_SERVER_PORT() {
		return Integer.parseInt(rmiConfigProperties.getProperty("HISTORY_ACCESS_SERVER_PORT"));
	}
	
	public static String getCMD_ACCESS_SERVER_IP() {
		return rmiConfigProperties.getProperty("CMD_ACCESS_SERVER_IP");
	}
	
	public static int getCMD_ACCESS_PORT() {
		return Integer.parseInt(rmiConfigProperties.getProperty("CMD_ACCESS_PORT"));
	}
}
