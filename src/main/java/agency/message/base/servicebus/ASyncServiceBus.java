/*
 * Sends messages to remote services over sockets obtained from SocketManager, using addresses that
 * locate finds. locate asks Locator for domains that DomainManager recognises and uses the proxy
 * address otherwise. Each send marks its socket unavailable while in use; its finally block makes
 * the socket available again, or marks it useless if it is closed. A message whose body is a
 * SendTextMessage skips the bus framing and goes out as a length-prefixed GB2312 string, while
 * every other message is wrapped by addServiceBusHead. Failures are retried either in a bounded
 * loop or by calling send again after relocating or reconnecting.
 */
package agency.message.base.servicebus;

import agency.SocketConnectBase;
import agency.Type;
import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.ByteTool;
import agency.message.base.DataUnit;
import agency.message.base.DomainManager;
import agency.message.base.HeadBodyMessage;
import agency.message.base.MessageToReceive;
import agency.message.base.MessageToSend;
import agency.message.base.socket.MMISocket;
import agency.message.base.socket.SocketInfo;
import agency.message.base.socket.SocketManager;
import agency.message.evtserv.evtsender.receive.EvtReceiveMessage;
import agency.message.locater.Locator;
import agency.message.locater.LocatorResult;
import agency.message.midbrow.send.SendTextMessage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.SocketTimeoutException;
import java.util.Vector;

import support.SystemConfig;

public class ASyncServiceBus extends AbstractServiceBus
{
	/**
	 * 该变量表示重新请求的次数
	 */
	private int RECONNECT_COUNT = 3;

	/**
	 * 默认构造函数
	 * 
	 * @param serviceName String
	 */
	public ASyncServiceBus(String serviceName)
	{
		super(serviceName);
	}

	/**
	 * 向已知的SocketInfo发送消息，用于重连后的再次发送
	 * @param socketInfo SocketInfo
	 * @param send MessageToSend
	 * @throws DataFaultException 
	 * @throws ProxyFaultException 
	 * @return Object
	 */
	private synchronized Object send(SocketInfo socketInfo, MessageToSend send)
			throws DataFaultException, ServiceConnectionException,
			ProxyFaultException
	{
		Object result = null;
		// The running-state flag only controls diagnostic output.
		boolean test = SystemConfig.getRunningState().equals("true");
		MMISocket mmiSocket = null;

		try
		{
			mmiSocket = SocketManager.getSocketManager().getSocket(socketInfo);
			// With a 500 ms read timeout, a silent server only leads to a printed timeout, not a
			// failure; of the overloads shown, only this one sets a timeout.
			mmiSocket.setSoTimeout(500);
			// Marked unavailable while in use; the finally block reverses this, or marks the
			// socket useless if it is closed.
			mmiSocket.setAvailable(false);
			if (send instanceof HeadBodyMessage)
			{
				HeadBodyMessage hbm = (HeadBodyMessage) send;

				if (hbm.getMessageBody() instanceof SendTextMessage)
				{// 如果通过消息总线发送了点原生的东西（字符串），那么这里就直接发送数据，没有消息总线部分。
					SendTextMessage stm = (SendTextMessage) hbm.getMessageBody();

					sendTextMessage(stm, mmiSocket);
					// Text messages are written raw, without a service-bus head, and no reply is
					// read.
					return result;
				}
			}
			byte[] messageTagMess = null;
			// With null tags, only the service-bus head is added, which is what the public
			// overloads do when DomainManager.isDomain holds.
			messageTagMess = addServiceBusHead(null, null, send);
			OutputStream outStream = mmiSocket.getOutputStream();

			outStream.write(messageTagMess);
			outStream.flush();
			try
			{
				byte[] bytes = new byte[400];
				// A single read of at most 400 bytes. The reply is only printed byte by byte, and
				// -1 (end of stream) is turned into an IOException so that the reconnect path
				// below runs.
				int r = mmiSocket.getInputStream().read(bytes);

				for (int i = 0; i < r; i++)
				{
					System.out.println(i + " = " + bytes[i]);
				}
				if (r == -1)
				{
					System.out.println("服务端已经关闭");
					throw new IOException();
				}
			}
			catch (SocketTimeoutException e)
			{
				System.out.println("读取超时");
				e.printStackTrace();
			}
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
			if (test)
			{
				System.out.println("人机同步请求总线" + this.getServiceName()
						+ "服务发生了IO异常！");
			}
			if (mmiSocket != null)
			{
				mmiSocket.setError();
			}
			// If no reconnect is needed, a ServiceConnectionException is thrown.
			if (socketInfo.isNeedReconnect())
			{
				if (test)
				{
					System.out.println(this.getServiceName() + "尝试重连！"
							+ socketInfo);
				}
				if (socketInfo.reconnect())
				{ //重连成功
					return send(socketInfo, send);
				}

				else
				{
					if (test)
					{
						System.out.println(this.getServiceName() + "尝试重连失败！"
								+ socketInfo);
					}
					throw new ServiceConnectionException("");
				}
			}
			throw new ServiceConnectionException(ex.toString());
		}
		finally
		{
			if (mmiSocket != null)
			{
				if (!mmiSocket.isClosed())
				{
					mmiSocket.setAvailable(true);
				}
				else
				{
					mmiSocket.setUseless();
				}
			}
		}
		return result;
	}

