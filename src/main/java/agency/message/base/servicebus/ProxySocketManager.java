/*
 * Keeps one process-wide list of proxy service endpoints. It is loaded once at class load from the
 * indexed "procxy" configuration entries, and callers can read, replace or reorder it.
 */
package agency.message.base.servicebus;

import agency.SocketConnectBase;
import agency.message.base.socket.SocketInfo;

import java.util.ArrayList;

/**
 * 代理Socket管理器， 用来管理代理服务的Ip和端口号
 */
public class ProxySocketManager {

	private static ArrayList<SocketInfo> socketInfos = null;

	static {
		socketInfos = new ArrayList<SocketInfo>();

		// Uses the same key pattern as the other endpoint lists: a count of 2 reads "procxy" and
		// "procxy1".
		int serverCount = SocketConnectBase.getServiceCount(ServiceBusManager.PROCXY);

		for (int i = 0; i < serverCount; i++) {
			String indexString = i == 0 ? "" : (i + "");
			String serverIP = SocketConnectBase.getServerIP(ServiceBusManager.PROCXY + indexString);
			int port = SocketConnectBase.getPort(ServiceBusManager.PROCXY + indexString);
			SocketInfo socketInfo = new SocketInfo();
			socketInfo.setIp(serverIP);
			socketInfo.setPort(port);
			socketInfos.add(socketInfo);
		}
	}

	public static ArrayList<SocketInfo> getSocketInfos() {
		return socketInfos;
	}

	public static void setSocketInfos(ArrayList<SocketInfo> socketInfos) {
		ProxySocketManager.socketInfos = socketInfos;
	}

	/**
	 * Builds a new list in which matching entries keep their order at the end while each other
	 * entry is inserted at the front. That reverses the non-matching ones: with [A, B, C], pushing
	 * back A gives [C, B, A]. The static reference is then swapped, so lists obtained earlier from
	 * getSocketInfos are left unchanged.
	 */
	public static void pushback(SocketInfo socketInfo) {
		ArrayList<SocketInfo> tmpList = new ArrayList<SocketInfo>();
		for (SocketInfo si : socketInfos) {
			if (si.equals(socketInfo))
				tmpList.add(si);
			else
				tmpList.add(0, si);
		}
		socketInfos = tmpList;
	}
}
