/*
 * Resolves a service to a LocatorResult, given its system number, application number, node name
 * and net mask. Each result is cached in a static table keyed by those five values joined with
 * spaces. The static initializer reads system.properties to choose the config-file or service-bus
 * strategy, then starts a daemon thread. Every period milliseconds, that thread re-resolves each
 * cached key and swaps in a successful result that differs from the old one. getLocatorResult
 * serves cache hits and calls locate on a miss. switchConfigStrategy clears the cache when the
 * strategy changes, so entries from the other strategy are not reused.
 */
package agency.message.locater;

import agency.MidLayerAccessException;
import agency.exception.LocatorException;
import agency.message.base.IDTool;
import agency.message.base.servicebus.CycleIPServiceBus;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.locater.receive.LocateResultMessage;
import agency.message.locater.send.LocateGetIPMessage;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import support.SystemConfig;

/**
 * 资源定位器。 <br>
 * 提供资源定位的操作方法。 <br>
 *
 */

public class Locator {

	/** 指示本定位器是否从配置文件中读取信息，true：从 */
	private static boolean configureFile = false;

	/** 定时缓存刷新时间 */
	private static int period = 2000;

	/** 从服务端定位的策略 */
	private static LocatorStrategy locatorFromService = new LocatorFromService();

	/** 从配置文件定位的策略 */
	private static LocatorStrategy locatorFromConfigFile = new LocatorFromConfigFile();

	/** 用于缓存locate结果的缓冲 */
	private static Hashtable locateBuffer = new Hashtable();

	/** 系统设定定位信息时,指定的分区号 */
	private static int divisionNum = -1;

	/**
	 * 定时刷新缓存中的map。
	 */
	private static Thread reLocateThread = new Thread("资源重定位线程") {
		/** 由系统属性读取，是否生成调试信息 */
		boolean isdebug = SystemConfig.getRunningState().equals("true");

		public void run() {
			while (true) {
				for (Enumeration locatebufferenum = locateBuffer.keys(); locatebufferenum.hasMoreElements();) {
					String key = (String) locatebufferenum.nextElement();
					LocatorResult oldresult = (LocatorResult) locateBuffer.get(key);
					LocatorResult newresult = oldresult;
					try {
						// Parsing the key back relies on no part containing a space, since the key
						// was built by joining the five values with single spaces.
						String[] temp = key.split(" ");
						// If this throws a LocatorException, newresult stays equal to oldresult
						// and the entry is left untouched.
						newresult = locate(temp[0], Integer.parseInt(temp[1]), Integer.parseInt(temp[2]), temp[3],
								temp[4]);
					} catch (LocatorException e) {
						e.printStackTrace();
					}
					if (newresult != null && newresult.isSuccess()) {
						// Only a successful result that differs by equals is written.
						// replaceIfUnchanged then writes it only if no other caller replaced the
						// entry during the slow locate call.
						if (!oldresult.equals(newresult) && replaceIfUnchanged(key, oldresult, newresult)) {
							if (isdebug)
								System.out.println("资源重定位:" + key + "“指向" + newresult.getIP() + ":"
										+ newresult.getPort());
						}
					}
				}

				try {
					// period is read on each pass, so setPeriod takes effect after the current
					// sleep.
					Thread.sleep(getPeriod());
				} catch (InterruptedException e) {
					e.printStackTrace();
					// An interrupt ends the refresh loop for good; the static initializer is the
					// only place that starts this thread.
					return;
				}
			}
		}
	};

	/**
	 * Compares by reference while holding the table's lock. Hashtable's own methods also lock on
	 * the table, so no other put can slip in between this get and put.
	 */
	private static boolean replaceIfUnchanged(String key, Object oldresult, Object newresult) {
		synchronized (locateBuffer) {
			if (locateBuffer.get(key) != oldresult)
				return false;
			locateBuffer.put(key, newresult);
			return true;
		}
	}

	/** 读取定位方式并启动定时刷新线程 */
	static {
		// 初始化定位器的配置文件读写方式 true - 配置文件方式 false - service方式
		Properties p = SystemConfig.getConfigProperties("system.properties");
		String b = p.getProperty("locatorFromConfigFile");

		// Only a missing key or exactly "false" selects service mode; any other value, including
		// "False", selects config-file mode.
		if (b == null || b.equals("false"))
			configureFile = false;
		else
			configureFile = true;

		// As a daemon, the refresh thread does not keep the JVM running after other threads end.
		reLocateThread.setDaemon(true);
		reLocateThread.start();
	}

	public static int getPeriod() {
		return period;
	}

	public static void setPeriod(int period) {
		Locator.period = period;
	}

	/**
	 * Returns the live table that the refresh thread iterates and updates, not a copy.
	 */
	public static Hashtable getLocateBuffer() {
		return locateBuffer;
	}