	/**
	 * 发送消息并读取服务端返回的结果，使用EvtReceiveMessage接收
	 */
	public synchronized boolean send(String domain, String sysName,
			String appName, String serverName, MessageToSend send)
			throws DataFaultException, ServiceConnectionException,
			LocatorException, ProxyFaultException
	{
		// The default receiver is EvtReceiveMessage; its readData result must be a Boolean because
		// the overload below casts it to one.
		MessageToReceive receive = new EvtReceiveMessage();

		return send(domain, sysName, appName, serverName, send, receive);
	}
	/**
	 * 发送消息并读取服务端返回的结果，失败时最多重试RECONNECT_COUNT次
	 */
	public synchronized boolean send(String domain, String sysName,
			String appName, String serverName, MessageToSend send,
			MessageToReceive receive) throws DataFaultException,
			ServiceConnectionException, LocatorException, ProxyFaultException
	{	
		// Starts as true so that the raw-text path, which reads no reply, reports success.
		boolean sendSuccess = true;
		Object result = null;
		MMISocket mmiSocket = null;
		InputStream is = null;
		OutputStream outStream = null;
		boolean success = false;
		// The domain name is resolved once, but locate runs again on each attempt, so a changed
		// location is picked up on retry.
		String mDomain = DomainManager.getDomainName(domain);
		boolean test = SystemConfig.getRunningState().equals("true");

		// Worked trace: if the first two attempts throw and the third succeeds, the caller waits
		// about 6 seconds in pauses and gets the third reply's Boolean.
		for (int iv = 0; iv < RECONNECT_COUNT && !success; iv++)
		{ // 循环来控制
			mmiSocket = null;
			try
			{
				//				 确定IP地址跟Port
				SocketInfo socketInfo = locate(mDomain, sysName, appName,
						serverName);
				mmiSocket = SocketManager.getSocketManager().getSocket(
						socketInfo);
				mmiSocket.setAvailable(false);
				if (send instanceof HeadBodyMessage)
				{
					HeadBodyMessage hbm = (HeadBodyMessage) send;

					if (hbm.getMessageBody() instanceof SendTextMessage)
					{// 如果通过消息总线发送了点原生的东西（字符串），那么这里就直接发送数据，没有消息总线部分。
						SendTextMessage stm = (SendTextMessage) hbm.getMessageBody();

						sendTextMessage(stm, mmiSocket);
						return sendSuccess;
					}
				}
				byte[] messageTagMess = null;
				SecurityTagMessage stm = null;
				DomainTagMessage dtm = null;
				// Only domains that DomainManager does not recognise get the security and domain
				// tags; these carry the target names for the proxy address that locate chose.
				if (!DomainManager.isDomain(mDomain))
				{
					stm = new SecurityTagMessage();
					dtm = new DomainTagMessage();
					dtm.setDomainTag(mDomain);
					dtm.setSysName(sysName);
					dtm.setAppName(appName);
					dtm.setServiceBusName(this.getServiceName());
				}
				messageTagMess = addServiceBusHead(stm, dtm, send);
				outStream = mmiSocket.getOutputStream();
				is = mmiSocket.getInputStream();
				outStream.write(messageTagMess);
				outStream.flush();

				// The service-bus head is consumed first, and its length is passed to the receiver
				// as headLength. Any exception here, including a failed Boolean cast, counts as a
				// failed attempt.
				sendSuccess = (Boolean) receive.readData(is,readServiceBusHead(is));					
				success = true;
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				if (test)
				{
					ex.printStackTrace();
				}
				if (mmiSocket != null)
				{
					mmiSocket.setError();
				}
				try
				{
					// Pause before the next attempt. An interrupt stops further attempts.
					Thread.sleep(3000);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
					// The interrupt flag is restored before the loop is left, so callers can see
					// it; success stays false, so the exception below is thrown.
					Thread.currentThread().interrupt();
					break;
				}
			}
			finally
			{
				if (mmiSocket != null)
				{
					if (!mmiSocket.isClosed())
					{
						mmiSocket.setAvailable(true);
					}
					else
					{
						mmiSocket.setUseless();
					}
				}
			}
		}
		// Reached when every attempt failed or the pause was interrupted; earlier causes were only
		// printed.
		if (!success)
		{
			throw new ServiceConnectionException("三次重连失败，确认发送的请求格式正确以及服务端正常运行！");
		}
		return sendSuccess;
	}
	
