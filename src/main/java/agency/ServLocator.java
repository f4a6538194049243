/*
 * Resolves where named service blocks are served by asking a locator service over TCP, and caches
 * the answers in static tables. Requests are Vectors of [type tag, value] pairs that randomData
 * turns into one byte array. Replies are fixed-width records of 40-byte strings and 4-byte ints,
 * decoded through Transact. SocketThread.data maps "a,b,c,d" keys to "node,ip,flag" values, and
 * nodes maps node names to addresses. getPointName and socketInformation read the cache first and
 * fall back to appointRequest. resource batches many requests over the reused sock connection,
 * while appointRequest, ipRequest and ipServiceRequest each open and close their own connection.
 */
package agency;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

import support.version.VersionConfigure;

public class ServLocator {
	/**
	 * Connection reused by resourceReguest across calls; every send or receive failure there
	 * closes it and sets it to null, so the next call reconnects.
	 */
	private static Socket sock = null;
	/**
	 * Node name to address, filled by receiveDataD, receiveData and receiveDataAll (only when the
	 * entry is missing or differs), and seeded once with scd1/scd2 by socketInformation.
	 */
	public static Hashtable nodes = new Hashtable();
	public static int flag = 3;
	/**
	 * Rows loaded once from resource.properties by the public resource method when the cache is
	 * empty; columns 0, 1 and 2 of each row are used as node, scd and id.
	 */
	public static Vector resource = new Vector();
	/**
	 * Stays 0 until socketInformation has put the scd1/scd2 entries into nodes, so that seeding
	 * happens only once.
	 */
	private static int nodeFlag = 0;
	/**
	 * Holds the address decoded by the most recent receiveDataD call.
	 */
	private static String iP = null;
	/**
	 * Retry counter for appointRequest; it is set back to 0 once an output stream opens and before
	 * a failure is thrown.
	 */
	private static int count = 2;
	/**
	 * Timing fields shared by every request method and used only when Debug.DEBUG_TIME_SERVE is
	 * on.
	 */
	private static long timeS, timeE;

	/**
	 * Passed to each SocketConnectBase constructor; ipSV reads its first element. It is set to
	 * null when a locator connection fails, after which ipSV throws.
	 */
	private static Vector ipSer = new Vector();
	/**
	 * When true, resourceReguest and appointRequest add one extra "string2" item built by ipSV to
	 * each request.
	 */
	private static boolean slflag = false;

	/**
	 * -1 means the policy has not been read yet; getIsAbsoluteAddress replaces it with the
	 * configured value on first use.
	 */
	private static int isAbsoluteAddress = -1;

	/**
	 * Returns 0 in every case, so socketInformation uses the configured-address branch unless its
	 * alias rule raises the flag to 1.
	 */
	public static int getFlag() throws MidLayerAccessException {
		// 是否使用资源代理
		return 0;
	}

	/**
	 * 先在缓存中按块名查找点名，找不到时向资源代理请求。
	 * 
	 * @param block
	 *            以逗号分隔的块名
	 * @param npButton
	 *            ip或别名
	 */
	public static String getPointName(String block, String npButton)
			throws MidLayerAccessException {
		// Parts built from block when the cache has no match; they are sent to the locator as the
		// four key fields.
		String line1 = "";
		String line2 = "";
		String module = "";
		String button = "";
		String level = "";
		String pointName = "";
		int flag = 0;
		// A cached key matches when its first three comma fields occur together as a substring of
		// block and its fourth field occurs anywhere in block. Example: block "A,B,C,midmmi"
		// matches key "A,B,C,midmmi". The loop does not stop at a hit, so the last match in
		// key-set order wins. Each key needs at least four comma fields, or name[3] throws.
		for (int i = 0; i < SocketThread.data.size(); i++) {
			String str = SocketThread.data.keySet().toArray()[i].toString()
					.trim();
			String[] name = str.split(",");
			if (block.indexOf(new StringBuffer(name[0]).append(",").append(
					name[1]).append(",").append(name[2]).toString()) != -1
					&& block.indexOf(name[3]) != -1) {
				StringBuffer name1 = new StringBuffer(name[0]).append(",")
						.append(name[1]).append(",").append(name[2])
						.append(",").append(name[3]);
				// Returns the cached value as stored, in the "node,ip,flag" form written by
				// receiveDataAll.
				pointName = SocketThread.data.get(name1.toString()).toString();
				flag = 1;
			}
		}
		if (flag != 1) { // 缓存中不存在
			// 根据一定的规则命名
			String[] blocks = null;
			// Naming rule, repeated in socketInformation. midmmi/middata blocks carry four
			// explicit fields. Other blocks use their last field for all four parts; midbrow then
			// takes line1 from the first field, and cmd replaces button with "middata". Example:
			// "x,cmd" gives line1=line2=module="cmd" and button="middata".
			if (block.indexOf("midmmi") != -1 || block.indexOf("middata") != -1) {
				blocks = block.split(",");
				line1 = blocks[0];
				line2 = blocks[1];
				module = blocks[2];
				button = blocks[3];
			} else {
				blocks = block.split(",");
				line1 = blocks[blocks.length - 1];
				line2 = blocks[blocks.length - 1];
				module = blocks[blocks.length - 1];
				button = blocks[blocks.length - 1];
				if (block.indexOf("midbrow") != -1) {
					line1 = blocks[0];
				} else {
					if (block.indexOf("cmd") != -1) {
						button = "middata";
					}
				}
			}
			ServLocator localhost = new ServLocator();
			// A type-3 request; when npButton is non-null, its reply is decoded by receiveDataD
			// into [name, address, flag].
			Vector point = ServLocator.appointRequest(line1, line2, module,
					button, npButton, 3);
			// A three-element reply becomes "name,address,flag,button", with the button from the
			// naming rule appended. For any other size, pointName stays "".
			if (point.size() == 3) {
				StringBuffer addpointName = new StringBuffer(point.get(0)
						.toString().trim());
				addpointName.append(",").append(point.get(1).toString().trim())
						.append(",").append(point.get(2).toString().trim())
						.append(",").append(button);

				pointName = addpointName.toString();
			}
		}
		return pointName;
	}

