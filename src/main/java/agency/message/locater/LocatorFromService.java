/*
 * Asks a locator service over a CycleIPServiceBus and returns the LocatorResult from its reply.
 * Both locate overloads build the same request: a by-master message with service name, system and
 * application numbers when no node is named, or a by-appoint message that also carries node name
 * and net mask. The six-argument form picks the bus by division number and first requires at least
 * one configured socket. The five-argument form always uses division -1 and makes no such check. A
 * reply with other than exactly one entry yields null.
 */
package agency.message.locater;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ServiceConnectionException;
import agency.message.base.SimpleMessage;
import agency.message.base.servicebus.CycleIPServiceBus;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.locater.receive.LocateResultMessage;
import agency.message.locater.send.LocatorByAppointMessage;
import agency.message.locater.send.LocatorByMasterMessage;

import java.util.Vector;

/**
 * 从local server中定位资源。<br>
 *
 */

public class LocatorFromService implements LocatorStrategy {

	/**
	 * 查询分区内信息的locator调用法更新策略。 使用消息总线调用local定位器service实现定位功能。 <br>
	 * 1，使用locator的消息总线对local server请求locator的消息。locate by ID <br>
	 * 2，将返回的结果加入LocatorResult，并将该对象返回。
	 *
	 * @param serviceName资源异常类型,
	 *            sysID系统号，appID应用号
	 * @param serverName
	 *            节点名称
	 * @return 如果定位成功，则返回含有定位信息的LocatorResult，否则抛出异常。
	 */
	@Override
	public LocatorResult locate(String serviceName, int sysID, int appID, String serverName, int divisionNum,
			String netMask) throws LocatorException {
		LocatorResult locatorResult = null;
		LocateResultMessage rMessage = new LocateResultMessage();
		SimpleMessage message = null;
		// Division, appID and sysID are passed in that order; Locator supplies getDivisionNum(),
		// which is -1 by default.
		CycleIPServiceBus servicebus = (CycleIPServiceBus) ServiceBusManager.getServiceBus(divisionNum, appID, sysID,
				"locator");

		// With no socket configured, this fails before any message is built or sent.
		if (servicebus.getSocketInfos().size() == 0)
			throw new LocatorException("没有配置指定区域内的locator服务！");

		// The text "null" counts as no node. Locator's cache key turns a null serverName into
		// "null", and its refresh thread passes that text back here.
		if (serverName == null || serverName.equals("null")) {
			// 构造发送消息:通过服务名定位发送消息
			message = new LocatorByMasterMessage();
			((LocatorByMasterMessage) message).setServiceName(serviceName);
			((LocatorByMasterMessage) message).setSysID(sysID);
			((LocatorByMasterMessage) message).setAppID(appID);
		} else {
			// 构造发送消息，通过服务名和节点名定位，则发送消息
			message = new LocatorByAppointMessage();
			((LocatorByAppointMessage) message).setServiceName(serviceName);
			((LocatorByAppointMessage) message).setSysID(sysID);
			((LocatorByAppointMessage) message).setAppID(appID);
			((LocatorByAppointMessage) message).setServerName(serverName);
			((LocatorByAppointMessage) message).setNetMask(netMask);
		}

		try {
			// 调用消息总线获取通过服务名和节点名定位的结果
			Vector result = servicebus.sendAndReceive(message, rMessage);
			// Zero entries or several entries both leave the result null, and Locator then throws
			// its own LocatorException.
			if (result.size() == 1)
				locatorResult = (LocatorResult) result.get(0);
		} catch (DataFaultException e) {
			e.printStackTrace();
			// The cause is only printed; the thrown exception has an empty message and does not
			// carry the cause.
			throw new LocatorException("");
		} catch (ServiceConnectionException e) {
			e.printStackTrace();
			throw new LocatorException("");
		}

		return locatorResult;
	}

	/**
	 * 查询局域网信息的locator调用法更新策略。 使用消息总线调用locator服务实现定位功能。 <br>
	 * 1，使用locator的消息总线对local server请求locator的消息。locate by ID <br>
	 * 2，将返回的结果加入LocatorResult，并将该对象返回。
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
		LocateResultMessage rMessage = new LocateResultMessage();
		SimpleMessage message = null;
		// The division is fixed at -1 here, whatever Locator's divisionNum holds.
		CycleIPServiceBus servicebus = (CycleIPServiceBus) ServiceBusManager.getServiceBus(-1, appID, sysID, "locator");
		if (serverName == null || serverName.equals("null")) {
			// 构造发送消息:系统全局定位
			message = new LocatorByMasterMessage();
			((LocatorByMasterMessage) message).setServiceName(serviceName);
			((LocatorByMasterMessage) message).setSysID(sysID);
			((LocatorByMasterMessage) message).setAppID(appID);
		} else {
			// 构造发送消息，通过服务名和节点名定位的发送消息
			message = new LocatorByAppointMessage();
			((LocatorByAppointMessage) message).setServiceName(serviceName);
			((LocatorByAppointMessage) message).setSysID(sysID);
			((LocatorByAppointMessage) message).setAppID(appID);
			((LocatorByAppointMessage) message).setServerName(serverName);
			((LocatorByAppointMessage) message).setNetMask(netMask);
		}

		try {
			// 调用消息总线获取定位的结果
			Vector result = servicebus.sendAndReceive(message, rMessage);
			// As in the division form, only a reply with exactly one entry yields a result.
			if (result.size() == 1)
				locatorResult = (LocatorResult) result.get(0);
		} catch (DataFaultException e) {
			e.printStackTrace();
			throw new LocatorException("");
		} catch (ServiceConnectionException e) {
			e.printStackTrace();
			throw new LocatorException("");
		}

		return locatorResult;
	}

}
