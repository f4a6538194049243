/*
 * Runs one background thread per context that keeps an event socket open to a middle-layer
 * service, reads framed events from it and hands each to EvtAccess.midEventIncoming. When
 * EvtAccess.socketHash has no socket for the context, run opens one through
 * EvtAccess.openEventSocket and sends receive requests for every matching MidEvent in
 * EvtAccess.midEventList. It then reads events through EventInputStream in a loop. On an
 * IOException it closes the socket and reopens it with a bounded number of tries. listenToEvent
 * records event ids and struct names in static tables shared by all instances, and parseEventData
 * uses these tables to accept or drop each event.
 */
package agency;

import agency.message.base.DomainManager;
import agency.message.base.socket.MMISocket;

import context.Context;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Hashtable;
import java.util.Vector;

import support.SystemConfig;
import support.midEvent.MidEvent;
import support.midEvent.MidEventInfo;

/**
 * 功能描述：事件接收相关的操作.
 */
public class ReceiveEventThread extends Thread {

	private final static boolean DEBUG = false;

	private String event_userName;

	private String event_serverName;

	private String nodename;

	private String contextName;

	private int timeout = -1;

	private String ip;

	/**
	 * Keys are event ids as decimal strings; parseEventData checks only whether a key is present.
	 * The table is static, so ids registered through any instance are accepted by all of them.
	 */
	private static Hashtable eventIds = new Hashtable();

	/**
	 * Maps the same decimal-string event id to the struct name that CStruct.readFromBuffer uses to
	 * decode that event's body.
	 */
	private static Hashtable eventStructNames = new Hashtable();

	/**
	 * Event limit checked in run. Zero or a negative value means no limit, because the stop test
	 * also requires maxEventNumber > 0.
	 */
	private int maxEventNumber = -1;

	/**
	 * 到自定义的最大重连次数
	 */
	private int maxReconnNumber = 12;

	/**
	 * 收到的事件个数
	 */
	private int eventCount = 0;

	/**
	 * 事件缓存输入流
	 */
	EventInputStream eIn = null;

	/**
	 * 构造函数
	 * 
	 * @param customEvent
	 *            midEventInfo
	 */
	public ReceiveEventThread(MidEventInfo customEvent) {
		// The thread name carries the context, for example RcvEvtThread(pdr).
		super("RcvEvtThread(" + customEvent.getContextName() + ")");
		timeout = customEvent.getTimeOut();
		contextName = customEvent.getContextName();
		ip = customEvent.getNodeName();
		nodename = customEvent.getNodeName();

	}