	/**
	 * 
	 * @return LocalHostName
	 */
	public static String getLocalHostName() {
		// Returns null when the local host name cannot be resolved; the exception is only printed.
		String localHostName = null;
		try {
			localHostName = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		return localHostName;
	}

	/**
	 * Sends only the alias or address. If serverName is null or "null", appointRequest switches to
	 * type 1 and receiveData. Both reply parsers put the address at index 1, so either path
	 * returns the resolved address.
	 */
	public static String getIp(String serverName) throws MidLayerAccessException {
		Vector mmiText = null;
		mmiText = ServLocator.appointRequest(null, null, null, null,
				serverName, 3);
		return mmiText.get(1).toString();

	}

	/**
	 * 
	 * @return LocalHostIp
	 */
	public static String getLocalHostIp() {
		// Returns null when the local address cannot be resolved; the exception is only printed.
		String localHostIp = null;

		try {
			localHostIp = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}

		return localHostIp;
	}

	public static Vector socketInformation(String block, String npButton)
			throws MidLayerAccessException {
		String line1 = ""; // SCD1
		String line2 = ""; // SCD2
		String module = "";
		String button = ""; // pointName
		// Starts from getFlag(), which is 0, so the configured-address branch is taken by default.
		int flag = ServLocator.getFlag();
		// Blank input and the literal "null" both become null. A value with no dot counts as an
		// alias. When the absolute-address policy is 0, an alias switches the method to the
		// locator path (flag 1).
		if (npButton != null) {
			if (npButton.trim().length() == 0) {
				npButton = null;
			} else {
				if (npButton.trim().equalsIgnoreCase("null")) {
					npButton = null;
				} else {
					if (npButton.trim().indexOf(".") == -1
							&& ServLocator.getIsAbsoluteAddress() == 0) {
						// 不使用人机代理，但输入为别名
						flag = 1;
					}
				}
			}
		}
		// 根据一定的规则命名
		String[] blocks = null;
		// Same naming rule as getPointName, so both methods build identical cache keys for the
		// same block.
		if (block.indexOf("midmmi") != -1 || block.indexOf("middata") != -1) {
			blocks = block.split(",");

			line1 = blocks[0];
			line2 = blocks[1];
			module = blocks[2];
			button = blocks[3];
		} else {
			blocks = block.split(",");
			line1 = blocks[blocks.length - 1];
			line2 = blocks[blocks.length - 1];
			module = blocks[blocks.length - 1];
			button = blocks[blocks.length - 1];
			if (block.indexOf("midbrow") != -1) {
				line1 = blocks[0];
			} else {
				if (block.indexOf("cmd") != -1) {
					button = "middata";
				}
			}
		}
		// Locator path: the cache entry for "line1,line2,module,button" is used only when npButton
		// is null or appears inside the cached value. Otherwise a type-3 request is sent, which
		// also refreshes nodes.
		if (flag == 1) {
			StringBuffer bk = new StringBuffer(line1);
			bk.append(",").append(line2).append(",").append(module).append(",")
					.append(button);
			if ((SocketThread.data.get(bk.toString()) != null && ((npButton != null && SocketThread.data
					.get(bk.toString()).toString().indexOf(npButton) != -1) || npButton == null))) {
				// The cached value is "node,ip,flag"; its three fields become the result in the
				// same order that receiveDataD returns them.
				String[] dt = SocketThread.data.get(bk.toString()).toString()
						.split(",");
				Vector mmiText = new Vector();
				mmiText.addElement(dt[0]);
				mmiText.addElement(dt[1]);
				mmiText.addElement(dt[2]);
				return mmiText;
			}

			// 调用资源代理
			else {
				Vector mmiText = null;
				mmiText = ServLocator.appointRequest(line1, line2, module,
						button, npButton, 3);
				return mmiText;
			}
		} else {
			// Configured-address path: no network call is made. The address and port come from
			// SocketConnectBase settings keyed by a caption, and the result is [label, address,
			// port as string].
			Vector mmiText = new Vector();
			if (block.indexOf("midbrow") != -1) {
				mmiText.addElement("文本");
				String[] Captions = block.split(",");
				// A midbrow caption is the second field, "_" and the first field, e.g. "a,b" gives
				// "b_a". The block needs at least two fields here.
				String caption = Captions[1] + "_" + Captions[0];
				String ip = SocketConnectBase.getServerIP(caption);
				mmiText.addElement(ip);
				int port = SocketConnectBase.getPort(caption);
				mmiText.addElement(String.valueOf(port));

				return mmiText;
			} else {
				mmiText.addElement("文本");
				String[] Captions = block.split(",");
				// For other blocks the caption is just the last comma field.
				String caption = Captions[Captions.length - 1];
				String ip = SocketConnectBase.getServerIP(caption);
				mmiText.addElement(ip);
				int port = SocketConnectBase.getPort(caption);
				mmiText.addElement(String.valueOf(port));

				// Seeds nodes with the configured scd1/scd2 addresses the first time this branch
				// runs.
				if (nodeFlag == 0) {
					nodes.put("scd1", SocketConnectBase.getServerIP("scd1"));
					nodes.put("scd2", SocketConnectBase.getServerIP("scd2"));
					nodeFlag++;
				}
				return mmiText;
			}
		}
	}

	public static void resource(String nodeP1, String nodeP2, String serviceP3)
			throws MidLayerAccessException {

		Vector nodeAndServices = new Vector();
		Vector node = new Vector();
		Vector key1 = null;
		// With an empty cache, rows come from resource, filtered case-insensitively: nodeP1
		// against column 0 and nodeP2 against column 1. A null parameter accepts every row.
		// resource.properties is read only when resource is still empty.
		if (SocketThread.data.size() == 0) { // 判断Hashtable是否存在
			if (resource.size() == 0) {
				resource = PrintW.readFile2("resource.properties");
			}

			for (int i = 0; i < resource.size(); i++) {
				if (nodeP1 == null) {
					if (nodeP2 == null) {
						nodeAndServices.addElement(resource.get(i));
					} else if (nodeP2.trim().equalsIgnoreCase(
							((Vector) resource.get(i)).get(1).toString().trim())) {
						nodeAndServices.addElement(resource.get(i));
					}
				} else if (nodeP1.trim().equalsIgnoreCase(
						((Vector) resource.get(i)).get(0).toString().trim())) {
					if (nodeP2 == null) {
						nodeAndServices.addElement(resource.get(i));
					} else if (nodeP2.trim().equalsIgnoreCase(
							((Vector) resource.get(i)).get(1).toString().trim())) {
						nodeAndServices.addElement(resource.get(i));
					}
				}
			}

		} else {
			// With a populated cache, nodeP1 and nodeP2 are not consulted. Every cached key
			// becomes a six-field row: the four key fields, then two fields taken from a cached
			// value.
			for (int i = 0; i < SocketThread.data.size(); i++) {
				String keyn = SocketThread.data.keySet().toArray()[i]
						.toString();
				String[] key = keyn.split(",");
				key1 = new Vector();
				key1.addElement(key[0]);
				key1.addElement(key[1]);
				key1.addElement(key[2]);
				key1.addElement(key[3]);
				// Takes the first value in the cache's enumeration order, read again on each
				// iteration.
				String obj = SocketThread.data.elements().nextElement()
						.toString();
				String[] objs = obj.split(",");
				key1.addElement(objs[0]);
				key1.addElement(objs[1]);
				node.addElement(key1);
			}
		}

		Vector requestV = new Vector();
		// Each filtered row yields one request for serviceP3, or two (midmmi and middata) when
		// serviceP3 is null. Example: 3 rows and a null service give 6 requests.
		for (int m = 0; m < nodeAndServices.size(); m++) {
			if (serviceP3 != null) {
				requestV.addElement(resource(((Vector) nodeAndServices.get(m)).get(0)
						.toString().trim(), ((Vector) nodeAndServices.get(m))
						.get(1).toString().trim(), ((Vector) nodeAndServices
						.get(m)).get(2).toString().trim(), serviceP3, null,
						null));
			} else {
				requestV.addElement(resource(((Vector) nodeAndServices.get(m)).get(0)
						.toString().trim(), ((Vector) nodeAndServices.get(m))
						.get(1).toString().trim(), ((Vector) nodeAndServices
						.get(m)).get(2).toString().trim(), "midmmi", null, null));
				requestV.addElement(resource(((Vector) nodeAndServices.get(m)).get(0)
						.toString().trim(), ((Vector) nodeAndServices.get(m))
						.get(1).toString().trim(), ((Vector) nodeAndServices
						.get(m)).get(2).toString().trim(), "middata", null,
						null));
			}

		}

		// Cached rows yield one request each, using their own service and value fields; serviceP3
		// does not apply to them.
		for (int n = 0; n < node.size(); n++) {
			requestV.addElement(resource(((Vector) node.get(n)).get(0).toString()
					.trim(), ((Vector) node.get(n)).get(1).toString().trim(),
					((Vector) node.get(n)).get(2).toString().trim(),
					((Vector) node.get(n)).get(3).toString().trim(),
					((Vector) node.get(n)).get(4).toString().trim(),
					((Vector) node.get(n)).get(5).toString().trim()));
		}

		// The whole batch goes out in one write, and the replies refresh SocketThread.data and
		// nodes.
		resourceReguest(requestV);
	}

	private static Vector resource(String nodeName, String scd, String svID,
			String service, String nodeV, String srcV)
			throws MidLayerAccessException {

		if (Debug.DEBUG_TIME_SERVE) {
			timeS = System.currentTimeMillis();
		}

		Object randomData = null;
		StringBuffer key = new StringBuffer(nodeName);
		key.append(",").append(scd).append(",").append(svID).append(",").append(
				service);

		Vector nodesRequest = new Vector();

		// 头标志
		Vector requestV1 = new Vector();
		requestV1.addElement("int"); // 类型
		// The request type depends on whether the four-part key is already cached: "10" when it
		// is, "1" when it is not.
		if (SocketThread.data.get(key.toString()) != null) {
			requestV1.addElement("10"); // 资源代理更新数据
		} else {
			requestV1.addElement("1"); // 请求类型
		}
		nodesRequest.add(requestV1);

		// 部门
		Vector depart = new Vector();
		depart.addElement("string"); // 类型
		depart.addElement(SocketConnectBase.getPart("depart")); // 数据
		nodesRequest.add(depart);

		// scd1
		Vector requestV2 = new Vector();
		requestV2.addElement("string"); // 类型
		requestV2.addElement(nodeName); // 数据
		nodesRequest.add(requestV2);

		// scd2
		Vector requestV3 = new Vector();
		requestV3.addElement("string"); // 类型
		requestV3.addElement(scd); // 数据
		nodesRequest.add(requestV3);

		// name
		Vector requestV4 = new Vector();
		requestV4.addElement("string"); // 类型
		requestV4.addElement(svID); // 数据
		nodesRequest.add(requestV4);

		// str
		Vector requestV5 = new Vector();
		requestV5.addElement("string"); // 类型
		requestV5.addElement(service); // 数据
		nodesRequest.add(requestV5);

		// Only cached keys get two more string items, taken from the first two comma fields of the
		// cached value. Such requests have eight items; uncached ones stop at six, after the
		// service.
		if (SocketThread.data.get(key.toString()) != null) {
			// nodeName
			Vector requestV6 = new Vector();
			requestV6.addElement("string"); // 类型
			if (SocketThread.data.get(key.toString()) == null) {
				requestV6.addElement(nodeV); // 数据
			} else {
				requestV6.addElement(SocketThread.data.get(key.toString())
						.toString().split(",")[0]);
			}
			nodesRequest.add(requestV6);

			// source
			Vector requestV7 = new Vector();
			requestV7.addElement("string"); // 类型
			if (SocketThread.data.get(key.toString()) == null) {
				requestV7.addElement(srcV); // 数据
			} else {
				requestV7.addElement(SocketThread.data.get(key.toString())
						.toString().split(",")[1]);
			}
			nodesRequest.add(requestV7);
		}

		if (Debug.DEBUG_TIME_SERVE) {
			timeE = System.currentTimeMillis() - timeS;
			System.err
					.println("人机代理取数所消耗时间(resource)：" + timeE + " 毫秒");
		}

		return nodesRequest;
	}

	private static void resourceReguest(Vector nodeP)
			throws MidLayerAccessException {
		// 发数-----------------
		Object params = null;

		try {
			// The shared connection is opened only when sock is null. On failure ipSer is also
			// cleared, so a later ipSV call throws until ipSer is set again.
			if (sock == null) {

				SocketConnectBase client = new SocketConnectBase(
						SocketConnectBase.getServerIP("servlocator").split(","),
						SocketConnectBase.getPort("servlocator"),
						SocketConnectBase.getTimeOut("servlocator"),
						"servlocator", ipSer);
				sock = client.socket;
			}
		} catch (Exception ex1) {
			sock = null;
			ipSer = null;
			throw new MidLayerAccessException("资源代理无法建立固定资源连结!");
		}

		// 数据---------------------------------
		if (slflag) {
			// Appends the "string2" item to each request in place, after all its other items.
			for (int i = 0; i < nodeP.size(); i++) {
				Vector v = (Vector) nodeP.get(i);
				Vector ipy = new Vector();
				ipy.addElement("string2");
				ipy.addElement("16\uffe51\uffe5" + ipSV(ipSer));
				v.add(ipy);
				nodeP.set(i, v);
			}
		}
		OutputStream out = null;
		// All requests are sent in one write. A failure closes and nulls sock so the next call
		// reconnects.
		try {
			out = sock.getOutputStream();
			randomData(out, nodeP);
			out = null;
		} catch (Exception de) {
			de.printStackTrace();
			out = null;
			closeSocket(sock);
			sock = null;
			throw new MidLayerAccessException("发送出错");

		}
		InputStream in = null;
		try {
			in = sock.getInputStream();
			// Expects one 248-byte record per request sent. Read errors are printed and the
			// connection is dropped, but no exception reaches the caller.
			receiveDataAll(in, nodeP.size());

		} catch (Exception de) {
			in = null;
			closeSocket(sock);
			sock = null;
			de.printStackTrace();
		}
	}

	private static Vector appointRequest(String nV, String scd, String svID,
			String service, String fixIp, int flag)
			throws MidLayerAccessException {
		if (Debug.DEBUG_TIME_SERVE) {
			timeS = System.currentTimeMillis();
		}
		Object randomData = null;
		long start = System.currentTimeMillis();

		// 建立连接=====================================================
		SocketConnectBase client = null;
		// A fresh connection is made on every call and closed before returning.
		try {
			client = new SocketConnectBase(SocketConnectBase.getServerIP(
					"servlocator").split(","), SocketConnectBase
					.getPort("servlocator"), SocketConnectBase
					.getTimeOut("servlocator"), "servlocator", ipSer);
		} catch (MidLayerAccessException ex1) {
			client = null;
			ipSer = null;
			throw new MidLayerAccessException("资源代理无法建立连结");

		}

		Vector nodesRequest = new Vector();
		// 头标志
		Vector requestV1 = new Vector();
		requestV1.addElement("int"); // 类型
		// A literal "null" counts as no address. Without an address the request type is forced to
		// 1 and flag becomes 1, so the reply is decoded by receiveData. With an address, the
		// caller's flag is sent as the type.
		if (fixIp != null) {
			if (fixIp.trim().equalsIgnoreCase("null")) {
				fixIp = null;
			}
		}
		if (fixIp != null) {
			requestV1.addElement(String.valueOf(flag)); // 请求类型
		} else {
			requestV1.addElement("1"); // 请求类型
			flag = 1;
		}
		nodesRequest.add(requestV1);

		// 部门
		if (fixIp == null) {
			Vector depart = new Vector();
			depart.addElement("string"); // 类型
			depart.addElement(SocketConnectBase.getPart("depart")); // 数据
			nodesRequest.add(depart);
		}

		// scd1
		Vector requestV2 = new Vector();
		requestV2.addElement("string"); // 类型
		requestV2.addElement(nV); // 数据
		nodesRequest.add(requestV2);

		// scd2
		Vector requestV3 = new Vector();
		requestV3.addElement("string"); // 类型
		requestV3.addElement(scd); // 数据
		nodesRequest.add(requestV3);

		// name
		Vector requestV4 = new Vector();
		requestV4.addElement("string"); // 类型
		requestV4.addElement(svID); // 数据
		nodesRequest.add(requestV4);

		// str
		Vector requestV5 = new Vector();
		requestV5.addElement("string"); // 类型
		requestV5.addElement(service); // 数据
		nodesRequest.add(requestV5);

		if (fixIp != null) {
			// ip或别名
			Vector requestV7 = new Vector();
			requestV7.addElement("string"); // 类型
			requestV7.addElement(fixIp); // 数据
			nodesRequest.add(requestV7);
		}

		if (slflag) {
			Vector ipy = new Vector();
			ipy.addElement("string2");
			ipy.addElement("16\uffe51\uffe5" + ipSV(ipSer));
			nodesRequest.add(ipy);

		}
		if (Debug.DEBUG_SEND_SER) {
			System.out.println("向资源代理请求数据：" + nodesRequest);
		}
		if (client != null) {

			Socket s = client.socket;
			Vector nodesR = null;
			OutputStream out = null;

			// 发模式======================================
			try {
				out = s.getOutputStream();
				// A stream opened, so the retry counter is cleared.
				count = 0;
			} catch (Exception de) {
				System.out.println("count===============" + count);
				closeSocket(s);
				if (count < 0) {
					count++;
					return appointRequest(nV, scd, svID, service, fixIp, flag);
				}
				// count重置
				count = 0;
				throw new MidLayerAccessException("资源代理无法建立连结");

			}
			// 数据---------------------------------
			try {
				// Wrapped in a one-element list because randomData takes a list of requests.
				randomData(out, new Vector(Collections.singletonList(nodesRequest)));
			} catch (MidLayerAccessException ex2) {
				ex2.printStackTrace();
				closeSocket(s);
				throw new MidLayerAccessException("发送出错");
			}

			// 接模式
			if (flag == 3) {
				try {

					nodesR = receiveDataD(s);
				} catch (MidLayerAccessException ex3) {
					closeSocket(s);
					throw ex3;

				}
			}

			if (flag == 2) {
				try {

					nodesR = receiveDataStatus(s);
				} catch (MidLayerAccessException ex3) {
					closeSocket(s);
					throw ex3;
				}
			}
			if (flag == 1) {
				try {

					nodesR = receiveData(s);
				} catch (MidLayerAccessException ex4) {
					closeSocket(s);
					throw ex4;
				}
			}

			if (Debug.DEBUG_RECEIVE_SER) {
				System.out.println("回送数据：" + nodesR);
			}

			try {
				// On success the socket is closed here; each parse failure above closes it before
				// rethrowing.
				s.close();
			} catch (IOException ex5) {
				ex5.printStackTrace();
			}

			s = null;
			out = null;
			if (Debug.DEBUG_TIME_SERVE) {
				timeE = System.currentTimeMillis() - timeS;
				System.err.println("人机代理取数所消耗时间(appointRequest)："
						+ timeE + " 毫秒");
			}
			return nodesR;
		} else {
			if (count < 0) {
				count++;
				return appointRequest(nV, scd, svID, service, fixIp, flag);
			}
			count = 0; // re-count
			throw new MidLayerAccessException("资源代理出错");
		}
	}

	public static void randomData(OutputStream out, Vector params)
			throws MidLayerAccessException {

		Vector listTemp = new Vector();
		byte[] bytesData = null;
		int lengTemp = 0;
		// Each request is a Vector of [tag, value] pairs. The tags byte, short, int, string and
		// string2 (any case) are encoded by Transact.getBytes with mode 6. Values are trimmed
		// first, and pairs with any other tag are skipped. A pair whose first item is not a
		// Vector, or has no tag, throws here.
		for (int i = 0; i < params.size(); i++) {
			Vector element = (Vector) params.get(i);
			for (int j = 0; j < element.size(); j++) {

				if (((Vector) element.get(j)).get(0).toString().equalsIgnoreCase(
						"byte")) {
					bytesData = Transact.getBytes(((Vector) element.get(j)).get(
							1).toString().trim(),
							"byte", 6);

					listTemp.addElement(bytesData);

					lengTemp += bytesData.length;
				}
				if (((Vector) element.get(j)).get(0).toString().equalsIgnoreCase(
						"short")) {
					bytesData = Transact.getBytes(((Vector) element.get(j)).get(
							1).toString().trim(),
							"short", 6);

					listTemp.addElement(bytesData);

					lengTemp += bytesData.length;
				}
				if (((Vector) element.get(j)).get(0).toString().equalsIgnoreCase(
						"int")) {
					bytesData = Transact.getBytes(((Vector) element.get(j)).get(
							1).toString().trim(),
							"int", 6);

					listTemp.addElement(bytesData);

					lengTemp += bytesData.length;
				}
				if (((Vector) element.get(j)).get(0).toString().equalsIgnoreCase("string")) {
					// A null string value is sent as an empty string instead of failing on
					// toString().
					if (((Vector) element.get(j)).get(1) != null) {
						bytesData = Transact.getBytes(((Vector) element.get(j))
								.get(1).toString().trim(), "string",
								6);

						listTemp.addElement(bytesData);

						lengTemp += bytesData.length;
					} else {
						bytesData = Transact.getBytes("",
								"string", 6);

						listTemp.addElement(bytesData);

						lengTemp += bytesData.length;
					}
				}
				if (((Vector) element.get(j)).get(0).toString().equalsIgnoreCase("string2")) {
					if (((Vector) element.get(j)).get(1) != null) {
						bytesData = Transact.getBytes(((Vector) element.get(j))
								.get(1).toString().trim(), "string2",
								6);

						listTemp.addElement(bytesData);

						lengTemp += bytesData.length;
					} else {
						bytesData = Transact.getBytes("",
								"string2", 6);

						listTemp.addElement(bytesData);

						lengTemp += bytesData.length;
					}
				}

			}
		}

		// The first pass totals the encoded lengths; this pass copies every piece into one array
		// so the request goes out in a single write. Example: pieces of 4 and 40 bytes give a
		// 44-byte array, with the second piece at offset 4.
		byte[] toSend = new byte[lengTemp];
		lengTemp = 0;
		for (int i = 0; i < listTemp.size(); i++) {
			byte[] temp = (byte[]) listTemp.get(i);
			for (int j = 0; j < temp.length; j++) {
				toSend[lengTemp] = temp[j];
				lengTemp++;
			}
		}
		try {
			out.write(toSend);
			out = null;
			toSend = null;
			bytesData = null;
			listTemp = null;
		} catch (IOException e) {
			// Write failures become MidLayerAccessException; the caller closes the socket.
			throw new MidLayerAccessException("资源代理重定位发数失败！");
		}

	}

	/**
	 * Sends a request holding only the int 8 over its own connection. receiveDataIp decodes the
	 * reply into a list of two-string pairs.
	 */
	public static Vector ipRequest() throws MidLayerAccessException {
		if (Debug.DEBUG_TIME_SERVE) {
			timeS = System.currentTimeMillis();
		}
		Vector vd = new Vector();
		Vector vd1 = new Vector();
		vd1.addElement("int");
		vd1.addElement("8");
		vd.add(vd1);

		InputStream in = null;
		SocketConnectBase client1 = null;
		long ts = System.currentTimeMillis();
		try {
			client1 = new SocketConnectBase(SocketConnectBase.getServerIP(
					"servlocator").split(","), SocketConnectBase
					.getPort("servlocator"), SocketConnectBase
					.getTimeOut("servlocator"), "servlocator", ipSer);
			if (Debug.DEBUG_TIME_MMI_X) {
				long te = System.currentTimeMillis() - ts;
				System.err.println("time=========建立连接=======5========" + te);
			}
		} catch (MidLayerAccessException ex1) {
			client1 = null;
			throw new MidLayerAccessException("资源代理建立获取全部节点连结出错");
		}

		// 数据---------------
		Socket s1 = client1.socket;
		OutputStream out = null;
		try {
			out = s1.getOutputStream();
			// A send failure of either kind closes the socket before throwing.
			randomData(out, new Vector(Collections.singletonList(vd)));

		} catch (IOException de1) {
			de1.printStackTrace();
			out = null;

			in = null;
			closeSocket(s1);
			throw new MidLayerAccessException("发送出错");
		} catch (MidLayerAccessException de2) {
			closeSocket(s1);
			throw de2;
		}

		try {
			in = s1.getInputStream();
		} catch (IOException ex5) {
			ex5.printStackTrace();
		}
		Vector dataR = null;
		try {
			dataR = receiveDataIp(in);
		} catch (MidLayerAccessException ex6) {
			closeSocket(s1);
			throw ex6;
		}
		if (Debug.DEBUG_TIME_MMI_X) {
			long te = System.currentTimeMillis() - ts;
			System.err.println("time=========建立连接=======6========" + te);
		}
		System.out.println("回送数据：" + dataR);
		try {
			s1.close();
		} catch (IOException ex5) {
			ex5.printStackTrace();
		}
		s1 = null;
		out = null;
		if (Debug.DEBUG_TIME_SERVE) {
			timeE = System.currentTimeMillis() - timeS;
			System.err.println("人机代理取数所消耗时间(IpRequest)：" + timeE + " 毫秒");
		}
		return dataR;
	}

	/**
	 * Sends the int 9 followed by node and service over its own connection. receiveDataService
	 * decodes the reply into rows of four strings plus a status.
	 */
	public static Vector ipServiceRequest(String node, String service)
			throws MidLayerAccessException {
		if (Debug.DEBUG_TIME_SERVE) {
			timeS = System.currentTimeMillis();
		}
		Vector vd = new Vector();
		Vector vd1 = new Vector();
		vd1.addElement("int");
		vd1.addElement("9");
		vd.add(vd1);

		Vector vd2 = new Vector();
		vd2.addElement("string");
		vd2.addElement(node);
		vd.add(vd2);

		Vector vd3 = new Vector();
		vd3.addElement("string");
		vd3.addElement(service);
		vd.add(vd3);

		InputStream in = null;
		SocketConnectBase client1 = null;
		long ts = System.currentTimeMillis();
		try {
			client1 = new SocketConnectBase(SocketConnectBase.getServerIP(
					"servlocator").split(","), SocketConnectBase
					.getPort("servlocator"), SocketConnectBase
					.getTimeOut("servlocator"), "servlocator", ipSer);
			if (Debug.DEBUG_TIME_MMI_X) {
				long te = System.currentTimeMillis() - ts;
				System.err.println("time=========建立连接=======5========" + te);
			}
		} catch (MidLayerAccessException ex1) {
			client1 = null;
			throw new MidLayerAccessException("资源代理建立获取获取某个节点所有服务及其状态连结出错");
		}

		// 数据---------------
		Socket s1 = client1.socket;
		OutputStream out = null;
		try {
			out = s1.getOutputStream();
			randomData(out, new Vector(Collections.singletonList(vd)));

		} catch (IOException de1) {
			de1.printStackTrace();
			out = null;
			in = null;
			closeSocket(s1);
			throw new MidLayerAccessException("发送出错");
		} catch (MidLayerAccessException de2) {
			closeSocket(s1);
			throw de2;
		}

		try {
			in = s1.getInputStream();
		} catch (IOException ex5) {
			ex5.printStackTrace();
		}
		Vector dataR = null;
		try {
			dataR = receiveDataService(in);
		} catch (MidLayerAccessException ex6) {
			closeSocket(s1);
			throw ex6;
		}
		if (Debug.DEBUG_TIME_MMI_X) {
			long te = System.currentTimeMillis() - ts;
			System.err.println("time=========建立连接=======6========" + te);
		}
		System.out.println("回送数据：" + dataR);
		try {
			s1.close();
		} catch (IOException ex5) {
			ex5.printStackTrace();
		}
		s1 = null;
		out = null;
		if (Debug.DEBUG_TIME_SERVE) {
			timeE = System.currentTimeMillis() - timeS;
			System.err.println("人机代理取数所消耗时间(IpServiceRequest)：" + timeE
					+ " 毫秒");
		}
		return dataR;
	}

	private static Vector receiveDataD(Socket s) throws MidLayerAccessException {

		InputStream in = null;
		try {
			in = s.getInputStream();
		} catch (IOException ex5) {
			ex5.printStackTrace();
		}
		Vector data = new Vector();
		// A positive leading int means an 84-byte body follows. Otherwise a length-prefixed string
		// follows, and it becomes the exception message.
		int size = Transact.readInt(in, 6);

		if (size > 0) {
			// 数据0响应，否则1响应
			byte buffers[] = new byte[40 * 2 + 4];
			try {
				// One read may return fewer bytes; the partial count and the stream are then
				// handed to Transact.dealWith. Only -1 (end of stream) is reported as no data.
				int n = in.read(buffers, 0, buffers.length);
				if (n != buffers.length) {

					if (n == -1) {
						throw new MidLayerAccessException("中间层没有传数");

					} else {
						Transact.dealWith(buffers, n, in);
					}
				}
			} catch (MidLayerAccessException ex17) {
				throw ex17;
			} catch (Exception ex18) {
				// Other exceptions are only printed, and decoding continues with whatever the
				// buffer holds.
				ex18.printStackTrace();
			}
			// -------------------------------
			if (Transact.TDEBUG_R) {
				for (int m1 = 0; m1 < 40 * 2 + 4; m1++) {
					System.out.println("buffers[" + m1 + "]=======" + buffers[m1]);
				}
			}

			// Bytes 0-39 hold the name, 40-79 the address, and 80-83 the int flag.
			byte bt[] = new byte[40];
			for (int m1 = 0; m1 < 40; m1++) {
				bt[m1] = buffers[m1];
			}
			byte bt1[] = new byte[40];
			for (int m1 = 40; m1 < 80; m1++) {
				bt1[m1 - 40] = buffers[m1];
			}
			byte bt2[] = new byte[4];
			for (int m1 = 80; m1 < 84; m1++) {
				bt2[m1 - 80] = buffers[m1];
			}
			// -----------------
			String dgx1 = Transact.readString2(bt, 40, 6);
			String scd11 = Transact.readString2(bt1, 40, 6);
			iP = scd11;
			int flags = Transact.readInt2(bt2, 6);

			data.addElement(dgx1);
			data.addElement(String.valueOf(scd11));
			data.addElement(String.valueOf(flags));
			// Records the name-to-address mapping only when it is missing or has changed.
			if (nodes.get(dgx1) == null || !nodes.get(dgx1).toString().equals(scd11)) {
				nodes.put(dgx1, scd11);
			}

		} else {
			Vector data1 = new Vector();
			String string1 = Transact.readString(in, Transact.readInt(in,
					6), 6);
			throw new MidLayerAccessException(string1);
		}

		return data;
	}

	private static Vector receiveData(Socket s)
			throws MidLayerAccessException {

		InputStream in = null;
		try {
			in = s.getInputStream();
		} catch (IOException ex5) {
			ex5.printStackTrace();
		}

		// Reads exactly one 248-byte (62*4) record: a 4-byte status at 0, six 40-byte strings at
		// 4, 44, 84, 124, 164 and 204, and a 4-byte flag at 244.
		byte buffers[] = Transact.readByte2(in, 62 * 4);

		Vector data = new Vector();

		byte bt[] = new byte[4];
		for (int m1 = 0; m1 < 4; m1++) {
			bt[m1] = buffers[m1];
		}
		byte bt1[] = new byte[40];
		for (int m1 = 4; m1 < 44; m1++) {
			bt1[m1 - 4] = buffers[m1];
		}
		byte bt2[] = new byte[40];
		for (int m1 = 44; m1 < 84; m1++) {
			bt2[m1 - 44] = buffers[m1];
		}
		byte bt3[] = new byte[40];
		for (int m1 = 84; m1 < 124; m1++) {
			bt3[m1 - 84] = buffers[m1];
		}
		byte bt4[] = new byte[40];
		for (int m1 = 124; m1 < 164; m1++) {
			bt4[m1 - 124] = buffers[m1];
		}
		byte bt5[] = new byte[40];
		for (int m1 = 164; m1 < 204; m1++) {
			bt5[m1 - 164] = buffers[m1];
		}
		byte bt6[] = new byte[40];
		for (int m1 = 204; m1 < 244; m1++) {
			bt6[m1 - 204] = buffers[m1];
		}
		byte bt7[] = new byte[4];
		for (int m1 = 244; m1 < 248; m1++) {
			bt7[m1 - 244] = buffers[m1];
		}
		// ---------------
		int dgxs = Transact.readInt2(bt, 6);

		String dgx = Transact.readString2(bt1, 40, 6);
		String platform = Transact.readString2(bt2, 40, 6);
		String module = Transact.readString2(bt3, 40, 6);
		String service = Transact.readString2(bt4, 40, 6);
		String nodeName = Transact.readString2(bt5, 40, 6);
		String ip = Transact.readString2(bt6, 40, 6);
		int flag = Transact.readInt2(bt7, 6);

		// A positive status returns [node, ip, flag] and updates nodes. Otherwise the socket is
		// closed and the message comes from getError(flag).
		if (dgxs > 0) {

			data.addElement(nodeName);
			data.addElement(ip);
			data.addElement(String.valueOf(flag));

			if (nodes.get(nodeName) == null
					|| !nodes.get(nodeName).toString().equals(ip)) {
				nodes.put(nodeName, ip);
			}

			return data;
		} else {
			Vector data1 = new Vector();
			data1 = null;
			try {
				s.close();
			} catch (IOException ex5) {
				ex5.printStackTrace();
			}
			s = null;
			throw new MidLayerAccessException(getError(flag));
		}
	}

	/**
	 * Accepts null and swallows close failures, so it can be called from any error path.
	 */
	private static void closeSocket(Socket s) {
		if (s != null) {
			try {
				s.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Maps flags -1 to -5 to messages; any other value yields null as the exception text.
	 */
	private static String getError(int flag) {
		String err = null;
		if (flag == -1) {
			err = "后台服务或bob进程有问题";
		}
		if (flag == -2) {
			err = "节点不存在";
		}
		if (flag == -3) {
			err = "网络错误";
		}
		if (flag == -4) {
			err = "内部错误";
		}
		if (flag == -5) {
			err = "未定义该服务";
		}
		return err;
	}

	private static void receiveDataAll(InputStream in, int cSize)
			throws MidLayerAccessException {

		// Reads all records in one block; record mz starts at mz*248. Example: mz=2 starts at 496,
		// so its address field sits at 700-739.
		byte buffers[] = Transact.readByte2(in, 62 * 4 * cSize);

		for (int mz = 0; mz < cSize; mz++) {
			Vector data = new Vector();

			byte bt[] = new byte[4];
			for (int m1 = 0 + mz * 62 * 4; m1 < 4 + mz * 62 * 4; m1++) {
				bt[m1 - mz * 62 * 4] = buffers[m1];
			}
			byte bt1[] = new byte[40];
			for (int m1 = 4 + mz * 62 * 4; m1 < 44 + mz * 62 * 4; m1++) {
				bt1[m1 - mz * 62 * 4 - 4] = buffers[m1];

			}
			byte bt2[] = new byte[40];
			for (int m1 = 44 + mz * 62 * 4; m1 < 84 + mz * 62 * 4; m1++) {
				bt2[m1 - mz * 62 * 4 - 44] = buffers[m1];

			}
			byte bt3[] = new byte[40];
			for (int m1 = 84 + mz * 62 * 4; m1 < 124 + mz * 62 * 4; m1++) {
				bt3[m1 - mz * 62 * 4 - 84] = buffers[m1];

			}
			byte bt4[] = new byte[40];
			for (int m1 = 124 + mz * 62 * 4; m1 < 164 + mz * 62 * 4; m1++) {
				bt4[m1 - mz * 62 * 4 - 124] = buffers[m1];

			}
			byte bt5[] = new byte[40];
			for (int m1 = 164 + mz * 62 * 4; m1 < 204 + mz * 62 * 4; m1++) {
				bt5[m1 - mz * 62 * 4 - 164] = buffers[m1];

			}
			byte bt6[] = new byte[40];
			for (int m1 = 204 + mz * 62 * 4; m1 < 244 + mz * 62 * 4; m1++) {
				bt6[m1 - mz * 62 * 4 - 204] = buffers[m1];

			}
			byte bt7[] = new byte[4];
			for (int m1 = 244 + mz * 62 * 4; m1 < 248 + mz * 62 * 4; m1++) {
				bt7[m1 - mz * 62 * 4 - 244] = buffers[m1];
			}
			// ---------------
			int dgxs = Transact.readInt2(bt, 6);

			String dgx = Transact.readString2(bt1, 40, 6);
			String platform = Transact
					.readString2(bt2, 40, 6);
			String module = Transact
					.readString2(bt3, 40, 6);
			String service = Transact.readString2(bt4, 40, 6);
			String nodeName = Transact.readString2(bt5, 40,
					6);
			String ip = Transact.readString2(bt6, 40, 6);
			int flag = Transact.readInt2(bt7, 6);
			StringBuffer mmi = null;
			StringBuffer data1 = null;

			// For a positive status, the cache maps "dgx,platform,module,service" to
			// "node,ip,flag". That is the format getPointName and socketInformation read back.
			// Records with a status of 0 or less change nothing.
			if (dgxs > 0) {

				mmi = new StringBuffer(nodeName);
				mmi.append(",").append(ip).append(",").append(flag);

				data1 = new StringBuffer(dgx);
				data1.append(",").append(platform).append(",").append(module)
						.append(",").append(service);

				if (SocketThread.data.get(data1.toString()) == null
						|| !SocketThread.data.get(data1.toString())
								.toString().equalsIgnoreCase(mmi.toString())) {
					SocketThread.data.put(data1.toString(), mmi.toString());
				}
				if (nodes.get(nodeName) == null
						|| !nodes.get(nodeName).toString().equals(ip)) {
					nodes.put(nodeName, ip);
				}
			} else {
				data = new Vector();
			}
		}
	}

	private static Vector receiveDataIp(InputStream in)
			throws MidLayerAccessException {

		Vector vector = new Vector();

		int dgxs = Transact.readInt(in, 6);

		if (dgxs > 0) {
			int sizeN = Transact.readInt(in, 6);
			// Rejects negative counts and counts large enough for 80*sizeN to overflow an int.
			if (sizeN < 0 || sizeN > Integer.MAX_VALUE / (40 * 2)) {
				throw new MidLayerAccessException("中间层传数长度错误");
			}
			// Each entry is two 40-byte strings, so entry m1 starts at 80*m1. Example: sizeN=3
			// needs 240 bytes, and the third entry spans 160-199 and 200-239.
			byte buffers[] = new byte[40 * sizeN * 2]; // size
			try {
				int n = in.read(buffers, 0, buffers.length);
				if (n != buffers.length) {

					if (n == -1) {
						throw new MidLayerAccessException("中间层没有传数");

					} else {
						Transact.dealWith(buffers, n, in);
					}
				}
			} catch (MidLayerAccessException ex17) {
				throw ex17;
			} catch (Exception ex18) {
				ex18.printStackTrace();
			}

			if (Transact.TDEBUG_R) {
				for (int l = 0; l < 40 * sizeN * 2; l++) {
					System.out.println("buffers[" + l + "]=======" + buffers[l]);
				}
			}

			byte bt1[] = new byte[40];
			for (int m1 = 0; m1 < sizeN; m1++) {
				Vector data1 = new Vector();
				for (int m2 = 0; m2 < 40; m2++) {
					bt1[m2] = buffers[m2 + 40 * m1 * 2];
				}
				String scd11 = Transact.readString2(bt1, 40,
						6);

				for (int m2 = 0; m2 < 40; m2++) {
					bt1[m2] = buffers[m2 + 40 * m1 * 2 + 40];
				}
				String scd21 = Transact.readString2(bt1, 40,
						6);

				data1.addElement(scd11);
				data1.addElement(scd21);

				vector.add(data1);
			}
			return vector;
		} else {
			// A status of 0 or less carries a length-prefixed error string, used as the exception
			// message.
			Vector data1 = new Vector();
			String string1 = Transact.readString(in, Transact.readInt(in,
					6), 6);
			throw new MidLayerAccessException(string1);
		}

	}

	private static Vector receiveDataService(InputStream in)
			throws MidLayerAccessException {

		Vector data = new Vector();

		int dgxs = Transact.readInt(in, 6);

		if (dgxs > 0) {
			int sizeT = Transact.readInt(in, 6);
			// Each record takes 164 bytes (20*8 + 4); the bound keeps the buffer size from
			// overflowing.
			if (sizeT < 0 || sizeT > Integer.MAX_VALUE / (20 * 8 + 4)) {
				throw new MidLayerAccessException("中间层传数长度错误");
			}
			byte buffers[] = new byte[20 * sizeT * 8 + 4 * sizeT]; // size
			try {
				int n = in.read(buffers, 0, buffers.length);
				if (n != buffers.length) {

					if (n == -1) {
						throw new MidLayerAccessException("中间层没有传数");

					} else {
						Transact.dealWith(buffers, n, in);
					}
				}
			} catch (MidLayerAccessException ex17) {
				throw ex17;
			} catch (Exception ex18) {
				ex18.printStackTrace();
			}

			if (Transact.TDEBUG_R) {
				for (int l = 0; l < 20 * sizeT * 8 + 4 * sizeT; l++) {
					System.out.println("buffers[" + l + "]=======" + buffers[l]);
				}
			}

			// 每条记录：4个40字节的字符串加4字节的状态
			byte bt1[] = new byte[40];
			byte bt2[] = new byte[4];
			// Record m1 starts at 164*m1: strings at +0, +40, +80 and +120, then the status at
			// +160. Example: m1=2 starts at 328, with its status at 488-491.
			for (int m1 = 0; m1 < sizeT; m1++) {
				for (int m2 = 0; m2 < 40; m2++) {
					bt1[m2] = buffers[m2 + 20 * m1 * 8 + 4 * m1];
				}
				String pointName = Transact.readString2(bt1, 40,
						6);
				for (int m2 = 0; m2 < 40; m2++) {
					bt1[m2] = buffers[m2 + 20 * m1 * 8 + 40 + 4 * m1];
				}
				String pointName1 = Transact.readString2(bt1, 40,
						6);
				for (int m2 = 0; m2 < 40; m2++) {
					bt1[m2] = buffers[m2 + 20 * m1 * 8 + 40 * 2 + 4 * m1];
				}
				String pointName2 = Transact.readString2(bt1, 40,
						6);
				for (int m2 = 0; m2 < 40; m2++) {
					bt1[m2] = buffers[m2 + 20 * m1 * 8 + 40 * 3 + 4 * m1];
				}
				String pointName3 = Transact.readString2(bt1, 40,
						6);
				for (int m2 = 0; m2 < 4; m2++) {
					bt2[m2] = buffers[m2 + 20 * m1 * 8 + 40 * 4 + 4 * m1];
				}

				int serverStatus = Transact.readInt2(bt2, 6);

				Vector vector = new Vector();
				vector.addElement(pointName);
				vector.addElement(pointName1);
				vector.addElement(pointName2);
				vector.addElement(pointName3);
				vector.addElement(String.valueOf(serverStatus));

				data.add(vector);
			}
			return data;
		} else {
			// A status of 0 or less carries a length-prefixed error string, used as the exception
			// message.
			Vector data1 = new Vector();
			String string1 = Transact.readString(in, Transact.readInt(in,
					6), 6);
			throw new MidLayerAccessException(string1);
		}

	}

	private static Vector receiveDataStatus(Socket s)
			throws MidLayerAccessException {

		// 接收数据----------------

		InputStream in = null;
		try {
			in = s.getInputStream();
		} catch (IOException ex5) {
			ex5.printStackTrace();
		}

		Vector data = new Vector();
		// A positive leading int is followed by a second int, returned as the only element.
		// Otherwise a length-prefixed error string is thrown.
		int size = Transact.readInt(in, 6);

		if (size > 0) {
			// 数据0响应，否则1响应
			int sizeStatus = Transact.readInt(in, 6);
			data.addElement(String.valueOf(sizeStatus));
		} else {
			Vector data1 = new Vector();
			String string1 = Transact.readString(in, Transact.readInt(in,
					6), 6);
			throw new MidLayerAccessException(string1);
		}
		return data;
	}

	private static String ipSV(Vector ips) throws MidLayerAccessException {
		String ipV = null;
		if (ips != null) {
			String ip = ips.get(0).toString().trim();
			String ipS[] = ip.split("[.]");
			ipV = ipS[0] + "." + ipS[1] + "." + ipS[2] + ".#";
		} else {
			throw new MidLayerAccessException("资源代理无连接服务器");
		}
		return ipV;
	}

	public static int getIsAbsoluteAddress() {
		// The policy is read from version configuration only once; a null value or a non-numeric
		// one becomes 0, and the result is cached for every later call.
		if (isAbsoluteAddress == -1) {
			try {
				String value = ((String) VersionConfigure.getInstance()
						.getVersionInfo("Support_Locator_Absolute_Policy")
						.getValue());
				if (value == null) {
					// 默认不支持
					isAbsoluteAddress = 0;
				} else {
					isAbsoluteAddress = Integer.parseInt(value);
				}
			} catch (NumberFormatException ex) {
				// 默认不支持
				isAbsoluteAddress = 0;
			}
		}

		return isAbsoluteAddress;
	}
}
