/*
 * Sends a request to one of several configured socket endpoints and reads the reply. Failing
 * endpoints are rotated to the back of the list. The constructor builds the endpoint list. For the
 * locator service it resolves a division, taken either from the argument or from the system and
 * application codes, and maps each locator host alias to an IP. For other services, or when no
 * division can be resolved, it reads indexed service entries instead. sendAndReceive writes the
 * unframed message bytes and, on an IO error, retries recursively. The reCount field is shared
 * across those retries and ends them after the third consecutive failure.
 */
package agency.message.base.servicebus;

import agency.SocketConnectBase;
import agency.exception.DataFaultException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.MessageToReceive;
import agency.message.base.MessageToSend;
import agency.message.base.socket.MMISocket;
import agency.message.base.socket.SocketInfo;
import agency.message.base.socket.SocketManager;
import agency.message.locater.LocatorResult;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Vector;

import org.apache.log4j.Logger;

import support.SystemConfig;

public class CycleIPServiceBus extends RequestSyncFakeServiceBus {
	private ArrayList<SocketInfo> socketInfos = new ArrayList<SocketInfo>();
	private static final Logger log = Logger.getLogger(CycleIPServiceBus.class);

	/**
	 * The division the caller asked for, with -1 meaning none. Replies carrying a LocatorResult
	 * are stamped with it even when the address list came from a division derived from the system
	 * and application codes.
	 */
	private int division = -1;
	/**
	 * Counts consecutive IO failures across the recursive retries of one request. It is per
	 * instance, and the synchronized sendAndReceive keeps one request at a time using it.
	 */
	private int reCount = 0;

	public CycleIPServiceBus(int int_division, int sysCode, int appCode, String serviceName) {
		super(serviceName);
		this.division = int_division;

		// Only the locator service can use division-specific host lists; every other service goes
		// straight to the indexed configuration entries.
		if (serviceName.equals(ServiceBusManager.LOCATOR)) {
			int div = -1;
			if (int_division == -1) {
				// 由系统号和应用号确定
				if (sysCode != -1 && appCode != -1)
					div = SocketConnectBase.getDivision(sysCode, appCode);
			} else {
				// 由建立连接的调用指定
				div = int_division;
			}

			if (div != -1) {
				// Each alias in the division's locator host list is resolved through the host
				// address table. Aliases that are null or have no address are skipped, so the
				// endpoint list can be shorter than the host list, or empty. All hosts share the
				// port configured for the service name.
				for (int i = 0; i < SocketConnectBase.getLocatorHostNames(div).size(); i++) {
					SocketInfo socketInfo = null;

					int port = SocketConnectBase.getPort(serviceName);
					String hostAlias = (String) SocketConnectBase.getLocatorHostNames(div).get(i);
					if (hostAlias != null) {
						String ip = (String) SocketConnectBase.getHostAddrHash().get(hostAlias);
						if (ip != null) {
							socketInfo = new SocketInfo();
							socketInfo.setIp(ip);
							socketInfo.setPort(port);
							this.socketInfos.add(socketInfo);
						}
					}
				}
			} else {
				locateWithoutConfigDivision(serviceName);
			}
		} else {
			locateWithoutConfigDivision(serviceName);
		}
	}

	/**
	 * 按配置的服务数量加载各服务地址
	 * 
	 * @param serviceName
	 */
	private void locateWithoutConfigDivision(String serviceName) {
		// Entry keys are the service name for index 0 and the name plus the index after that. For
		// example, a count of 3 for "locator" reads "locator", "locator1" and "locator2".
		int serverCount = SocketConnectBase.getServiceCount(serviceName);
		for (int i = 0; i < serverCount; i++) {
			String indexString = i == 0 ? "" : (i + "");
			String serverIP = SocketConnectBase.getServerIP(serviceName + indexString);
			int port = SocketConnectBase.getPort(serviceName + indexString);
			SocketInfo socketInfo = new SocketInfo();
			socketInfo.setIp(serverIP);
			socketInfo.setPort(port);
			this.socketInfos.add(socketInfo);
		}
	}

