package agency.message.locater;

import agency.exception.LocatorException;

/**
 * A locating strategy. Implementations may return null as well as throw. The divisionNum overload
 * is used only for service lookup, and the config-file strategy returns null from it.
 */
public interface LocatorStrategy {

	/**
	 *
	 * @param serviceName资源异常类型,
	 *            sysID系统号，appID应用号
	 * @param serverName
	 *            节点名称
	 * @return 如果定位成功，则返回含有定位信息的LocatorResult，否则抛出异常。
	 * @throws LocatorException
	 */
	public LocatorResult locate(String serviceName, int sysID, int appID, String serverName, String netMask) throws LocatorException;

	/**
	 *
	 * @param serviceName资源异常类型,
	 *            sysID系统号，appID应用号
	 * @param serverName
	 *            节点名称
	 * @return 如果定位成功，则返回含有定位信息的LocatorResult，否则抛出异常。
	 * @throws LocatorException
	 */
	public LocatorResult locate(String serviceName, int sysID, int appID, String serverName, int divisionNum, String netMask) throws LocatorException;
}