	public void run() {
		// Counts connection failures in a row; it is compared with maxReconnNumber and reset once
		// a socket is found in socketHash.
		int reTryacc = 0;
		// 运行状态
		String running = SystemConfig.getRunningState();
		if (running.equals("true")) {
			reTryacc = 0;
		}
		// The label lets the event-limit check inside the inner read loop leave both loops at
		// once.
		outer: do {
			if (this.isInterrupted()) {
				break;
			}
			reTryacc++;
			int i;
			// A missing entry means no socket is open for this context, so one is opened and
			// receive requests are sent before any reading.
			if (EvtAccess.socketHash.get(this.contextName) == null) {
				String service_name = getServiceName(contextName);
				if (service_name == null) {
					System.out.println("没有与当前场景对应的事件服务！");
					break;
				}
				try {
					EvtAccess.openEventSocket(DomainManager.getLocalDomain(), contextName, "public", nodename,
							getServiceName(contextName));
					MidEvent customEvent = null;
					// Each MidEvent whose context name matches, ignoring case and surrounding
					// blanks, registers itself and gets a receive request. A failed send waits
					// five seconds and moves on to the next event without retrying.
					for (i = 0; i < EvtAccess.midEventList.size(); i++) {
						customEvent = (MidEvent) EvtAccess.midEventList.get(i);
						MidEventInfo midEventInfo = customEvent.getEventInfo();
						if (contextName.trim().equalsIgnoreCase(midEventInfo.getContextName().trim())) {

							customEvent.registerEvent();
							try {
								EvtAccess.ReceiveEvent(customEvent);
							} catch (IOException e) {
								e.printStackTrace();
								try {
									Thread.currentThread().sleep(5000);
								} catch (InterruptedException e1) {
									e1.printStackTrace();
								}
							}
						}
					}
				} catch (MidLayerAccessException e) {
					System.err.println(contextName + " midbrowser can't connect,reconnect ........" + reTryacc);
					// The realtime context retries without limit. Any other context gives up after
					// maxReconnNumber failures, for example twelve failures five seconds apart,
					// then drops its events and its threadHash entry.
					if (!(contextName.equals(Context.REALTIME)) && reTryacc >= maxReconnNumber) {
						System.err.println("退出重连");
						EvtAccess.removeContextEvent(contextName);
						EvtAccess.threadHash.remove(contextName);
						break;
					}
					try {
						// 5秒钟后重连
						sleep(5000);
					} catch (InterruptedException e1) {
					}
					continue;

				} catch (IOException e) {
					e.printStackTrace();
					try {
						sleep(5000);
					} catch (InterruptedException e1) {
						interrupt();
					}
					continue;
				}
			}
			// 成功获取 订阅事件号，重连次数为0
			reTryacc = 0;
			// 获取通信用的套接字
			MMISocket elSocket = (MMISocket) EvtAccess.socketHash.get(contextName);
			if (EvtAccess.Debug) {
				System.out.println("人机代理接收" + contextName + "态下事件的socket是" + elSocket);
			}
			// Get the input stream

			try {
				// A new stream starts with an empty buffer, so bytes left over in a previous
				// stream are not carried across.
				eIn = new EventInputStream(new BufferedInputStream(elSocket.getInputStream()));
				// A timeout of zero makes reads block until data or an error arrives.
				elSocket.setSoTimeout(0);
				// 关闭套接字的超时限制
				while (true) {
					Vector eData = null;
					// Blocks until one frame ending in a separator is buffered. Returns null for
					// an unregistered id or for a body that fails to decode.
					eData = eIn.readEvent();
					// 向上层发送
					EvtAccess.midEventIncoming(eData, contextName);
					if (eData == null) {
						System.out.println("ReceiveEventThread - no data available!");
						continue;
					}
					eventCount++;
					// With maxEventNumber 3, the third non-null event removes the thread entry and
					// ends run. Null results are not counted.
					if (eventCount >= maxEventNumber && maxEventNumber > 0) {
						EvtAccess.threadHash.remove(this.contextName);
						break outer;
					}

					// 当线程被中断时退出
					if (this.isInterrupted())
						break;
				}
			} catch (IOException ex) {
				ex.printStackTrace();
				// If reconnecting fails, the context's socketHash entry stays removed, so the next
				// outer pass goes back to opening a socket.
				reconnetToRecieveEvt(elSocket);
			}
			if (!contextName.equals(Context.REALTIME)) {
				reTryacc++;
				if (reTryacc >= maxReconnNumber) {
					System.err.println("退出重连");
					EvtAccess.removeContextEvent(contextName);
					EvtAccess.threadHash.remove(contextName);
					break;
				}
			}
			if (this.isInterrupted()) {
				EvtAccess.threadHash.remove(contextName);
				break;
			}
		} while (true);
		// Every exit from the outer loop, labelled or not, reaches this line.
		EvtAccess.reThread = null;
	}

	/**
	 * 获取一个新的套接字
	 * 
	 * @return 获取是否成功
	 */
	private boolean getSocket() {
		// Waits two seconds before each attempt. An interrupt during the wait sets the flag again
		// so the caller can see it.
		try {
			Thread.sleep(2000);
			EvtAccess.openEventSocket(DomainManager.getLocalDomain(), contextName, "public", nodename,
					getServiceName(contextName));

		} catch (MidLayerAccessException ex) {
			ex.printStackTrace();
			return false;
		} catch (IOException ex) {
			ex.printStackTrace();
			return false;
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
			return false;
		}
		return true;
	}