	public synchronized Vector sendAndReceive(MessageToSend message, MessageToReceive reader) throws DataFaultException, ServiceConnectionException {
		Vector data = new Vector();
		boolean publish = true;
		// Only the exact string "true" enables the debug messages logged on an IO failure; publish
		// affects nothing else.
		if (SystemConfig.getRunningState().equals("true"))
			publish = true;
		else
			publish = false;

		byte[] buffer = addServiceBusHead(message);
		ProxyFaultException fault = null;

		// Endpoints are tried in list order, skipping inactive ones, and the first successful
		// reply returns at once.
		for (int i = 0; i < this.socketInfos.size(); i++) {
			SocketInfo socketInfo = this.socketInfos.get(i);
			if (!socketInfo.isActive())
				continue;

			MMISocket socket = null;
			try {
				socket = SocketManager.getSocketManager().getSocket(socketInfo);
				// The socket is marked unavailable while in use and set available again only after
				// a successful read. On failure it is flagged with setError instead.
				socket.setAvailable(false);

				OutputStream outputStream = socket.getOutputStream();
				outputStream.write(buffer);
				outputStream.flush();

				// A fresh ServiceBusHead still has messageLength -1, so -1 is the length handed to
				// the reader; no head is read from the stream here.
				ServiceBusHead serviceBusHead = new ServiceBusHead();
				data = (Vector) reader.readData(socket.getInputStream(), serviceBusHead.getMessageLength());
				if (!data.isEmpty() && data.get(0) instanceof LocatorResult)
					((LocatorResult) data.get(0)).setDivision(this.division); // 恢复成用户请求的division
				socket.setAvailable(true);
				// A success clears the failure count, so the next request gets the full three
				// attempts again.
				this.reCount = 0;
				return data;
			} catch (IOException e) {
				log.error(e.getMessage());
				if (socket != null)
					socket.setError();
				if (publish) {
					log.debug("人机同步请求总线" + this.getServiceName() + "服务发生了IO异常！");
					log.debug(this.getServiceName() + "尝试重连失败！" + socketInfo);
				}

				// Moving the failed endpoint to the end means the recursive retry, which restarts
				// the loop at index 0, tries a different endpoint first when there is more than
				// one.
				pushBack(socketInfo);

				try {
					Thread.sleep(2000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				this.reCount++;
				// Example: the first IO failure makes reCount 1 and retries, the second makes it 2
				// and retries, and the third makes it 3. That exceeds 2, so the count is reset and
				// a ServiceConnectionException with an empty message is thrown after three
				// failures and two 2-second sleeps.
				if (this.reCount > 2) {
					this.reCount = 0;
					throw new ServiceConnectionException("");
				}

				// The retry re-enters this synchronized method on the same thread with the same
				// message and reader. Its result, or exception, becomes this call's outcome.
				return sendAndReceive(message, reader);

			} catch (ProxyFaultException e) {
				log.error(e.getMessage());
				if (socket != null)
					socket.setError();
				// A proxy fault neither sleeps, retries nor rotates the list; the loop moves on to
				// the next endpoint and remembers only the latest fault.
				fault = e;
			}

		}
		// Reached only when no endpoint answered through the IO path: all were inactive or raised
		// ProxyFaultException; the last proxy fault is then thrown as a ServiceConnectionException.
		reCount = 0;
		if (fault != null)
			throw new ServiceConnectionException(fault.getMessage());
		// With no fault recorded, as with an empty list or all endpoints inactive, the empty
		// Vector created at the start is returned.
		return data;
	}

	/**
	 * The list is edited in place: remove drops the first element equal to the given one, and it
	 * is then appended at the end.
	 */
	private void pushBack(SocketInfo socketInfo) {
		this.socketInfos.remove(socketInfo);
		this.socketInfos.add(this.socketInfos.size(), socketInfo);
	}

	public ArrayList<SocketInfo> getSocketInfos() {
		return socketInfos;
	}

	/**
	 * Replaces the list reference itself, so later sends and rotations work on the caller's list.
	 */
	public void setSocketInfos(ArrayList<SocketInfo> socketInfos) {
		this.socketInfos = socketInfos;
	}
}
