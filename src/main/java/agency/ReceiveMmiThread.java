/*
 * Keeps one socket link to a data server for a group of displayed pictures. Callers register
 * pictures and send typed request messages, while the thread started by startThread reads framed
 * replies and hands each decoded record set to the picture's refresher. Requests are built by
 * sendData (and by arrangeSendData for command 1) as lists of [type tag, value] pairs; randomData
 * packs these into bytes and writes them in one call. The run loop reads with receiveData and
 * dispatches by the picture id in the reply header. On a MidLayerAccessException it closes the
 * socket, reconnects through buildSocket every five seconds and asks every registered picture to
 * restart. The refreshers table, the socket and its streams are shared between caller threads and
 * the receiver thread, and the static flag_big fixes the width of counts and record ids in both
 * directions.
 */
package agency;

import agency.rmiAccess.client.MMIRefresherClient;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import support.version.VersionConfigure;
import support.version.VersionInfo;

public class ReceiveMmiThread implements Runnable {

	/**
	 * 画面刷新器,刷新器向所有画面存储
	 */
	private Hashtable refreshers = new Hashtable(); // MMIRefresher

	/**
	 * 画面数量
	 */
	public static int count = 0;

	/**
	 * Shared by every instance: counts the recursive retries inside buildSocket and is reset to 0
	 * only when a socket is obtained.
	 */
	public static int countNum = 0;

	/**
	 * SystemName
	 */
	private String systemName;

	/**
	 * BOB
	 */
	private String bobName;

	/**
	 * 数据库名
	 */
	private String dbName;

	/**
	 * ip地址
	 */
	private String serverIP;

	/**
	 * 绑定的通道
	 */
	private Socket bindedSocket = null;

	/**
	 * 输出流通道
	 */
	private OutputStream outStream = null;

	/**
	 * 输入流通道
	 */
	private InputStream inStream = null;

	/**
	 * 大图修改 config_mmi_big_picture
	 */
	private static final String config_mmi_big_picture = "config_mmi_big_picture";

	/**
	 * The value 3 means the option has not been read yet; the first sendData replaces it with the
	 * configured integer, or with 0 when the option is missing or not a number. 0 selects two-byte
	 * counts and ids, and any other value selects four-byte ones, in sendData and receiveData
	 * alike.
	 */
	private static int flag_big = 3;

	/**
	 * 接收线程
	 */
	private Thread runner = null;

	/**
	 * 线程运行标志!!
	 */
	private volatile boolean bRunning;

	/**
	 * 为false时强制重连链路
	 */
	public boolean running = true;

	/**
	 * 第n个变量..用于测试
	 */
	private int num;

	// 时间发送 接收
	long times;
	/**
	 * Timestamps taken around the socket write in randomData, used only for timing output.
	 */
	long timee;

	/**
	 * 构造
	 * 
	 * @param systemName
	 *            String
	 * @param bobName
	 *            String
	 * @param dataBase
	 *            String
	 * @param servIP
	 *            String
	 */
	public ReceiveMmiThread(String systemName, String bobName, String dataBase,
			String servIP) {
		// Only stores the four connection parameters; the socket and its streams are set by
		// buildSocket, not here.
		this.systemName = systemName;
		this.bobName = bobName;
		this.dbName = dataBase;
		this.serverIP = servIP;
		if (Debug.DEBUG_RECEIVE_MMI)
			System.err.println("servIP=====================" + servIP);
	}

