/*
 * Keeps one shared pool of connected sockets and hands them out. getSocket reuses the first pooled
 * socket with the same IP and port that is marked available and not in error; otherwise
 * getNewSocket opens one through SocketOpener, registers this manager as an observer of its
 * informer and adds it to the pool. Every socket handed out is marked unavailable, so a caller
 * returns it by marking it available again, as SocketInfo.reconnect does. When an observed socket
 * reports a change, update closes and drops each pooled socket that is in error or useless.
 */
package agency.message.base.socket;

import java.io.IOException;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.apache.log4j.Logger;

import support.SystemConfig;

/**
 * Socket管理类，该类为一个单例对象，负责缓存、复用和清理Socket
 * 
 */
public class SocketManager implements Observer {
	/**
	 * 自己——单例类
	 */
	private static SocketManager socketManagerInstance;

	/**
	 * log4j日志组件
	 */
	private static final Logger log = Logger.getLogger(SocketManager.class);

	/**
	 * 已建立的Socket管理表
	 */
	private Vector<MMISocket> mmiSockets = new Vector<>();

	static {
		// 初始化单例对象
		socketManagerInstance = new SocketManager();
	}

	/**
	 * 取得单例对象
	 * 
	 * @return 返回SocketManager单例
	 */
	public static SocketManager getSocketManager() {
		return socketManagerInstance;
	}

	private SocketManager() {
	}

	/**
	 * 从Socket存放表中取得一个Socket，如果没有有效的Socket存在，那么就塑造一个新的Socket来用
	 * 
	 * @param socketInfo
	 *            要取得的Socket信息
	 * @return 返回一个已经连接的Socket
	 * @throws IOException
	 *             新建Socket失败时抛出
	 */
	public synchronized MMISocket getSocket(SocketInfo socketInfo) throws IOException {

		// 取第一个符合条件的Socket
		MMISocket mmiSocket = null;

		// 遍历所有已存在的Socket
		for (MMISocket s : mmiSockets) {

			// 判定是否是申请的Socket
			boolean s1 = s.getInetAddress().getHostAddress().equals(socketInfo.getIp());
			boolean s2 = s.getPort() == socketInfo.getPort();

			// A match needs the same host address text and the same port; a socket marked
			// unavailable has been handed to another caller and is skipped.
			if (s1 && s2 && s.isAvailable() && (!s.isError())) {
				mmiSocket = s;
				break;
			}
		}

		// 当没有有效的Socket存在时
		if (mmiSocket == null || (!mmiSocket.isConnected())) {

			// 新起产生一个Socket给使用者用
			mmiSocket = getNewSocket(socketInfo);
		}

		// 返回新产生或正在使用的Socket，交出前即标为占用，另一线程不会在调用者标记前取到同一个
		mmiSocket.setAvailable(false);
		return mmiSocket;
	}

	/**
	 * 新起产生并存取一个新的Socket
	 * 
	 * @param socketInfo
	 *            要取得Socket的信息
	 * @return 返回新建立的Socket
	 * @throws IOException
	 *             抛出IO异常
	 */
	public synchronized MMISocket getNewSocket(SocketInfo socketInfo) throws IOException {
		// 返回对象
		MMISocket mmiSocket = null;

		// 记录一条Socket尝试连接信息
		log.info("SocketManager尝试建立连接--" + socketInfo);

		// 塑造一个新的Socket
		mmiSocket = createSocket(socketInfo.getIp(), socketInfo.getPort(), socketInfo.getReadTimeOut());

		// 往socket管理表中添加一个新的Socket
		if (mmiSocket != null) {
			// 往通知观察对象里加入自己作为观察者

			mmiSocket.getInformer().addObserver(this);
			// 将这个新产生的Socket加入对象管理表中，已由申请者占用
			mmiSocket.setAvailable(false);
			// The socket joins the pool already marked taken, so getSocket cannot hand it to a
			// second caller until this one sets it available again.
			mmiSockets.add(mmiSocket);
		} else {
			// A null from SocketOpener means the connect failed or did not finish within its wait;
			// it becomes an IOException, which SocketInfo.reconnect counts as one failed attempt.
			throw new IOException("建立" + socketInfo + "失败");
		}

		return mmiSocket;
	}

	/**
	 * 清理出无用的Socket内部方法
	 */
	@SuppressWarnings("unchecked")
	private void cleanSocket() {
		// 需要打印到日志文件中吗？
		boolean needLogPrintln = SystemConfig.getRunningState().equals("true");

		// 遍历所有已经存在的socket
		for (MMISocket s : (Vector<MMISocket>) mmiSockets.clone()) {
			// 清理出错的Socket
			if (s.isError()) {
				// Removal works on the live Vector while the loop walks a clone, so removing an
				// entry here does not disturb the iteration.
				try {
					// 移除这些连接
					mmiSockets.remove(s);
					s.close();

					if (needLogPrintln) {
						log.debug("”" + s + "‘由于错误被移除");
					}

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// 清理出没有用的Socket；
			else if (s.isUseless()) {
				try {
					// 移除这些连接
					mmiSockets.remove(s);
					s.close();

					if (needLogPrintln) {
						log.debug("”" + s + "“被主动移除");
					}

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 依据参数产生一个实际的产生Socket的函数
	 * 
	 * @param ip
	 *            连接对方IP
	 * @param port
	 *            连接对方端口
	 * @param readTimeOut
	 *            读取数据的超时
	 * @return 返回一个新产生的Socket
	 */
	private MMISocket createSocket(String ip, int port, int readTimeOut) {
		return SocketOpener.openSocket(ip, port, readTimeOut);
	}

	/**
	 * 预留的打印方法，目前不做任何事
	 */
	public void print() {

	}

	/**
	 * Socket状态变化通知时清理出错或无用的Socket
	 */
	public synchronized void update(Observable o, Object irgnore) {
		// cleanSocket is only called from this synchronized method, so pool removals cannot
		// interleave with getSocket or getNewSocket.
		cleanSocket();
	}

}
