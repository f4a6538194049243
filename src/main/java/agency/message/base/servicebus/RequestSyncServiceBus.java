/*
 * Frames a request with a 16-byte service-bus header and optional security and domain tags, writes
 * it to a socket for the named service, and reads back a header plus a body that the caller's
 * MessageToReceive decodes. The public sendAndReceive overloads choose the address, borrow a
 * pooled MMISocket from SocketManager and release it in finally. For gisservice the address comes
 * from fixed configuration; other services use locate, which asks Locator for domain targets and
 * takes the first proxy entry otherwise. sendAndReceiveSubStation and the public
 * sendAndReceiveByKey open their own sockets and close them. On IOException the overloads retry
 * recursively, rotating proxy entries with pushBack and counting attempts in the shared reCount
 * field. For the evt_recv service the call does not return a reply but stays in a read loop that
 * hands each EvtRecvResult to EvtRecvDispatcher.
 */
package agency.message.base.servicebus;

import agency.SocketConnectBase;
import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.ByteTool;
import agency.message.base.DataUnit;
import agency.message.base.DomainManager;
import agency.message.base.MessageToReceive;
import agency.message.base.MessageToSend;
import agency.message.base.socket.MMISocket;
import agency.message.base.socket.SocketInfo;
import agency.message.base.socket.SocketManager;
import agency.message.base.socket.SocketOpener;
import agency.message.ctrlsrv.ScaCtrlService;
import agency.message.evtserv.evtrecv.EvtRecvDispatcher;
import agency.message.evtserv.evtrecv.EvtRecvResult;
import agency.message.fileserv.receive.MidFileServException;
import agency.message.locater.Locator;
import agency.message.locater.LocatorResult;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.apache.log4j.Logger;

import support.SystemConfig;

/**
 * 人机请求总线同步服务
 */
public class RequestSyncServiceBus extends AbstractServiceBus {
    /**
     * Counts consecutive failed attempts across the recursive retries of the public overloads. A
     * failure that pushes it past 2 resets it and throws, and every successful return resets it to
     * 0. It is per-instance state, so all overloads share it, and only their synchronized
     * modifiers guard it. Example: failures at counts 0, 1 and 2 raise it to 1, 2 and 3, and the
     * third failure throws ServiceConnectionException.
     */
    private int reCount = 0;
	/**
	 * 初始化
	 * 
	 * @param serviceName 服务名称
	 */
	public RequestSyncServiceBus(String serviceName) {
		// Every method compares this service name against evt_recv, gisservice, middata and others
		// to choose the addressing, the timeouts and the read mode.
		super(serviceName);
	}
	
	private static final Logger log = Logger.getLogger(RequestSyncServiceBus.class);
	
	/**
     * 使用已经定位的SocketInfo连接服务
     * 
     * @param info 服务信息
     * @param send 发送的对象
     * @param receive 接收的对象
     * @return 接收的对象
     * @throws DataFaultException 
     * @throws ServiceConnectionException 
     * @throws ProxyFaultException 
     */
    private synchronized Object sendAndReceive(SocketInfo info, MessageToSend send, MessageToReceive receive)throws DataFaultException, ServiceConnectionException, ProxyFaultException {
		Object result = null;
		// Frames the request with no security or domain tag, so no body-length unit is inserted.
		// Every call to this overload comes from a reconnect branch that only domain targets
		// reach, and domain targets carry no tags anyway.
		byte[] sendBytes = addServiceBusHead(null,null,send);
		MMISocket socket = null;
		try{
			socket = SocketManager.getSocketManager().getSocket(info);
			// Marks the pooled socket busy for the length of the exchange; finally either turns
			// the flag back on or retires the socket.
			socket.setAvailable(false);
			OutputStream out = socket.getOutputStream();
			out.write(sendBytes);
			out.flush();
			InputStream in = socket.getInputStream();
			if(this.getServiceName().equals("evt_recv")){
				// in never becomes null, so this loop ends only when reading a frame throws. An
				// IOException then goes to the reconnect handling below, and any other exception
				// propagates.
				while(in!= null){
					result = receive.readData(in,this.readServiceBusHead(in).getMessageLength());
					if(result instanceof EvtRecvResult){
						EvtRecvResult evtResult = (EvtRecvResult)result;
						// Each decoded event is dispatched by its id together with its model
						// stream; any other result type read in the loop is dropped.
						EvtRecvDispatcher.getInstance().eventIncoming(evtResult.getEventid(), evtResult.getMdlInputStream());
					}
					
				}
			}else{
				result = receive.readData(in,this.readServiceBusHead(in).getMessageLength());
			}
		}catch(IOException e){
			e.printStackTrace();
			System.out.println("人机同步请求总线"+this.getServiceName()+"服务发生了IO异常！");
			if(socket!=null){
				// Flags the failed socket before retrying. If SocketInfo does not ask for a
				// reconnect, the method falls through and returns null.
				socket.setError();
			}
			if(info.isNeedReconnect()){
				System.out.println(this.getServiceName()+"尝试重连！"+info);
				if(info.reconnect()){
					// This recursion is not counted in reCount, so it repeats as long as
					// reconnect() keeps succeeding and the exchange keeps failing.
					result = this.sendAndReceive(info,send,receive);
				}
				else{
					System.out.println(this.getServiceName()+"尝试重连失败！"+info);
					throw new ServiceConnectionException("");
				}
			}
		}
		finally{
			// evt_recv sockets are left marked busy. For other services an open socket is made
			// available again and a closed one is retired with setUseless.
			if(!this.getServiceName().equals("evt_recv") && socket!=null){
				if(!socket.isClosed()){
					socket.setAvailable(true);
				}else{
					socket.setUseless();
				}
			}
		}
		return result;
	}
    