	/**
	 * 注册刷新对象
	 */
	public boolean registerBOBRefresher(Vector info, Vector data,
			MMIRefresher refresher) {
		if (Debug.DEBUG_MMI) {
			System.out.println("pictureInformation :" + info);
			System.out.println("pictureData :" + data);
		}

		// Remembers the index of the data row whose columns 3 and 4 match the given values;
		// receiveData prints the reply record at the same position.
		if (Debug.DEBUG_MMI_) {
			for (int i = 0; i < data.size(); i++) {
				Vector t = (Vector) data.get(i);
				if (t.get(3).toString().trim().equalsIgnoreCase("ozhds05112")
						&& t.get(4).toString().trim()
								.equalsIgnoreCase("value$SDIS"))
					num = i;
			}
		}

		// Element 4 of info is the picture id, and sendData also parses it as the short
		// pictureSize field, so it must be a decimal number within short range. The entry is
		// stored before sending and stays in the table even if the send fails, so a later
		// reconnect still restarts this picture.
		String pictureId = (String) info.get(4);
		if (RMIConfig.isRMIServer()) {
			refreshers.put(pictureId, pictureId); // 即使是RMI服务器端也要存储,判断链路取之用
		} else {
			refreshers.put(pictureId, refresher);
		}
		try {
			sendData(info, data);
			return true;
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 取消注册刷新器
	 * 
	 * @param info
	 *            Vector
	 * @return boolean
	 */
	public boolean deregisterBOBRefresher(Vector info) {
		// An unregistered id returns true without sending anything; a registered one is removed
		// first and then sent with an empty data vector, so 0 goes out as its record count.
		String pictureId = (String) info.get(4);
		if (refreshers.get(pictureId) != null) {
			refreshers.remove(pictureId);
			try {
				sendData(info, new Vector());
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}

	/**
	 * 开始MMI数据刷新工作
	 */
	public void startThread() {
		if (Debug.DEBUG_MMI_)
			System.err.println("创建线程，启动链路，开始进行刷新服务");
		// bRunning must be set before the thread starts, otherwise run would leave its loop at
		// once.
		bRunning = true;
		runner = new Thread(this, "MMIReceiver(" + bobName + ')');
		runner.start();
	}

	/**
	 * 停止MMI链路
	 */
	public void stopThread() {
		if (Debug.DEBUG_MMI_)
			System.err.println("终止链路,结束收数线程！");
		// Clearing bRunning makes run leave its loop; when called from inside run it also ends the
		// reconnect wait.
		bRunning = false;
		runner = null;
		try {
			StringBuffer key = new StringBuffer(systemName);
			key.append(",").append(bobName).append(",").append(dbName).append(
					",").append(serverIP);
			// 关刷新分发数据的链路
			MMIRefresherManager.closeServer(bindedSocket);

			// With the streams cleared, a later randomData write fails and becomes
			// MidLayerAccessException until buildSocket sets them again.
			inStream = null;
			outStream = null;
			bindedSocket = null;

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 除取数外的指令
	 */
	public void sendData(Vector info, Vector data) throws MidLayerAccessException {
		// Reads the option only once; because flag_big is static, the value read by the first
		// instance applies to every instance.
		if (flag_big == 3) {
			VersionInfo version = VersionConfigure.getInstance().getVersionInfo(
					config_mmi_big_picture);
			if (version != null) {
				String temp = (String) version.getValue();

				try {
					flag_big = Integer.parseInt(temp);
				} catch (NumberFormatException ne) {
					flag_big = 0;
					System.out
							.println("人机代理读取大图选项无效，使用缺省配置，请与系统管理员联系！");
				}
			} else {
				flag_big = 0;
				System.out.println("人机代理读取大图选项无效，使用缺省配置，请与系统管理员联系！");
			}
		}

		String flagStr = null;

		// 第一步：取得指令类型
		byte command = Byte.parseByte(info.get(0).toString().trim());
		// Layout of info used below: 0 command, 1 picture name, 2 desk, 3 picture file, 4 picture
		// id used as size, 5 refresh interval, 6 comment, 7 flag. A non-numeric command, id or
		// interval throws NumberFormatException, which is not caught here.
		String pictureName = info.get(1).toString();
		String desk = null;
		// A null or blank desk falls back to a fixed default text.
		if (info.get(2) != null) {
			desk = info.get(2).toString();
			if (desk.trim().length() == 0) {
				desk = "画面";
			}
		} else {
			desk = "画面";
		}
		String pictureFile = null;
		// A null or blank file name is replaced by a generated name from nextPictureFile.
		if (info.get(3) != null) {
			pictureFile = info.get(3).toString();
			if (pictureFile.trim().length() == 0) {
				pictureFile = nextPictureFile();
			}
		} else {
			pictureFile = nextPictureFile();
		}
		short pictureSize = Short.parseShort(info.get(4).toString());
		int pictureInterval = Integer.parseInt(info.get(5).toString());
		String comment = info.get(6).toString();

		String flag = info.get(7).toString().trim();
		// The interval is clamped: below 1 becomes 1, and above 30 becomes 25 rather than 30. For
		// example 0 gives 1, 45 gives 25 and 30 stays 30, so the value always fits the single byte
		// sent.
		if (pictureInterval < 1)
			pictureInterval = 1;
		if (pictureInterval > 30)
			pictureInterval = 25; // MMI数据刷新时间间隔
		byte pictureIntervalByte = (byte) pictureInterval; // 控在byte类型范围之内
		// A null data vector is sent as zero records.
		int dataSize = 0;
		if (data != null) {
			dataSize = data.size(); // MMI精灵的主键数
		}
		// Each entry of sendout is a two-element vector [type tag, value as string]. randomData
		// encodes them in list order, so the order of the blocks below is the wire order of the
		// request header.
		Vector sendout = new Vector();
		Vector m0 = new Vector();

		m0.addElement("byte");
		m0.addElement(String.valueOf(command));
		sendout.add(m0);
		Vector m1 = new Vector();
		m1.addElement("string");
		m1.addElement(pictureName);
		sendout.add(m1);
		Vector m2 = new Vector();
		m2.addElement("string");
		m2.addElement(desk);
		sendout.add(m2);
		Vector m3 = new Vector();
		m3.addElement("string");
		m3.addElement(pictureFile);
		sendout.add(m3);
		Vector m4 = new Vector();
		m4.addElement("string");
		m4.addElement(comment);
		sendout.add(m4);
		Vector m5 = new Vector();
		m5.addElement("short");
		m5.addElement(String.valueOf(pictureSize));
		sendout.add(m5);
		Vector m6 = new Vector();
		m6.addElement("byte");
		m6.addElement(String.valueOf(pictureIntervalByte));
		sendout.add(m6);
		Vector m7 = new Vector();

		// The width of the record count follows flag_big: two bytes when it is 0, four otherwise,
		// matching how receiveData reads the reply.
		if (flag_big == 0)
			m7.addElement("short");
		else
			m7.addElement("int");

		m7.addElement(String.valueOf(dataSize));
		sendout.add(m7);
		// Only command 1 carries the grouped data tree; every other command sends an int 0 in
		// place of the tree header and nothing after it.
		if (command != 1) {
			Vector m8 = new Vector();
			m8.addElement("int");
			m8.addElement("0");
			sendout.add(m8);
			randomData(sendout);
		} else { // DB
			arrangeSendData(data, String.valueOf(pictureSize), sendout);
		}
	}

	/**
	 * 生成发送的画面数据
	 * 
	 * @param readVector
	 *            Vector
	 */
	private void arrangeSendData(Vector readVector, String pictureSize, Vector sendout)
			throws MidLayerAccessException {
		// Counts of entries at each of the five levels in the currently open branch; each starts
		// at 1 because the first row opens one entry per level.
		short h0num = 1;
		short h1num = 1;
		short h2num = 1;
		short h3num = 1;
		short h4num = 1;
		String h0 = "";
		String h1 = "";
		String h2 = "";
		String h3 = "";
		int head = 0; // 整个数据头数值

		// 用于保存bytes
		Vector d = new Vector();

		// 做准备
		if (readVector != null && readVector.size() != 0) {
			// 先开辟第一块空间
			head = 210;
			// The first row opens one node per level, so d becomes five [count, name] pairs at
			// indices 0 to 9. Columns 0 to 3 are the four group names and column 4 is the leaf.
			h0 = ((Vector) readVector.get(0)).get(0).toString().trim();
			h1 = ((Vector) readVector.get(0)).get(1).toString().trim();
			h2 = ((Vector) readVector.get(0)).get(2).toString().trim();
			h3 = ((Vector) readVector.get(0)).get(3).toString().trim();
			String p3 = ((Vector) readVector.get(0)).get(4).toString().trim();

			// 开第一块空间
			Vector k0 = new Vector();
			k0.addElement("short");
			k0.addElement(String.valueOf(h0num));
			d.addElement(k0);
			Vector k1 = new Vector();
			k1.addElement("string");
			k1.addElement(h0);
			d.addElement(k1);
			Vector m1 = new Vector();
			m1.addElement("short");
			m1.addElement(String.valueOf(h1num));
			d.addElement(m1);
			Vector k1b = new Vector();
			k1b.addElement("string");
			k1b.addElement(h1);
			d.addElement(k1b);

			Vector k2 = new Vector();
			k2.addElement("short");
			k2.addElement(String.valueOf(h2num));
			d.addElement(k2);
			Vector m2 = new Vector();
			m2.addElement("string");
			m2.addElement(h2);
			d.addElement(m2);

			Vector m3 = new Vector();
			m3.addElement("short");
			m3.addElement(String.valueOf(h3num));
			d.addElement(m3);
			Vector m4 = new Vector();
			m4.addElement("string");
			m4.addElement(h3);
			d.addElement(m4);

			Vector k3 = new Vector();
			k3.addElement("short");
			k3.addElement(String.valueOf(h4num));
			d.addElement(k3);
			Vector m5 = new Vector();
			m5.addElement("string");
			m5.addElement(p3);
			d.addElement(m5);
			// 记录节点所在位置
			int hZ = 0;
			// hZ through mW hold the index in d of the count slot of the open node at each level.
			// When a count grows, that slot is overwritten with d.set instead of being appended,
			// so each count stays in front of the names it counts.
			int hH = 2;
			int hW = 4;
			int mH = 6;
			int mW = 8;

			// Each row is compared only with the previous group names, trimmed and
			// case-insensitively, so rows must arrive sorted by columns 0 to 3. A key that
			// reappears later opens a new group rather than joining the old one, and rows with a
			// null in a needed column are skipped.
			if (readVector.size() > 1) {
				for (int i = 1; i < readVector.size(); i++) {
					// 第一级
					if (((Vector) readVector.get(i)).get(0) != null
							&& ((Vector) readVector.get(i)).get(0).toString()
									.trim().equalsIgnoreCase(h0)) {
						// 第二级
						if (((Vector) readVector.get(i)).get(1) != null
								&& ((Vector) readVector.get(i)).get(1)
										.toString().trim().equalsIgnoreCase(h1)) {
							// 第三级
							if (((Vector) readVector.get(i)).get(2) != null
									&& ((Vector) readVector.get(i)).get(2)
											.toString().trim().equalsIgnoreCase(
													h2)) {
								// 第四级
								if (((Vector) readVector.get(i)).get(3) != null
										&& ((Vector) readVector.get(i)).get(3)
												.toString().trim()
												.equalsIgnoreCase(h3)) {
									// All four group names match, so one more leaf is added under
									// the open group. Example: rows (A,B,C,D,x) and (A,B,C,D,y)
									// set d[8] to count 2, append y at index 10 and raise head
									// from 210 to 250.
									h4num++;
									Vector k = new Vector();
									k.addElement("short");
									k.addElement(String.valueOf(h4num));
									d.set(mW, k);
									Vector q = new Vector();
									q.addElement("string");
									q.addElement(((Vector) readVector.get(i))
											.get(4).toString().trim());
									d.addElement(q);
									// head grows by 40 per added leaf, and by 42 more for each
									// enclosing level opened with it, giving the steps 82, 124,
									// 166 and 208 below.
									head += 40;

								} else { // end第四级
									if (((Vector) readVector.get(i)).get(3) != null) {
										h3 = ((Vector) readVector.get(i)).get(3)
												.toString().trim();
										h4num = 1;
										h3num++;
										// mW is taken before the three appends: the new name lands
										// at d.size() and its leaf count right after it.
										// Continuing the example, a row (A,B,C,E,z) sets d[6] to 2
										// and appends E at 11, count 1 at 12 and z at 13, so mW
										// becomes 12 and head becomes 332.
										mW = d.size() + 1;
										Vector m = new Vector();
										m.addElement("short");
										m.addElement(String.valueOf(h3num));
										d.set(mH, m);
										Vector l = new Vector();
										l.addElement("string");
										l.addElement(h3);
										d.addElement(l);
										Vector k = new Vector();
										k.addElement("short");
										k.addElement(String.valueOf(h4num));
										d.addElement(k);
										Vector p = new Vector();
										p.addElement("string");
										p.addElement(((Vector) readVector.get(i))
												.get(4).toString().trim());
										d.addElement(p);
										head += 82;
									}

								}

							} else {
								// 第三级
								if (((Vector) readVector.get(i)).get(2) == null
										|| ((Vector) readVector.get(i)).get(3) == null) {
								} else {
									// A new level-2 name resets the counts below it and reopens
									// levels 3 and 4 as fresh single entries, whose count slots
									// sit at d.size()+1 and d.size()+3.
									h2 = ((Vector) readVector.get(i)).get(2)
											.toString().trim();
									h3 = ((Vector) readVector.get(i)).get(3)
											.toString().trim();
									h4num = 1;
									h3num = 1;
									h2num++;
									mH = d.size() + 1;
									mW = d.size() + 3;
									Vector n = new Vector();
									n.addElement("short");
									n.addElement(String.valueOf(h2num));
									d.set(hW, n);
									Vector m = new Vector();
									m.addElement("string");
									m.addElement(((Vector) readVector.get(i))
											.get(2).toString().trim());
									d.addElement(m);

									Vector l = new Vector();
									l.addElement("short");
									l.addElement(String.valueOf(h3num));
									d.addElement(l);
									Vector n1 = new Vector();
									n1.addElement("string");
									n1.addElement(h3);
									d.addElement(n1);

									Vector k = new Vector();
									k.addElement("short");
									k.addElement(String.valueOf(h4num));
									d.addElement(k);
									Vector p = new Vector();
									p.addElement("string");
									p.addElement(((Vector) readVector.get(i))
											.get(4).toString().trim());
									d.addElement(p);
									head += 124;
								}

							} // end 第三级

						} else {
							// 第二级
							if (((Vector) readVector.get(i)).get(1) == null
									|| ((Vector) readVector.get(i)).get(2) == null
									|| ((Vector) readVector.get(i)).get(3) == null) {
							} else {
								// A new level-1 name resets levels 2 to 4 and appends three fresh
								// count/name pairs after its own name.
								h1 = ((Vector) readVector.get(i)).get(1)
										.toString().trim();
								h2 = ((Vector) readVector.get(i)).get(2)
										.toString().trim();
								h3 = ((Vector) readVector.get(i)).get(3)
										.toString().trim();
								h4num = 1;
								h3num = 1;
								h2num = 1;
								h1num++;
								hW = d.size() + 1;
								mH = d.size() + 3;
								mW = d.size() + 5;
								Vector p = new Vector();
								p.addElement("short");
								p.addElement(String.valueOf(h1num));
								d.set(hH, p);
								Vector m = new Vector();
								m.addElement("string");
								m.addElement(((Vector) readVector.get(i)).get(1)
										.toString().trim());
								d.addElement(m);

								Vector n = new Vector();
								n.addElement("short");
								n.addElement(String.valueOf(h2num));
								d.addElement(n);
								Vector n1 = new Vector();
								n1.addElement("string");
								n1.addElement(((Vector) readVector.get(i)).get(2)
										.toString().trim());
								d.addElement(n1);

								Vector mm1 = new Vector();
								mm1.addElement("short");
								mm1.addElement(String.valueOf(h3num));
								d.addElement(mm1);
								Vector n2 = new Vector();
								n2.addElement("string");
								n2.addElement(h3);
								d.addElement(n2);

								Vector n3 = new Vector();
								n3.addElement("short");
								n3.addElement(String.valueOf(h4num));
								d.addElement(n3);
								Vector s = new Vector();
								s.addElement("string");
								s.addElement(((Vector) readVector.get(i)).get(4)
										.toString().trim());
								d.addElement(s);
								head += 166;
							}

						} // end 第二级 else

					} else {
						// 第一级
						if (((Vector) readVector.get(i)).get(0) == null
								|| ((Vector) readVector.get(i)).get(1) == null
								|| ((Vector) readVector.get(i)).get(2) == null
								|| ((Vector) readVector.get(i)).get(3) == null) {
						} else {
							// A new top-level name resets every lower count and overwrites d[0]
							// with the new number of top-level groups.
							h0 = ((Vector) readVector.get(i)).get(0).toString()
									.trim();
							h1 = ((Vector) readVector.get(i)).get(1).toString()
									.trim();
							h2 = ((Vector) readVector.get(i)).get(2).toString()
									.trim();
							h3 = ((Vector) readVector.get(i)).get(3).toString()
									.trim();
							h4num = 1;
							h3num = 1;
							h2num = 1;
							h1num = 1;
							h0num++;
							hH = d.size() + 1;
							hW = d.size() + 3;
							mH = d.size() + 5;
							mW = d.size() + 7;

							Vector p = new Vector();
							p.addElement("short");
							p.addElement(String.valueOf(h0num));
							d.set(hZ, p);
							Vector w = new Vector();
							w.addElement("string");
							w.addElement(((Vector) readVector.get(i)).get(0)
									.toString().trim());
							d.addElement(w);

							Vector m = new Vector();
							m.addElement("short");
							m.addElement(String.valueOf(h1num));
							d.addElement(m);
							Vector mm2 = new Vector();
							mm2.addElement("string");
							mm2.addElement(((Vector) readVector.get(i)).get(1)
									.toString().trim());
							d.addElement(mm2);

							Vector b = new Vector();
							b.addElement("short");
							b.addElement(String.valueOf(h2num));
							d.addElement(b);
							Vector b1 = new Vector();
							b1.addElement("string");
							b1.addElement(((Vector) readVector.get(i)).get(2)
									.toString().trim());
							d.addElement(b1);

							Vector b2 = new Vector();
							b2.addElement("short");
							b2.addElement(String.valueOf(h3num));
							d.addElement(b2);
							Vector b3 = new Vector();
							b3.addElement("string");
							b3.addElement(h3);
							d.addElement(b3);

							Vector b4 = new Vector();
							b4.addElement("short");
							b4.addElement(String.valueOf(h4num));
							d.addElement(b4);
							Vector s = new Vector();
							s.addElement("string");
							s.addElement(((Vector) readVector.get(i)).get(4)
									.toString().trim());
							d.addElement(s);
							head += 208;

						} // end 第一级
					}
				}
			}
		}

		// The int head value goes first, then the flattened tree. For null or empty data, head is
		// 0 and no tree entries follow.
		Vector head4 = new Vector();
		head4.addElement("int");
		head4.addElement(String.valueOf(head));
		sendout.add(head4);// 十字链表的数据头

		for (int j = 0; j < d.size(); j++) {
			sendout.add(d.get(j));
		}

		// 最后发送此画面所关心的数据
		randomData(sendout);
	}

	/**
	 * 建立socket链接(如果该链路上的所有画面都关了,则获取的刷新数据数便是0!)
	 * 
	 * @return boolean
	 */
	public boolean buildSocket() {
		long chudi = System.currentTimeMillis();
		if (Debug.DEBUG_TIME_MMI_X) {
			System.err.println(":进入接收函数时间：" + chudi);
		}

		// The key joins system, BOB, database and server IP with commas. An existing socket under
		// this key in DynamicDataAccess.socket is reused; otherwise a new one is requested.
		StringBuffer key = new StringBuffer(systemName);
		key.append(",").append(bobName).append(",").append(dbName).append(",")
				.append(serverIP);
		// 记录值,用于销毁
		if (DynamicDataAccess.socket.get(key.toString()) == null) { // 链路不存在
			try {
				StringBuffer key_r = new StringBuffer(systemName);
				key_r.append(",").append(bobName).append(",").append(dbName)
						.append(",").append(serverIP);
				bindedSocket = SocketConnectBase.getMmiSocket(key_r.toString(),
						serverIP);
				if (bindedSocket != null) {
					outStream = bindedSocket.getOutputStream();
					inStream = bindedSocket.getInputStream();
					if (Debug.DEBUG_TIME_MMI_X) {
						long jianli = System.currentTimeMillis();
						System.err.println(":mmi建立连接时间：" + (jianli - chudi));
					}
					return true;
				} else {
					// A null socket returns false at once, without the recursive retry below;
					// run's reconnect loop then waits and calls again.
					outStream = null; // 保留原则，关只有关全部！！
					inStream = null;
					return false;
				}

			} catch (MidLayerAccessException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			bindedSocket = (Socket) (DynamicDataAccess.socket.get(key
					.toString()));
		}

		// Reached after the connect branch threw, or after reusing a mapped socket. A null socket
		// is retried by recursion up to three times, and a fourth try is made only when
		// Debug.GuoFlag is set, after clearing ServLocator.flag. countNum is not reset on giving
		// up, so later calls try once until a socket is found.
		if (bindedSocket == null) {
			if (countNum < 3) {
				countNum++;
				return buildSocket();
			} else if (countNum == 3 && Debug.GuoFlag) {
				ServLocator.flag = 0;
				countNum++;
				return buildSocket();
			} else {
				return false;
			}
		} else {
			countNum = 0;
			return true;
		}
	}

	/**
	 * 刷新器数量
	 * 
	 * @return int
	 */
	public int countPicture() {
		// In RMI server mode this counts id entries, otherwise refresher objects; run stops the
		// link when it is 0 outside server mode.
		return refreshers.size();
	}

	/**
	 * 生成画面文件名
	 */
	private static synchronized String nextPictureFile() {
		// Synchronized because count is static and shared, so every instance draws unique names:
		// the counter value followed by a fixed suffix, starting from 0.
		String name = count + "画面";
		count++;
		return name;
	}

	/**
	 * 检查接收缓冲区中指定位置与长度是否有效
	 */
	private static void checkRange(byte[] buffer, int offset, int length)
			throws MidLayerAccessException {
		// Written as offset > buffer.length - length rather than offset + length > buffer.length,
		// so a large length cannot overflow int and pass the check. A null buffer also fails.
		if (buffer == null || offset < 0 || length < 0
				|| offset > buffer.length - length) {
			throw new MidLayerAccessException("mmi收数长度无效！");
		}
	}

	/**
	 * 启动画面数据采集
	 * 
	 * @param readVector
	 *            Vector
	 * @param headVector
	 *            Vector
	 */
	private void receiveData(Vector readVector, Vector headVector)
			throws MidLayerAccessException {
		// run passes fresh vectors on each pass and discards them when this method throws, so
		// partly filled results are never dispatched.
		readVector.clear();
		headVector.clear();
		long chudi = System.currentTimeMillis();
		if (Debug.DEBUG_TIME_MMI_X) {
			System.err.println(":进入接收函数时间：" + chudi);
		}
		// A frame is an int length followed by that many bytes. The buffer must hold at least the
		// 6-byte (flag_big 0) or 8-byte header: a status short at 0, the picture id short at 2,
		// and at 4 a count or message length as a short or an int.
		int readLength = Transact.readInt(inStream, 0);
		if (Debug.DEBUG_MMI) {
			System.out.println("h0======结果长度==========" + readLength);
		}
		if (readLength < 0) {
			throw new MidLayerAccessException("mmi收数长度无效！");
		}
		byte[] buffer = Transact.readByte2(inStream, readLength);
		checkRange(buffer, 0, flag_big == 0 ? 6 : 8);
		long jieshou = 0;
		if (Debug.DEBUG_TIME_MMI_X) {
			jieshou = System.currentTimeMillis();
			System.err.println(":接收时间：" + (jieshou - chudi) + "  （包括等待时间）" + jieshou);
		}

		// 读取画面标识
		byte[] b0 = new byte[2];
		for (int i = 0; i < b0.length; i++) {
			b0[i] = buffer[i];
		}
		// h0 is the status: a positive value means data records follow, 0 means clear, and a
		// negative value means an error message.
		short h0 = Transact.readShort2(b0, 0);

		if (Debug.DEBUG_MMI) {
			System.out.println("h11=======11111111111111111====" + h0);

		}

		// 数据正常
		if (h0 > 0) {
			// H0 画面标识
			for (int i = 0; i < b0.length; i++) {
				b0[i] = buffer[i + 2];
			}
			short h1 = Transact.readShort2(b0, 0);
			if (Debug.DEBUG_TIME_MMI_X) {
				System.err.println("h2=======111111111   >0   11111111====" + h1
						+ "画面");
			}
			// headVector receives exactly one element, the picture id, in both branches; run uses
			// it as the refreshers key.
			headVector.addElement(String.valueOf(h1));
			// 数据体长度
			byte[] b3;
			int h2;
			if (flag_big == 0) {
				b3 = new byte[2];
				for (int i = 0; i < b3.length; i++) {
					b3[i] = buffer[i + 4];
				}
				h2 = Transact.readShort2(b3, 0);
			} else {
				b3 = new byte[4];
				for (int i = 0; i < b3.length; i++) {
					b3[i] = buffer[i + 4];
				}
				h2 = Transact.readInt2(b3, 0); // DB数据长度,刷新记录个数
			}

			if (Debug.DEBUG_TIME_MMI_X) {
				System.err.println("h3==========记录个数==============" + h2);
			}
			int i = 0; // buffer下标
			if (flag_big == 0) {
				i = 6;
			} else {
				i = 8;
			}
			// Each record is an id (2 or 4 bytes), then a short whose top 4 bits give the type and
			// low 12 bits the value length, then the value. Example with flag_big 0 at offset 6:
			// the id is at 6-7, type/length at 8-9, a 4-byte value at 10-13, and the next record
			// starts at 14.
			for (int k = 0; k < h2; k++) {
				checkRange(buffer, i, (flag_big == 0 ? 2 : 4) + 2);
				int ID = 0;
				int l = 0;
				byte[] ww;
				if (flag_big == 0) {
					ww = new byte[2];
					for (int a = 0; a < 2; a++) {
						ww[a] = buffer[a + i];
					}
					ID = Transact.readShort2(ww, 0);
					l = 2;
				} else {
					ww = new byte[4];
					for (int a = 0; a < 4; a++) {
						ww[a] = buffer[a + i];
					}
					ID = Transact.readInt2(ww, 0);
					l = 4;
				}

				byte[] mm = new byte[2];
				for (int a = 0; a < 2; a++) {
					mm[a] = buffer[a + l + i];
				}
				short mid = Transact.readShort2(mm, 0);// 读取类型,长度
				// 高4位为类型,低12位为长度
				short type = (short) ((short) (mid >> 12) & 0xF);

				// Example: mid 0x3004 gives type 3 and length 4. The mask keeps the length within
				// 0 to 4095.
				short length = (short) (mid & 0xfff);
				if (length < 0) {
					throw new MidLayerAccessException("mmi收数长度无效！");
				}
				// Type 1 longer than one byte is decoded as text under internal code 10, yet it is
				// still reported with code 1.
				if (type == 0x1 && length > 1) {
					type = 10;
				}

				// Each decoded record becomes [id, value as string, type code].
				Vector v2 = new Vector();
				if (length != 0) { // 长度大于0
					switch (type) {
					case 0x1:
						checkRange(buffer, 2 + l + i, 1);
						byte[] q = new byte[1];
						for (int a = 0; a < 1; a++) {
							q[a] = buffer[a + 2 + l + i];
						}
						byte sign = Transact.readByte2(q, 0); // 符号
						v2 = new Vector();
						v2.add(String.valueOf(ID));
						v2.add(String.valueOf(sign));
						v2.add("1");
						readVector.add(v2);
						break;
					case 0x2:
						checkRange(buffer, 2 + l + i, 4);
						byte[] f11 = new byte[4];
						for (int a = 0; a < 4; a++) {
							f11[a] = buffer[a + 2 + l + i];
						}
						int sign4 = Transact.readInt2(f11, 0);
						v2 = new Vector();
						v2.add(String.valueOf(ID));
						v2.add(String.valueOf(sign4));
						v2.add("2");
						readVector.add(v2);
						break;
					case 0x3:
						checkRange(buffer, 2 + l + i, 4);
						byte[] g3 = new byte[4];
						for (int a = 0; a < 4; a++) {
							g3[a] = buffer[a + 2 + l + i];
						}
						float num3 = Transact.readFloat2(g3, 0);
						v2 = new Vector();
						v2.add(String.valueOf(ID));
						v2.add(String.valueOf(num3));
						v2.add("3");
						readVector.add(v2);
						break;
					case 0x4:
						// Type 4 is read as a double only when the length is 8; any other non-zero
						// length is read as a 4-byte float.
						if (length == 8) { // DOUBLE
							checkRange(buffer, 2 + l + i, 8);
							byte[] g4 = new byte[8];
							for (int a = 0; a < 8; a++) {
								g4[a] = buffer[a + 2 + l + i];
							}
							double num4 = Transact.readDouble2(g4, 0);
							v2 = new Vector();
							v2.add(String.valueOf(ID));
							v2.add(String.valueOf(num4));
							v2.add("4");
							readVector.add(v2);
						} else {
							// 长度要么位4,要么位8
							checkRange(buffer, 2 + l + i, 4);
							byte[] g5 = new byte[4];
							for (int a = 0; a < 4; a++) {
								g5[a] = buffer[a + 2 + l + i];
							}
							float num5 = Transact.readFloat2(g5, 0);
							v2 = new Vector();
							v2.add(String.valueOf(ID));
							v2.add(String.valueOf(num5));
							v2.add("4");
							readVector.add(v2);
						}
						break;
					case 0x5:
						checkRange(buffer, 2 + l + i, 4);
						byte[] g7 = new byte[4];
						for (int a = 0; a < 4; a++) {
							g7[a] = buffer[a + 2 + l + i];
						}
						int num7 = Transact.readInt2(g7, 0);
						v2 = new Vector();
						v2.add(String.valueOf(ID));
						v2.add(String.valueOf(num7));
						v2.add("5");
						readVector.add(v2);
						break;
					case 0x6:
						checkRange(buffer, 2 + l + i, 2);
						byte[] g8 = new byte[2];
						for (int a = 0; a < 2; a++) {
							g8[a] = buffer[a + 2 + l + i];
						}
						short num8 = Transact.readShort2(g8, 0);
						v2 = new Vector();
						v2.add(String.valueOf(ID));
						v2.add(String.valueOf(num8));
						v2.add("6");
						readVector.add(v2);
						break;
					case 0x7:
						checkRange(buffer, 2 + l + i, 1);
						byte[] g9 = new byte[1];
						for (int a = 0; a < 1; a++) {
							g9[a] = buffer[a + 2 + l + i];
						}
						byte num9 = Transact.readByte2(g9, 0);
						v2 = new Vector();
						v2.add(String.valueOf(ID));
						v2.add(String.valueOf(num9));
						v2.add("7");
						readVector.add(v2);
						break;
					case 0x8:
						checkRange(buffer, 2 + l + i, 1);
						byte[] g10 = new byte[1];
						for (int a = 0; a < 1; a++) {
							g10[a] = buffer[a + 2 + l + i];
						}
						byte num10 = Transact.readByte2(g10, 0);

						v2 = new Vector();
						v2.add(String.valueOf(ID));
						v2.add(String.valueOf(num10));
						v2.add("8");
						readVector.add(v2);
						break;

					case 0x9:
						// 1个字节
						if (length == 1) {
							checkRange(buffer, 2 + l + i, 1);
							byte[] g11 = new byte[1];
							for (int a = 0; a < 1; a++) {
								g11[a] = buffer[a + 2 + l + i];
							}
							byte num11 = Transact.readByte2(g11, 0);

							v2 = new Vector();
							v2.add(String.valueOf(ID));
							v2.add(String.valueOf(num11));
							v2.add("9");
							readVector.add(v2);
						}
						// 2个字节
						if (length == 2) {
							checkRange(buffer, 2 + l + i, 2);
							byte[] g12 = new byte[2];
							for (int a = 0; a < 2; a++) {
								g12[a] = buffer[a + 2 + l + i];
							}
							short num12 = Transact.readShort2(g12, 0);

							v2 = new Vector();
							v2.add(String.valueOf(ID));
							v2.add(String.valueOf(num12));
							v2.add("9");
							readVector.add(v2);
						}
						// 4个字节
						if (length == 4) {
							checkRange(buffer, 2 + l + i, 4);
							byte[] g13 = new byte[4];
							for (int a = 0; a < 4; a++) {
								g13[a] = buffer[a + 2 + l + i];
							}
							int num13 = Transact.readInt2(g13, 0);

							v2 = new Vector();
							v2.add(String.valueOf(ID));
							v2.add(String.valueOf(num13));
							v2.add("9");
							readVector.add(v2);
						}
						break;
					case 10:
						checkRange(buffer, 2 + l + i, length);
						byte[] g = new byte[length];
						for (int a = 0; a < length; a++) {
							g[a] = buffer[a + 2 + l + i];
						}
						String strValue = Transact.readString2(g, length, 0);
						v2 = new Vector();
						v2.add(String.valueOf(ID));
						v2.add(strValue.trim());
						v2.add("1");
						readVector.add(v2);
						break;
					// Unknown types add no record; the record is skipped by its declared length.
					default:
						break;
					}
				} else { // 无数据 处理length=0的情况
					// A zero-length record yields [id, "error", type].
					if (type == 10)
						type = 1;
					v2 = new Vector();
					v2.add(String.valueOf(ID));
					v2.add("error");
					v2.add(String.valueOf(type));
					readVector.add(v2);
				}
				if (Debug.DEBUG_MMI_) {
					if (num == k) {
						System.out
								.println("ozhds05112 ： value$SDIS = " + v2);
					}
				}

				// The offset advances by the declared length, not by the bytes actually read, so
				// the next record's position depends only on the header field.
				i = i + length + 2 + l; // 最后一次读完,定位
			}
			if (Debug.DEBUG_MMI) {
				System.out.println("vData======" + h1 + "========" + readVector);
			}
		} else {
			// 数据异常
			byte[] t3 = new byte[2];
			// For a non-positive status, the picture id sits at 2 and a message length of 2 or 4
			// bytes (by flag_big) sits at 4. The result is a single vector with a label, plus the
			// message text when the status is negative.
			for (int i = 0; i < t3.length; i++) {
				t3[i] = buffer[i + 2];
			}
			short h1 = Transact.readShort2(t3, 0);
			if (Debug.DEBUG_TIME_MMI_X) {
				System.err
						.println("h2=======222222222222222222222====" + h1 + "画面");
			}
			headVector.addElement(String.valueOf(h1));
			// 数据体长度
			byte[] t2 = null;
			int h2 = 0;
			int were = 0;
			if (flag_big == 0) {
				were = 2;
				t2 = new byte[2];
				for (int i = 0; i < t2.length; i++) {
					t2[i] = buffer[i + 4];
				}
				h2 = Transact.readShort2(t2, 0);
			} else {
				were = 4;
				t2 = new byte[4];
				for (int i = 0; i < t2.length; i++) {
					t2[i] = buffer[i + 4];
				}
				h2 = Transact.readInt2(t2, 0);
			}

			String error = "";
			Vector t1 = new Vector();
			if (h0 == 0) {
				t1.addElement("清除：");
			} else {
				t1.addElement("错误：");
				// 将bytes转成String
				checkRange(buffer, 4 + were, h2);
				byte[] y = new byte[h2];
				for (int i = 0; i < y.length; i++) {
					y[i] = buffer[i + 4 + were];
				}
				error = Transact.readString2(y, h2, 0);
				t1.addElement(error);
			}
			readVector.add(t1);
		}
		if (Debug.DEBUG_TIME_MMI_X) {
			long zhengli = System.currentTimeMillis();
			System.err.println(":整理返给人机时间：" + (zhengli - jieshou) + "-------" + zhengli);
		}
	}

	// 画面重新启动获取所有数据
	public void restartBOBRefresher(Vector info, Vector data,
			MMIRefresher refresher) {
		if (Debug.DEBUG_MMI_)
			System.err.println("重新启动某一个画面数据刷新工作.重新发送数据请求");
		// Sends command 4 with no data, then command 1 with the full data, rewriting element 0 of
		// the caller's info, which afterwards holds command 1. A failure of the first send is
		// printed and the second send is still tried; nothing reports failure to the caller.
		info.set(0, (byte) 4); // 通知停止该画面的刷新
		try {
			sendData(info, new Vector());
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
		}

		info.set(0, (byte) 1); // 通知重新启动该画面的刷新
		try {
			sendData(info, data);
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
		}
	}

	// 曾经的通道断了,链路需要重建,现在重启所有刷新画面启动刷新工作
	private void restartRefreshAll() {
		if (Debug.DEBUG_MMI_)
			System.err.println("重新启动该通道上所有画面的刷新!!!!!!!!!!!" + refreshers.size());
		// SOLO mode calls each refresher object, and RMI server mode forwards the stored ids to
		// MMIRefresherClient; in any other mode nothing is restarted.
		if (RMIConfig.isSOLO()) {
			for (int i = 0; i < refreshers.size(); i++) {
				String pictureId = (refreshers.keySet().toArray()[i]).toString()
						.trim();
				((MMIRefresher) refreshers.get(pictureId)).restartGetBOBData();
			}
		} else if (RMIConfig.isRMIServer()) {
			for (int i = 0; i < refreshers.size(); i++) {
				String pictureId = (refreshers.keySet().toArray()[i]).toString()
						.trim();
				MMIRefresherClient.restartGetBOBData(pictureId);
			}
		}
	}

	/**
	 * 取得链路连接名
	 * 
	 * @return String
	 */
	public String getServerAddress() {
		// Returns the remote host address only while the socket exists and reports connected,
		// otherwise null.
		if (bindedSocket != null && bindedSocket.isConnected()) {
			InetAddress address = bindedSocket.getInetAddress();
			if (address == null)
				return null;
			return address.getHostAddress();
		}
		return null;
	}

	/**
	 * 令画面中断取数工作
	 * 
	 * @param info
	 *            Vector
	 * @return boolean
	 */
	public boolean pauseBOBRefresher(Vector info) {
		// Same body as resumeBOBRefresher: what is sent depends on the command in info element 0.
		// An unregistered id returns true without sending.
		String pictureId = (String) info.get(4);
		if (refreshers.get(pictureId) != null) {
			try {
				sendData(info, new Vector());
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}

	/**
	 * 让画面继续获取数据
	 * 
	 * @param info
	 *            Vector
	 * @return boolean
	 */
	public boolean resumeBOBRefresher(Vector info) {
		// As in pauseBOBRefresher, the action is chosen by the command the caller put in info
		// element 0.
		String pictureId = (String) info.get(4);
		if (refreshers.get(pictureId) != null) {
			try {
				sendData(info, new Vector());
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}

	/**
	 * 打字节流通过链路向服务器发送
	 * 
	 * @param data
	 *            Vector
	 */
	private void randomData(Vector data) throws MidLayerAccessException {
		if (Debug.DEBUG_MMI_)
			System.err.println("发送data=============" + data);
		// Each [tag, value] entry is converted by Transact.getBytes according to its tag, and
		// entries with any other tag are dropped. A null string value is sent as an empty string.
		Vector bytes = new Vector(); // 专门存储byte[]
		int byteLength = 0;
		for (int i = 0; i < data.size(); i++) {
			// 如果是byte byte[] 类型
			if (((Vector) data.get(i)).get(0).toString().equalsIgnoreCase(
					"byte")) {
				byte[] t = Transact.getBytes(((Vector) data.get(i)).get(1)
						.toString().trim(), "byte", 0);
				bytes.addElement(t);
				byteLength += t.length;
			}
			// 如果是SHORT
			if (((Vector) data.get(i)).get(0).toString().equalsIgnoreCase(
					"short")) {
				byte[] t = Transact.getBytes(((Vector) data.get(i)).get(1)
						.toString().trim(), "short", 0);
				bytes.addElement(t);
				byteLength += t.length;
			}
			// 如果是INT
			if (((Vector) data.get(i)).get(0).toString().equalsIgnoreCase("int")) {
				byte[] t = Transact.getBytes(((Vector) data.get(i)).get(1)
						.toString().trim(), "int", 0);
				bytes.addElement(t);
				byteLength += t.length;
			}

			// 如果是String类型
			if (((Vector) data.get(i)).get(0).toString().equalsIgnoreCase(
					"string")) {
				if (((Vector) data.get(i)).get(1) != null) {
					byte[] t = Transact.getBytes(((Vector) data.get(i)).get(1)
							.toString().trim(), "string", 0);
					bytes.addElement(t);
					byteLength += t.length;
				} else {
					byte[] t = Transact.getBytes("", "string", 0);
					bytes.addElement(t);
					byteLength += t.length;
				}
			}
			// 如果是String2类型
			if (((Vector) data.get(i)).get(0).toString().equalsIgnoreCase(
					"string2")) {
				if (((Vector) data.get(i)).get(1) != null) {
					byte[] t = Transact.getBytes(((Vector) data.get(i)).get(1)
							.toString().trim(), "string2", 0);
					bytes.addElement(t);
					byteLength += t.length;
				} else {
					byte[] t = Transact.getBytes("", "string2", 0);
					bytes.addElement(t);
					byteLength += t.length;
				}
			}
		}
		// Transact整个信息到byte[] b里
		byte[] b = new byte[byteLength];
		// All parts are copied into one array so the whole request goes out in a single write.
		int l = 0;
		for (int i = 0; i < bytes.size(); i++) {
			byte[] v = (byte[]) bytes.get(i);
			for (int k = 0; k < v.length; k++) {
				b[l] = v[k];
				l++;
			}
		}
		// flush数据包
		if (Debug.DEBUG_TIME_MMI) {
			times = System.currentTimeMillis();
			System.err.println("进入发送----------" + times);
		}
		// Any exception, including a null outStream after the link was closed, becomes
		// MidLayerAccessException, which run treats as a broken link.
		try {
			outStream.write(b);
		} catch (Exception e) {
			throw new MidLayerAccessException("mmi发数失败！");
		}
		if (Debug.DEBUG_TIME_MMI) {
			timee = System.currentTimeMillis();
			System.err.println("发数----------------" + (timee - times) + "---------" + timee);
		}
	}

	/**
	 * 主接收程序
	 */
	@Override
	public void run() {
		while (bRunning) {
			Vector readVector = new Vector(); // 保证此对象不被其他的地方引用
			Vector headVector = new Vector();
			try {
				// Another thread can set the public running flag to false to force one pass
				// through the reconnect path; it is reset here so it triggers only once.
				if (!running) {
					running = true;
					throw new MidLayerAccessException("链路重连");
				}
				// 开始接数
				receiveData(readVector, headVector);
				if (headVector != null && headVector.size() != 0) {
					String refresherId = headVector.get(0).toString().trim();
					// RMI服务器由MMIRefresherClient分发数据
					if (RMIConfig.isRMIServer()) {
						MMIRefresherClient.refreshData(readVector, refresherId);
					} else if (RMIConfig.isSOLO()) {
						Object maidu = refreshers.get(refresherId);
						if (maidu != null) // [避免了客户端用RMI启动,服务端不启动就不报错]
							((MMIRefresher) maidu).refreshData(readVector);
					}
				}
				if (Debug.DEBUG_TIME_MMI_X) {
					long meishou = System.currentTimeMillis();
					System.err.println(":人机接收时间：" + meishou);
				}
			} catch (MidLayerAccessException e) { // Socket连接已断开!!
				// 不是RMI服务端且这条链路上的画面都已关闭,或者链路已被要求终止
				if (!RMIConfig.isRMIServer() && refreshers.size() == 0 || !bRunning) {
					if (Debug.mmiFlag) {
						Vector eMsg = new Vector();
						Vector eMsg_0 = new Vector();
						eMsg_0.addElement("画面关闭后线程无法收数");
						eMsg_0.addElement(systemName + " " + bobName + " " + dbName + " " + serverIP);
						Vector eMsg_1 = new Vector();
						eMsg_1.addElement(e);
						eMsg.add(eMsg_0);
						eMsg.add(eMsg_1);
						String strDate = new SimpleDateFormat(
								"yyMMddHHmmssZ").format(new Date());
						// Writes the message and exception to a new file in the working directory,
						// named by the current timestamp with a _1 suffix.
						PrintW.printWriter(eMsg, new File(strDate
								+ "_1.txt"));
					}
					this.stopThread();
					continue;
				}
				// 告诉所有画面异常存在,并且报告异常
				if (!RMIConfig.isRMIServer()) {
					// 给所有画面数据刷新工作报告异常,并由画面对此异常做出处置
					Enumeration keys = refreshers.keys();
					// Each refresher is told of the failure before the socket is closed. This is
					// skipped in RMI server mode, whose table holds only id strings.
					while (keys.hasMoreElements()) {
						String refresherId = (String) keys.nextElement();
						((MMIRefresher) refreshers.get(refresherId))
								.reportException(e);
					}
				}
				try {
					StringBuffer key = new StringBuffer(systemName);
					key.append(",").append(bobName).append(",").append(
							dbName).append(",").append(serverIP);
					MMIRefresherManager.closeServer(bindedSocket);
					inStream = null;
					outStream = null;
					bindedSocket = null;
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				// 链路断开,尝试重新连接!!!!!!
				boolean reconnectFlag = false;
				// Retries every 5 seconds until buildSocket succeeds, and re-checks on each pass
				// whether the pictures are gone or the link was stopped; an interrupt only cuts
				// the sleep short. After success, every registered picture is asked to restart.
				while (!reconnectFlag) {
					if (!RMIConfig.isRMIServer() && refreshers.size() == 0
							|| !bRunning) // 画面全部关闭||被要求终止该链路
					{
						if (Debug.mmiFlag) {
							Vector eMsg = new Vector();
							Vector eMsg_0 = new Vector();
							eMsg_0.addElement("画面全部关闭，不需要重试了");
							Vector eMsg_1 = new Vector();
							eMsg_1.addElement(e);
							eMsg.add(eMsg_0);
							eMsg.add(eMsg_1);
							String strDate = new SimpleDateFormat(
									"yyMMddHHmmssZ").format(new Date());
							PrintW.printWriter(eMsg, new File(strDate
									+ "_2.txt"));
						}
						// Returns instead of continuing, leaving run directly once the link is
						// stopped.
						this.stopThread();
						return;
					}
					// 重新建立开连接
					reconnectFlag = buildSocket();
					if (!reconnectFlag) {
						try {
							Thread.sleep(5000); // 失败了,5秒后再连
						} catch (InterruptedException e2) {
						}
					}
				}

				// 在链路断开期间,画面有可能(取决于是否有输入)关闭,下面就是启动所有画面的刷新!
				this.restartRefreshAll();
			}
		}
	}
}
