/*
 * Opens a socket on a separate thread so the caller waits at most 1500 ms for the connection.
 * openSocket starts the thread, joins it with that limit, then calls abandon to collect whatever
 * run has stored. keep and abandon share one lock and the abandoned flag, so a connection that
 * completes after the caller gave up is closed by run rather than left open.
 */
package agency.message.base.socket;

import java.io.IOException;
import java.net.SocketException;

/**
 * 在独立线程中建立Socket连接，以限制建立连接的等待时间
 * 
 */
public class SocketOpener implements Runnable
{

	/**
	 * 要执行连接的IP地址
	 */
	private String host;

	/**
	 * 要执行连接的端口
	 */
	private int port;

	/**
	 * 连接结果
	 */
	private MMISocket socket = null;

	/**
	 * 等待方已不再接收连接结果
	 */
	private boolean abandoned = false;

	/**
	 * 默认的超时时间
	 */
	public static final int SOCKET_CREATE_TIMEOUT = 1500;

	/**
	 * 使用默认超时来建立一个新的连接
	 *
	 * @param ip
	 *            要连接的ip地址
	 * @param port
	 *            对方连接的端
	 * @return 返回新建立的Socket流
	 */
	public static MMISocket openSocket(String ip, int port)
	{
		// The default constant is passed as the read timeout; the connect wait in the
		// three-argument overload is fixed at 1500 ms either way.
		return SocketOpener.openSocket(ip, port, SocketOpener.SOCKET_CREATE_TIMEOUT);
	}

	/**
	 * 建立一个新的连接并设置读取超时
	 *
	 * @param ip
	 *            要连接的ip地址
	 * @param port
	 *            对方连接的端
	 * @param readTimeOut
	 *            读取数据的超时时间，负数时使用10秒
	 * @return 返回新建立的Socket流
	 */
	public static MMISocket openSocket(String ip, int port, int readTimeOut)
	{

		// 重新塑造了一个Socket操作类来实现
		SocketOpener so = new SocketOpener(ip, port);

		MMISocket mmiSocket = null;

		// 开启连接线程
		Thread thread = new Thread(so);
		thread.start();
		try
		{
			// 最多等待1500毫秒的连接时间
			thread.join(1500);

			// 取得线程最后运行的结果
			mmiSocket = so.abandon();
			if (mmiSocket != null)
			{
				// 读取超时为负数时使用缺省的10秒
				if (readTimeOut < 0)
				{
					// Example: readTimeOut -1 becomes 10000 ms, while zero is passed on unchanged.
					readTimeOut = 10000;
				}
				mmiSocket.setSoTimeout(readTimeOut);
			}
		}
		catch (SocketException e)
		{
			try
			{
				// Only setSoTimeout can throw this, and it runs only when mmiSocket is non-null;
				// the caller then receives null.
				mmiSocket.close();
			}
			catch (IOException ce)
			{
			}
			mmiSocket = null;
		}
		catch (InterruptedException ie)
		{
			Thread.currentThread().interrupt();
			// The interrupt comes during join, before abandon ran, so abandon is called here to
			// stop run from keeping the socket and to close one already stored.
			MMISocket late = so.abandon();
			if (late != null)
			{
				try
				{
					late.close();
				}
				catch (IOException ce)
				{
				}
			}
		}

		return mmiSocket;
	}

	/**
	 * 缓存要连接的地址和端口
	 */
	public SocketOpener(String ip, int port)
	{

		// 缓存一下参数
		this.host = ip;
		this.port = port;
	}

	/**
	 * 开启一个新的线程进行这个连接尝试
	 */
	public void run()
	{
		try
		{
			MMISocket s = new MMISocket(host, port);
			if (!keep(s))
			{
				s.close();
			}
		}
		catch (IOException e1)
		{
		}
	}

	private synchronized boolean keep(MMISocket s)
	{
		if (abandoned)
		{
			return false;
		}
		socket = s;
		return true;
	}

	private synchronized MMISocket abandon()
	{
		abandoned = true;
		return socket;
	}

	/**
	 * 取得这个一个对外连接的Socket
	 * 
	 * @return 返回这个新产生的Socket
	 */
	public MMISocket getSocket()
	{
		return socket;
	}
}