	/**
	 * 读取服务总线头并返回其中的长度
	 * @param is InputStream
	 * @return int
	 */
	protected int readServiceBusHead(InputStream is) throws IOException, ServiceConnectionException, DataFaultException, ProxyFaultException {
		int lengthOfStream;
		//读16字节服务总线头，长度取自开头的32位整数
		byte[] serviceBusHeadBuff = new byte[16];
		// All 16 bytes are read, as a head may arrive in pieces; a stream that ends inside the head
		// means the server closed.
		try{
			new java.io.DataInputStream(is).readFully(serviceBusHeadBuff);
		}catch(java.io.EOFException e){
			throw new ServiceConnectionException("服务端已经关闭");	
		}
		// Only the first 4 bytes give the length; the remaining 12 head bytes are still read so
		// that the stream is left at the message that follows.
		lengthOfStream = ByteTool.byte2Int(serviceBusHeadBuff, 0);
		return lengthOfStream;
	}
	
	/**
	 * 使用本地域发送
	 */
	public synchronized Object send(String sysName, String appName,
			String serverName, MessageToSend send)throws DataFaultException, ServiceConnectionException,
			LocatorException, ProxyFaultException
	{
		// Fills in the local domain and delegates to the name-based send, whose Boolean becomes
		// this method's result.
		String domain = DomainManager.getLocalDomain();
		return send(domain, sysName, appName, serverName, send);
	}

	/**
	 * 异步的方法
	 */
	public synchronized Object send(String domain, int sysid, int appid,
			String serverclass, MessageToSend send) throws ServiceConnectionException,
			DataFaultException, LocatorException, ProxyFaultException
	{
		Object result = null;
		boolean test = SystemConfig.getRunningState().equals("true");
		String sendDomain = DomainManager.getDomainName(domain);
		SocketInfo socketInfo = null;
		MMISocket mmiSocket = null;

		try
		{
			socketInfo = locate(sendDomain, sysid, appid, serverclass);
			mmiSocket = SocketManager.getSocketManager().getSocket(socketInfo);
			mmiSocket.setAvailable(false);
			if (send instanceof HeadBodyMessage)
			{
				HeadBodyMessage hbm = (HeadBodyMessage) send;

				if (hbm.getMessageBody() instanceof SendTextMessage)
				{ // 如果通过消息总线发送了点原生的东西（字符串），那么这里就直接发送数据，没有消息总线部分。
					SendTextMessage stm = (SendTextMessage) hbm.getMessageBody();
					sendTextMessage(stm, mmiSocket);
					return result;
				}
			}
			byte[] messageTagMess = null;
			SecurityTagMessage stm = null;
			DomainTagMessage dtm = null;
			if (!DomainManager.isDomain(sendDomain))
			{
				stm = new SecurityTagMessage();
				dtm = new DomainTagMessage();
				dtm.setDomainTag(sendDomain);
				// Numeric ids are written into the domain tag as strings; for example, sysid 12
				// becomes "12".
				dtm.setSysName(sysid + "");
				dtm.setAppName(appid + "");
				dtm.setServiceBusName(this.getServiceName());
			}

			messageTagMess = addServiceBusHead(stm, dtm, send);
			OutputStream outStream = mmiSocket.getOutputStream();

			outStream.write(messageTagMess);
			outStream.flush();
			try
			{
				byte[] bytes = new byte[400];
				// This overload sets no read timeout of its own before this read.
				int r = mmiSocket.getInputStream().read(bytes);

				for (int i = 0; i < r; i++)
				{
					System.out.println(i + " = " + bytes[i]);
				}
				if (r == -1)
				{
					System.out.println("服务端已经关闭");
					throw new IOException();
				}
			}
			catch (SocketTimeoutException e)
			{
				System.out.println("读取超时");
				e.printStackTrace();
			}
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
			if (test)
			{
				System.out.println("人机同步请求总线" + this.getServiceName() + "服务发生了IO异常！");
			}
			if (mmiSocket != null)
			{
				mmiSocket.setError();
			}
			// A need to relocate takes priority over reconnecting. After a 1 s pause, the whole
			// call is repeated, including locate, while a reconnect reuses socketInfo through the
			// private send.
			if (socketInfo.isNeedReLocate())
			{
				try
				{
					Thread.sleep(1000);
				}
				catch (InterruptedException e1)
				{
					e1.printStackTrace();
				}
				if (test)
				{
					System.out.println(this.getServiceName() + "尝试重定位！");
				}
				return send(sendDomain, sysid, appid, serverclass, send);
			}
			else if (socketInfo.isNeedReconnect())
			{
				try
				{
					Thread.sleep(1000);
				}
				catch (InterruptedException e1)
				{
					e1.printStackTrace();
				}
				if (test)
				{
					System.out.println(this.getServiceName() + "尝试重连！" + socketInfo);
				}
				if (socketInfo.reconnect())
				{
					return send(socketInfo, send);
				}
				else
				{
					if (test)
					{ // 重连测试
						System.out.println(this.getServiceName() + "尝试重连失败！" + socketInfo);
					}
					throw new ServiceConnectionException("");
				}
			}
			throw new ServiceConnectionException(ex.toString());
		}
		finally
		{
			if (mmiSocket != null)
			{
				if (!mmiSocket.isClosed())
				{
					mmiSocket.setAvailable(true);
				}
				else
				{
					mmiSocket.setUseless();
				}
			}
		}
		return result;
	}

