/*
 * Wraps Java RMI so separate application processes can publish Operate objects as named services
 * in one local registry, call them by name, and exchange typed messages. One process must call
 * createRegistry first. It creates the registry on the default port or the next free one, records
 * that port in rmi_temper.properties for getDefaultPort, and binds a "flag" marker and the
 * MessageService hub. Message listeners are exported ServiceImpl callbacks, and the hub calls them
 * on separate threads. The five-argument invoke uses this: when a call fails, it launches the
 * owning application and waits on a lock until a serviceRegistered message or a timeout.
 */
package support.interoper;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.Socket;
import java.net.URL;
import java.rmi.NoSuchObjectException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import org.apache.commons.io.FileUtils;

import support.AppManageConfig;
import support.SystemConfig;

import systemresource.SystemResource;

/**
 * 服务管理器类，提供服务、消息等互操作管理支持。
 * 
 */
public class ServiceManager{
	private static final boolean Debug = true; 
	/**
	 * Maps a service name to the lock that an invoke(appName, ...) call waits on. The entry exists
	 * only while that call waits, and the serviceRegistered listener notifies through it.
	 */
	private static Hashtable serviceFlags = new Hashtable();
	/**
	 * The one serviceRegistered listener, created lazily by addServiceListener and kept for the
	 * life of the JVM so it is subscribed only once.
	 */
	private static RemoteMessageListener serviceListener = null;
	/**
	 * One ServiceImpl per service name in this JVM. Registering a name again rebinds the cached
	 * object, so the Operate passed on later calls for that name is not used.
	 */
	private static HashMap<String, ServiceImpl> rmiMap = new HashMap<String, ServiceImpl>();
	/**
	 * Holds the callback object created by the latest addMessageListener call; each call replaces
	 * it.
	 */
	private static ServiceImpl serviceImpl = null ;
	/**
	 * 注册一个服务，该服务被调用后执行Operate类中的方法。
	 * 
	 * @param serviceName 服务名
	 * @param operate 实现服务目的的类
	 * @return 注册是否成功
	 */
	public static boolean registerService(String serviceName, Operate operate) {
		// The port comes from getDefaultPort, so it follows the port createRegistry last recorded,
		// or the configured default.
		boolean registered = registerService(getDefaultPort(), serviceName, operate);
		// Tells a launch waiting in invoke(appName, ...) that its service is up.
		if (registered && !"MessageService".equals(serviceName)) sendMessage("serviceRegistered", serviceName);
		return registered;
	}
	