	/**
	 * 对输入的资源通过缓存定位，并返回定位信息的LocatorResult结构。 <br>
	 * 1，如果缓存命中，则直接返回缓存中存储的LocatorResult。 <br>
	 * 2，如果缓存没有命中，调用locate进行定位操作，并将LocatorResult缓存起来。 <br>
	 * 3，如果locate操作抛出异常，则直接继续抛出该异常。<br>
	 *
	 * @param serviceName
	 *            服务名
	 * @param contextIdText
	 *            系统号
	 * @param appIdText
	 *            应用号
	 * @param serverName
	 *            节点名称
	 * @param netMask
	 *            子网掩码
	 * @return 如果定位成功，则返回含有定位信息的LocatorResult，否则抛出异常。
	 */
	public static LocatorResult getLocatorResult(String serviceName, String contextIdText, String appIdText,
			String serverName, String netMask) throws LocatorException {
		// The text forms of the system and application numbers are converted through IDTool before
		// the shared lookup.
		return getLocatorResult(serviceName, IDTool.getContextID(contextIdText), IDTool.getAppID(appIdText),
				serverName, netMask);
	}

	public static LocatorResult getLocatorResult(String serviceName, int sysID, int appID, String serverName,
			String netMask) throws LocatorException {
		LocatorResult locatorResult = null;
		// For example, service "s", sysID 1, appID 2, a null serverName and mask "m" give the key
		// "s 1 2 null m".
		String locatekey = serviceName + " " + sysID + " " + appID + " " + serverName + " " + netMask;
		Object locateResult = null;
		locateResult = locateBuffer.get(locatekey);
		// A null result is not cached, so the next call locates again, and this call throws a
		// LocatorException.
		if (locateResult == null) {
			locatorResult = locate(serviceName, sysID, appID, serverName, netMask);
			if (locatorResult != null)
				locateBuffer.put(locatekey, locatorResult);
		} else
			locatorResult = (LocatorResult) locateResult;

		if (locatorResult != null)
			return locatorResult;
		else
			throw new LocatorException("无法定位" + serviceName + "服务的" + sysID + ":" + appID);
	}

	/**
	 * 主locate方法，locate方法的实现。 <br>
	 * 1，根据配置决定使用配置文件还是由消息总线通信来进行定位。 <br>
	 * 2，返回定位得到的LocatorResult。
	 *
	 * @param serviceName
	 *            服务名
	 * @param sysID
	 *            系统号
	 * @param appID
	 *            应用号
	 * @param serverName
	 *            节点名称
	 * @param netMask
	 *            子网掩码
	 * @return 定位到的信息
	 * @throws LocatorException
	 */
	private static LocatorResult locate(String serviceName, int sysID, int appID, String serverName, String netMask)
			throws LocatorException {
		LocatorResult locatorResult = null;
		try {
			// The config-file strategy gets the five-argument call; the service strategy gets the
			// six-argument call with the current division number.
			if (configureFile)
				locatorResult = locatorFromConfigFile.locate(serviceName, sysID, appID, serverName, netMask);
			else
				locatorResult = locatorFromService.locate(serviceName, sysID, appID, serverName, getDivisionNum(),
						netMask);
		} catch (MidLayerAccessException e) {
			// Only a MidLayerAccessException is converted here; a LocatorException from either
			// strategy passes through unchanged.
			throw new LocatorException("资源定位通知无法定位" + serviceName + "服务的" + sysID + ":" + appID + "资源");
		}
		return locatorResult;
	}

	/**
	 * Bypasses the cache and the strategies. It asks the locator bus on division -1 for the node's
	 * IP and returns the first entry of the reply, so an empty reply makes get(0) throw.
	 */
	public static LocatorResult getServerIP(String appIdText, String contextIdText, String serverName)
			throws MidLayerAccessException {
		boolean isdebug = SystemConfig.getRunningState().equals("true");
		LocateGetIPMessage mes = new LocateGetIPMessage();
		mes.setServerName(serverName);
		LocateResultMessage resultmes = new LocateResultMessage();
		LocatorResult ret = (LocatorResult) ((CycleIPServiceBus) ServiceBusManager.getServiceBus(-1,
				IDTool.getAppID(appIdText), IDTool.getContextID(contextIdText), "locator")).sendAndReceive(mes,
						resultmes).get(0);
		if (isdebug)
			System.out.println("资源定位查询:" + serverName + "节点的IP为”" + ret.getIP() + "“");
		return ret;
	}

	/** 供外部程序读取是否从配置文件读取. */
	public static boolean isConfigureFile() {
		return configureFile;
	}

	public static void setConfigureFile(boolean configureFile) {
		Locator.configureFile = configureFile;
	}

	/**
	 * Unlike setConfigureFile, this clears the cache, and it does so only when the mode actually
	 * changes.
	 */
	public static void switchConfigStrategy(boolean configureFile) {
		if (Locator.configureFile != configureFile) {
			Locator.configureFile = configureFile;
			locateBuffer.clear();
		}
	}

	/**
	 * Defaults to -1 and is passed only to the service strategy.
	 */
	public static int getDivisionNum() {
		return divisionNum;
	}

	public static void setDivisionNum(int divisionNum) {
		Locator.divisionNum = divisionNum;
	}

}