	/**
	 * 重连并重发接收
	 * 
	 * @param elSocket
	 *            失连太的套接字
	 */
	private void reconnetToRecieveEvt(MMISocket elSocket) {
		// status 0 means a new stream is ready. 1 covers both a failed reconnect and a failure to
		// set up the stream.
		int status = 1;
		int noOfTries = 0;
		int maxTries = 5;
		String running = SystemConfig.getRunningState();
		if (running.equals("true")) {
			System.out.println("ReceiveEventThread - io exception found!");
			System.out.println("ReceiveEventThread - 重连重发!");
		}

		// 移除旧的套接字
		EvtAccess.socketHash.remove(contextName);
		try {
			elSocket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 如果存在相应服务的话
		if (getServiceName(contextName) != null) {
			// Makes up to five attempts, each with getSocket's two-second wait and a two-minute
			// pause after a failure. Giving up therefore takes about 5 × 122 = 610 seconds.
			do {
				noOfTries++;
				// 打开连接
				if (getSocket()) {
					status = 0;
					break;
				}
				try {
					Thread.sleep(120000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					Thread.currentThread().interrupt();
					break;
				}
			} while (noOfTries < maxTries);
			if (status == 0) {
				if (running.equals("true")) {
					System.out.println("重连成功");
				}
				MMISocket elSocket1 = (MMISocket) EvtAccess.socketHash.get(contextName);
				try {
					// A missing socket entry or a failing stream is caught here and sets status
					// back to 1, so no receive requests are sent again.
					eIn = new EventInputStream(new BufferedInputStream(elSocket1.getInputStream()));
				} catch (Exception ex1) {
					ex1.printStackTrace();
					status = 1;
				}
				// 连接跟服务方查询对应场景下的订阅事件
				if (status == 0) {
					MidEvent customEvent = null;
					// Repeats run's registration for every matching MidEvent on the new socket.
					for (int i = 0; i < EvtAccess.midEventList.size(); i++) {
						customEvent = (MidEvent) EvtAccess.midEventList.get(i);
						MidEventInfo midEventInfo = customEvent.getEventInfo();
						if (contextName.trim().equalsIgnoreCase(midEventInfo.getContextName().trim())) {

							// 向其发送相应的接收请求，接收相应的事件
							customEvent.registerEvent();
							try {
								EvtAccess.ReceiveEvent(customEvent);
							} catch (IOException e) {
								e.printStackTrace();
								try {
									Thread.currentThread().sleep(5000);
								} catch (InterruptedException e1) {
									e1.printStackTrace();
								}
							}
						}
					}
				}
			}
		} else {
			System.out.println("没有与当前场景对应的事件服务！");
		}
	}

	/**
	 * 事件服务节点名称
	 * 
	 * @param contextName1
	 *            态的名字
	 * @return 服务名
	 */
	private String getServiceName(String contextName1) {
		// Matches the three known context names exactly after trimming. Any other name returns
		// null, which callers report as having no event service for the context.
		String service_name = null;
		if (contextName1.trim().equals("realtime")) {
			service_name = "midbrowser";
		} else if (contextName1.trim().equals("pdr")) {
			service_name = "midbrow_pdr";
		} else if (contextName1.trim().equals("dts")) {
			service_name = "midbrow_dts";
		}
		return service_name;
	}

	/**
	 * 发送事件接收请求与监听
	 * 
	 * @param userName
	 *            用户名
	 * @param serverName
	 *            服务名
	 * @param eventId
	 *            事件Id
	 * @param structName
	 *            事件体结构名
	 * @param maxNumber
	 *            最大事件个数
	 */
	public void listenToEvent(String userName, String serverName, int eventId, String structName, int maxNumber) {

		this.event_userName = userName;

		this.event_serverName = serverName;

		// Registration goes into the static tables, so all instances see it.
		eventIds.put(String.valueOf(eventId), "");

		eventStructNames.put(String.valueOf(eventId), structName);

		this.maxEventNumber = maxNumber;

		// Resets the count so the new limit is measured from this call.
		eventCount = 0;
		// 线程不可重复启动
		if (!this.isAlive())
			this.start();
	}

	/**
	 * 取消对特定事件的监听
	 */
	public void stopListenToEvent() {
		// This only sets the interrupt flag. The read loop checks the flag after each event, so a
		// thread blocked in a socket read stops only when data or an error arrives.
		if (this.isAlive())
			this.interrupt();
	}

	/**
	 * 发送消息接收请求
	 * 
	 * @param contextName
	 *            态的名字
	 * @param serverName
	 *            服务名
	 * @param eventId
	 *            事件Id
	 */
	public void sendReceiveEvtRequest(String contextName, String serverName, int eventId) {
		String running = SystemConfig.getRunningState();

		// No socket means a reconnect is in progress, so the request is dropped.
		Socket elSocket = (Socket) EvtAccess.socketHash.get(contextName);
		if (elSocket == null) {
			if (running.equals("true")) {
				System.out.println("处于重连状态，不能发送事件");
			}
			return;
		}
		// The request is command text and the server name joined by the $^#$ separator, with a
		// single space in one field, followed by the event id and a newline.
		StringBuffer sendBuffer = new StringBuffer("@COMDEXEC@RECVEVENT$^#$" + serverName + "$^#$" + " " + "$^#$");
		sendBuffer.append(eventId).append("\n");
		int buffersize = sendBuffer.toString().getBytes().length;
		PrintWriter pw = null;
		PrintStream out = null;
		try {
			pw = new PrintWriter(new OutputStreamWriter(elSocket.getOutputStream(), "GB2312"));
			out = new PrintStream(elSocket.getOutputStream());
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		byte[] lenInByte = new byte[4];
		// Type.putInt writes the byte length into four bytes ahead of the text. The prefix is
		// flushed before the writer sends the body over the same socket output stream.
		Type.putInt(lenInByte, 0, buffersize);
		try {
			out.write(lenInByte);
		} catch (IOException e) {
			e.printStackTrace();
		}
		out.flush();
		pw.print(sendBuffer);
		pw.flush();
		if (EvtAccess.Debug) {
			System.out.println("人机代理向中间层发送监听事件请求：" + sendBuffer);
		}
	}

	/**
	 * @return 接收到的事件个数
	 */
	public int getEventCount() {
		return eventCount;
	}

	/**
	 * 
	 * @return 最大事件个数
	 */
	public int getMaxEventNumber() {
		return maxEventNumber;
	}

	public void setMaxEventNumber(int number) {
		this.maxEventNumber = number;
	}

	private class EventInputStream extends FilterInputStream {

		/**
		 * The same separator that the outgoing requests use also ends each incoming frame.
		 */
		private final byte[] sep = "$^#$".getBytes();

		private final int sepLen = sep.length;

		int offset = 0;

		int endpos = 0;

		/**
		 * Valid data lies in buf from offset, the start of the next unparsed frame, up to endpos,
		 * the end of the bytes read.
		 */
		byte[] buf = new byte[10800];

		/**
		 * 构造函数
		 * 
		 * @param in
		 *            下层输入流
		 */
		public EventInputStream(InputStream in) {
			super(in);
		}

		public Vector readEvent() throws IOException {
			int pos = readToBuffer();
			return parseEventData(pos);
		}

		private int readToBuffer() throws IOException {
			int pos = -1;
			// Keeps reading until a separator lies at or after offset, then returns its index. It
			// never returns -1.
			while (pos == -1) {
				pos = findSep(offset);
				if (pos == -1) {
					// The unparsed tail moves to the front only when the buffer is full. For
					// example, offset 10000 and endpos 10800 copy 800 bytes to index 0, then set
					// endpos to 800 and offset to 0.
					if (endpos == buf.length) {
						if (endpos != offset)
							System.arraycopy(buf, offset, buf, 0, endpos - offset);
						endpos -= offset;
						offset = 0;
					}
					// End of stream clears the buffer and throws IOException, which run treats as
					// a lost connection.
					int read = read(buf, endpos, buf.length - endpos);
					if (read != -1) {
						endpos += read;
					} else { // read == -1
						this.offset = 0;
						this.endpos = 0;
						pos = -1;
						throw new IOException("Read event error!");
					}
				}
			}
			return pos;
		}

		/**
		 * Scans from t for the separator's first byte, then compares the remaining bytes. On a
		 * mismatch it searches again from the byte after that candidate.
		 */
		private int findSep(int t) {
			if (t >= endpos) {
				return -1;
			}
			byte first_char = sep[0];
			// lastPos is the last index where a whole separator still fits; for example, endpos
			// 100 gives 96.
			int lastPos = endpos - sepLen;
			int i = t;
			while (i <= lastPos && buf[i] != first_char) {
				i++;
			}
			if (i <= lastPos) {
				int t2 = i + 1;
				for (int j = t2, k = 1, end = t2 - 1 + sepLen; j < end;) {
					if (buf[j++] != sep[k++]) {
						t2 = i + 1;
						return findSep(t2);
					}
				}
				return i;
			}
			return -1;
		}

		private Vector parseEventData(int pos) {
			if (pos == -1) {
				System.out.println("ReceiveEventThread - 事件块格式错,没有分隔符!!");
				return null;
			}
			Vector result = new Vector(2);
			// The first four bytes of a frame form the event id, high byte first; bytes 00 00 01
			// 02 give 258.
			int eventId = ((buf[offset] & 0xFF) << 24) + ((buf[offset + 1] & 0xFF) << 16)
					+ ((buf[offset + 2] & 0xFF) << 8) + ((buf[offset + 3] & 0xFF) << 0);
			result.add(new Integer(eventId));
			int ok = -1;
			if (eventIds.get(String.valueOf(eventId)) != null) {
				ok = 0;
			}
			if (ok == -1) {
				// offset moves past the separator both here and in the finally below, so the next
				// call starts at the following frame.
				offset = pos + sepLen;
				System.out.println("ReceiveEventThread - 事件Id没有注册 eventId=" + eventId);
				return null;
			}
			try {
				// The body starts right after the id, at offset + 4, and is decoded with the
				// struct name registered for this id.
				result.add(CStruct.readFromBuffer(eventStructNames.get(String.valueOf(eventId)).toString(), buf,
						offset + 4));
				return result;
			} catch (Exception ex) {
				System.out.println("ReceiveEventThread - 转换事件体结构出错");
				return null;
			} finally {
				offset = pos + sepLen;
			}
		}

	}
}
