package agency;

import java.io.IOException;
import java.net.Socket;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 画面动态数据访问（本地及RMI服务器端）：每个服务器节点一条midmmi链路，由ReceiveMmiThread
 * 发送画面请求并接收刷新数据。
 */
public class DynamicDataAccess {

	/**
	 * 链路的定位键：系统名、BOB名、数据库名，后接服务器节点名
	 */
	private static final String SYSTEM_NAME = "realtime";

	private static final String BOB_NAME = "scada";

	private static final String DB_NAME = "realtime";

	/**
	 * "系统名,BOB名,数据库名,服务器节点" -> Socket，ReceiveMmiThread建链时先取这里的链路；本程序不往其中放链路，表为空
	 */
	public static Hashtable socket = new Hashtable();

	private static DynamicDataAccess dynamicDataAccess = new DynamicDataAccess();

	/**
	 * 流水号，作为short发送，并以应答头中的流水号找回刷新器
	 */
	private static int callID = 0;

	/**
	 * 服务器节点 -> ReceiveMmiThread
	 */
	private Hashtable links = new Hashtable();

	private DynamicDataAccess() {
	}

	public static DynamicDataAccess getDynamicDataAccess() {
		return dynamicDataAccess;
	}

	/**
	 * 注册刷新器并发送画面数据请求，该节点还没有链路时先建链并启动收数线程
	 * 
	 * @param refresher
	 *            RMI服务器端为null
	 * @return 建链或发送失败时为false
	 */
	public synchronized boolean requestAndRegisterBOBRefresher(Vector info, Vector data, String serverNodeName,
			MMIRefresher refresher) {
		ReceiveMmiThread link = (ReceiveMmiThread) links.get(String.valueOf(serverNodeName));
		if (link == null) {
			link = new ReceiveMmiThread(SYSTEM_NAME, BOB_NAME, DB_NAME, serverNodeName);
			if (!link.buildSocket())
				return false;
			link.startThread();
			links.put(String.valueOf(serverNodeName), link);
		}
		return link.registerBOBRefresher(info, data, refresher);
	}

	/**
	 * 先停止再重新启动该画面的刷新
	 */
	public synchronized void restartBOBRefresher(Vector info, Vector data, String serverNodeName,
			MMIRefresher refresher) {
		ReceiveMmiThread link = (ReceiveMmiThread) links.get(String.valueOf(serverNodeName));
		if (link != null)
			link.restartBOBRefresher(info, data, refresher);
	}

	/**
	 * 清除画面并注销刷新器，链路上没有画面时关闭该链路
	 */
	public synchronized boolean clearAndDeregisterBOBRefresher(Vector info, String serverNodeName) {
		ReceiveMmiThread link = (ReceiveMmiThread) links.get(String.valueOf(serverNodeName));
		if (link == null)
			return true;
		boolean ok = link.deregisterBOBRefresher(info);
		if (link.countPicture() == 0) {
			link.stopThread();
			links.remove(String.valueOf(serverNodeName));
		}
		return ok;
	}

	public synchronized boolean pauseBOBRefresher(Vector info, String serverNodeName) {
		ReceiveMmiThread link = (ReceiveMmiThread) links.get(String.valueOf(serverNodeName));
		return link == null || link.pauseBOBRefresher(info);
	}

	public synchronized boolean resumeBOBRefresher(Vector info, String serverNodeName) {
		ReceiveMmiThread link = (ReceiveMmiThread) links.get(String.valueOf(serverNodeName));
		return link == null || link.resumeBOBRefresher(info);
	}

	/**
	 * 该节点链路所连服务器的地址，没有链路时为null
	 */
	public synchronized String getServerAddress(Vector info, String serverNodeName) {
		ReceiveMmiThread link = (ReceiveMmiThread) links.get(String.valueOf(serverNodeName));
		return link == null ? null : link.getServerAddress();
	}

	/**
	 * 提供该类服务的服务器节点（port.properties中登记的地址）
	 */
	public String getServerNodeName(Vector data, String serverType) {
		return SocketConnectBase.getServerIP(serverType);
	}

	/**
	 * 关闭链路，s可以为null
	 */
	public static synchronized void closeServer(Socket s) throws IOException {
		if (s == null)
			return;
		s.close();
	}

	/**
	 * 分配流水号，在1..32767间循环
	 */
	public static synchronized int allocCallID() {
		callID = callID % Short.MAX_VALUE + 1;
		return callID;
	}
}