	/**
	 * 使用本地域发送
	 */
	public synchronized Object send(int sysid, int appid, String serverclass, MessageToSend send)
			throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException
	{
		// Same as the name-based local-domain overload, but for numeric system and application
		// ids.
		String domain = DomainManager.getLocalDomain();
		return send(domain, sysid, appid, serverclass, send);
	}
	
	/**
	 * 直接发送了点原生的东西（字符串），那么这里就直接发送数据，没有消息总线部分。
	 * 发送完成后关闭输出流.
	 * @param stm SendTextMessage
	 * @param mmiSocket MMISocket
	 * @throws IOException 
	 */
	private void sendTextMessage(SendTextMessage stm,MMISocket mmiSocket) throws IOException
	{
		// The socket's peer IP is set on the message before convertData runs, so the conversion
		// sees it.
		stm.setServerName(mmiSocket.getInetAddress()
				.getHostAddress());
		Vector vector = stm.convertData();
		StringBuilder sb = new StringBuilder();
		for (Object v : vector)
		{
			DataUnit dataUnit = (DataUnit) v;
			sb.append(dataUnit.toString());
		}
		// The prefix counts GB2312 bytes, not characters, because the text is written in that
		// charset; for example, four Chinese characters give a length of 8.
		int length = sb.toString().getBytes("GB2312").length;
		PrintStream printStream = new PrintStream(mmiSocket
				.getOutputStream());
		// Both writers wrap the socket's output stream, and printStream is flushed before
		// printWriter writes, which keeps the 4-byte length ahead of the text.
		PrintWriter printWriter = new PrintWriter(
				new OutputStreamWriter(mmiSocket
						.getOutputStream(), "GB2312"));
		byte[] lengthByte = new byte[4];

		Type.putInt(lengthByte, 0, length); // 前4个字节写入数据部分的总长度
		printStream.write(lengthByte);
		printStream.flush();
		printWriter.print(sb); // 写入数据部分
		printWriter.flush();
		
		// Closing the wrappers also closes the stream returned by mmiSocket.getOutputStream().
		printStream.close();
		printWriter.close();
	}
	

