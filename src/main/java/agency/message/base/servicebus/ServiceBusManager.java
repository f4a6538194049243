/*
 * Defines service bus names and timeouts as constants, sets two of its fields from configuration
 * files at class load, and creates bus objects by service name. The static block sets PERM from
 * sys_VersionConfig.properties and MIDMMI_FES_FLAG from system.properties. Each getServiceBus call
 * constructs a new bus and stores it in a shared table, overwriting any earlier entry for that
 * name, before returning it. The locator name gets a CycleIPServiceBus, the listed asynchronous
 * names get an ASyncServiceBus, and all other names get a RequestSyncServiceBus.
 */
package agency.message.base.servicebus;

import java.util.Hashtable;
import java.util.Properties;

import support.SystemConfig;

public class ServiceBusManager {

	/** 权限服务 **/
	public static String PERM = "priv_server";

	public static final String MIDDATA = "middata";
	public static final String MIDDATA_FES = "middata_fes";
	public static final int MIDDATA_READ_TIMEOUT = 6000;

	public static final int CTRL_SRV_READ_TIMEOUT = 30000;

	public static final String FILEADM = "fileadm";
	/** 查询定位服务 */
	public static final String LOCATOR = "locator";
	/** history server */
	public static final String MIDHS = "midhs";

	/** 人机同步请求总线 */
	public static final String MIDMMI = "midmmi";
	/** 人机同步请求总线 */
	public static final String MIDMMI_FES = "midmmi_fes";
	public static final int MIDMMI_READ_TIMEOUT = 0;
	/** 图形编辑工具 */
	public static final String REMOTECOMMAND = "cmd";
	/** 服务总线 */
	public static final String FILESERV = "ftpserv";
	public static final String FILESERV_FES = "fileserv";

	/** 代理服务 */
	public static final String PROCXY = "procxy";
	/** 人机异步消息服务总线 */
	public static final String MIDBROWSER = "midbrowser";
	public static final String MIDBROW_PDR = "midbrow_pdr";
	public static final String MIDBROW_DTS = "midbrow_dts";
	//用于OPER_CASE测试用
	public static final String MIDBROW_TEST = "midbrow_test";
	public static final String EVT_SENDER = "evt_sender";
	public static final String EVT_RECV = "evt_recv";
	/** 日志服务 */
	public static final String LOGSERVICE = "logquery";
	
	public static final String GISSERVICE = "gisservice";

	/**
	 * Keyed by service name and overwritten on every getServiceBus call, so it holds only the most
	 * recently created bus for each name.
	 */
	private static Hashtable serviceName_serviceBus = new Hashtable();

	public static final String OPER = "oper_case";

	public static String CTRL_SRV = "ctrl_srv";

	public static String SUBSTATION_SRV = "substation_srv";

	/** 状态估计环境校验人机总线 */
	public static final String VERIFY_OPT_SCADA = "VerifyOptRule_scada";
	/** 事故推演环境校验人机总线 */
	public static final String VERIFY_OPT_SCADA_CSAE = "VerifyOptRule_case";
	/** 操作票核对服务 **/
	public static final String OP_CHECK_SVR = "OpCheckSvr";

	/**
	 * 是否开启了前端人机交互
	 */
	public static boolean MIDMMI_FES_FLAG = false;

	static {
		Properties property = SystemConfig.getConfigFileProperties("sys_VersionConfig.properties");

		Object appIsControl = property.get("APP_Is_Control");
		// PERM changes only when APP_Is_Control is "1". In that case an APP_Is_ShenYang of "0"
		// keeps "priv_server", while any other value or a missing key gives "perm_server".
		if (appIsControl != null && appIsControl.toString().equals("1")) {

			Object appIsSY = property.get("APP_Is_ShenYang");

			if (appIsSY != null && appIsSY.toString().equals("0")) {
				PERM = "priv_server";
			} else {
				PERM = "perm_server";
			}
		}

		property = SystemConfig.getConfigProperties("system.properties");
		String midmmi_fes_flag = property.getProperty("midmmi_fes_flag");
		// Only the exact value "true" turns the flag on; a missing key or any other value leaves
		// it false.
		if (midmmi_fes_flag != null && midmmi_fes_flag.toString().equals("true")) {
			MIDMMI_FES_FLAG = true;
		}

	}

	public static final String FES = "fes";

	public static final String DATA_SRV = "data_srv";

	public static final String DATA_SRV_FILE = "data_srv_file";

	public static ServiceBusInterface getServiceBus(int int_division, int sysCode, int app_code,
			String serviceName) {
		// The division, system and application codes are used only for the locator bus; the other
		// branches ignore them.
		if (serviceName.equals(LOCATOR)) {

			ServiceBusInterface serviceBus = new CycleIPServiceBus(int_division, sysCode, app_code,
					serviceName);
			serviceName_serviceBus.put(serviceName, serviceBus);
		} else if (serviceName.equals(MIDBROWSER) || serviceName.equals(MIDBROW_PDR)
				|| serviceName.equals(MIDBROW_DTS) || serviceName.equals(EVT_SENDER)) {
			ServiceBusInterface serviceBus = new ASyncServiceBus(serviceName);
			serviceName_serviceBus.put(serviceName, serviceBus);
		} else {
			ServiceBusInterface serviceBus = new RequestSyncServiceBus(serviceName);
			serviceName_serviceBus.put(serviceName, serviceBus);
		}

		// Returns the instance just stored. Because each call builds a new one, state such as a
		// locator bus's endpoint order is not carried between calls.
		return (ServiceBusInterface) serviceName_serviceBus.get(serviceName);
	}

	public static ServiceBusInterface getServiceBus(String serviceName) {
		if (serviceName.equals(LOCATOR)) {
			// With -1 for the division and both codes, the locator bus resolves no division and
			// loads its endpoints from the indexed "locator" entries.
			ServiceBusInterface serviceBus = new CycleIPServiceBus(-1, -1, -1, serviceName);
			serviceName_serviceBus.put(serviceName, serviceBus);
		} else if (serviceName.equals(MIDBROWSER) || serviceName.equals(MIDBROW_PDR)
				|| serviceName.equals(MIDBROW_DTS) || serviceName.equals(EVT_SENDER)
				|| serviceName.equals(MIDBROW_TEST)) {
			ServiceBusInterface serviceBus = new ASyncServiceBus(serviceName);
			serviceName_serviceBus.put(serviceName, serviceBus);
		} else {
			ServiceBusInterface serviceBus = new RequestSyncServiceBus(serviceName);
			serviceName_serviceBus.put(serviceName, serviceBus);
		}

		return (ServiceBusInterface) serviceName_serviceBus.get(serviceName);
	}
}