	/**
	 * 注册一个服务，该服务被调用后执行Operate类中的方法。
	 * 
	 * @param port rmi注册端口
	 * @param serviceName 服务名
	 * @param operate 实现服务目的的类
	 * @return 注册是否成功
	 */	
	public static boolean registerService(int port, String serviceName, Operate operate) {
		// Debug output prints only when SystemConfig's running state is the string "true"; the
		// other methods use the same check.
		boolean isDebug = SystemConfig.getRunningState().equals("true");
		
		try {
			Registry   registry;
			// getRegistry only builds a stub without contacting the registry, so a missing
			// registry surfaces as a RemoteException from rebind.
			registry = LocateRegistry.getRegistry(port);
			// Only the first registration of a name in this JVM wraps operate; later calls reuse
			// the cached object.
			if(rmiMap.get(serviceName) == null){
				ServiceImpl serviceImpl = new ServiceImpl(operate);
				rmiMap.put(serviceName, serviceImpl);
			}
			// rebind replaces any existing binding under this name, so the latest registrar of a
			// name wins.
			registry.rebind(serviceName, rmiMap.get(serviceName));	
			if (isDebug) System.out.println("本地“" + port + "”端口绑定“" + serviceName + "”服务成功！");
			return true;
		}catch (RemoteException e){
			if (isDebug) System.out.println("本地“" + port + "”端口绑定“" + serviceName + "”服务失败！");
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * 解除注册一个服务。
	 * 
	 * @param serviceName 服务名
	 * @return  true if unbinding succeeds,else false.
	 */	
	public static boolean unregisterService(String serviceName){
		return unregisterService(getDefaultPort(), serviceName);
	}
	
	/**
	 * 解除注册一个服务。
	 * 
	 * @param port rmi注册端口
	 * @param serviceName 服务名
	 * @return  true if unbinding succeeds,else false.
	 */
	public static boolean unregisterService(int port, String serviceName){
		boolean isDebug = SystemConfig.getRunningState().equals("true");
		Registry   registry;
		try {
			registry=LocateRegistry.getRegistry(port);
			// unbind throws NotBoundException for an absent name, reported as false. The cached
			// entry in rmiMap stays, so a later registration of the name reuses it.
			registry.unbind(serviceName);
			if (isDebug) System.out.println("本地“" + port + "”端口解除绑定“" + serviceName + "”服务成功！");
			return true;
		} catch (NotBoundException e){
			if (isDebug) System.out.println("本地没有找到“" + port + "”端口的除绑定“");
			e.printStackTrace();
			return false;
		}catch (RemoteException e){
			if (isDebug) System.out.println("本地“" + port + "”端口解除绑定“" + serviceName + "”服务失败！");
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * 调用指定目标注册的服务。
	 * 
	 * @param host IP地址
	 * @param port rmi注册端口
	 * @param serviceName 服务名
	 * @param methodName 服务里服务定义的方法名，如果服务只有一个方法名字为basic，否则不能省略
	 * @param data 运行服务所需的数据，可以是String类型的数组,也可以是单个String类型的数据,如果需要多类别的数据可以使用Hashtable
	 * @return 服务的返回值
	 * @exception ServiceNotFoundException 找不到指定服务
	 * @exception RemoteException 发生了远程操作异常
	 */
	public static Serializable invoke(String host, int port, String serviceName, String methodName, Serializable data) throws ServiceNotFoundException, RemoteException {
		// lookupService throws ServiceNotFoundException for a missing registry or name, and that
		// exception propagates from here because it is a RemoteException.
		Service service = lookupService(host, port, serviceName);
		if(service == null) {
			System.out.println(host + "的“" + port + "”端口没有找到“" + serviceName + "”服务");
			throw new ServiceNotFoundException("Service Not Found - " + serviceName);
		} else {
			// A RemoteException raised by the service itself reaches the caller unchanged.
			return service.invoke(methodName, data);
		}
	}

	/**
	 * 调用本地默认端口注册的指定服务。
	 * 
	 * @param serviceName 服务名
	 * @param methodName 服务里服务定义的方法名，如果服务只有一个方法名字为basic，否则不能省略
	 * @param data 运行服务所需的数据，可以是String类型的数组,也可以是单个String类型的数据,如果需要多类别的数据可以使用Hashtable
	 * @return 服务的返回值
	 * @exception ServiceNotFoundException 找不到指定服务
	 * @exception RemoteException 发生了远程操作异常
	 */	
	public static Serializable invoke(String serviceName, String methodName, Serializable data) throws ServiceNotFoundException, RemoteException {
		Service service = lookupService(serviceName);
		if (service==null) {
			System.out.println("本地“" + ServiceManager.getDefaultPort() + "”端口没有找到“" + serviceName + "”服务");
			throw new ServiceNotFoundException("Service Not Found - " + serviceName);
		} else {
			return service.invoke(methodName, data);
		}
	}

	/**
	 * 在服务不存在的情况下启动应用软件，等待服务注册后再调用该服务。
	 * 
	 * @param appName 应用软件名
	 * @param serviceName 服务名
	 * @param funcName 服务里服务定义的方法名，如果服务只有一个方法名字为basic，否则不能省略
	 * @param data 运行服务所需的数据，可以是String类型的数组,也可以是单个String类型的数据,如果需要多类别的数据可以使用Hashtable
	 * @param timeout 超时时间，以秒为单位，如果超时仍然没有服务调用是成功的，抛出异常
	 * @return 服务的返回值
	 * @exception ServiceNotFoundException 找不到指定服务
	 * @exception RemoteException 发生了远程操作异常
	 */
	public static Serializable invoke(String appName, String serviceName, String funcName, Serializable data, int timeout) throws ServiceNotFoundException, RemoteException{
		Serializable retValue = null;
		try {
			// ServiceNotFoundException is a RemoteException, so a missing service also enters the
			// launch path below.
			retValue = invoke(serviceName, funcName, data);
		} catch(RemoteException e){
			e.printStackTrace();
			// A fresh lock is published under the service name before the launch, so the listener
			// can find it when the announcement arrives.
			final Object serviceLock = new Object();
			serviceFlags.put(serviceName, serviceLock);
			// The serviceRegistered listener must exist before the launch; otherwise the new
			// application's announcement could arrive unheard.
			addServiceListener();
			// The lock is held from before the launch until the wait releases it, so a
			// serviceRegistered message that comes before the wait is held back until it can wake it.
			synchronized(serviceLock){
				// Asks the mmiconsole service to start the application. A false reply aborts with
				// ServiceNotFoundException.
				if (!launchMMIApp(appName, new String[]{})) {
					throw new ServiceNotFoundException("Launch MMIApp failed, MMIAppName=" + appName);
				}
				if(serviceFlags.get(serviceName) != null){
					try{
						// timeout is in seconds, so 30 waits at most 30000 ms. A timeout of 0
						// makes wait block until notified.
						serviceLock.wait(timeout*1000);
					}catch(InterruptedException e2){
						e2.printStackTrace();
					}
				}
			}
			// Removing the entry stops later serviceRegistered messages from reaching this lock.
			serviceFlags.remove(serviceName);
			try {
				// The retry decides the result whether the wait ended by notification, timeout or
				// interrupt. A second failure is reported as a timeout.
				retValue = invoke(serviceName, funcName, data);
			} catch (RemoteException e2) {
				e2.printStackTrace();
				throw new ServiceNotFoundException("invoke timeout, MMIAppName=" + appName);
			}
		}
		return retValue;
	}
	
	/**
	 * synchronized so two threads cannot both create and subscribe a listener.
	 */
	private static synchronized void addServiceListener(){
		if(serviceListener==null){
			serviceListener = new RemoteMessageListener(){
				public void remoteMessageReceived(Serializable p1) {
					// The message data is the service name sent by registerService(serviceName,
					// operate).
					String serviceName = (String)p1;
					final Object serviceLock = serviceFlags.get(serviceName);
					if(serviceLock != null){
						synchronized(serviceLock){
							// Wakes every thread waiting on the lock for that name. notifyAll
							// requires holding the lock.
							serviceLock.notifyAll();
						}
					}
				}
			};
			// Subscribes only to "serviceRegistered" messages, through the MessageService hub on
			// the default port.
			addMessageListener(serviceListener, "serviceRegistered");
		}
	}
		
	/**
	 * 查找本地注册的服务
	 * 
	 * @param serviceName 服务名
	 * @return Service 返回Service接口
	 * @exception ServiceNotFoundException 找不到指定服务
	 * @exception RemoteException 发生了远程操作异常
	 */
	public static Service lookupService(String serviceName) throws ServiceNotFoundException, RemoteException{
		boolean isDebug = SystemConfig.getRunningState().equals("true");
		Registry localRegistry = null;
		
		try{
			localRegistry = LocateRegistry.getRegistry(getDefaultPort());
			// The cast expects a Service stub. RemoteException and NotBoundException both become
			// ServiceNotFoundException, so callers cannot tell an unreachable registry from an
			// unbound name.
			return (Service)localRegistry.lookup(serviceName);
		} catch(RemoteException e){
			if (isDebug) {
				System.err.println("本地“" + getDefaultPort() + "”端口没有找到“" + serviceName + "”服务");
			}
			throw new ServiceNotFoundException("Service Not Found - " + serviceName);
		}  catch(NotBoundException e){
			if (isDebug) {
				System.err.println("本地“" + getDefaultPort() + "”端口没有找到“" + serviceName + "”服务");
			}			
			throw new ServiceNotFoundException("Service Not Found - " + serviceName);
		}
	}
	
	/**
	 * 查找指定目标注册的服务
	 * 
	 * @param host IP地址
	 * @param port rmi注册端口
	 * @param serviceName 服务名
	 * @return 返回Service接口 
	 * @exception ServiceNotFoundException 找不到指定服务
	 * @exception RemoteException 发生了远程操作异常
	 */
	public static Service lookupService(String host, int port, String serviceName) throws ServiceNotFoundException, RemoteException{
		boolean isDebug = SystemConfig.getRunningState().equals("true");		
		Registry operateRegistry = null;
		
		Object return_Value = null;
		try{
			// host and port can name a registry on another machine; failures map to exceptions as
			// in lookupService(serviceName).
			operateRegistry = LocateRegistry.getRegistry(host, port);
			return_Value = operateRegistry.lookup(serviceName);
			return (Service)return_Value;
		} catch(RemoteException e){
			if (isDebug) {
				System.out.println(host + "的“" + port + "”端口没有找到“" + serviceName + "”服务");
			}
			throw new ServiceNotFoundException("Service Not Found - " + serviceName);
		}  catch(NotBoundException e){
			if (isDebug) {
				System.out.println("本地没有找到“" + port + "”端口的除绑定“");
			}
			return_Value = null;
			throw new ServiceNotFoundException("Service Not Found - " + serviceName);
		} 
	}
	
	/**
	 * 应用软件在默认端口创建rmi注册，并注册MessageService服务。端口被占用时依次尝试后续端口，最多尝试10次。
	 * 
	 * @return 注册创建是否成功
	 * @exception RemoteException 默认端口已经创建了注册
	 */
	public static boolean createRegistry() throws RemoteException{
		boolean isDebug = SystemConfig.getRunningState().equals("true");
		Registry 	reg;
		int 		number = 0;
		int 		port;
		ServiceImpl serviceImpl;

		port = getDefaultPort();
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");  //为远程服务设置RMI服务器名,其实是设置java.rmi.server.hostname这个系统属性, 对于rmi服务器, 会使用这里提供的ip地址替换所有用于和客户端联系的ip地址.
		// Throws if the default port already answers a "flag" lookup, meaning a registry of this
		// kind already exists there.
		if (checkRegistry(port)) { 
			throw new RemoteException("本地已经创建了" + port + "端口的注册！");
		}
		// Tries up to ten consecutive ports: with a default of 1099 it tries 1099 through 1108 and
		// returns false if all fail.
		while(number < 10) {
			try {
				// An occupied port makes createRegistry throw RemoteException, which moves on to
				// the next port.
				reg=LocateRegistry.createRegistry(port);
				serviceImpl = new ServiceImpl(null);
				// The "flag" binding marks the registry as one made here; checkRegistry looks for
				// it.
				reg.rebind("flag", serviceImpl);
				if (isDebug) System.out.println("本地在" + port + "端口创建注册！");
				// The chosen port is recorded before MessageService is registered, because
				// registerService and every later default-port call read it back through
				// getDefaultPort.
				setDefaultPort(port);
				// registerService skips the serviceRegistered announcement for this name, since
				// the hub it would go through is the one being registered.
				registerService("MessageService", new MessageService());
				return true;
			} catch (RemoteException e) {
				if (isDebug) System.out.println("本地在" + port + "端口暂时不能使用，尝试" + (port+1) + "端口！");
				e.printStackTrace();
				port++;
				number++;
			}
		}
		return false;
	}

	/**
	 * 应用软件创建rmi注册。注意：该函数只是创建注册，不将服务注册入注册中。创建可能会因为端口被占用而失败，可以重试。
	 * 
	 * @param host 本机IP
	 * @param port rmi注册端口
	 * @return 注册创建是否成功
	 * @exception RemoteException 发生了远程操作异常
	 */	
	public static boolean createRegistry(String host,int port) throws RemoteException{
		boolean isDebug = SystemConfig.getRunningState().equals("true");
		Registry 	reg;
		ServiceImpl serviceImpl;
		// Sets the address RMI places in stubs exported afterwards in this JVM.
		System.setProperty("java.rmi.server.hostname", host);
		// An existing registry on the port is only reported here, not treated as an error.
		if (checkRegistry(port)){
			if (isDebug) System.out.println("本地已经创建了" + port + "端口的注册！");
		}
		try {
			reg=LocateRegistry.createRegistry(port);
			serviceImpl = new ServiceImpl(null);
			reg.rebind("flag", serviceImpl);
			if (isDebug) System.out.println("本地在" + port + "端口创建注册！");
			return true;
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * 得到所有在默认端口注册的服务名
	 * 
	 * @return 本地注册服务名String数组
	 */
	public static String[] getAllServiceNames(){
		try{
			// list returns every bound name, including the "flag" marker and MessageService. A
			// RemoteException gives an empty array.
			return LocateRegistry.getRegistry(getDefaultPort()).list();
		} catch (RemoteException e){
			e.printStackTrace();
		}
		return new String[0];
	}		
			

	/**
	 * 得到所有在指定端口注册的服务名
	 * 
	 * @param port rmi注册端口
	 * @return 本地注册服务名String数组
	 */	
	public static String[] getAllServiceNames(int port){
		try{
			return LocateRegistry.getRegistry(port).list();
		}catch (RemoteException e){
			e.printStackTrace();
		}
		return new String[0];
	}		
			
	/**
	 * 检查指定的注册端口是否建立了服务 
	 * 
	 * @param port rmi注册端口
	 * @return 端口存在注册服务 true or false
	 */
	public static boolean checkRegistry(int port){
		Registry reg;
		try {
			// Any failure gives false: no registry, no "flag" binding, or a connection error. A
			// registry without a "flag" entry therefore counts as absent.
			reg = LocateRegistry.getRegistry(port);
			reg.lookup("flag");
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 得到本地rmi注册端口，系统会读conf/mmifiles下的rmi_temper.properties
	 * 中的默认端口，如果没有该项，则使用system.properties中的DEFAULT_RMI_PORT。
	 * 
	 * @return rmi注册端口。
	 */
	public static int getDefaultPort(){
		String path = SystemConfig.getSystemWorkingDir() + "conf/mmifiles/rmi_temper.properties";
		File f = new File(path);
		// Makes sure the properties file exists: an empty file on the desktop, or a copy
		// downloaded from the resource base URL in web mode.
		if(!f.exists()) {
			try {
				if(!SystemConfig.isWeb()){
					f.createNewFile(); //创建目录不存在的文件
				}else{
					FileUtils.copyURLToFile(new URL(SystemResource.basePath+SystemResource.mmiexecConfigDir+"/conf/mmifiles/rmi_temper.properties"), f);
				}
			} catch(IOException e){
				e.printStackTrace();
			}
		}
		// Without a DEFAULT_RMI_PORT entry it falls back to the value from system.properties. A
		// non-integer value makes parseInt throw NumberFormatException.
		return Integer.parseInt(SystemConfig.getMMiProperties("rmi_temper.properties").getProperty("DEFAULT_RMI_PORT",""+getDEFAULT_RMI_PORT()));
	}
	
	public static int getDEFAULT_RMI_PORT() {
		// There is no fallback here: a missing key passes null to parseInt, which throws
		// NumberFormatException.
		return Integer.parseInt(SystemConfig.getConfigProperties("system.properties").getProperty("DEFAULT_RMI_PORT"));
	}
	
	private static void setDefaultPort(int port){
		String path = SystemConfig.getSystemWorkingDir() + "conf/mmifiles/rmi_temper.properties";
		File f = new File(path);
		if(!f.exists()){
			try {
				if(!SystemConfig.isWeb()){
					f.createNewFile ();//创建目录不存在的文件
				}else{
					FileUtils.copyURLToFile(new URL(SystemResource.basePath + SystemResource.mmiexecConfigDir + "/conf/mmifiles/rmi_temper.properties"), f);
				}
			}catch (IOException e){
				e.printStackTrace();
			}
		}
		// The whole property set is written back to the working-directory file, overwriting it, so
		// other processes reading it find the port chosen by createRegistry.
		Properties prop = SystemConfig.getMMiProperties("rmi_temper.properties");
		prop.setProperty("DEFAULT_RMI_PORT", port+"");
		FileOutputStream out = null;
		try{
			out = new FileOutputStream(SystemConfig.getSystemWorkingDir() + "conf/mmifiles/rmi_temper.properties");
			prop.store(out, "");
		} catch (FileNotFoundException e){
			e.printStackTrace();
		} catch (IOException e){
			e.printStackTrace();
		} finally {
			// Closing in finally releases the stream even when store fails.
			if(out!=null) {
				try {
					out.close();
				} catch (Exception ie){
					ie.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 创建一个ServiceImpl.java为其他应用提供的消息跟新的远程接口。
	 * 消息都是对象或字符串。监听器在收到消息时执行，该类方法应谨慎实现。 
	 * 
	 * @param listener 消息监听器类
	 * @param msgType 监听消息的类型，null表示所有类型的消息
	 * @return 监听器ID，如果失败返回-1，成功则返回一正整数
	 */	
	public static int addMessageListener(RemoteMessageListener listener, String msgType){
		try {
			// Wraps the listener in a ServiceImpl the hub can call remotely. Only the method
			// "message" reaches the listener, and every call returns null.
			serviceImpl = new ServiceImpl(new Operate(){
				public Serializable invoke(final String methodName, final Serializable data) {
					if(methodName.equals("message")){
						listener.remoteMessageReceived(data);
					}
					return null ;
				}
			});
			// Sends the callback and type to the hub's addlistener, whose reply is the new ID. Any
			// failure, including a missing hub, returns -1.
			return ((Integer) invoke("MessageService", "addlistener", new Object[] {serviceImpl, msgType})).intValue();
		} catch (Exception e){
			e.printStackTrace();
		}
		return -1;
	}
	
	/**
	 * 消息监听器不想继续监听消息时，注销该监听器。
	 * 如果向监听器发送消息失败，该监听器会被自动删除。
	 * 
	 * @param listenerID 监听器ID
	 * @return 注销是否成功
	 */
	public static boolean removeMessageListener(int listenerID){
		try {
			// The ID is boxed as an Integer to match the hub's keys. The hub replies TRUE even for
			// an unknown ID, so true only means the call reached it.
			invoke("MessageService", "removelistener", new Integer(listenerID));
			return true;
		} catch (RemoteException e){
			e.printStackTrace();
		}
		return false; 
	}
	
	/**
	 * 发消息给其他地址空间。
	 * 
	 * @param msgType 消息类型，普通处理器使用自定义的String对象，服务容器使用null。
	 * @param msgData 消息数据
	 * @return 发送消息是否成功
	 */
	public static boolean sendMessage(String msgType, Serializable msgData){ 
		try {
			// Success means the hub accepted the message. The hub delivers on separate threads and
			// reports no delivery failures.
			invoke("MessageService", "sendmessage", new Object[] {msgType, msgData});
			return true;
		} catch (RemoteException e){
			e.printStackTrace();
		}
		return false;
	}

	// 启动应用程序管理服务程序
	public static void startAppManageService() {
		// Launches through the mmiconsole service and ignores whether the launch succeeded.
		launchMMIApp("应用程序管理", new String[]{});
	}

	// 退出应用程序管理服务程序
	public static void exitAppManageService() {
		try {
			// Sends the socket command first, then calls "exit" on the management service; errors
			// from both steps are swallowed.
			sendMessageToAppManageService("EXIT", "", null);
		} catch (Exception e) {
		}
		try {
			invoke("应用程序管理.basic", "exit", null);
		} catch (ServiceNotFoundException e) {

		} catch (RemoteException e) {

		}
	}
	
	// 重新启动应用程序管理服务
	public static void restartAppManageService() {
		// Exit and launch run back to back, with no wait between them.
		exitAppManageService();
		startAppManageService();
	}
	
	// 发送消息给应用程序管理服务
	public static void sendMessageToAppManageService(String command, String appName, String[] params) throws Exception {
		// A connection failure is thrown to the caller before any thread starts.
		Socket socket = new Socket(AppManageConfig.getAppManageServer(), AppManageConfig.getAppManagePort());

		// 启动服务器线程
		new serverThread(socket, command, AppManageConfig.getAppName(appName), params).start();
	}
	

	// 打开曲线示图程序
	public static boolean openCurve(String tableuri, String associateurl, String appid) {
		// Array length follows the last non-null argument: appid gives 3 entries, else
		// associateurl gives 2, else 1. For example ("t", null, "a") gives {"t", null, "a"}.
		String[] params = null;
		if (appid != null) {
			params = new String[3];
		} else if (associateurl != null) {
			params = new String[2];
		} else {
			params = new String[1];
		}
		params[0] = tableuri;
		if (params.length >= 2) {
			params[1] = associateurl;
		}
		if (params.length >= 3) {
			params[2] = appid;
		}

		try {
			// Launches curveviewer if its service is missing and waits up to 30 seconds; the
			// service's reply is discarded.
			invoke("curveviewer", "curveviewer", "openCurve", params, 30);
			return true;
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	// 打开图像浏览
	public static boolean openPicture(String tableuri, String pictureName, String pictureType, boolean highcopy, String appid){

		// Four fixed entries, plus appid as a fifth only when it is non-null. highcopy is sent as
		// the text "true" or "false".
		String[] params = null;
		if (appid != null) {
			params = new String[5];
		} else {
			params = new String[4];
		}
		params[0] = tableuri;
		params[1] = pictureName;
		params[2] = pictureType;
		params[3] = highcopy?"true":"false";
		if (appid != null) {
			params[4] = appid;
		}
		try {
			invoke("picbrowser", "picbrowser", "openPicture", params, 60);
			return true;
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	// 打开图像浏览
	public static boolean openPicture(String tableuri, String pictureName, String pictureType, boolean highcopy, String appid, Vector params_old){

		// Values from params_old follow the fixed entries as toString text. With appid null and
		// two extras the array has length 6, extras at 4 and 5. A null params_old or element
		// throws NullPointerException.
		String[] params = null;
		if (appid != null) {
			params = new String[5 + params_old.size()];
		} else {
			params = new String[4 + params_old.size()];
		}
		params[0] = tableuri;
		params[1] = pictureName;
		params[2] = pictureType;
		params[3] = highcopy?"true":"false";
		if (appid != null) {
			params[4] = appid;
			for(int i = 0; i < params_old.size(); i++){
				params[5 + i] = params_old.get(i).toString();
			}			
		}
		else{
			for(int i = 0; i < params_old.size(); i++){
				params[4 + i] = params_old.get(i).toString();
			}			
		}
		try {
			invoke("picbrowser", "picbrowser", "openPicture", params, 60);
			return true;
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	// 打开图像浏览
	public static boolean openPicture(int x, String tableuri, String pictureName, String pictureType, boolean highcopy, String appid, String parameters){
		// Always seven entries, with x as decimal text; appid and parameters are passed even when
		// null.
		String[] params = new String[7];
		params[0] = String.valueOf(x);
		params[1] = tableuri;
		params[2] = pictureName;
		params[3] = pictureType;
		params[4] = highcopy?"true":"false";
		params[5] = appid;
		params[6] = parameters;
		
		try {
			// Unlike the other openPicture variants, this returns the service's own Boolean reply.
			return (Boolean) invoke("picbrowser", "picbrowser", "openPictureInGc", params, 60);
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	// 打开表格浏览
	public static boolean openTable(String filename, String linkid, boolean opentime) {

		String[] params = new String[3];
		params[0] = filename; 
		params[1] = linkid;
		params[2] = opentime?"true":"false";

		try {
			// Waits at most 10 seconds for tableviewer after a launch.
			invoke("tableviewer", "tableviewer", "openTable", params, 10);
			return true;
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	//打开实时数据库表格浏览 
	public static boolean openRTDBTable(String rtdbtablename,
			                            String mmiappname,
			                            String appid,
			                            boolean opentime) {

		String[] params = new String[4];
		params[0] = rtdbtablename; //数据表格名
		params[1] = mmiappname; //地址空间名称
		params[2] = appid;
		params[3] = opentime?"true":"false";  //true开启关闭事件 false不开启关闭事件
		try {
			// Uses the same tableviewer application and service as openTable, selecting
			// openRTDBTable by method name.
			invoke("tableviewer",
					"tableviewer", 
					"openRTDBTable", 
					params, 
					10);
			return true;
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	// 获得默认显示设备
	public static GraphicsDevice getDefaultScreenDevice(){
		GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice defaultdev = null;
		try{
			// A null screen ID from the console picks the first device; otherwise the device with
			// a matching ID wins. No match, or an unreachable console, falls back to the platform
			// default.
			String defaultscreen = (String)invoke("mmiconsole", "getDefaultGraphicsDeviceID", null);
			GraphicsDevice[] devices = env.getScreenDevices();
			for (int i = 0; i < devices.length; i++) {
				GraphicsDevice dev = devices[i];
				if(defaultscreen==null || dev.getIDstring().equals(defaultscreen)){
					defaultdev = dev;
					return defaultdev;
				}
			}
		}catch (ServiceNotFoundException e){
		}catch (RemoteException e){
		}
		defaultdev = env.getDefaultScreenDevice();

		return defaultdev;
	}	

	/**
	 * 启动java应用软件
	 * 
	 * @param mminame java应用的地址空间名称
	 * @param args 应用传入的参数
	 * @return 应用是否成功启动
	 */
	public static boolean launchMMIApp(String mminame, String[] args){
		Boolean state = null;
		try {
			// Arguments go as an Object array of name and args. A null reply counts as failure.
			state = (Boolean)invoke("mmiconsole", "launchMMIApp", new Object[]{mminame, args});
			return state==null?false:state.booleanValue();
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 本软件作为客户，直接调用服务器的服务骨架或单例接口。
	 * 
	 * <p>调用服务器服务骨架</p>
	 * java ServiceManager -s serverMMIApp serverServiceName timeout serviceMethod [param1 param2 ...]
	 * 
	 * <pre>
	 * 例子： java ServiceManager -s ServerConsole ServerMessage test_tofilein text messagein.properties 
	 *             表示调用服务器地址空间ServerConsole注册的服务骨架ServerMessage，
	 *             以"test_tofilein"为服务方法，参数是 "text" "messagein.properties"
	 * </pre>
	 * 
	 * <p>调用服务器服务单例</p>
	 * java ServiceManager serviceName serviceMethod [param1 param2 ...]
	 * 
	 * @param args 系统启动是添加的参数
	 */
	public static void main(String[] args){
		// With one argument or none, only the usage text is printed.
		if (args==null || args.length<=1) {
			System.out.println("usage: <servicename methodname> [param1 param2 ...]");
			System.out.println("   or: -s <mmiappname servicename timeout methodname> [param1 param2 ...]");			
		} else if (args[0].equals("-s") && args.length>=5) { //调用服务器服务骨架
			String mmiAppName = args[1];
			String serviceName = args[2];
			// A non-numeric timeout throws NumberFormatException.
			int timeout = Integer.parseInt(args[3]);
			String serviceMethod = args[4];			
			
			// Everything after the method name becomes the String[] data: seven arguments give two
			// params.
			String[] params = new String[args.length-5];
			System.arraycopy(args, 5, params, 0, params.length);
			
			try{
				// The launch-and-wait invoke starts the server application if its service is not
				// yet bound.
				System.out.println(invoke(mmiAppName, serviceName, serviceMethod, params, timeout));
			} catch (RemoteException e){
				e.printStackTrace();
			}
			try{
				// The listener that a launch exported keeps RMI, and with it this JVM, running.
				if (serviceImpl != null) UnicastRemoteObject.unexportObject(serviceImpl, true);
			} catch (NoSuchObjectException e){
				e.printStackTrace();
			}
		} else if (args.length>=2){ //调用服务器服务单例
			String serviceName = args[0];		
			String serviceMethod = args[1];	
			
			String[] params = new String[args.length-2];
			System.arraycopy(args, 2, params, 0, params.length);
			
			try {
			// Calls the service on the local default port directly, without launching anything.
			System.out.println(lookupService(serviceName).invoke(serviceMethod, params));
			} catch (ServiceNotFoundException e) {
				e.printStackTrace();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The hub bound as "MessageService" by createRegistry. It keeps listener callbacks by ID, each
	 * with an optional type filter, and fans each message out to the matching listeners.
	 */
	private static class MessageService implements Operate {
		/**
		 * Static and incremented under the class lock, so IDs are unique across instances and
		 * start at 1.
		 */
		private static int nextListenerID = 0;
		/**
		 * Listener ID to callback Service. msgtypes holds filters only for listeners added with a
		 * type. Hashtable synchronizes each access, which matters because delivery threads remove
		 * entries.
		 */
		private Hashtable listeners = new Hashtable();
		private Hashtable msgtypes = new Hashtable();
		
		private static synchronized Integer getListenerID(){
			nextListenerID++;
			return new Integer(nextListenerID);
		}
		
		public Serializable invoke(String p1, final Serializable p2) {
			if(p1.equals("addlistener")){
				final Integer listenerID = getListenerID(); 
				// Expects Object[]{callback, type}. Another shape throws ClassCastException or
				// ArrayIndexOutOfBoundsException to the caller.
				Object[] objs = (Object[])p2;
				listeners.put(listenerID, objs[0]);
				// 没有消息类型表示监听所有类型的消息
				if(objs[1] != null){
					msgtypes.put(listenerID, objs[1]);
				}
				return listenerID;
			}else if(p1.equals("removelistener")){
				// An unknown ID is ignored and still gives TRUE.
				listeners.remove(p2);
				msgtypes.remove(p2);
				return Boolean.TRUE;
			}else if(p1.equals("sendmessage")){
						
				Object[] objs = (Object[])p2;
				Object msgType = objs[0];
				final Serializable msgData = (Serializable)objs[1];
				// Iterates a clone, so removals by delivery threads do not disturb the loop.
				Hashtable ht = (Hashtable)listeners.clone();
				for(Iterator i=ht.keySet().iterator(); i.hasNext(); ){
					final Object key = i.next();
					final Service s = (Service)ht.get(key);
					Object msgType2 = msgtypes.get(key);
					// Unfiltered listeners get every message. Filtered ones get only an equal
					// type, so a null message type reaches only unfiltered listeners.
					if(msgType2==null || msgType2.equals(msgType)) {
						// Each delivery runs on its own thread, so a slow or dead listener does
						// not block the sender, and the order across listeners is not fixed.
						new Thread(){
							public void run(){
								try {
									s.invoke("message", msgData);
								} catch (RemoteException e){
									e.printStackTrace();
									// A failed delivery drops the listener from future messages.
									listeners.remove(key);
								}										
							}
						}.start();
					}
				}
				return Boolean.TRUE;
			}
			// Any other method name returns FALSE.
			return Boolean.FALSE;
		}
	}
}
