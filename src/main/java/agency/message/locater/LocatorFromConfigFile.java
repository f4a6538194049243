/*
 * Resolves a service from a list of LocatorInfo entries that PrintW.readLocatorInfosFromFile loads
 * once in the static initializer. The five-argument locate first looks for an entry with the same
 * service name, system number and application number. If none exists, it falls back to an entry
 * for the same service and system with application number 0, then copies that entry's IP and port
 * into a successful LocatorResult. serverName and netMask play no part in matching. The
 * six-argument form just returns null.
 */
package agency.message.locater;

import agency.LocatorInfo;
import agency.PrintW;
import agency.exception.LocatorException;

import java.util.Vector;

/**
 * 从配置文件中定位资源。<br>
 *
 */

public class LocatorFromConfigFile implements LocatorStrategy {
	/** 资源序列 */
	private static Vector locatorInfos = null;

	/** 静态初始化资源序列 */
	static {
		// The list is loaded once at class initialization; setLocatorInfos can replace it
		// afterwards.
		locatorInfos = PrintW.readLocatorInfosFromFile();
	}

	/**
	 * 从配置文件读取的资源序列中定位，并返回定位信息的LocatorResult结构。
	 * 1，如果资源序列中没有命中，则抛出异常<br>
	 * 2，否则使用获得的IP端口信息新建LocatorResult实例。
	 *
	 * @param serviceName资源异常类型,
	 *            sysID系统号，appID应用号
	 * @param serverName
	 *            节点名称
	 * @return 如果定位成功，则返回含有定位信息的LocatorResult，否则抛出异常。
	 */
	@Override
	public LocatorResult locate(String serviceName, int sysID, int appID, String serverName, String netMask)
			throws LocatorException {
		LocatorResult locatorResult = null;
		LocatorInfo locatorInfo = getLocatorInfoByID(serviceName, sysID, appID);
		if (locatorInfo != null) {
			locatorResult = new LocatorResult();
			// The result's server name is set to the service name, not to the serverName argument.
			locatorResult.setServerName(serviceName);
			locatorResult.setIP(locatorInfo.getServerIP());
			locatorResult.setPort(locatorInfo.getPort());
			locatorResult.setSuccess(true);
		} else {
			// When no entry matches, this strategy throws rather than returning null.
			throw new LocatorException("无法定位系统号为" + sysID + "应用号为" + appID + "下的" + serviceName + "服务");
		}
		return locatorResult;
	}

	/**
	 * 按服务名、系统号和应用号在资源序列中查找定位信息。
	 * 先查找对应应用号的配置，找不到时再查找应用号为0的默认配置。
	 *
	 * @param serviceName资源异常类型,
	 *            sysID系统号，appID应用号
	 * @return LocatorInfo 定位信息链表元素，找不到时返回null
	 */
	private static LocatorInfo getLocatorInfoByID(String serviceName, int sysID, int appID) {

		// 查询是否有对应appID定制的LocatorInfo
		for (int loc = 0; loc < locatorInfos.size(); loc++) {
			// The first match in list order wins, so with duplicate entries the earlier one is
			// used.
			LocatorInfo info = (LocatorInfo) locatorInfos.get(loc);
			if (is(info, serviceName, sysID, appID))
				return info;
		}

		// 查询是否有默认LocatorInfo
		for (int loc = 0; loc < locatorInfos.size(); loc++) {
			// For appID 5, an exact app 5 entry wins even if an app 0 entry comes first in the
			// list; with only an app 0 entry present, that entry is used.
			LocatorInfo info = (LocatorInfo) locatorInfos.get(loc);
			if ((isDefault(info, serviceName, sysID)))
				return info;
		}

		return null;
	}

	/**
	 * 判断配置项
	 *
	 * @param info
	 *            LocatorInfo
	 * @param serviceName
	 *            资源异常类型
	 * @param sysID
	 *            系统号
	 * @param appID
	 *            应用号
	 * @return 判断结果，true代表符合
	 */
	private static boolean is(LocatorInfo info, String serviceName, int sysID, int appID) {
		boolean is = false;
		if (info.getServiceName().equals(serviceName) && (info.getSysID() == sysID) && (info.getAppID() == appID)) {
			is = true;
		}
		return is;
	}

	/**
	 * 判断配置项
	 *
	 * @param info
	 *            LocatorInfo
	 * @param serviceName
	 *            资源异常类型
	 * @param sysID
	 *            系统号
	 * @return 判断结果，true代表符合
	 */
	private static boolean isDefault(LocatorInfo info, String serviceName, int sysID) {
		boolean is = false;
		if (info.getServiceName().equals(serviceName) && (info.getSysID() == sysID) && (info.getAppID() == 0)) {
			is = true;
		}
		return is;
	}

	public static Vector<LocatorInfo> getLocatorInfos() {
		return locatorInfos;
	}

	public static void setLocatorInfos(Vector<LocatorInfo> locatorInfos) {
		LocatorFromConfigFile.locatorInfos = locatorInfos;
	}

	@Override
	public LocatorResult locate(String serviceName, int sysID, int appID, String serverName, int divisionNum,
			String netMask) throws LocatorException {
		// Locator calls only the five-argument form on this strategy.
		return null;
	}

}