    /**
     * 连接变电站的服务
     * 
     * @param send 发送的对象
     * @param receive 接收的对象
     * @return 接收的对象
     * @throws DataFaultException 
     * @throws ServiceConnectionException 
     * @throws ProxyFaultException 
     * @throws LocatorException 
     */
    public synchronized Object sendAndReceiveSubStation(String domain, String sysName, String appName, String extra,MessageToSend send, MessageToReceive receive)throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        Object result = null;
        SystemConfig.getRunningState().equals("true");
        SecurityTagMessage tag = null;
        DomainTagMessage domainTag = null;
        SocketInfo info = null;
        MMISocket socket = null;
        // Uses domain as given, without DomainManager.getDomainName. A non-domain target gets a
        // security tag and a domain tag that carries the domain, system, application and this bus
        // name.
        if(!DomainManager.isDomain(domain)){    //非域服务增加安全域及域标识
            tag = new SecurityTagMessage();
            domainTag = new DomainTagMessage();
            domainTag.setDomainTag(domain);
            domainTag.setAppName(appName);
            domainTag.setSysName(sysName);
            domainTag.setServiceBusName(this.getServiceName());
        }
        byte[] sendBytes = addServiceBusHead(tag,domainTag,send);
        try{
            //构建SocketInfo
            if(this.getServiceName().equals(ServiceBusManager.SUBSTATION_SRV)){
                // The substation service skips location: its IP and port come from
                // SocketConnectBase configuration, with a fixed read timeout of 30000 ms.
                int port = SocketConnectBase.getPort(ServiceBusManager.SUBSTATION_SRV);
                String ip = SocketConnectBase.getServerIP(ServiceBusManager.SUBSTATION_SRV);
                info = new SocketInfo();
                info.setPort(port);
                info.setIp(ip);
                info.setReadTimeOut(30000);
            }else{
                info = this.locate(domain,sysName,appName,extra);
            }
            // Opens a dedicated socket instead of taking one from SocketManager, so the socket is
            // closed here on success and in finally on failure.
            socket = SocketOpener.openSocket(info.getIp(), info.getPort(),info.getReadTimeOut());
    		if(socket == null){
    			throw new MidFileServException(-20);
    		}
    		socket.setAvailable(false);
    		OutputStream out = socket.getOutputStream();
    		out.write(sendBytes);
    		out.flush();
    		InputStream in = socket.getInputStream();
    		result = receive.readData(in,this.readServiceBusHead(in).getMessageLength());
    		// Closing and nulling the socket here keeps finally from closing it a second time.
    		socket.close();
    		socket = null;
        }catch(IOException e){
            e.printStackTrace();
            System.out.println("人机同步请求总线"+this.getServiceName()+"服务发生了IO异常！");
            // Any IOException becomes a ServiceConnectionException without a retry, unlike the
            // sendAndReceive overloads.
            throw new ServiceConnectionException("");
        }
        finally{
            if(socket != null){
                try {
                    socket.close();
                    socket = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
    
    
	/**
     * 同步发送消息总线报文
     * 
	 * @param domain 安全域，域标识
	 * @param sysName 服务系统
	 * @param appName 服务器标识
	 * @param extra 客户端IP地址，端口等定位信息项
	 * @param send  发送消息
	 * @param msgFactory 创建返回消息类的工厂类
	 * @return 接收消息
	 * @throws ServiceConnectionException 服务连接失败
	 * @throws DataFaultException 数据包格式错误
	 * @throws LocatorException   定位错误
	 * @throws ProxyFaultException 代理配置错误
	 */
	public synchronized Object sendAndReceive(String domain,String sysName,String appName,String extra,MessageToSend send,MessageToReceive msgFactory)
			throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
		SocketInfo socketInfo = null;
		Object result = null;
		MMISocket socket = null;
		byte[] sendBytes = null;
		// b gates some console messages; it is true only when the running state string is exactly
		// "true".
		boolean b =SystemConfig.getRunningState().equals("true");
		// The domain is normalised once, and every recursive retry passes on domain1.
		String domain1 = DomainManager.getDomainName(domain);
		SecurityTagMessage tag = null;
		DomainTagMessage domainTag = null;
		if(!DomainManager.isDomain(domain1)){    //非域服务增加安全域及域标识
			tag = new SecurityTagMessage();
			domainTag = new DomainTagMessage();
			domainTag.setDomainTag(domain1);
			domainTag.setAppName(appName);
			domainTag.setSysName(sysName);
			domainTag.setServiceBusName(this.getServiceName());
		}
		sendBytes = this.addServiceBusHead(tag,domainTag,send);
		try{
			// gisservice always uses its configured address and never goes through locate, so
			// setTimeOut gives it no read timeout either.
			if(this.getServiceName().equals("gisservice")){
				int port = SocketConnectBase.getPort("gisservice");
				String ip = SocketConnectBase.getServerIP("gisservice");
				socketInfo = new SocketInfo();
				socketInfo.setPort(port);
				socketInfo.setIp(ip);
			}else{
				socketInfo = locate(domain1,sysName,appName,extra);
			}
			socket = SocketManager.getSocketManager().getSocket(socketInfo);
			socket.setAvailable(false);
			OutputStream out = socket.getOutputStream();
			out.write(sendBytes);
			out.flush();
			InputStream in = socket.getInputStream();
			// 处理事件
			if(this.getServiceName().equals("evt_recv")){	
			    // nowtime marks when data last arrived or the link was last refreshed. sleepTime
			    // is the threshold for probing and half the threshold for reconnecting.
			    long nowtime =System.currentTimeMillis();
			    int sleepTime = 30000;
			    // 等待数据读取
			    while(in!= null)
				{
				    try{
				    //检测连接是否还连接
				    boolean isErrorFlag = false;
				    try{
    			        // Once 30000 ms pass without data, each iteration probes the link with one
    			        // byte of urgent data. If that write fails, isErrorFlag is set.
    			        if((nowtime + sleepTime) <  System.currentTimeMillis() ){
    			        	socket.sendUrgentData(0); 		          
    			        }
				    }catch(IOException isane){
			              isErrorFlag = true;
			              isane.printStackTrace();
				    }
			      
                  // 检测客户端30秒没有数据，则断连(正常心跳30s发送一次，考虑到网络情况，设为双倍)
				    if(isErrorFlag||
				            (nowtime + sleepTime +sleepTime) <  System.currentTimeMillis())
			        {	
			            // Reconnect path: the old socket is flagged, the thread pauses 10 s, a
			            // socket for the same SocketInfo is taken from SocketManager and the
			            // original request bytes are sent again. Example: with data last seen at
			            // t=0, the iterations after t=30 s probe, and the first iteration after
			            // t=60 s reconnects even if every probe succeeded.
			            socket.setError();
				        Thread.sleep(10*1000);
			            
				        //重新连接
			            socket = SocketManager.getSocketManager().getSocket(socketInfo);
				        socket.setAvailable(false);
				        OutputStream out2 = socket.getOutputStream();
					    out2.write(sendBytes);
					    out2.flush();
				        in = socket.getInputStream();
				        // 刷新连接时间，防止频繁连接，导致事件量过多带来影响
					    nowtime = System.currentTimeMillis();
					}					
				    // Checking available() keeps the loop from blocking while it waits for the
				    // first byte. A frame is read only when bytes are waiting, and each frame read
				    // resets nowtime.
				    if(in.available()>0){
					    result = msgFactory.readData(in,this.readServiceBusHead(in).getMessageLength());
					    if(result instanceof EvtRecvResult){
						    EvtRecvResult evtResult = (EvtRecvResult)result;
						    EvtRecvDispatcher.getInstance().eventIncoming(evtResult.getEventid(), evtResult.getMdlInputStream());
					    }
					    //刷新连接时间，防止频繁连接，导致事件量过多带来影响
					    nowtime = System.currentTimeMillis();
				    }else{
				    
				        //休眠一定时间，防止频繁连接，导致事件量过多带来影响
				        try {
                            // With no bytes pending, the loop polls every 300 ms.
                            Thread.sleep(300);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
				    }
				    }catch(Exception loopException){
				        // Every exception inside an iteration, IOException included, is printed
				        // and the loop continues, so this loop is never left through the outer
				        // catch. Reconnection comes only from the timing checks above, and the
				        // synchronized method holds the instance lock throughout.
				        loopException.printStackTrace();
				    }
				}
			// 处理其他接口
			}else if(msgFactory != null){
				// A null msgFactory leaves result null: the request is sent and the reply is not
				// read.
				result = msgFactory.readData(in,this.readServiceBusHead(in).getMessageLength());
			}
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("人机同步请求总线"+this.getServiceName()+"服务发生了IO异常！");
		    System.out.println("reCount =========================== "+reCount);
			if(socket!=null){
				socket.setError();	
			}
			// Non-domain targets: after the pause, the failed proxy entry is moved to the end of
			// the list. The recursive call's locate then takes a different first entry, unless
			// that entry is the only one.
			if(!DomainManager.isDomain(domain1)){	//非域服务，记录相应的socket已断开
			    this.ReconnectSleep();
			    this.pushBack(socketInfo);
			    reCount++;
			    // The third consecutive failure, which brings reCount to 3, gives up. The counter
			    // is reset before throwing, so the next caller starts from zero.
			    if(reCount>2){
			        reCount = 0;
			        throw new ServiceConnectionException("");
			    }
				return sendAndReceive(domain1,sysName,appName,extra,send,msgFactory);
			}
			// When SocketInfo asks for relocation, a domain target retries through full recursion,
			// which calls locate again. This path shares the same three-attempt limit.
			if(socketInfo.isNeedReLocate()){//需要重新定位
			    this.ReconnectSleep();
			    reCount++;
			    if(reCount>2){
			        reCount = 0;
			        throw new ServiceConnectionException("");
			    }
				System.out.println(this.getServiceName()+"尝试重定位！");
				return sendAndReceive(domain1,sysName,appName,extra,send,msgFactory);
			}
			else if(socketInfo.isNeedReconnect()){
			    this.ReconnectSleep();
				// A reconnect retries through the private SocketInfo overload, which does not
				// touch reCount. If neither relocation nor reconnect is requested, result stays
				// null and null is returned.
				if(socketInfo.reconnect()){
					result = sendAndReceive(socketInfo,send,msgFactory);
				}
				else{
					if(b){
						System.out.println(this.getServiceName()+"尝试重连失败！"+socketInfo);
					}	
					throw new ServiceConnectionException("");
				}
			}
		}
		finally{
			if(!this.getServiceName().equals("evt_recv") && socket!=null){
				if(!socket.isClosed()){
					socket.setAvailable(true);
					 // For gisservice with isNariGIS set, the open socket is made available and
					 // then also marked useless.
					 if(this.isNariGIS()&&this.getServiceName().equals("gisservice")){
				        socket.setUseless();
					 }	
				}
				else{
					socket.setUseless();
				}
			}
		}
		// Reached only when no exception escaped; resets the retry counter for the next call.
		reCount = 0;
		return result;
	}
	
	/**
	 * Pauses 1000 ms before every retry whatever reCount is. An InterruptedException is printed
	 * and swallowed, so the retry goes ahead at once.
	 */
	private void ReconnectSleep(){
        try {
            if(reCount<1){
                Thread.sleep(1000);   
                System.out.println("RequestSyncServiceBus sleep 100");
            }else{
                Thread.sleep(1000);  
                System.out.println("RequestSyncServiceBus sleep 1000");
            }
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
	}
	/**
     * 同步发送消息总线报文
     * 
	 * @param domain 安全域，域标识
	 * @param sysName 服务系统
	 * @param appName 服务器标识
	 * @param extra 客户端IP地址，端口等定位信息项
	 * @param send  发送消息
	 * @param msgFactory 创建返回消息类的工厂类
	 * @param timeOut 读超时时间
	 * @return 接收消息
	 * @throws ServiceConnectionException 服务连接失败
	 * @throws DataFaultException 数据包格式错误
	 * @throws LocatorException   定位错误
	 * @throws ProxyFaultException 代理配置错误
	 */
	public synchronized Object sendAndReceive(String domain,String sysName,String appName,String extra,MessageToSend send,MessageToReceive msgFactory,int timeOut)
			throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
		SocketInfo socketInfo = null;
		Object result = null;
		MMISocket socket = null;
		byte[] sendBytes = null;
		boolean b =SystemConfig.getRunningState().equals("true");
		String domain1 = DomainManager.getDomainName(domain);
		SecurityTagMessage tag = null;
		DomainTagMessage domainTag = null;
		if(!DomainManager.isDomain(domain1)){    //非域服务增加安全域及域标识
			tag = new SecurityTagMessage();
			domainTag = new DomainTagMessage();
			domainTag.setDomainTag(domain1);
			domainTag.setAppName(appName);
			domainTag.setSysName(sysName);
			domainTag.setServiceBusName(this.getServiceName());
		}
		sendBytes = this.addServiceBusHead(tag,domainTag,send);
		try{
			if(this.getServiceName().equals("gisservice")){
				int port = SocketConnectBase.getPort("gisservice");
				String ip = SocketConnectBase.getServerIP("gisservice");
				socketInfo = new SocketInfo();
				socketInfo.setPort(port);
				socketInfo.setIp(ip);
			}else{
				socketInfo = locate(domain1,sysName,appName,extra);
			}
			socket = SocketManager.getSocketManager().getSocket(socketInfo);
			
			socket.setAvailable(false);
			// The caller's read timeout is set on the pooled socket after it is obtained and
			// before writing. The SocketInfo overload used on reconnect does not call
			// setSoTimeout.
			socket.setSoTimeout(timeOut);
			OutputStream out = socket.getOutputStream();
			out.write(sendBytes);
			out.flush();
			InputStream in = socket.getInputStream();
			// Unlike the untimed overload, evt_recv here reads frames back to back with blocking
			// reads. A read timeout raises an IOException, which ends the loop and enters the
			// retry handling.
			if(this.getServiceName().equals("evt_recv"))
			{				
				// 等待数据读取
				while(in!= null)
				{
					
					result = msgFactory.readData(in,this.readServiceBusHead(in).getMessageLength());
					if(result instanceof EvtRecvResult)
					{
						EvtRecvResult evtResult = (EvtRecvResult)result;
						EvtRecvDispatcher.getInstance().eventIncoming(evtResult.getEventid(), evtResult.getMdlInputStream());	
					}
				}
			}
			else
			{
				result = msgFactory.readData(in,this.readServiceBusHead(in).getMessageLength());
			}
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("人机同步请求总线"+this.getServiceName()+"服务发生了IO异常！");
			if(socket!=null){
				socket.setError();	
			}
			if(!DomainManager.isDomain(domain1)){	//非域服务，记录相应的socket已断开
			    this.ReconnectSleep();
			    this.pushBack(socketInfo);
			    reCount++;
			    if(reCount>2){
			        reCount = 0;
			        throw new ServiceConnectionException("");
			    }
				// The retry passes timeOut on, so each retried attempt uses the same read timeout.
				return sendAndReceive(domain1,sysName,appName,extra,send,msgFactory,timeOut);
			}
			if(socketInfo.isNeedReLocate()){//需要重新定位
			    this.ReconnectSleep();
			    reCount++;
			    if(reCount>2){
			        reCount = 0;
			        throw new ServiceConnectionException("");
			    }
				System.out.println(this.getServiceName()+"尝试重定位！");
				return sendAndReceive(domain1,sysName,appName,extra,send,msgFactory,timeOut);
			}
			else if(socketInfo.isNeedReconnect()){
			    this.ReconnectSleep();
				System.out.println(this.getServiceName()+"尝试重连！"+socketInfo);
				if(socketInfo.reconnect()){
					// Returns the reconnect attempt's result directly; finally still runs for the
					// socket that failed.
					return sendAndReceive(socketInfo,send,msgFactory);
				}
				else{
					if(b){
						System.out.println(this.getServiceName()+"尝试重连失败！"+socketInfo);
					}	
					throw new ServiceConnectionException("");
				}
			}
		}
		finally{
			// Unlike the untimed overload, there is no gisservice special case here: an open
			// socket is always made available again.
			if(!this.getServiceName().equals("evt_recv") && socket!=null){
				if(!socket.isClosed()){
					socket.setAvailable(true);
				}else{
					socket.setUseless();
				}
			}
		}
		reCount = 0;
		return result;
	}
	
	/**
     * 同步发送消息总线报文
     * 
	 * @param domain 安全域，域标识
	 * @param sysId 服务系统
	 * @param appId 服务器标识
	 * @param extra 客户端IP地址，端口等定位信息项
	 * @param send  发送消息
	 * @param msgFactory 创建返回消息类的工厂类
	 * @return 接收消息
	 * @throws ServiceConnectionException 服务连接失败
	 * @throws DataFaultException 数据包格式错误
	 * @throws LocatorException   定位错误
	 * @throws ProxyFaultException 代理配置错误
	 */
	public synchronized Object sendAndReceive(String domain,int sysId,int appId,String extra,MessageToSend send,MessageToReceive msgFactory)
			throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
		SocketInfo socketInfo = null;
		Object result = null;
		MMISocket socket = null;
		byte[] sendBytes = null;
		boolean b =SystemConfig.getRunningState().equals("true");
		String domain1 = DomainManager.getDomainName(domain);
		SecurityTagMessage tag = null;
		DomainTagMessage domainTag = null;
		if(!DomainManager.isDomain(domain1)){    //非域服务增加安全域及域标识
			tag = new SecurityTagMessage();
			domainTag = new DomainTagMessage();
			domainTag.setDomainTag(domain1);
			// The numeric ids are written into the domain tag as decimal strings; for example,
			// sysId 3 becomes "3".
			domainTag.setSysName(sysId+"");
			domainTag.setAppName(appId+"");
			domainTag.setServiceBusName(this.getServiceName());
		}
		sendBytes = this.addServiceBusHead(tag,domainTag,send);
		try{
			// This overload has no gisservice shortcut: every service goes through the numeric
			// locate.
			socketInfo = locate(domain1,sysId,appId,extra);
			socket = SocketManager.getSocketManager().getSocket(socketInfo);
			socket.setAvailable(false);
			OutputStream out = socket.getOutputStream();
			out.write(sendBytes);
			out.flush();
			InputStream in = socket.getInputStream();
			if(this.getServiceName().equals("evt_recv"))
			{
				// 等待数据读取
				while(in!= null)
				{
					result = msgFactory.readData(in,this.readServiceBusHead(in).getMessageLength());
					if(result instanceof EvtRecvResult)
					{
						EvtRecvResult evtResult = (EvtRecvResult)result;
						EvtRecvDispatcher.getInstance().eventIncoming(evtResult.getEventid(), evtResult.getMdlInputStream());
					}
				}
			}
			else if(msgFactory != null)
			{
				result = msgFactory.readData(in,this.readServiceBusHead(in).getMessageLength());
			}
		} catch (IOException e) {
			e.printStackTrace();
			// In this overload the IO message and the retry messages print only when the running
			// state is "true".
			if(b){
				System.out.println("人机同步请求总线"+this.getServiceName()+"服务发生了IO异常！");
			}
			if(socket!=null){
				socket.setError();
			}
			if(!DomainManager.isDomain(domain1)){	//非域服务，记录相应的socket已断开
			    this.ReconnectSleep();
			    this.pushBack(socketInfo);
			    reCount++;
			    if(reCount>2){
			        reCount = 0;
			        throw new ServiceConnectionException("");
			    }
				// The retry reuses the numeric ids and the normalised domain, and it shares
				// reCount with the other overloads.
				return sendAndReceive(domain1,sysId,appId,extra,send,msgFactory);
			}
			if(socketInfo.isNeedReLocate()){//需要重新定位
			    this.ReconnectSleep();
			    if(b){
			        System.out.println(this.getServiceName()+"尝试重定位！");
			    }
			    reCount++;
			    if(reCount>2){
			        reCount = 0;
			        throw new ServiceConnectionException("");
			    }
				return sendAndReceive(domain1,sysId,appId,extra,send,msgFactory);
			}
			else if(socketInfo.isNeedReconnect()){
			    this.ReconnectSleep();
			    if(b){
			        System.out.println(this.getServiceName()+"尝试重连！"+socketInfo);
			    }
				if(socketInfo.reconnect()){
					return sendAndReceive(socketInfo,send,msgFactory);
				}
				else{
					if(b){
						System.out.println(this.getServiceName()+"尝试重连失败！"+socketInfo);
					}
					throw new ServiceConnectionException("");
				}
			}
		}
		finally{
			if(!this.getServiceName().equals("evt_recv") && socket!=null){
				if(!socket.isClosed()){
					socket.setAvailable(true);
				}else{
					socket.setUseless();
				}
			}
		}
		reCount = 0;
		return result;
	}
	
	/**
     * 是否使用南瑞GIS服务
     * 
     * @return 配置isNariGis为1时返回true
     */
    private boolean isNariGIS(){
        // The properties are read from SystemConfig on every call, and addServiceBusHead calls
        // this several times per message. Only the exact value "1" counts; a missing key gives
        // false.
        Properties prop = SystemConfig.getConfigFileProperties("alarmLight.properties");
        if("1".equals(prop.getProperty("isNariGis"))){
            return true;
        }
        return false;
    }
    
    /**
     * 添加消息总线报头,服务总线数据包包含“安全验证信息和定位信息”，消息头，消息正文三部分组成。
     * 转换成Vector，然后根据自定义的协议转换
     * 
     * @param securityTag 安全验证信息 Vector[DataUnit]
     * @param domainTag   定位信息
     * @param send  发送消息
     * @return 转换后的消息
     */
    protected byte[] addServiceBusHead(MessageToSend securityTag,MessageToSend domainTag,MessageToSend send){
        // length adds up only the byte lengths of the tags and the body, not the length DataUnits
        // inserted before them. Example: tags of 10 and 20 bytes and a 50-byte body give a header
        // message length of 80.
        int length = 0;
        Vector package1 = new Vector();
        if(securityTag!=null){
            Vector tag = securityTag.convertData();
            int tagLength = ByteTool.getLength(tag);
            length += tagLength;
            // Each tag is preceded by a DataUnit built from (short) 4 and the tag's byte length,
            // and is followed by the tag's own units.
            package1.add(new DataUnit((short) 4,tagLength));
            package1.addAll(tag);
        }
        if(domainTag != null){
            Vector domain = domainTag.convertData();
            int nDomainDataLength = ByteTool.getLength(domain);
            length += nDomainDataLength;
            package1.add(new DataUnit((short) 4,nDomainDataLength));
            package1.addAll(domain);
        }  
        Vector messageBody = null;
        if(this.isNariGIS()&&this.getServiceName().equals("gisservice")){
            messageBody = send.convertData();
            int messageBodyLength = ByteTool.getLengthForNariGis(messageBody);
            length += messageBodyLength;
            // The body length is inserted only when both tags are present. In this branch it is
            // added as a plain int rather than a DataUnit, and ByteTool.toByteForNariGIS encodes
            // it.
            if(securityTag !=null && domainTag != null){
                package1.add(messageBodyLength);
            }
        }else{
            messageBody = new Vector();
            messageBody = send.convertData();
            int messageBodyLength = ByteTool.getLength(messageBody);
            length += messageBodyLength;
            // In the regular encoding the body-length DataUnit likewise appears only when both
            // tags were supplied, so an untagged frame is the header followed by the body units.
            if(securityTag !=null && domainTag != null){
                package1.add(new DataUnit((short) 4,messageBodyLength));
            }
        }
        package1.addAll(messageBody);
        
        ServiceBusHead head = new ServiceBusHead();
        if(this.isNariGIS()&& this.getServiceName().equals("gisservice")){
            head.setLink_type((short) 1);
            head.setLink_type((short) 1);
            head.setLink_type((short) 1);
            head.setLink_type((short) 1);
            head.setLink_type((short) 1);
        }
        // Whatever the branch above set, this call leaves the link type at LINK_TYPE_BREAK for
        // every frame.
        head.setLink_type(ServiceBusHead.LINK_TYPE_BREAK);
        head.setMessageLength(length);
        
        Vector headVector = head.convertData();
        
        Vector package2 = new Vector();
        
        if(getServiceName().equals("gisservice")){
        	if(this.isNariGIS()){
        		System.out.println("----------------南瑞GIS服务---------------");
        	}else{
        		System.out.println("----------------超图GIS服务---------------");
        	}
        }
        
        // For isNariGIS gisservice frames, the header is encoded with ByteTool.toByte and
        // everything after it with toByteForNariGIS. The two arrays are then joined, header first.
        if(this.isNariGIS()&&this.getServiceName().equals("gisservice")){
            
            Vector headV = new Vector();
            headV.addAll(headVector);
            byte[] headB = ByteTool.toByte(headV);
            
            package2.addAll(package1);
            //南瑞GIS专用转换
            byte[] averb = ByteTool.toByteForNariGIS(package2);
            byte[] aver = new byte[headB.length + averb.length];
            for(int i =0;i < headB.length; i++){
                aver[i] = headB[i];
            }
            for(int i =0;i < averb.length; i++){
                aver[i+headB.length] = averb[i];
            }
            return aver;
            
        }else{
            // For other services, the header units and the payload units are joined into one
            // Vector and encoded in a single toByte call.
            package2.addAll(headVector);
            package2.addAll(package1);
        }
        
        return ByteTool.toByte(package2);
    }
    
    /**
     * 读消息总线报文头
     * 
     * @param in  获得的输入流
     * @return    报文头
     * @throws DataFaultException 数据包格式错误
     * @throws ProxyFaultException 代理配置错误
     * @throws IOException  读取失败
     */
    protected ServiceBusHead readServiceBusHead(InputStream in) throws IOException, DataFaultException, ProxyFaultException{
        ServiceBusHead head = new ServiceBusHead();
        // The header is read as a fixed 16 bytes. Its message length then tells the caller's
        // readData how many body bytes follow.
        head.readData(in,16);
        return head;
    }
    
    /**
     * 定位
     * 
     * @param domain  安全域标识
     * @param sysId   服务系统
     * @param appId   服务器标识
     * @param extra   用于定位信息域。传递定位信息，如客户端IP，端口等
     * @return   定位结果
     * @throws LocatorException 定位错误
     */
    private SocketInfo locate(String domain,int sysId,int appId,String extra)throws LocatorException{
        SocketInfo socketInfo = new SocketInfo();
        // A domain target asks Locator and fails with LocatorException if the result is
        // unsuccessful. A non-domain target takes the first entry of ProxySocketManager's list,
        // which pushBack reorders after failures. If that list is empty, the returned SocketInfo
        // has no address set.
        if(DomainManager.isDomain(domain)){
            LocatorResult result = Locator.getLocatorResult(this.getServiceName(),sysId,appId,extra,null);
            if(!result.isSuccess()){
                throw new LocatorException("Locator认为不能正确定位："+this.getServiceName()+","+sysId+","+appId);
            }
            String ip = result.getIP();
            int port = result.getPort();
            socketInfo.setIp(ip);
            socketInfo.setPort(port);
        }
        else{
            if(ProxySocketManager.getSocketInfos().size()>0){
                String ip = ProxySocketManager.getSocketInfos().get(0).getIp();
                int port = ProxySocketManager.getSocketInfos().get(0).getPort();
                socketInfo.setIp(ip);
                socketInfo.setPort(port);
            }
        }
        // The read timeout is set last, from configuration, for the services that setTimeOut
        // handles.
        this.setTimeOut(socketInfo);
        return socketInfo;
    }
    
    /**
     * 定位
     * 
     * @param domain  安全域标识
     * @param sysName   服务系统
     * @param appName   服务器标识
     * @param extra   用于定位信息域。传递定位信息，如客户端IP，端口等
     * @return   定位结果
     * @throws LocatorException 定位错误
     */
    private SocketInfo locate(String domain,String sysName,String appName,String extra)throws LocatorException{
        SocketInfo socketInfo = new SocketInfo();
        if(DomainManager.isDomain(domain)){
            LocatorResult result = Locator.getLocatorResult(this.getServiceName(),sysName,appName,extra,null);
            if(!result.isSuccess()){
                throw new LocatorException("Locator认为不能正确定位："+this.getServiceName()+","+sysName+","+appName);
            }
            String ip = result.getIP();
            int port = result.getPort();
            socketInfo.setIp(ip);
            socketInfo.setPort(port);
        }
        else{
            if(ProxySocketManager.getSocketInfos().size()>0){
                String ip = ProxySocketManager.getSocketInfos().get(0).getIp();
                int port = ProxySocketManager.getSocketInfos().get(0).getPort();
                socketInfo.setIp(ip);
                socketInfo.setPort(port);
            }
        }
        //目前中间件同步服务
        if(this.getServiceName().equals("middata")){
        	// setTimeOut runs next and, for middata, replaces this 6000 ms with the configured
        	// middata value.
        	socketInfo.setReadTimeOut(6000);
        }
        this.setTimeOut(socketInfo);
        return socketInfo;
    }

    /**
     * 返回密匙消息总线报文
     * 
     * @param socketInfo 服务信息
     * @param bytes 发送的字节流
     * @param send 发送的消息
     * @param receive 接收消息
     * @return 接收消息
     * @throws ServiceConnectionException 服务连接失败
     * @throws DataFaultException 数据包格式错误
     * @throws ProxyFaultException 代理配置错误
     */
    private synchronized Object sendAndReceiveByKey(SocketInfo socketInfo, byte[] bytes, MessageToSend send,MessageToReceive receive)throws ServiceConnectionException, DataFaultException, ProxyFaultException {
		Object result = null;
		MMISocket socket = null;
		
		try{
			socket = SocketManager.getSocketManager().getSocket(socketInfo);

			socket.setAvailable(false);
			OutputStream out = socket.getOutputStream();
			out.write(bytes);
			out.flush();
			InputStream in = socket.getInputStream();
			DataInputStream dataInputStream = new DataInputStream(in);
			// The 4-byte verification code is read in network byte order, without the byte
			// reversal used by the public overload; 0 means verification passed.
			int code = dataInputStream.readInt();
			String ret = ScaCtrlService.getScaCtrlFeedbackMsg(code);
			System.err.println("指纹验证 : " + ret);
			if(code == 0)
			{
				// When verification passes, the untagged bus frame goes out on the same connection
				// and its reply is decoded as usual.
				byte[] body = addServiceBusHead(null,null,send);
				OutputStream newOutputStream = socket.getOutputStream();
				newOutputStream.write(body);
				newOutputStream.flush();
				InputStream newInputStream = socket.getInputStream();
				result =receive.readData(newInputStream, this.readServiceBusHead(newInputStream).getMessageLength());
			}
			// 验证未通过，返回反馈信息
			else
			{
				// When verification fails, the feedback text from ScaCtrlService is returned
				// instead of a decoded message.
				result = ret;
			}
			
			
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("人机同步请求总线"+this.getServiceName()+"服务发生了IO异常！");
			if(socket!=null){
				socket.setError();	
			}
			if(socketInfo.isNeedReconnect()){
				System.out.println(this.getServiceName()+"尝试重连！"+socketInfo);
				if(socketInfo.reconnect()){
					result = this.sendAndReceiveByKey(socketInfo,bytes,send,receive);
				}
				else{
					System.out.println(this.getServiceName()+"尝试重连失败！"+socketInfo);
					throw new ServiceConnectionException("");
				}
			}
		}
		return result;
	}
    
    /**
     * 发送密匙消息总线报文
     * 
     * @param domain 安全域标识
     * @param sysName 服务系统
     * @param appName 服务器标识
     * @param extra 客户端IP地址，端口等定位信息项
     * @param bytes 准备发送的数据
     * @param send 发送的消息
     * @param receive 接收的消息
     * @return 接收的消息
     * @throws ServiceConnectionException 服务连接失败
     * @throws LocatorException 定位错误
     * @throws DataFaultException 数据包格式错误
     * @throws ProxyFaultException 代理配置错误
     */
    public synchronized Object sendAndReceiveByKey(String domain,String sysName,String appName,String extra, byte[] bytes, MessageToSend send,MessageToReceive receive)throws ServiceConnectionException, LocatorException, DataFaultException, ProxyFaultException {
		Object result = null;
		SocketInfo socketInfo = null;
		Socket socket = null;
    	String domain1 = DomainManager.getDomainName(domain);
		
		try{
			//定位
			socketInfo = locate(domain1, sysName, appName, extra);
			// Uses a plain Socket rather than a pooled one, with a fixed 60 s read timeout. The
			// caller's bytes are written as they are, without a bus header.
			socket = new Socket(socketInfo.getIp(),socketInfo.getPort());
			socket.setSoTimeout(60000);
			//数据传送
			OutputStream out = socket.getOutputStream();
			out.write(bytes);
			out.flush();
			InputStream in = socket.getInputStream();
			//转换
			DataInputStream dataInputStream = new DataInputStream(in);
			//读取验证结果
			int retInt = dataInputStream.readInt();
			// The code arrives little-endian, so the big-endian value from readInt is
			// byte-reversed. Example: the wire bytes 01 00 00 00 read as 0x01000000 and reverse to
			// 1, which is non-zero and is returned as the string "1".
			retInt = Integer.reverseBytes(retInt);
			if(retInt == 0)
			{	
				// Tags are built only after verification passes, and the framed message then goes
				// over the same socket.
				SecurityTagMessage tag = null;
				DomainTagMessage domainTag = null;
				if(!DomainManager.isDomain(domain1)){    //非域服务增加安全域及域标识
					tag = new SecurityTagMessage();
					domainTag = new DomainTagMessage();
					domainTag.setDomainTag(domain1);
					domainTag.setAppName(appName);
					domainTag.setSysName(sysName);
					domainTag.setServiceBusName(this.getServiceName());
				}
				byte[] newBytes = addServiceBusHead(tag,domainTag,send);
				OutputStream newOutputStream = socket.getOutputStream();
				newOutputStream.write(newBytes);
				newOutputStream.flush();
				InputStream newInputStream = socket.getInputStream();
				result =receive.readData(newInputStream, this.readServiceBusHead(newInputStream).getMessageLength());
			}
			// 验证未通过，返回结果码
			else
			{
				result = retInt + "";
			}
			
		} catch (IOException e) {
			System.out.println("人机同步请求总线"+this.getServiceName()+"服务发生了IO异常！");
			e.printStackTrace();
			if(!DomainManager.isDomain(domain1)){	//非域服务，记录相应的socket已断开
			    this.ReconnectSleep();
			    this.pushBack(socketInfo);
			    reCount++;
			    if(reCount>2){
			        reCount = 0;
			        throw new ServiceConnectionException("");
			    }
				return sendAndReceiveByKey(domain1,sysName,appName,extra,bytes,send,receive);
			}
			// Here reconnect is checked before relocation, the reverse of the order in
			// sendAndReceive. A successful reconnect retries the whole method, with a new locate
			// and a new socket, without counting in reCount.
			if(socketInfo.isNeedReconnect()){
			    this.ReconnectSleep();
				System.out.println(this.getServiceName()+"尝试重连！"+socketInfo);
				if(socketInfo.reconnect()){
				    result = sendAndReceiveByKey(domain1,sysName,appName,extra,bytes,send,receive);
				}
				else{
					System.out.println(this.getServiceName()+"尝试重连失败！"+socketInfo);
					throw new ServiceConnectionException("");
				}
			}
			else if(socketInfo.isNeedReLocate()){//需要重新定位
			    this.ReconnectSleep();
			    reCount++;
			    if(reCount>2){
			        reCount = 0;
			        throw new ServiceConnectionException("");
			    }
                System.out.println(this.getServiceName()+"尝试重定位！");
                return sendAndReceiveByKey(domain1,sysName,appName,extra,bytes,send,receive);
            }
		}
		finally{
			// The dedicated socket is closed on the way out, including after a recursive retry
			// returns.
			if(socket!=null && !socket.isClosed()){
				try {
					socket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		reCount = 0;
		return result;
	}
    /**
     * Only middata, evt_recv, procxy and midhs get a configured read timeout; any other service
     * keeps whatever the SocketInfo already holds.
     */
    private void  setTimeOut(SocketInfo socketInfo){
        if(this.getServiceName().equals("middata")){//从配置文件里取读超时时间
            socketInfo.setReadTimeOut(SocketConnectBase.getTimeOut("middata"));
        }else if( this.getServiceName().equals("evt_recv")){
            socketInfo.setReadTimeOut(SocketConnectBase.getTimeOut("evt_recv"));
        }else if(this.getServiceName().equals("procxy")){
            socketInfo.setReadTimeOut(SocketConnectBase.getTimeOut("procxy"));
        }else if(this.getServiceName().equals("midhs")){
            socketInfo.setReadTimeOut(SocketConnectBase.getTimeOut("midhs"));
        }
    }
    /**
     * Rebuilds the proxy list so that entries equal to sinfo go to the end and every other entry
     * is inserted at the front, which also reverses their order. Example: [A, B, C] with A failed
     * gives [C, B, A], so the next locate takes C. With no equal entry, the list is simply
     * reversed.
     */
    private void  pushBack(SocketInfo sinfo){
        ArrayList<SocketInfo> nsockets = new ArrayList<SocketInfo>();
        for(SocketInfo socketInfo: ProxySocketManager.getSocketInfos()){
            if(socketInfo.equals(sinfo)){
                nsockets.add(socketInfo);
            }else{
                nsockets.add(0, socketInfo);
            }
        }
        ProxySocketManager.setSocketInfos(nsockets);
    }
}