	/**
	 * 添加服务总线头
	 * 依次拼接SecurityTagMessage、DomainTagMessage和要发送的消息，并在前面加上服务总线头
	 * @param send
	 * @return byte[]		
	 */
	protected byte[] addServiceBusHead(MessageToSend str_SecurityMess,
			MessageToSend dtm, MessageToSend send)
	{
		// vector collects the tags and the message in wire order, and serviceBusVector later puts
		// the head in front of them.
		Vector vector = new Vector();
		int len = 0;
		Vector vector1 = new Vector();

		if (str_SecurityMess != null)
		{ //开始添加SecurityTagMessage
			vector1 = str_SecurityMess.convertData();
			int messageMessBodyLen = ByteTool.getLength(vector1);

			len += messageMessBodyLen;
			// Each tag is preceded by a DataUnit holding its converted byte length, and len adds
			// up only the tag lengths.
			vector.add(new DataUnit((short) 4, messageMessBodyLen));
			vector.addAll(vector1);
		}
		//接着添加DomainTagMessage
		vector1 = new Vector();
		if (dtm != null)
		{
			vector1 = dtm.convertData();
			int messageMessBodyLen = ByteTool.getLength(vector1);

			len += messageMessBodyLen;
			vector.add(new DataUnit((short) 4, messageMessBodyLen));
			vector.addAll(vector1);
		}
		//再把EvtSendMessage添加到其后
		Vector messageMessBody = send.convertData();
		int messageMessBodyLen = ByteTool.getLength(messageMessBody);
		// Worked example: tags of 20 and 30 bytes and a 100-byte message give a head length of
		// 150; the length DataUnits are not included in this sum.
		int messageBusLength = len + messageMessBodyLen;

		// The message gets its own length DataUnit only when both tags are present; the callers
		// shown here pass both tags or neither.
		if (str_SecurityMess != null && dtm != null)
		{
			vector.add(new DataUnit((short) 4, messageMessBodyLen));
		}
		//把EvtSendMessage属性的数据放到vector中
		vector.addAll(messageMessBody);
		ServiceBusHead head = new ServiceBusHead();

			// The head is built last because its length depends on the sums above.
			head.setLink_type(ServiceBusHead.LINK_TYPE_BREAK);
			head.setMessageLength(messageBusLength); //消息总线长度
			messageMessBody = head.convertData();
			Vector serviceBusVector = new Vector();

			serviceBusVector.addAll(messageMessBody);
			serviceBusVector.addAll(vector);
		
		return ByteTool.toByte(serviceBusVector);
	}

	// 根据名称域 系统域 应用域进行服务定位
	private SocketInfo locate(String domain, int sysid, int appid,
			String serverclass) throws LocatorException
	{
		SocketInfo socketInfo = new SocketInfo();

		// Known domains are resolved through Locator, which must report success; any other domain
		// goes to the proxy address configured under the key "procxy".
		if (DomainManager.isDomain(domain))
		{
			LocatorResult locatorResult = Locator.getLocatorResult(
					this.getServiceName(), sysid, appid, serverclass, null);

			if (!locatorResult.isSuccess())
			{
				throw new LocatorException("Locator认为不能正确定位："
						+ this.getServiceName() + "," + sysid + "," + appid);
			}
			String locatorServiceIp = locatorResult.getIP();
			int locatorServicePort = locatorResult.getPort();

			socketInfo.setIp(locatorServiceIp);
			socketInfo.setPort(locatorServicePort);
		}
		else
		{
			String proxyServiceIp = SocketConnectBase
					.getServerIP("procxy");
			int proxyServicePort = SocketConnectBase.getPort("procxy");

			socketInfo.setIp(proxyServiceIp);
			socketInfo.setPort(proxyServicePort);
		}
		return socketInfo;
	}

	//	 根据名称域 系统域 应用域进行服务定位
	private SocketInfo locate(String domain, String sysName, String appName,
			String serverclass) throws LocatorException
	{
		SocketInfo socketInfo = new SocketInfo();

		// Same rule as the id-based locate, except that Locator is queried by system and
		// application names.
		if (DomainManager.isDomain(domain))
		{
			LocatorResult locatorResult = Locator.getLocatorResult(
					this.getServiceName(), sysName, appName, serverclass, null);

			if (!locatorResult.isSuccess())
			{
				throw new LocatorException("Locator认为不能正确定位："
						+ this.getServiceName() + "," + sysName + "," + appName);
			}
			String locatorServiceIp = locatorResult.getIP();
			int locatorServicePort = locatorResult.getPort();

			socketInfo.setIp(locatorServiceIp);
			socketInfo.setPort(locatorServicePort);
		}
		else
		{
			String proxyServiceIp = SocketConnectBase
					.getServerIP("procxy");
			int proxyServicePort = SocketConnectBase.getPort("procxy");

			socketInfo.setIp(proxyServiceIp);
			socketInfo.setPort(proxyServicePort);
		}
		return socketInfo;
	}
}
