/*
 * Sends line-based commands to a picture and file server, and reads serialized pictures cached
 * under the user's home directory. Most public static SOCKET_ methods hand the call to
 * FileAccessClient when RMIConfig reports an RMI client. Otherwise they build an instance whose
 * constructor connects, run one private method that writes a space-separated command such as
 * "takein <type> <time> ..." and parses the reply, then close the socket. The static type, ip,
 * flag and serverIP/serverPort cache are shared by all instances, while time belongs to one
 * instance. Failures become dialogs or printed traces, and the request methods return empty, null,
 * false or raw reply values from their handlers.
 */
package agency;

import agency.rmiAccess.client.FileAccessClient;
import agency.util.Common;
import agency.util.DataBaseException;
import agency.util.EnVarNoExistException;
import agency.util.FileNoExistException;
import agency.util.PicSharePool;
import agency.util.PictureNode;
import agency.util.SortChineseStr;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;

import support.SystemConfig;
import support.version.VersionConfigure;
import support.version.VersionInfo;

/**
 * Each instance built by the static helpers serves one request: the connecting constructor opens
 * the socket, a single private method talks over it, and ScoketDisConnect closes it, so an
 * instance is not reused for a second command.
 */
public class LocalFileAccess {
	/**
	 * Owner window for every dialog. Null is accepted, as SOCKET_get_file_time and updateImages
	 * pass it, and the dialogs then have no owner.
	 */
	private Component parentComponent;
	/**
	 * Set only by connectServer or getSocket. It stays null when every attempt fails, and
	 * connectServer turns that into an IOException.
	 */
	private java.net.Socket fileSocket;
	/**
	 * inputStream, dataInputStream and bufferedReader all wrap the same socket input. The
	 * BufferedReader may read ahead, so each reply here is read either through bufferedReader
	 * alone or through inputStream/dataInputStream alone; mixing them within one reply could
	 * strand bytes in the reader's buffer.
	 */
	private InputStream inputStream;
	private InputStreamReader inputStreamReader;
	private DataInputStream dataInputStream;
	private BufferedReader bufferedReader;
	/**
	 * printStream is created without auto-flush, so each command is followed by an explicit flush;
	 * anything printed without one leaves only when ScoketDisConnect closes the stream.
	 */
	private OutputStream outputStream;
	private PrintStream printStream;

	/**
	 * This field and currentFileServerAddress are both reset together by
	 * resetSocketConnectAddress.
	 */
	private static java.util.Vector addressVector = new java.util.Vector();
    private static String currentFileServerAddress="10.35.20.102";
    private final int reConnectTimes = 1;
	  /**
   * 记录客户端向服务端的请求耗时信息
   */
  private long timeS; 
  /**
   * timeE holds elapsed whole seconds rather than an end time: getAlarmFile stores (now - timeS) /
   * 1000, so a 2500 ms request logs 2.
   */
  private long timeE;
	/**
	 * Status words that open the reply to getalmfile and soehis. They are compared with equals, so
	 * the line must match exactly, with no trailing text.
	 */
	public static final String FLAG_SUCCESS = "success";
	public static final String FLAG_FAILURE = "failure";
	public static final String FLAG_FILENOTEXIST = "filenotexist";
	public static final String FLAG_FILETOOLARGE = "filetoolarge";
	
	//缺省的曲线属性
	private static final String DEFAULTCURVEBOB="curve";  

	/**
	 * Values for type, sent as the second word of most commands. Both are public and non-final, so
	 * other code can reassign them.
	 */
	public static int ABSTIME = 0;
	public static int LABELTIME = 1;

	/**
	 * Static, so setType changes the time mode for every later command from any instance.
	 */
	private static int type = ABSTIME;
	/**
	 * Per-instance, and the static helpers never set it on the fresh instances they create.
	 * Commands sent through them therefore carry the literal word "null" in this position.
	 */
	private String time = "null";

	/**
	 * Cache of the server last reached through the lookup path. Once set, connectServer dials it
	 * directly and falls back to ServLocator only if that connect fails.
	 */
	private static String serverIP;
	private static String serverPort;
	/**
	 * Read timeout in milliseconds (50 seconds), applied by connectServer to the sockets it opens
	 * itself. A read blocked past it raises SocketTimeoutException, an InterruptedIOException,
	 * which the save methods report as a network error.
	 */
	private int timeout = 50000;

	/**
	 * Static, so each constructor call replaces it for all instances; connectServer reads it to
	 * choose the connection path.
	 */
	public static String ip = null;

	/**
	 * -1 means not yet fetched. The first connectServer call loads it from ServLocator, and
	 * picCompare passes it to Transact.readString. Several methods declare a local named flag that
	 * hides this field.
	 */
	public static int flag = -1;
   
   /**
    * 推图画面是否支持多区域
    */
   private static int pushTable_Option_SwithArea = -1;
   
  /**
   * Read once when the class loads, so every helper that checks it takes the same path for the
   * whole run.
   */
  private static boolean isRMIClient = RMIConfig.isRMIClient();
  /**
   * Key looked up in VersionConfigure by getPushTable_Option_SwithArea. The result is cached in
   * pushTable_Option_SwithArea, where -1 means not yet loaded.
   */
  private static final String config_PushTable_Option_SwithArea = "PushTable_Option_SwithArea";

	/**
	 * 构造函数
	 */
	private LocalFileAccess(Component parentComponent, String ip) {
		// If connecting fails, the exception is printed and swallowed. The caller then receives an
		// instance whose streams may be null, and the request method fails inside its own handler
		// or throws from the send.
		this.parentComponent = parentComponent;
		// Locks the class because ip and the serverIP/serverPort cache are static. This serializes
		// connection setup across threads; it is the same lock the static synchronized helpers
		// hold, so entering it again from them is allowed.
		synchronized (LocalFileAccess.class) {
			this.ip = ip;
			try {
				connectServer();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	
	/**
	 * For the local picture cache alone: no connection to the file server is opened.
	 */
	private LocalFileAccess(Component parentComponent) {
		// The socket and streams stay null, so only methods that read local files, such as
		// OpenBrowserPicture, can be used on an instance built this way.
		this.parentComponent = parentComponent;
	}

	/**
	 * 连接文件服务器
	 */
	private void connectServer() throws IOException,MidLayerAccessException{
		// Start time for the optional debug report at the end of this method.
		long t = System.currentTimeMillis();
		// Fetched once per run; later connections reuse the static value.
		if(flag == -1 ){
			flag = ServLocator.getFlag();
		}
		// An ip of the form host_port bypasses both the cache and ServLocator. For example,
		// "hostA_4000" splits at the first underscore into host "hostA" and port 4000.
		if(ip != null && ip.indexOf("_") != -1){// if ip is not null, filetrans for localtrans
			String tempIP=ip.substring(0, ip.indexOf("_"));//ex.n.51.62.1_33001,tempIP==n.51.62.1
			String tempPort=ip.substring(ip.indexOf("_") + 1,ip.length());  
			// A non-numeric port is ignored here and leaves fileSocket null, which the null check
			// below turns into an IOException. A refused connection instead gets up to three more
			// attempts, stopping at the first that succeeds.
			try{
				fileSocket = new Socket(tempIP, Integer.parseInt(tempPort));
				fileSocket.setSoTimeout(timeout);
			}catch(java.lang.NumberFormatException e){
				
			}catch(IOException exp){			
				for(int i = 0 ;i <3;i++){
					try {
						fileSocket= new Socket(tempIP, Integer.parseInt(tempPort));
						fileSocket.setSoTimeout(timeout);
						break;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}		
			}
			// Reached with a null socket after all attempts fail; the constructor catches this
			// exception.
			if (fileSocket == null) {
				throw new IOException();
			}
		}else{
			// Without a host_port value, the cached address is tried first. If none is cached,
			// ServLocator is asked for the "filetran" service, with ip passed as the host.
			try {
				if (serverIP != null && serverPort != null) {
					fileSocket = new Socket(serverIP, Integer.parseInt(serverPort));
					fileSocket.setSoTimeout(timeout);
				}else{
					getSocket("filetran",ip);
				}
			}
			catch (java.lang.NumberFormatException e) {
				e.printStackTrace();
			}catch (IOException exp) {
				try{
					getSocket("filetran",ip);
				}catch(MidLayerAccessException f){
					System.out.println("connect midbrowser error ~!!!!!!");
					f.printStackTrace();
				}			
			}
			if (fileSocket == null) {
				throw new IOException();
			}
			// Caches the address actually reached, so later instances skip the lookup. Direct
			// host_port connections above never update this cache.
			serverIP = fileSocket.getInetAddress().getHostAddress().toString();
			serverPort = String.valueOf(fileSocket.getPort());
		}
		// All readers wrap the one socket. If any stream cannot be obtained, everything is closed
		// and the instance is left without working streams.
		try {
			outputStream = fileSocket.getOutputStream();
			printStream = new PrintStream(outputStream);
			inputStream = fileSocket.getInputStream();
			dataInputStream=new DataInputStream(inputStream);
			inputStreamReader = new InputStreamReader(inputStream);
			bufferedReader = new BufferedReader(inputStreamReader);
		}catch(IOException e){
			ScoketDisConnect();
		}
		if(Debug.DEBUG_SEND_F)
			System.err.println(" 建立连接时间: "+(System.currentTimeMillis()-t)+"毫秒");
	}

	/**
	 *获取人机连接
	 */
	private void getSocket(String s,String host) throws MidLayerAccessException{
		// Asks ServLocator for the service address. An empty result leaves fileSocket unchanged
		// (null on a fresh instance), and connectServer then reports an IOException. Otherwise
		// element 1 is the host and element 2 the port; a non-numeric port throws
		// NumberFormatException back to connectServer.
		long time = System.currentTimeMillis();
		Vector v = ServLocator.socketInformation(s,host);
		System.out.println("filetran info==="+v);
		if(v.size()==0){ //Browser error
		}else{
			String ip = v.get(1).toString().trim();
			int port=Integer.parseInt(v.get(2).toString());
			if(ip!=null){
				try{
					fileSocket=new Socket(ip,port);
					if(fileSocket==null){
						System.out.println("openServer - Connect server "+ip+":"+port+" Error!!");
							}else{
								System.out.println("filetran : 人机建立连接！"+ip);
							}
						}catch(IOException e){
							System.out.println("openServer - Connect server "+ip+":"+port+" Error!!");
						}finally{
							// Runs on success and failure alike, so every attempt logs its elapsed
							// time.
							System.out.println("连接 "+ip+":"+port+" 时间: "+(System.currentTimeMillis()-time)+"毫秒");
						}
			}				
		}
	}




	/**
	 * Closes the wrappers first and the socket last, each in its own try, so a null field or a
	 * failing close does not stop the rest. deleteFile, deleteSubSet, deleteSet, createSubSet,
	 * createSet, saveAs and displaySet call this themselves before their helper calls it again;
	 * the second round finds everything already closed.
	 */
	private void ScoketDisConnect(){
		try{
			bufferedReader.close();
		}catch(Exception e){}
		try{
			inputStreamReader.close();
		}catch(Exception e){}
		try{
			dataInputStream.close();
		}catch(Exception e){}
		try{
			inputStream.close();
		}catch(Exception e){}
		try{
		printStream.close();
		}catch(Exception e){}
		try{
			outputStream.close();
		}catch(Exception e){}
		try{
			fileSocket.close();
		}catch(Exception e){}
	}

	/**
	 * 显示向服务器请求服务的各项出错信息
	 */
	private void showError(String message) {
		// Modal information dialog. The calling thread waits here until the user dismisses it,
		// with the request's socket still open.
		JOptionPane.showMessageDialog(parentComponent,message,"警告",JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * 显示数据库服务出错信息
	 */
	private void showDataBaseError() {
		showError("数据库服务出错");
	}

	/**
	 * 显示文件不存在信息
	 */
	private void showFileNotExistError() {
		showError("图形文件不存在");
	}

	private void showIOError() {
		showError("网络传输出错");
	}

	private void showEnVarNotExistError() {
		showError("服务器文件目录环境变量未设置");
	}

	/**
	 * 此方法由主程序在启动后首先调用 用于设定当前时间是绝对时间还是标签时间
	 * 调用参数类型
	 */
	public static void setType(int t) {
		// Expected values are ABSTIME (0) or LABELTIME (1). Nothing here checks the range, and the
		// number is written as-is into each later command.
		type = t;
	}

	/**
	 * 由主程序调用，用于设定标签时间的时间段代号
	 */
	public void setTime(String str) {
		// Affects only commands sent by this instance; the static helpers never call it on the
		// instances they create.
		time = str;
	}

	/**
	 * 保存节点信息
	 */
	public static String SOCKET_saveNode(Component p, String encryptString,
			String setName, String subSetName, String stationName,
			String nodeName, int fileLength, String ip) {
		// Unlike most helpers, this one has no RMI branch and always uses a socket. The pattern
		// repeated below is: construct (which connects to ip), run one request, close, then return
		// that request's result.
		LocalFileAccess lfa = new LocalFileAccess(p, ip);
		String flag = lfa.saveNode(encryptString, setName,subSetName, stationName, nodeName, fileLength);
		lfa.ScoketDisConnect();
		lfa = null;
		return flag;
	} 
   
   public static String SOCKET_TakeIn(Component p, String setName, String subSetName,
			String fileName, String ownerNodeName,String returnVale) {
			if(isRMIClient){
				// With an RMI client the socket code below is skipped entirely. returnVale is the
				// connection address handed to the constructor.
				return FileAccessClient.SOCKET_TakeIn(p, setName, subSetName, fileName, ownerNodeName, returnVale);
			}
      LocalFileAccess lfa = new LocalFileAccess(p, returnVale);
      String flag = lfa.TakeIn(setName, subSetName, fileName, ownerNodeName);
		lfa.ScoketDisConnect();
		lfa = null;
		return flag;		
	}

	/**
	 * POPwindowTitle is passed on as a whitespace-separated station list, which saveAsNode joins
	 * with commas. bt chooses the overwrite flag "1" or "0" sent to the server.
	 */
	public static String SOCKET_saveAsNode(Component p, String encryptString,
			String setName, String subSetName, String stationName,
			String nodeName, int fileLength, String POPwindowTitle,boolean bt,String ip) {
			if(isRMIClient){
				return FileAccessClient.SOCKET_saveAsNode(p, encryptString, setName, subSetName, stationName, 
										nodeName, fileLength, POPwindowTitle, bt, ip);
			}
			LocalFileAccess lfa = new LocalFileAccess(p, ip);
			String flag = lfa.saveAsNode(encryptString, setName, subSetName,
					stationName, nodeName, fileLength, POPwindowTitle,bt);
			lfa.ScoketDisConnect();
			lfa = null;
			return flag;
	}

	/**
	 * The same request without a station list: saveAsNode sends "nostation" and overwrite flag
	 * "0".
	 */
	public static String SOCKET_saveAsNode(Component p, String encryptString,
			String setName, String subSetName, String stationName,
			String nodeName, int fileLength, String ip) {
			if(isRMIClient){
				return FileAccessClient.SOCKET_saveAsNode(p, encryptString, setName, subSetName, stationName, 
										nodeName, fileLength, ip);
			}
			LocalFileAccess lfa = new LocalFileAccess(p, ip);
			String flag = lfa.saveAsNode(encryptString, setName, subSetName,
					stationName, nodeName, fileLength);
			lfa.ScoketDisConnect();
			lfa = null;
			return flag;
	}  
	
	/**
	 * Static synchronized, so calls are serialized on the class lock. The picture is read from the
	 * local cache by OpenPicture, yet the non-RMI path still connects to the server first and
	 * closes afterwards.
	 */
	public static synchronized java.util.Vector SOCKET_OpenPicture(Component parent,
			String fileKey, String fileName, String nodeName, String variableString,String ip){
			if(isRMIClient){
				return FileAccessClient.SOCKET_OpenPicture(parent, fileKey, fileName, nodeName, variableString, ip);
			}
		LocalFileAccess lfa = new LocalFileAccess(parent, ip);
		java.util.Vector v = lfa.OpenPicture(fileKey, fileName, nodeName, variableString) ;
		lfa.ScoketDisConnect();
		lfa = null;
		return v;
	}

	/**
	 * takeout the picture
	 */
	public static String SOCKET_TakeOut(Component parent, String setName,
			String stationName, String subSetName,
			String nodeName,String recvStr) {
			if(isRMIClient){
				return FileAccessClient.SOCKET_TakeOut(parent, setName, stationName, subSetName, nodeName, recvStr);
			}
		// recvStr is the connection address passed to the constructor.
		LocalFileAccess lfa = new LocalFileAccess(parent,recvStr);
		String flag = lfa.TakeOut(setName, stationName, subSetName, nodeName);
		lfa.ScoketDisConnect();
		lfa = null;
		return flag;
	}

	public static java.util.Vector SOCKET_DisplayAllSet(Component parentComponent,
			String setName, String ip) {
		if(isRMIClient){
			return FileAccessClient.SOCKET_DisplayAllSet(parentComponent, setName, ip);
		}
		LocalFileAccess lfa = new LocalFileAccess(parentComponent, ip);
		java.util.Vector v = lfa.DisplayAllSet(setName);
		lfa.ScoketDisConnect();
		lfa = null;
		return v;
	}

	public static java.util.Vector SOCKET_DisplayImage(Component parentComponent,
			String str) {
			if(isRMIClient){
				return FileAccessClient.SOCKET_DisplayImage(parentComponent, str);
			}
		// str is the connection address, not part of the command.
		LocalFileAccess lfa = new LocalFileAccess(parentComponent, str);
		java.util.Vector v = lfa.DisplayImage();
		lfa.ScoketDisConnect();
		lfa = null;
		return v;
	}

	public static java.util.Hashtable SOCKET_getAllSetNames(Component parent,
			String set, String ip) {
			if(isRMIClient){
				return FileAccessClient.SOCKET_getAllSetNames(parent, set, ip);
			}
		LocalFileAccess lfa = new LocalFileAccess(parent, ip);
		java.util.Hashtable h1 = lfa.getAllSetNames(set);
		lfa.ScoketDisConnect();
		lfa = null;
		return h1;
	}

	/**
	 * open a set
	 */
	public static DefaultMutableTreeNode SOCKET_OpenSet(Component parent, String setName,
			String nodeName, String property,String serverIP) {
			if(isRMIClient){
				return FileAccessClient.SOCKET_OpenSet(parent, setName, nodeName, property, serverIP);
			}
		// Arguments are passed on by position. setName becomes OpenSet's first parameter (the root
		// label and last command word), nodeName its second, and property the owner name it
		// compares against.
		LocalFileAccess lfa = new LocalFileAccess(parent, serverIP);
		DefaultMutableTreeNode root = lfa.OpenSet(setName, nodeName, property);
		lfa.ScoketDisConnect();
		lfa = null;
		return root;
	}

	/**
	 * delete a node
	 */
	public static String SOCKET_DeleteNode(Component parent, String setName,
			String stationName, String subSetName,
			String nodeName,String deleteNodeName) {
			if(isRMIClient){
				return FileAccessClient.SOCKET_DeleteNode(parent, setName, stationName, subSetName, nodeName,deleteNodeName);
			}
		// deleteNodeName is only the connection address; the picture is named by the other four
		// arguments.
		LocalFileAccess lfa = new LocalFileAccess(parent,deleteNodeName);
		String flag = lfa.DeleteNode(setName, stationName, subSetName,
				nodeName);
		lfa.ScoketDisConnect();
		lfa = null;
		return flag;
	}

	/**
	 * open image
	 */
	public static byte[] SOCKET_openImage(Component parent, String fileName,String readString) {
		if(isRMIClient){
			return FileAccessClient.SOCKET_openImage(parent, fileName, readString);
		}
		// readString is the connection address.
		LocalFileAccess lfa = new LocalFileAccess(parent,readString);
		byte[] buffer = lfa.openImage(fileName);
		lfa.ScoketDisConnect();
		lfa = null;
		return buffer;
	}

   public static synchronized java.util.Vector SOCKET_OpenBrowserPicture(
         Component parentComponent, String headerString, String pictureName,
         String ownerNodeName, String propertyString,String ip) {
      // On OSF1 hosts, when printing is off, PicSharePool is consulted first and a non-null hit is
      // returned directly. Otherwise the picture is read from the local cache; no socket is
      // opened, so nothing needs closing.
      if (Common.operateSystem.startsWith("OSF1") && !Common.getPrintflag()) {
         java.util.Vector v = PicSharePool.getPicture(headerString,
               pictureName, ownerNodeName, propertyString, false);
         if (v != null) {
            System.err.println("v=" + v);
            return v;
         }
      }

      LocalFileAccess lfa = new LocalFileAccess(parentComponent);
      java.util.Vector v = lfa.OpenBrowserPicture(headerString, pictureName,ownerNodeName, propertyString);
      return v;
   }

   public static synchronized java.util.Vector SOCKET_OpenBrowserPicture(
         Component parentComponent, String headerString, String pictureName,
         String ownerNodeName, String propertyString,String ip,long t) {
      // Same lookup order as the overload above: the shared pool on OSF1, then the local cache.
      if (Common.operateSystem.startsWith("OSF1") && !Common.getPrintflag()) {
         java.util.Vector v = PicSharePool.getPicture(headerString,
               pictureName, ownerNodeName, propertyString, false);
         if (v != null) {
            System.err.println("v=" + v);
            return v;
         }
      }

      LocalFileAccess lfa = new LocalFileAccess(parentComponent);
      java.util.Vector v = lfa.OpenBrowserPicture(headerString, pictureName,ownerNodeName, propertyString);
      return v;
   }

   public static synchronized java.util.Vector SOCKET_OpenBrowserPicture(
         Component parentComponent, String headerString, String pictureName,
         String ownerNodeName,String ip) {
      // Supplies DEFAULTCURVEBOB as the property string.
      return SOCKET_OpenBrowserPicture(parentComponent, headerString, pictureName,
            ownerNodeName, DEFAULTCURVEBOB, ip);
   }

   public static String SOCKET_DeleteDir(Component parent, String setName,
			String nodeName, String subSetName, String recvStr) {
			if(isRMIClient){
				return FileAccessClient.SOCKET_DeleteDir(parent, setName, nodeName, subSetName, recvStr);
			}
		// recvStr is the connection address.
		LocalFileAccess lfa = new LocalFileAccess(parent,recvStr);
		String flag = lfa.DeleteDir(setName, nodeName, subSetName);
		lfa.ScoketDisConnect();
		lfa = null;
		return flag;
   }

   public static java.util.Vector SOCKET_OpenSetNormal(Component parent,
			String subSetName, String setName,String ip) {
		java.util.Vector v;
			if(isRMIClient){
				return FileAccessClient.SOCKET_OpenSetNormal(parent, subSetName, setName, ip);
			}
		LocalFileAccess lfa = new LocalFileAccess(parent, ip);
		v = lfa.OpenSetNormal(subSetName,setName);
		lfa.ScoketDisConnect();
		lfa = null;
		return v;
	}

	public static boolean SOCKET_getVersion(Component parent, String recvStr) {
			if(isRMIClient){
				return FileAccessClient.SOCKET_getVersion(parent, recvStr);
			}
		// recvStr is the connection address; getVersion describes how the reply becomes a boolean.
		LocalFileAccess lfa = new LocalFileAccess(parent,recvStr);
		boolean b = lfa.getVersion();
		lfa.ScoketDisConnect();
		lfa = null;
		return b;
	}

	public static void SOCKET_VersionControl(Component parentComponent,
			String str, String nodeName) {
			if(isRMIClient){
				FileAccessClient.SOCKET_VersionControl(parentComponent, str, nodeName);
				return;
			}
		// nodeName is the connection address. str is sent verbatim as the whole command, and no
		// reply is read.
		LocalFileAccess lfa = new LocalFileAccess(parentComponent, nodeName);
		lfa.VersionControl(str);
		lfa.ScoketDisConnect();
		lfa = null;
	}

	public static Vector SOCKET_get_ALL_SET_TYPE(Component parent,String ip) {
		if(isRMIClient){
			return FileAccessClient.SOCKET_get_ALL_SET_TYPE(parent, ip);
		}
		LocalFileAccess lfa = new LocalFileAccess(parent,ip);
		Vector v = lfa.getAllSetNameAndType();
      lfa.ScoketDisConnect();
      lfa = null;
		return v;
	}

	public static void SOCKET_readFile(Component parentComponent, Vector v,
			String ip) {
		if(isRMIClient){
			FileAccessClient.SOCKET_readFile(parentComponent, v, ip);
			return;
		}
		// Fills the caller's vector v in place; nothing is returned.
		LocalFileAccess lfa = new LocalFileAccess(parentComponent,ip);
		lfa.readFile(v);
		lfa.ScoketDisConnect();
		lfa = null;
	}

	public static void SOCKET_writeFile(Component parentComponent, Vector v,
			String ip) {
		if(isRMIClient){
			FileAccessClient.SOCKET_writeFile(parentComponent, v, ip);
			return;
		}
		// Sends the strings in v; the caller gets no confirmation from the server.
		LocalFileAccess lfa = new LocalFileAccess(parentComponent,ip);
		lfa.writeFile(v);
		lfa.ScoketDisConnect();
		lfa = null;
	}

	public static Vector SOCKET_get_ALL_TYPE(Component parentComponent,
			String serverIP) {
		if(isRMIClient){
			return FileAccessClient.SOCKET_get_ALL_TYPE(parentComponent, serverIP);
		}
		LocalFileAccess lfa = new LocalFileAccess(parentComponent,serverIP);
		Vector v = lfa.getAllTypeNames();
		lfa.ScoketDisConnect();
		lfa = null;
		return v;
	}

	public static void SOCKET_getImages(Component parent, Vector v,
			String nodeName, String ip) {
		if(isRMIClient){
			FileAccessClient.SOCKET_getImages(parent, v, nodeName, ip);
			return;
		}
		LocalFileAccess lfa = new LocalFileAccess(parent,ip);
		// nodeName is the local directory that updateImages compares against and writes into.
		// updateImages also opens its own second connection to ip for the remote listing.
		lfa.updateImages(nodeName,ip);
		lfa.ScoketDisConnect();
		lfa = null;
	}

	/**
	 * Joins whitespace-separated tokens with commas; for example, "st1  st2\tst3" gives
	 * "st1,st2,st3", and empty or all-blank input gives "". The check on stNames works because
	 * tokens are never empty, so only the first token is added without a leading comma.
	 */
	public static String formatStNameString(String s){
		String stNames="";
		String s2 = ",";
		StringTokenizer st = new StringTokenizer(s);
		while(st.hasMoreTokens()){
			String t =st.nextToken();
			if(stNames.equals(""))
				stNames+=t;
			else
				stNames+=s2+t;
		}
		return stNames;
	}  
	public static synchronized java.util.Vector SOCKET_getAlarmFile(Component p,
			String setName, String subSetName, String startDate,
			String endDate, String startTime, String endTime, String stationName,
			String serverIP,String strFilter) {

		if(isRMIClient){
			return FileAccessClient.SOCKET_getAlarmFile(p, setName, subSetName, startDate, endDate, startTime, endTime, 
													stationName, serverIP, strFilter);
		}
		// serverIP is the connection address; getAlarmFile describes the reply format.
		LocalFileAccess lfa = new LocalFileAccess(p,serverIP);
		java.util.Vector v = lfa.getAlarmFile(setName, subSetName, startDate,
				endDate, startTime, endTime, stationName, strFilter);
		lfa.ScoketDisConnect();
		lfa = null;
		return v;
	}
	
	public static synchronized Vector SOCKET_SoeHisCommand(Component parent, 
			String stbeginDate, String stEndDate, int iBegin, int iCount, String serverIP){
			if(isRMIClient){
				return FileAccessClient.SOCKET_SoeHisCommand(parent, stbeginDate, stEndDate, iBegin, iCount, serverIP);
			}
			// serverIP is the connection address; the result is null on any failure reported by
			// getSoeFile.
			LocalFileAccess lfa = new LocalFileAccess(parent,serverIP);
			Vector v = lfa.getSoeFile(stbeginDate, stEndDate, iBegin, iCount);
			lfa.ScoketDisConnect();
			lfa = null;
			return v;
	}		
		
	public static java.util.Vector SOCKET_DisplayStName(Component p, String
			setName, String nodeName, String str) {
		if(isRMIClient){
			return FileAccessClient.SOCKET_DisplayStName(p, setName, nodeName, str);
		}
		LocalFileAccess lfa = new LocalFileAccess(p,str);
		java.util.Vector v = lfa.DisplayStName(setName, nodeName);
		lfa.ScoketDisConnect();
		lfa = null;
		return v;
	}

	public static long SOCKET_get_pic_time(Component p,String picInfo,String dynamic,String serverIP){
		if(isRMIClient){
			return FileAccessClient.SOCKET_get_pic_time(p, picInfo, dynamic, serverIP);
		}
		LocalFileAccess lfa = new LocalFileAccess(p, serverIP);
        	// Returns 0 when the reply cannot be parsed as a number.
        	long t = lfa.getPicLastModifyTime(picInfo, dynamic);
		lfa.ScoketDisConnect();
		lfa = null;
		return t;
	}
   
	public static String SOCKET_get_station_name(Component p, String gpFile, String serverIP) {
		if(isRMIClient){
			return FileAccessClient.SOCKET_get_station_name(p, gpFile, serverIP);
		}
		LocalFileAccess la = new LocalFileAccess(p, serverIP);
		// Returns null if the server sends no line.
		String s = la.getstationname(gpFile);
		la.ScoketDisConnect();
		la = null;
		return s;
	}

	/**
	 * getSetSturctRawData
	 */
	public static java.util.Vector SOCKET_getSetSturctRawData(
			Component parentComponent, String encryptString, String setName,
			String serverIP) {
			if(isRMIClient){
				return FileAccessClient.SOCKET_getSetSturctRawData(parentComponent, encryptString, setName, serverIP);
			}
		// Returns null, not an empty vector, on a database error or read failure.
		LocalFileAccess lfa = new LocalFileAccess(parentComponent, serverIP);
		java.util.Vector v = lfa.getSetSturctRawData(encryptString, setName);
		lfa.ScoketDisConnect();
		lfa = null;
		return v;
	}

	public static boolean SOCKET_deleteFile(Component p,String set ,String subSet ,String pic ,String locSetName,String locSubSet ,String serverIp ) {
			if(isRMIClient){
				return FileAccessClient.SOCKET_deleteFile(p, set, subSet, pic, locSetName, locSubSet, serverIp );
			}
		// The private method closes the connection itself on success, so this close may have
		// nothing left to do.
		LocalFileAccess lfa = new LocalFileAccess(p, serverIp );
		boolean b =  lfa.deleteFile( set, subSet, pic, locSetName, locSubSet );
		lfa.ScoketDisConnect();
		lfa = null;
		return b;
	}

	public static boolean SOCKET_deleteSubSet(Component p,String set ,String subSet ,String locSetName,String serverIp ){
			if(isRMIClient){
				return FileAccessClient.SOCKET_deleteSubSet(p, set, subSet, locSetName, serverIp);
			}
		LocalFileAccess lfa = new LocalFileAccess(p,serverIp );
		boolean b = lfa.deleteSubSet( set, subSet, locSetName );
		lfa.ScoketDisConnect();
		lfa = null;
		return b;
	}

	public static boolean SOCKET_DeleteSet(Component p,String set,String serverIp ){
			if(isRMIClient){
				return FileAccessClient.SOCKET_DeleteSet(p, set, serverIp);
			}
		LocalFileAccess lfa = new LocalFileAccess(p,serverIp );
		boolean b = lfa.deleteSet(set);
		lfa.ScoketDisConnect();
		lfa = null;
		return b;
	}

	public static boolean SOCKET_CreateSubSet(Component p,String set, String subSet,String rights, String serverIP) {
			if(isRMIClient){
				return FileAccessClient.SOCKET_CreateSubSet(p, set, subSet, rights, serverIP);
			}
		LocalFileAccess lfa = new LocalFileAccess(p,serverIP );		
		boolean b = lfa.createSubSet( set, subSet, rights);
		lfa.ScoketDisConnect();
		lfa = null;
		return b;		
	}

	public static boolean SOCKET_CreateSet(Component p,String set, String rights,String str) {
			if(isRMIClient){
				return FileAccessClient.SOCKET_CreateSet(p, set, rights, str);
			}
		// str is the connection address; rights is sent after the set name.
		LocalFileAccess lfa = new LocalFileAccess(p,str);
		boolean b = lfa.createSet(set, rights);
		lfa.ScoketDisConnect();
		lfa = null;
		return b;
	}

	public static boolean SOCKET_saveAs(Component p, String set, String dir,String name,String stName,byte[] b,String obj){
			if(isRMIClient){
				return FileAccessClient.SOCKET_saveAs(p, set, dir, name, stName, b, obj);
			}
		// obj is the connection address; b is uploaded from memory instead of from a temporary
		// file.
		LocalFileAccess lfa = new LocalFileAccess(p, obj);
		boolean bb = lfa.saveAs( set, dir, name, stName, b);
		lfa.ScoketDisConnect();
		lfa = null;
		return bb;				
	}
	
	public static java.util.Vector SOCKET_displaySet(Component p, String set, String obj){
			if(isRMIClient){
				return FileAccessClient.SOCKET_displaySet(p, set, obj);
			}
		LocalFileAccess lfa = new LocalFileAccess(p, obj);
		java.util.Vector v = lfa.displaySet(set);
		lfa.ScoketDisConnect();
		lfa = null;
		return v;
	}

	public static String SOCKET_CopyNode(Component p, String orgNodeName, String descNodeName, String ipAddress) {
		if(isRMIClient){
			return FileAccessClient.SOCKET_CopyNode(p, orgNodeName, descNodeName, ipAddress);
		}
		// Returns the server's reply line, or "overwrite" when the user declines to replace an
		// existing copy.
		LocalFileAccess la = new LocalFileAccess(p, ipAddress);
		String s= la.copyNode(orgNodeName, descNodeName);
		la.ScoketDisConnect();
		return s;

	}

	public static boolean SOCKET_modifyPicStationName(Component p,String oldStName, String newStName, String cgpFile,String strSection, String serverIp) {
			if(isRMIClient){
				return FileAccessClient.SOCKET_modifyPicStationName(p, oldStName, newStName, cgpFile, strSection, serverIp);
			}
		LocalFileAccess lfa = new LocalFileAccess(p, serverIp);
		boolean b = lfa.modifyPicStationName(oldStName, newStName, cgpFile, strSection);
		lfa.ScoketDisConnect();
		lfa = null;
		return b;
	}


	
	public static java.util.Vector SOCKET_readFile(Component p,String readStr,
			String str,String writePath,String writeFileName,String nodeName) {
			if(isRMIClient){
				return FileAccessClient.SOCKET_readFile(p, readStr, str, writePath, writeFileName, nodeName);
			}
		// nodeName is the connection address. writePath and writeFileName name the local file that
		// receives the download.
		LocalFileAccess lfa = new LocalFileAccess(p, nodeName);
		java.util.Vector v = lfa.readFile(readStr, str, writePath, writeFileName);
		lfa.ScoketDisConnect();
		lfa = null;
		return v;
	}
	
	public static String SOCKET_get_file_time(String set,String dir,String name){
			if(isRMIClient){
				return FileAccessClient.SOCKET_get_file_time(set, dir, name);
			}
			// name is only the connection address; set and dir form the "set/dir" path in the
			// request. With no parent component, any dialog has no owner.
			LocalFileAccess lfa = new LocalFileAccess((Component)null, name);
			String s = lfa.getFileTime(set, dir);
			lfa.ScoketDisConnect();
			lfa = null;
			return s;
	}

	/**
	 * Get push map option about  if pushing switch area graphic.
	 */
	public static int getPushTable_Option_SwithArea() {
		// The value is loaded lazily. If no VersionInfo exists it stays -1 and the lookup is
		// repeated on the next call; a non-numeric value falls back to 0. DisplayStName keeps .epp
		// rows for 0, .epp and .lwc rows for 1, and no rows for any other value.
		if(isRMIClient){
			return FileAccessClient.getPushTable_Option_SwithArea();
		}
		if (pushTable_Option_SwithArea == -1) {
			VersionInfo info = VersionConfigure.getInstance().getVersionInfo(
					config_PushTable_Option_SwithArea);
			if (info != null) {
				String value = (String) info.getValue();
				try {
					pushTable_Option_SwithArea = Integer.parseInt(value);
				} catch (NumberFormatException ex) {
					// use default
					pushTable_Option_SwithArea = 0;
					System.out
							.println("事故推画面推厂站图、潮流图版本选项无效，使用缺省配置，请与系统管理员联系！");
				}
			}
		}
		return pushTable_Option_SwithArea;
	}

	/**
	 * 另人机连接重新计算连接次数
	 */
    public static void resetSocketConnectAddress(){
         // Clears only these two fields; the serverIP/serverPort cache used by connectServer is
         // left as it is.
         addressVector.clear();
         currentFileServerAddress = null;
    }
    
	/**
	 * 添加下载更新图模块
	 */
  public static Vector SOCKET_DOWNLOAD_PIC(Component parentComponent,String encryptString, 
      String setName,String subSetName,String stationName,String ownerNodeName,String saveDir,String fileName){
    if(isRMIClient){
    	return FileAccessClient.SOCKET_DOWNLOAD_PIC(parentComponent, encryptString, setName, subSetName, stationName, 
    								ownerNodeName, saveDir, fileName);
    }
    // ownerNodeName is the connection address. The other arguments reach downloadPic by position;
    // that method shows where each one lands in the command.
    LocalFileAccess lfa = new LocalFileAccess(parentComponent, ownerNodeName);
    Vector v = lfa.downloadPic(encryptString, setName, subSetName, stationName, saveDir, fileName);
    lfa.ScoketDisConnect();
    return v;
  }
  
  /**
   *添加检测图是否更新的模块
   */
  public static boolean SOCKET_PIC_COMPARE(Component parentComponent,String ownerNodeName, 
      String subSetName,String subSetName2,String encryptstring,String ip,long adtime1,long adtime2){
	  if(isRMIClient){
		  return FileAccessClient.SOCKET_PIC_COMPARE(parentComponent, ownerNodeName, subSetName, 
				  								subSetName2, encryptstring, ip, adtime1, adtime2);
	  }
    // ip is the connection address. The arguments reach picCompare by position; that method shows
    // where each one lands in the command.
    LocalFileAccess lfa = new LocalFileAccess(parentComponent, ip);
    boolean b = lfa.picCompare(parentComponent, ownerNodeName, subSetName, subSetName2, encryptstring, ip, adtime1, adtime2);
    lfa.ScoketDisConnect();
    return b;
  }  
  
  /**
   * 此方法用于下载更新图，模拟人机式，向服务器发送操作数据包
   */
  private Vector downloadPic(String encryptstring, String ownerNodeName, 
      String subSetname,String subSetname2, String saveDir,String fileName){
    // The command words after time are the first, second, fourth and third parameters, in that
    // order. The reply is a 25-byte status field, a 25-byte field holding the file time in
    // seconds, then the raw file until the server closes the stream. On a status error or
    // IOException, the empty vector is returned without a dialog.
    String orgString = "openbrowserpicture "+type+" "+time+" "+encryptstring+" "+
        ownerNodeName+" "+subSetname2+" "+subSetname;
    printStream.println(orgString);
    if(Debug.DEBUG_SEND_F)
      System.err.println("CGIString:" + orgString);
    printStream.flush();
    // temp is 50 bytes but only the first 25 are filled, so the decoded string ends in zero
    // characters. startsWith still works, and trim later strips them because trim removes every
    // char up to U+0020.
    byte[] temp = new byte[50];
    Vector v = new Vector();
    String flag = "";
    FileOutputStream fos = null;
        
    try {
      inputStream.read(temp, 0, 25);
      flag = new String(temp);
      System.err.println(flag);
      if(flag.startsWith("databaseerror"))
        throw new DataBaseException();
      if(flag.startsWith("varnoexist")) 
        throw new EnVarNoExistException();  
      if(flag.startsWith("filenoexist"))
        throw new FileNoExistException();
      
      //取得图形文件的时间
      inputStream.read(temp, 0, 25);
      String adTime = new String(temp).trim();      
      
      //开始接收图形文件
      byte[] buf=new byte[50];
      // saveDir and fileName are concatenated directly, so saveDir must end with a separator.
      File srcFie = new File(saveDir+fileName);  
      fos= new FileOutputStream(srcFie);
      ByteArrayOutputStream bais= new ByteArrayOutputStream();

      int read = -1;
      // Ends only when read returns -1, meaning the server closed the stream. Each chunk goes both
      // to disk and to memory, so the caller gets the bytes without rereading the file.
      while ((read = inputStream.read(buf)) > 0){
        fos.write(buf, 0, read);
        bais.write(buf, 0, read);
      }
      fos.flush();
      //关闭socket输入端
      inputStream.close();
      fos.close();      
            
      // The result is [File, byte[]]. Setting the timestamp below is best-effort, and a
      // non-numeric time field is only logged.
      byte[] contr = bais.toByteArray();
      v.add(srcFie);
      v.add(contr); 
      try{                
        // The server time is in seconds; for example, 1000 becomes 1000000 ms.
        srcFie.setLastModified(Long.parseLong(adTime)*1000);
      }catch (Exception e){
        System.err.println("fileTime="+adTime);
      } 
      return v;
    } catch(IOException e) {
      e.printStackTrace();
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException ex) {
        }
      }
      return v;
    } catch(DataBaseException e) {
      e.printStackTrace();
      return v;
    } catch (EnVarNoExistException e) {
      e.printStackTrace();
      return v;
    } catch(FileNoExistException e) {
      e.printStackTrace();
      return v;
    }
  }
  
  /**
   * 此方法用于检测更新图，模拟人机式，向服务器发送操作数据包
   */
  private boolean picCompare(Component p, String encryptstring, 
      String ownerNodeName,String subSetname, String subSetname2, String ip,long adtime1,long adtime2){
    String ver = null;

    // Times are sent smallest first; for example, adtime1=200 and adtime2=100 send "100 200". The
    // words after them are the second, fourth and third parameters, in that order.
    long tempAdTime1 = Math.min(adtime1, adtime2);
    long tempAdTime2 = Math.max(adtime1, adtime2);

    String orgString = "picturecompare "+type+" "+tempAdTime1 +" "+tempAdTime2+" "+encryptstring+" "+
        subSetname+" "+ownerNodeName;

    printStream.println(orgString);
    if(Debug.DEBUG_SEND_F)
      System.err.println("CGIString:" + orgString);
    printStream.flush();
    String result = "";
    try {
      // One reply item is read by Transact using the shared flag; a MidLayerAccessException is
      // mapped to "0".
      result = Transact.readString(inputStream, 1, flag);    
    } catch (MidLayerAccessException ex) {
      ex.printStackTrace();
      result = "0";
    }
    if(Debug.DEBUG_SEND_F){
      System.out.println("picCompare:picture=="+encryptstring+"  "+ownerNodeName+"===startTime="+adtime1+"===endTime="+adtime2+"===result="+result);
    }
    // "0" (ignoring case and surrounding blanks) yields true, and so does a read failure through
    // the mapping above; any other reply yields false.
    if(result.trim().equalsIgnoreCase("0")){
      return true;
    }else{
      return false;
    }    
  }
    
	private synchronized Vector OpenPicture(String fileKey, String fileName,
			String nodeName, String variableString) {
		// fileKey is "path key", split at its first space. With no space, indexOf gives -1 and
		// substring throws before the try, so the exception reaches the caller. For example,
		// fileKey "sys main", nodeName "n1" and fileName "a.epp" resolve to
		// <user.home>/filetran/adtime/sys/n1/main/a.epp.
		String path = fileKey.substring(0, fileKey.indexOf(' '));
		String key = fileKey.substring(fileKey.indexOf(' ') + 1);

		String dir = System.getProperty("user.home");
		StringBuffer sb = new StringBuffer();
		sb.append(dir).append(File.separatorChar).append("filetran").append(
				File.separatorChar).append("adtime").append(File.separatorChar);
		sb.append(path).append(File.separatorChar).append(nodeName).append(
				File.separatorChar).append(key).append(File.separatorChar)
				.append(fileName);

		File file = new File(sb.toString());
		FileInputStream fis = null;
		try {
			Vector v = new Vector();
			Object obj = null;
			// lastModified is taken before opening. A missing file gives 0 here, but opening then
			// fails and null is returned instead.
			String fileTime = file.lastModified() + "";
			fis = new FileInputStream(file);
			ObjectInputStream ois = new ObjectInputStream(
					new BufferedInputStream(fis));
			// Reads exactly one serialized object. The result is [modification time in ms as a
			// String, object], and any read or class-resolution failure gives null.
			obj = ois.readObject();
			v.add(fileTime);
			v.add(obj);
			return v;
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			return null;
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
			return null;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException ex1) {
				}
			}
		}
	}

	public static byte[] SOCKET_OpenRotatePicture(Component parent,
			String encryptString, String setName, String subSetName,
			String stationName, String nodeName) {
			if(isRMIClient){
				
			}
		// nodeName is the connection address.
		LocalFileAccess lfa = new LocalFileAccess(parent,nodeName);
		byte[] buffer = lfa.OpenRotatePicture(encryptString,setName, subSetName,
				stationName);
		lfa.ScoketDisConnect();
		lfa = null;
		return buffer;
	}

	private byte[] OpenRotatePicture(String encryptString, String setName,
			String subSetName, String stationName) {
		String str = "";
		byte[] returnBuffer = null;
		java.util.Vector v = new java.util.Vector();
		InputStream inputStream1 = null;

		try {
			// Command words after time: encryptString, subSetName, setName, stationName.
			str = "openpicture " + type + " " + time + " " + encryptString + " "
					+ subSetName + " " + setName + " " + stationName;
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + str);
			printStream.println(str);
			printStream.flush();
			byte[] temp = new byte[50];
            // The reply starts with a header of up to 50 bytes holding either an error keyword or
            // a decimal length. For a header "2048 ...", exactly 2048 bytes are then read with
            // readFully, which blocks until all arrive or the stream ends. A non-numeric header
            // ends in the generic handler, and null is returned.
            inputStream.read(temp, 0, 50);
            str = new String(temp);
            
            if (str.startsWith("databaseerror")) 
                throw new DataBaseException();
            else if (str.startsWith("varnoexist")) 
                throw new EnVarNoExistException();
            else if (str.startsWith("filenoexist")) 
                throw new FileNoExistException();            
            else{
                str = new String(temp);
                if(Debug.DEBUG_RECEIVE_F)
                    System.err.println("tempString:" + str);
                StringTokenizer st = new StringTokenizer(str);
                String s = null;
                if (st.hasMoreTokens()) {
                    s = st.nextToken();
                }
                int number = Integer.parseInt(s);
                returnBuffer = new byte[number];
                dataInputStream.readFully(returnBuffer, 0, number);
            }
            
		} catch (DataBaseException e) {
            showDataBaseError();
		} catch (EnVarNoExistException e){
            showEnVarNotExistError();
        } catch (FileNoExistException e){
            showFileNotExistError();
        } catch (Exception e) {
			e.printStackTrace();
		}
		return returnBuffer;
	}

	private void VersionControl(String str) {
		try {
			// The string is sent unchanged, and this method does not wait for any reply.
			str = str;
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + str);
			printStream.println(str);
			printStream.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String TakeIn(String setName, String subSetName,
			String fileName, String ownerNodeName) {
		String returnStr = "";
		try {
			String str = "takein " + type + " " + time + " " + setName
					+ " " + subSetName + " " + fileName + " " + ownerNodeName;
			printStream.println(str);
			printStream.flush();
			// The whole reply line is returned. A "databaseerror" line shows a dialog but is still
			// returned, because it was stored first. A closed connection makes readLine return
			// null; startsWith then throws, and null is returned.
			returnStr = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" resultString:" + returnStr);

			if (returnStr.startsWith("databaseerror")) {
				throw new DataBaseException();
			}
        } catch (DataBaseException ex) {
            showDataBaseError();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return returnStr;
	}

	private String TakeOut(String setName, String stationName,
			String subSetName, String nodeName) {
		String returnStr = "";
		try {
			String str = "takeout " + type + " " + time + " " + setName
					+ " " + stationName + " " + subSetName + " " + nodeName;
			printStream.println(str);
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + str);
			printStream.flush();
			// Reply handling matches TakeIn: the line is returned even after a database-error
			// dialog.
			returnStr = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" resultString:" + returnStr);

			if (returnStr.startsWith("databaseerror")) {
				throw new DataBaseException();
			}
        } catch (DataBaseException ex) {
            showDataBaseError();
		} catch (Exception ex) {
			ex.printStackTrace();
		}    
		return returnStr;
    }

	private String DeleteDir(String setName, String nodeName,
			String subSetName) {
		String returnStr = "";
		try {
			String str = "deletedir " + type + " " + time + " " + setName
					+ " " + nodeName + " " + subSetName;
			printStream.println(str);
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + str);
			printStream.flush();
			// "notempty" is rewritten to "hasFile"; error lines are returned as received after
			// their dialog.
			returnStr = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" resultString:" + returnStr);

			if (returnStr.startsWith("databaseerror")) {
				throw new DataBaseException();
			} else if (returnStr.startsWith("varnoexist")) {
				throw new EnVarNoExistException();
			} else if (returnStr.startsWith("notempty")) {
				returnStr = "hasFile";
			}
        } catch (DataBaseException e) {
            showDataBaseError();
		} catch (EnVarNoExistException e) {
            showEnVarNotExistError(); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnStr;
	}

	private String DeleteNode(String setName, String stationName,
			String subSetName, String nodeName) {
		String returnStr = "";
		try {
			String str = "deletepicture " + type + " " + time + " "
					+ setName + " " + stationName + " " + subSetName + " "
					+ nodeName;
			printStream.println(str);
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + str);
			printStream.flush();
			// Error lines are returned as received after their dialog; other replies pass through
			// unchanged.
			returnStr = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" resultString:" + returnStr);

			if (returnStr.startsWith("databaseerror")) {
				throw new DataBaseException();
			} else if (returnStr.startsWith("varnoexist")) {
				throw new EnVarNoExistException();
			}
        } catch (DataBaseException e) {
            showDataBaseError();
		} catch (EnVarNoExistException e) {
            showEnVarNotExistError();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnStr;
	}

	private String saveNode(String encryptString, String setName, String subSetName,
			String stationName, String nodeName, int bufferLen) {
		String flag = "";
		FileInputStream fis = null;
		try { 
            
            // The upload content comes from <working dir>tempFile/<subSetName>, where the two
            // parts are joined by plain concatenation, so the working dir value supplies any
            // separator. A missing file is created empty.
            File dir = new File(SystemConfig.getSystemWorkingDir()+"tempFile");
            if ( !dir.exists() )
                dir.mkdir();                 
            File tempFile = new File(dir, subSetName);
            if ( !tempFile.exists() )
                tempFile.createNewFile();
            fis = new FileInputStream(tempFile);
            
            // read fills up to bufferLen bytes in one call. length is what it returned, which is
            // -1 for an empty file when bufferLen is positive, and that number is what the command
            // announces.
            byte[] tempbuffer = new byte[bufferLen]; 
            int length = fis.read(tempbuffer); 
            encryptString = "save " + type + " " + time + " " + encryptString + " " + nodeName + " " + setName + " " + subSetName+" "+stationName+" "+length ;
            printStream.println(encryptString);            
            if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + encryptString);
            
			printStream.flush();
			// Two-step handshake: the first line grants or refuses, the data is then written, and
			// a second line reports the outcome. "nopermission" returns at once without sending
			// data.
			String  scoketReturn = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" scoketReturn:" + scoketReturn);
            
			if (scoketReturn.startsWith("databaseerror")) {
                throw new DataBaseException();
            } else if (scoketReturn.equals("nopermission")){
                flag = scoketReturn;
            }
            else{    
                if(Debug.DEBUG_SEND_F)
                    for(int i=0;i<tempbuffer.length;i++)
                        System.out.println("tempbuffer:"+tempbuffer[i]);  
                // Sends the whole bufferLen-byte buffer.
                printStream.write(tempbuffer); 
                printStream.flush();        
                flag = bufferedReader.readLine();                 
                if(Debug.DEBUG_RECEIVE_F)
                    System.out.println(" returnResult:" + flag);
                if(flag.startsWith("varnoexist")){
                    throw new EnVarNoExistException();
                }else if (flag.startsWith("filenoexist")) {
                    throw new FileNoExistException();
                }
                // "ownersave" followed by "finish" becomes "yesornotakein"; any other outcome line
                // is returned as received.
                if (scoketReturn.equals("ownersave")&&flag.equals("finish"))
                    flag = "yesornotakein";	
            }
            // fis is closed here and again in finally; the second close has no effect.
            fis.close();              
		} catch (DataBaseException ex) {
            showDataBaseError();
		} catch (EnVarNoExistException ex){
            showEnVarNotExistError(); 
        } catch (InterruptedIOException e) {
            showIOError();        
        } catch (FileNoExistException ex){
            showFileNotExistError(); 
        } catch (Exception ex) {
			ex.printStackTrace(); 
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}
		return flag;
	}

	private String saveAsNode(String encryptString, String setName,
			String subSetName, String stationName, String nodeName,
			int bufferLen, String listString, boolean ifoverwrite) {
		// ifoverwrite true sends "1" and false sends "0" as the last command word.
		String r1="";
		if(ifoverwrite)
			r1="1";
		else
			r1="0";
		// listString becomes a comma-joined station list; for example, "a b" gives "a,b".
		String str1 = formatStNameString(listString);
		String flag = "";
		FileInputStream fis = null;
		try {
            File dir = new File(SystemConfig.getSystemWorkingDir()+"tempFile");
            if ( !dir.exists() )
                dir.mkdir();            
            File tempFile = new File(dir, subSetName);
            if ( !tempFile.exists() )
                tempFile.createNewFile();
            fis = new FileInputStream(tempFile);            
            byte[] tempbuffer = new byte[bufferLen]; 
            int length = fis.read(tempbuffer);            
            
			encryptString = "saveas " + type + " " + time + " " + encryptString + " "
					+ nodeName + " " + setName + " " + subSetName + " " + stationName + " "
					+ length + " " + str1 + " " + r1;
			printStream.println(encryptString);
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + encryptString);
			printStream.flush();
			String  scoketReturn = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" scoketReturn:" + scoketReturn);
			if (scoketReturn.startsWith("databaseerror")) {
				throw new DataBaseException();
			}else if (scoketReturn.equals("nopermission")){ 
                flag = scoketReturn;
			}
            else{
				// The server asks before replacing an existing file. The user's answer is sent as
				// "yes" or "no "; on "no " the method returns "overwrite" without uploading.
				if (scoketReturn.equals("overwrite")) {
					int i = JOptionPane.showConfirmDialog(this.parentComponent, "文件存在，覆盖以前的版本吗?", "提示",
							JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

					if (i == JOptionPane.YES_OPTION) {
						String ss = "yes";
						if(Debug.DEBUG_SEND_F)
							System.out.println("CGIString:" + ss); 
						printStream.println(ss); 
						printStream.flush();
					} else {
						String ss = "no ";
						printStream.println(ss);
						if(Debug.DEBUG_SEND_F)
							System.out.println("CGIString:" + ss);
						printStream.flush();
						return scoketReturn;
					}


				}
				if(Debug.DEBUG_SEND_F)
                    for(int i=0;i<tempbuffer.length;i++)
                        System.out.println("tempbuffer:"+tempbuffer[i]);  
                printStream.write(tempbuffer); 
                printStream.flush();        
                flag = bufferedReader.readLine();                 
                if(Debug.DEBUG_RECEIVE_F)
                    System.out.println(" returnResult:" + flag);
                if(flag.startsWith("varnoexist")){
                    throw new EnVarNoExistException();
                }else if (flag.startsWith("filenoexist")) {
                    throw new FileNoExistException();
                }
                // A new insert that finishes becomes "yesornotakein"; an overwrite that finishes
                // returns "finish".
                if (scoketReturn.equals("insert")&&flag.equals("finish"))
                    flag = "yesornotakein";	 
            }
            fis.close();  
		} catch (DataBaseException ex) {
			showDataBaseError(); 
		} catch (EnVarNoExistException ex) {
			showEnVarNotExistError(); 
		} catch (InterruptedIOException e) {
			showIOError(); 
		} catch (FileNoExistException ex) {
			showFileNotExistError(); 
		} catch (Exception ex) {
			ex.printStackTrace(); 
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}
        return flag;
	}

	/**
	 * Same exchange as the eight-argument overload, with the station list fixed to "nostation" and
	 * the overwrite flag fixed to "0".
	 */
	private String saveAsNode(String encryptString, String setName,
			String subSetName, String stationName, String nodeName,
			int bufferLen) {
		String flag = "";
		String r1 = "0";
		FileInputStream fis = null;
		try {
			File dir = new File(SystemConfig.getSystemWorkingDir() + "tempFile");
			if (!dir.exists()) {
				dir.mkdir();
			}
			File tempFile = new File(dir, subSetName);
			if (!tempFile.exists()) {
				tempFile.createNewFile();
			}
			fis = new FileInputStream(tempFile);
            byte[] tempbuffer = new byte[bufferLen]; 
            int length = fis.read(tempbuffer);
			encryptString = "saveas " + type + " " + time + " " + encryptString + " "
					+ nodeName + " " + setName + " " + subSetName + " " + stationName + " "
					+ length + " " + "nostation" + " " + r1;
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + encryptString);
			printStream.println(encryptString);
			printStream.flush();
			String  scoketReturn = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" scoketReturn:" + scoketReturn);
			if (scoketReturn.startsWith("databaseerror")) {
				throw new DataBaseException();
			}else if (scoketReturn.equals("nopermission")){ 
                flag = scoketReturn;
			}
            else{
				if (scoketReturn.equals("overwrite")) {
					int i = JOptionPane.showConfirmDialog(this.parentComponent, "文件存在，覆盖以前的版本吗?", "提示",
							JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

					if (i == JOptionPane.YES_OPTION) {
						String ss = "yes";
						if(Debug.DEBUG_SEND_F)
							System.out.println("CGIString:" + ss); 
						printStream.println(ss); 
						printStream.flush();
					} else {
						String ss = "no ";
						if(Debug.DEBUG_SEND_F)
							System.out.println("CGIString:" + ss);
						printStream.println(ss);
						printStream.flush();
						return scoketReturn;
					}

				}
				if (Debug.DEBUG_SEND_F)
                    
                    for(int i=0;i<tempbuffer.length;i++)
                        System.out.println("tempbuffer:"+tempbuffer[i]);  
                printStream.write(tempbuffer);                 
                printStream.flush();        
                flag = bufferedReader.readLine();                 
                if(Debug.DEBUG_RECEIVE_F)
                    System.out.println(" returnResult:" + flag);
                if(flag.startsWith("varnoexist")){
                    throw new EnVarNoExistException();
                }else if (flag.startsWith("filenoexist")) {
                    throw new FileNoExistException();
                }
                if (scoketReturn.equals("insert")&&flag.equals("finish"))
                    flag = "yesornotakein";
            }  
            fis.close();          
            
		} catch (DataBaseException ex) {
			showDataBaseError();
		} catch (EnVarNoExistException ex) {
			showEnVarNotExistError();
		} catch (InterruptedIOException e) {
			showIOError();
		} catch (FileNoExistException ex) {
			showFileNotExistError();
		} catch (Exception ex) {
			ex.printStackTrace(); 
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}
		return flag;
	}

	private java.util.Vector DisplayAllSet(String encryptString) {
		java.util.Vector setVector = new java.util.Vector();
		try {
			encryptString = "displayallset " + type + " " + time + " "
					+ encryptString;
			printStream.println(encryptString);
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + encryptString);
			printStream.flush();
			String s = "";
			// Keeps the first word of each line until a "#" line or end of stream. A blank line
			// adds a null element, because the tokenizer has no token.
			while ((s = bufferedReader.readLine()) != null) {
				if (s.startsWith("databaseerror")) {
					throw new DataBaseException();
				} else if (s.startsWith("#")) {
					break;
				} else {
					if(Debug.DEBUG_RECEIVE_F)
						System.err.println("tempString:" + s);
					StringTokenizer st = new StringTokenizer(s);
					String str2 = null;

					if (st.hasMoreTokens()) {
						str2 = st.nextToken();
					}
					setVector.add(str2);
				}
			}
		} catch (DataBaseException e) {
			showDataBaseError();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return setVector;
	}

	private java.util.Vector DisplayImage() {
		java.util.Vector imageVector = new java.util.Vector();
		try {
			String str2 = "displayimage " + type + " " + time;
			printStream.println(str2);
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + str2);
			printStream.flush();
			// The first line is only a status. "filenoexist" shows a dialog and returns an empty
			// vector; any other first line is discarded.
			String str1 = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" tempString:" + str1);
			if (str1.startsWith("filenoexist")) {
				throw new FileNoExistException();
			}
			StringTokenizer st = null;
			while ((str1 = bufferedReader.readLine()) != null) {
				if (str1.startsWith("#")) {
					break;
				} else {
					// Lines starting with "." are skipped. A blank line makes nextToken throw, and
					// the names gathered so far are returned.
					if (!str1.startsWith(".")) {
						st = new StringTokenizer(str1, " ");
						imageVector.add(st.nextToken());
					}
				}
			}
		} catch (FileNoExistException e) {
            showFileNotExistError();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imageVector;
	}

	private byte[] openImage(String str) {
		byte[] returnBuffer = null;
		try {
			String now = "openimage " + type + " " + time + " " + str;
			printStream.println(now);
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + now);
			printStream.flush();
			byte[] temp = new byte[50];
			// Same framing as OpenRotatePicture: a header of up to 50 bytes whose first word is
			// the length, then that many bytes. No error keywords are checked, so an error reply
			// ends in NumberFormatException and null.
			dataInputStream.read(temp, 0, 50);
			String s = new String(temp);
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println("tempString:" + s);
			StringTokenizer st = new StringTokenizer(s);
			String str2 = null;
			if (st.hasMoreTokens()) {
				str2 = st.nextToken();
			}
			int length = Integer.parseInt(str2);
			returnBuffer = new byte[length];
			dataInputStream.readFully(returnBuffer, 0, length);
		} catch (Exception e) {
			e.printStackTrace(); 
		}
		return returnBuffer;
	}

	private boolean getVersion() {
		boolean b = false;
		java.util.Vector v = null;
		try {
			printStream.println("getVersion");
			printStream.flush();
			// Only the exact line "version 1" gives true; "version 0", any other line, or a
			// failure gives false.
			String str2 = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" tempString:" + str2);
			
			if (str2.startsWith("databaseerror")) {
				throw new DataBaseException();
			} else if (str2.equals("version 0")) {
				b = false;
			} else if (str2.equals("version 1")) {
				b = true;
			}
        } catch (DataBaseException e) {
            showDataBaseError();
		} catch (Exception e) {
			e.printStackTrace();
		}    
		return b;
	}

	/**
	 * Two phases run on one stream. First, lines up to "#" form the "allSetNames" vector. Then set
	 * blocks follow until "end###": "setname:S" names a set, "# g" opens sub-group g, later plain
	 * lines add their first word to g's vector until "*", and "@@" stores and closes the set.
	 */
	private Hashtable getAllSetNames(String str) {
		java.util.Hashtable ht = new java.util.Hashtable();
		java.util.Vector setNames = new java.util.Vector();
		try {
			String str2 = "allsetstructure " + type + " " + time + " " + str;
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + str2);
			printStream.println(str2); 
			printStream.flush();
			while ((str2 = bufferedReader.readLine()) != null) {
				if (str2.startsWith("databaseerror")){
					throw new DataBaseException();
				}else if (str2.startsWith("#")){ 
					break;
				}
				else {
					setNames.add(str2);
				}
			}
			String temp = null;
			String temp2 = null;
			String subName = null;
			boolean bl = false;	//#
			boolean bl2 = false; //*
			
			java.util.Vector vector1 = new java.util.Vector();
			java.util.Vector vector2 = new java.util.Vector();
			java.util.Hashtable map = new java.util.Hashtable();
			java.util.Vector subNames = new java.util.Vector();
			StringTokenizer st = null;
			// For the lines "setname:S", "# g", "a.epp x", "*", "b.epp x", "@@", "end###", the
			// result holds S → [a.epp, b.epp] and "@sub S@" → {g → [a.epp], "@subNames@" → [g]}.
			// Plain lines inside a group go into both the group and the set vector. A blank line
			// makes nextToken throw, and what was built so far is kept.
			while((str2 = bufferedReader.readLine()) != null){ 
				
				st = new StringTokenizer(str2);
				temp2 = st.nextToken();				
				if(str2.startsWith("setname:")){
					temp = str2.substring(8);
				}
				if(str2.startsWith("#")){
					vector2 = new java.util.Vector();
					subName = st.nextToken();
					subNames.add(subName);
					bl = true;
					bl2 = false;
				}
				if(str2.startsWith("*")){
					bl2 = true;
					bl = false;
				}				
				if(!str2.startsWith("#")){
					if(bl)
						vector2.add(temp2);
				}
				if(bl2){
					map.put(subName, vector2);
				}
				if(str2.startsWith("@@")){
					map.put("@subNames@",subNames);
					ht.put(temp,vector1);
					ht.put("@sub "+temp+"@", map);
					subNames = new java.util.Vector();
					map = new java.util.Hashtable();
					vector1 = new java.util.Vector();
				}
				if (str2.startsWith("databaseerror")){
					throw new DataBaseException();
				}else if(str2.startsWith("end###")){
					break;
				}else if(str2.startsWith("#")){
					continue;
				}else if(str2.startsWith("*")){
					continue;
				}else if(str2.startsWith("setname:")){
					continue;
				}else if(str2.startsWith("@@")){
					continue;
				}
				vector1.add(temp2);
				
			}			
		} catch (DataBaseException e) {
            showDataBaseError();
		}  catch (Exception e){
			e.printStackTrace();
		}
		
		// Added even after an error, so callers can rely on this key.
		ht.put("allSetNames",setNames);		
		return ht;	
	} 
  /**
   * 向服务器写入配置参数信息
   * 
   * @param v Vector
   */
  private void writeFile(Vector v) {

    // Sends "writefile", then one line with every element followed by a space; for example,
    // ["a","b"] gives "a b ". Elements must be Strings, and no reply is read.
    String str = "writefile";
    if(Debug.DEBUG_SEND_F)
			System.err.println("CGIString:" + str); 
    printStream.println(str);
    printStream.flush(); 
    str = "";
    for (int i = 0; i < v.size(); i++) {
      str = str + (String) v.get(i)+" ";
    }
    if(Debug.DEBUG_SEND_F)
        System.out.println("data:" + str);
    printStream.println(str);
    printStream.flush();
  }
	private void readFile(Vector v) {
		String str = "readfile";
		if(Debug.DEBUG_SEND_F)
			System.err.println("CGIString:" + str); 
		printStream.println(str);
		printStream.flush(); 
		str = "";
		// A single read of at most 1500 bytes; the rest of the buffer stays zero. The text is
		// split on newlines, and pieces that trim to nothing, such as the zero padding, are
		// dropped.
		byte[] b = new byte[1500];
		try {
			inputStream.read(b, 0, 1500);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		str = new String(b);  
		StringTokenizer st = new StringTokenizer(str, "\n");
		String str2 = null;
		while (st.hasMoreTokens()) {
			str2 = st.nextToken();
			if (!str2.trim().equals(""))
				v.add(str2);
		}
	}

	private java.util.Vector getAllSetNameAndType() {
		java.util.Vector setType = new java.util.Vector();
		try {
			// Reply lines alternate name and type until "#", and are paired as [[name, type],
			// ...]; for example, A, scada, B, dms gives [[A, scada], [B, dms]]. An odd count
			// leaves a final one-element pair.
			String str = "getallset  " + type + " " + time;
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + str); 
			printStream.println(str);
			printStream.flush();
			while ((str = bufferedReader.readLine()) != null) {
				if (str.startsWith("databaseerror")) {
					throw new DataBaseException();
				} else {
					if(Debug.DEBUG_RECEIVE_F)
						System.err.println("tempString:" + str); 
					if (str.startsWith("#")) {
						break;
					} else {
						setType.add(str);
					}
				}
			}
        } catch (DataBaseException e) {
            showDataBaseError();
		} catch (Exception e) {
			e.printStackTrace();
		}
		java.util.Vector v = new java.util.Vector();
		for (int i = 0; i < setType.size(); i++) {
			if (i % 2 == 0) {
				Vector temp = new Vector();
				temp.add(setType.get(i).toString());
				v.add(temp);
			} else {
				((Vector) v.get(v.size() - 1)).add(setType.get(i).toString());
			}
		}
		return v;
	}

	private Vector getAllTypeNames() {
		// Collects element 1 of each pair, dropping repeats and keeping first-seen order:
		// [[A,scada],[B,dms],[C,scada]] gives [scada, dms].
		Vector v = this.getAllSetNameAndType();
		Vector typeNames = new Vector();
		for (int i = 0; i < v.size(); i++) {
			String typeName = ((Vector) v.get(i)).get(1).toString();
			if (!typeNames.contains(typeName))
				typeNames.add(typeName);
		}
		return typeNames;
	}

	private DefaultMutableTreeNode OpenSet(String subSetName, String setName,
			String nodeName) {
		// The root is labelled with the first parameter; the command sends the second parameter,
		// then the first.
		PictureNode node = new PictureNode(subSetName, "open");
		PictureNode NodeCur = null;
		try {
			String temp = "openset " + type + " " + time + " " + setName + " "
					+ subSetName;
			if (Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + temp); 
			printStream.println(temp);
			printStream.flush();
			Vector name = new Vector();
			Vector v1 = new Vector();
			while ((temp = bufferedReader.readLine()) != null) {
				if (temp.startsWith("databaseerror")) {
					throw new DataBaseException();
				} else if (temp.startsWith("@@")) {
					break;
				} else {
					PictureNode child;
					StringTokenizer st = null;
					st = new StringTokenizer(temp);
					// Three-word lines lose their last word, and the rest is read as (name, owner)
					// pairs. "# d" starts directory d and makes it current, and "* *" sorts the
					// pending files into the current directory. Files before any directory go
					// straight to the root list.
					if (st.countTokens() == 3) {
						st = new StringTokenizer(temp.substring(0, temp.lastIndexOf(" ")));
					}

					while (st.hasMoreTokens()) {
						String temp0 = st.nextToken();
						// A line with an odd number of remaining words makes nextToken throw. The
						// catch then returns the root with no children, because sorting is
						// skipped.
						String temp1 = st.nextToken();
						if (temp0.equals("#")) {
							child = new PictureNode(temp1, "open", temp1);
							NodeCur = child;
							name.add(child);
						} else if (temp1.equals(nodeName)) {
							child = new PictureNode(temp0, "takeout", temp1);
							if (NodeCur == null) {
								name.add(child);
							} else {
								v1.add(child);
							}
						} else if (temp1.equals("nobody")) {
							child = new PictureNode(temp0, "normal", temp1);
							if (NodeCur == null) {
								name.add(child);
							} else {
								v1.add(child);
							}
						} else if (temp0.equals("*")) {
							sortedDirNode(v1, NodeCur);
							v1 = new Vector();
						} else { //takein state
							child = new PictureNode(temp0, "takein", temp1);
							if (NodeCur == null) {
								name.add(child);
							} else {
								v1.add(child);
							}
						}
					}
				}
			}
			sortedRootNode(name, node);
		} catch (DataBaseException e) {
			e.printStackTrace();
            showDataBaseError();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return node;
	}

	/**
	 * Copies the vector into an array, orders it with SortChineseStr, and appends the nodes to
	 * root in that order.
	 */
	private PictureNode sortedRootNode(Vector v, PictureNode root) {
		DefaultMutableTreeNode[] nodeArray = new DefaultMutableTreeNode[v
				.size()];
		for (int i = 0; i < v.size(); i++) {
			nodeArray[i] = (DefaultMutableTreeNode) v.get(i);
		}
		DefaultMutableTreeNode[] center = SortChineseStr.getInstance()
				.getComparedChineseString(nodeArray);
		for (int i = 0; i < center.length; i++) {
			root.add(center[i]);
		}
		return root;
	}

	/**
	 * Same ordering as sortedRootNode, applied to one directory's files; curNode must not be null.
	 */
	private DefaultMutableTreeNode sortedDirNode(Vector v,
			DefaultMutableTreeNode curNode) {
		DefaultMutableTreeNode[] nodeArray = new DefaultMutableTreeNode[v
				.size()];
		for (int i = 0; i < v.size(); i++) {
			nodeArray[i] = (DefaultMutableTreeNode) v.get(i);
		}
		DefaultMutableTreeNode[] center = SortChineseStr.getInstance()
				.getComparedChineseString(nodeArray);
		for (int i = 0; i < center.length; i++) {
			curNode.add((PictureNode) center[i]);
		}
		return curNode;
	}

	private Vector OpenSetNormal(String subSetName, String setName) {
		Vector v = new Vector();
		try {
			String temp = "openset " + type + " " + time + " " + setName
					+ " " + subSetName;
			if (Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + temp);
			printStream.println(temp);
			printStream.flush();

			// Collects raw lines until "@@", then sortFileVec regroups them.
			while ((temp = bufferedReader.readLine()) != null) {
				if (temp.startsWith("databaseerror")) {
					throw new DataBaseException();
				} else if (temp.startsWith("@@")) {
					break;
				} else {
					v.add(temp);
				}
			}
		} catch (DataBaseException e) {
			e.printStackTrace();
            showDataBaseError();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Vector sortedV = sortFileVec(v);
		return sortedV;
	}

	/**
	 * Emits each "# " header, then its group's lines sorted by SortChineseStr, then the "* *"
	 * marker; for example, ["# d", "b", "a", "* *"] gives ["# d", a, b, "* *"] when the sorter
	 * puts a first. Lines not followed by "* *" before the next "# " header or the end are
	 * dropped, since v0 is reset at each header.
	 */
	private Vector sortFileVec(Vector v) {
		Vector sortedV = new Vector();
		Vector v0 = new Vector();
		Vector sortV = new Vector();
		for (int i = 0; i < v.size(); i++) {
			if (v.get(i).toString().startsWith("# ")) {
				v0 = new Vector();
				sortedV.add(v.get(i));
			} else if (v.get(i).equals("* *")) {
				sortV = SortChineseStr.getInstance().getComparedChineseString(v0);
				for (int j = 0; j < sortV.size(); j++) {
					sortedV.add(sortV.get(j));
				}
				sortedV.add(v.get(i));
			} else{
				v0.add(v.get(i));
			}
		}
		return sortedV;
	}

	/**
	 * Like DisplayImage but keeps whole lines, "name seconds", which updateImages splits on a
	 * single space.
	 */
	private Vector DisplayImageWithFileTime() {
		Vector imageVector = new Vector();
		try {
			String s1 = "displayimage " + type + " " + time;
			printStream.println(s1);
			printStream.flush();
			s1 = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" tempString:" + s1);
			if (s1.startsWith("filenoexist")) {
				throw new FileNoExistException();
			}
			while ((s1 = bufferedReader.readLine()) != null) {
				if (!s1.startsWith("#")) {
					if (!s1.startsWith(".")) {
						imageVector.add(s1);
					}
				} else {
					break;
				}
			}
		} catch (FileNoExistException e) {
			showFileNotExistError();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imageVector;
	}

	private void updateImages(String localDir, String ip) {
		// A second connection fetches the remote list with times and is closed before this
		// instance's own exchange starts, so the two replies never share a stream.
		LocalFileAccess lfa = new LocalFileAccess(null, ip);
		Vector remoteImages = lfa.DisplayImageWithFileTime();
		lfa.ScoketDisConnect();
		lfa = null;
		
		byte[] temp = new byte[50];
		FileOutputStream fos = null;
		// The session is "getAllImages", then one "name localSeconds" line per file that differs,
		// each answered by a header of up to 50 bytes, and finally "###".
		String now = "getAllImages " + type + " " + time;
		printStream.println(now);
		printStream.flush();
		for (int i = 0; i < remoteImages.size(); i++) {
			String info = (String)remoteImages.get(i);
			String[] array = info.split(" ");
			String fileName = array[0];
			long fileTime = Long.parseLong(array[1]);
			File localFile = new File(localDir + fileName);
			// Names that resolve outside localDir, such as "../x", are skipped.
			if (!isWithinLocalDir(localDir, localFile)) {
				System.err.println("skip image " + fileName);
				continue;
			}
			// Local time in seconds; a missing file gives 0, so it is always requested. Times
			// within one second count as equal: remote 1000 with local 999 is skipped, while local
			// 998 is requested.
			long localFileTime = localFile.lastModified()/1000;
			if(localFileTime % 2 == 0){
			}
			if (Math.abs(fileTime - localFileTime) > 1) {
				String opr = fileName + " " + localFileTime;
				printStream.println(opr);
				if (Debug.DEBUG_SEND_F)
					System.err.println("CGIString:" + opr);
				printStream.flush();
				try {
					inputStream.read(temp, 0, 50);
				} catch (Exception e) {
				}
				String tempString = new String(temp);
				// Only a header starting with "D" carries a file: "D <seconds> <length>". Exactly
				// length bytes are then read and written over the local file, whose time is then
				// set to the server's. Any other header downloads nothing.
				if (tempString.startsWith("D")) {
					StringTokenizer st = new StringTokenizer(tempString);
					String header = st.nextToken();
					long time = Long.parseLong(st.nextToken());
					String fileLength = st.nextToken();
					byte[] contr = new byte[Integer.parseInt(fileLength)];
					try {
						dataInputStream.readFully(contr, 0, Integer.parseInt(fileLength));
						fos = new FileOutputStream(localFile);
						fos.write(contr, 0, Integer.parseInt(fileLength));
						fos.close();
					} catch (Exception e) {
						e.printStackTrace();
						System.out.println("fos error  " + fileName);
					} finally {
						try {
							fos.close();
						} catch (Exception e) {
						}
					}
					localFile.setLastModified(time * 1000);
				}
			}
		}
		// Not flushed here; it reaches the server when ScoketDisConnect closes the PrintStream,
		// which flushes it.
		String operation = "###";
		if (Debug.DEBUG_SEND_F)
			System.out.println("CGIString:" + operation);
		printStream.println(operation);
	}
	private static boolean isWithinLocalDir(String localDir, File localFile) {
		try {
			// localDir + "x" names a file directly inside the folder that localDir + fileName
			// points into, so its canonical parent is that folder, with or without a trailing
			// separator. For "/h/img/", the base is "/h/img/", and "/h/img/../etc/p" canonicalizes
			// to "/h/etc/p" and fails. The appended separator stops "/h/img2/p" matching "/h/img",
			// and a canonicalization failure gives false.
			String basePath = new File(localDir + "x").getCanonicalFile().getParent();
			if (basePath == null) {
				return false;
			}
			if (!basePath.endsWith(File.separator)) {
				basePath = basePath + File.separator;
			}
			return localFile.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}

	private String getstationname(String str){
		String returnstr = null;
		// Returns the single reply line, or null on a read failure or closed stream.
		String now = "getstationname " + type + " " + time + " " + str;
		printStream.println(now);
		if(Debug.DEBUG_SEND_F)
			System.err.println("CGIString:" + now);
		printStream.flush();
		try {
			returnstr = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" tempString:" + returnstr);
		} catch (IOException ex) {
			
		}
		return returnstr;
	}
   
	private synchronized java.util.Vector getAlarmFile(String setName,
			String subSetName, String startDate, String endDate,
			String startTime, String endTime, String stationName,String strFilter) {
        			
        if (Debug.DEBUG_TIME_F)
            timeS = System.currentTimeMillis();
        
		java.util.Vector v = new java.util.Vector();
		String str, str0;
		byte[] buf;
		
		exit:
		try {
      // Unlike most commands here, this one carries no type or time words.
      str =
          "getalmfile " + setName + " " + subSetName +
          " " + startDate + " " + endDate + " " + startTime + " " +
          endTime + " " + stationName +
          " " + strFilter;
			printStream.println(str);
			
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + str);
			printStream.flush();
			
			//读取状态标志信息
			str = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
          System.err.println(" successFlag:" + str);
			// The first line is a status compared exactly with the FLAG_ constants. filenotexist
			// returns null silently, while filetoolarge and any unknown status return null after a
			// dialog. A missing status line makes equals throw and leads to the network-error
			// dialog.
			if (str.equals(FLAG_FILENOTEXIST)) {
				return null;
			}else if (str.equals(FLAG_FILETOOLARGE)) {
				this.showFileTooLargeEror();
				return null;
			} else if (str.equals(FLAG_SUCCESS)) {
				//读取服务器返回的查询文件
				for(;;){
					// Records run until the server closes the stream; break exit jumps past the
					// try to the timing report and the return.
					str0 = bufferedReader.readLine();
					if(Debug.DEBUG_RECEIVE_F)
						System.out.println(" line:" + str0);
					if (str0 == null) 
						break exit;
					
					buf = str0.getBytes();
					// Only lines whose bytes in the platform default charset number exactly 192
					// are parsed; others are skipped. Columns are cut by byte offset at 0–8, 8–81,
					// 81–93, 93–118, 118–134, 134–148, 148–171 and 171–191, each trimmed.
					if(buf.length != 192)
						continue;
					
					// 每行为定长记录，按固定列宽拆分
					java.util.Vector row = new java.util.Vector();
					row.add(new String(buf,0,8).trim());       //段号  alarmNo
					row.add(new String(buf,8,73).trim());      //描述信息  alarmDesc
					row.add(new String(buf,81,12).trim());     //报文 asdu
					row.add(new String(buf,93,25).trim());
					row.add(new String(buf,118,16).trim());
					row.add(new String(buf,134,14).trim());
					row.add(new String(buf,148,23).trim());
					row.add(new String(buf,171,20).trim());
					v.add(row);
				}	
			} else {
				showServiceError();      
				System.out.println("return flag error!(" + str +")");
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
            showIOError();
            return null;
		}
		
		if (Debug.DEBUG_TIME_F) {
            timeE = (System.currentTimeMillis() - timeS)/1000;
            System.err.println("人机代理取数所消耗时间(filetran)："+timeE+" 秒");
        }        
		return v;
	}
	
	private synchronized Vector getSoeFile(String encryptString, String stEndDate, 
		int iBegin, int iCount) {
		
		//格式化时间
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dtTmp = new Date();
		
		java.util.Vector v = new java.util.Vector();
		String str, str0;
		String tmp[] = null;
        
		exit:
        try {

            // Sends "soehis" followed by the four arguments, with no type or time words.
            str = "soehis " + encryptString + " " + stEndDate + " " + iBegin + " " + iCount;
            if (Debug.DEBUG_SEND_F)
                System.err.println("CGIString:" + str);

            printStream.println(str);
            printStream.flush();

            //读取状态标志信息
            str = bufferedReader.readLine();
            if (Debug.DEBUG_RECEIVE_F)
                System.err.println(" successFlag:" + str);
            if (str.equals(FLAG_FILENOTEXIST)) {
                return null;
            } else if (str.equals(FLAG_FILETOOLARGE)) {
                this.showFileTooLargeEror();
                return null;
            } else if (str.equals(FLAG_SUCCESS)) {
                //成功，服务器已经发送数据
                int j=1;
                for (; ; ) {
                    str0 = bufferedReader.readLine();
                    if (Debug.DEBUG_RECEIVE_F)
                        System.out.println(" line:" + str0);
                    if (str0 == null) {
                        break exit;
                    }
                    else{
                        if(str0.length() == 0){
                            continue;
                        }
                        // Each non-empty line holds a serial, epoch seconds, a third field and
                        // free text; nextToken("") returns the rest of the line because the
                        // delimiter set becomes empty. A first line "17 3600 250 text here" gives
                        // ["1", 3600 s formatted in the default time zone, "250", "text here",
                        // "17"]. A line with fewer words throws, and the method returns null after
                        // a network-error dialog.
                        StringTokenizer st = new StringTokenizer(str0," \t");
                        tmp = new String[8];
                        tmp[2] = st.nextToken().trim();//序号
                        tmp[5] = st.nextToken().trim();//时间
                        tmp[6] = st.nextToken().trim();//秒
                        tmp[7] = st.nextToken("").trim();//内容
                        Vector vtmp = new Vector();
                        vtmp.add(String.valueOf(j));
                        j++;
                        dtTmp.setTime(Long.parseLong(tmp[5])*1000);
                        vtmp.add(format.format(dtTmp));
                        vtmp.add(tmp[6]);
                        vtmp.add(tmp[7]);
                        vtmp.add(tmp[2]);
                        v.add(vtmp);
                    }
                }
            } else {
                showServiceError();
                System.out.println("return flag error!(" + str + ")");
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.showIOError();
            return null;
        }
				
		return v;
	}		

	private long getPicLastModifyTime(String picInfo, String dynamic) {
		long t = 0;
		try {
			// The third word is always 0, because t is still 0 when the command is built; picInfo
			// and dynamic are separated by two spaces. The reply line is parsed as a long, and any
			// failure returns 0.
			String str = "getfiletime " + type + " " + t + " " + picInfo + "  " + dynamic;
			printStream.println(str);
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + str);
			printStream.flush();
			str = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" tempString:" + str);
			t = Long.parseLong(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

	private void showFileTooLargeEror() {
		showError("文件长度过大，请核对");
	}

	private void showServiceError() {
		showError("服务失败，请与管理员联系");
	}

	private java.util.Vector DisplayStName(String encryptString,
			String subSetName) {
		java.util.Vector v = new java.util.Vector();
		try {
			String str = "displayfiledirstname " + type + " " + time + " "
					+ encryptString + " " + subSetName;
			printStream.println(str);
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + str);
			printStream.flush();
			String s = "";
			while ((s = bufferedReader.readLine()) != null) {
				if (s.startsWith("databaseerror")) {
					throw new DataBaseException();
				} else if (s.startsWith("#")) {
					break;
				} else {
					if(Debug.DEBUG_RECEIVE_F)
						System.err.println("tempString:" + s);

					java.util.Vector v2 = new java.util.Vector();
					StringTokenizer st = new StringTokenizer(s);
					while (st.hasMoreTokens()) {
						v2.addElement(st.nextToken());
					}
                    
                    if (v2.size() == 0)
                        continue;
                    else{
                        // The extension is everything after the first dot, so "a.b.epp" yields
                        // "b.epp" and fails both tests, while a name without a dot is compared
                        // whole. Rows also need at least three words, with the third not
                        // "nostation"; for example, "x.epp owner st1" is kept under option 0.
                        String fileHead = v2.get(0).toString();
                        String kzm =
                            fileHead.substring(fileHead.indexOf(".") + 1,
                                               fileHead.length());
                        // 按推图选项筛选 *.epp 或 *.epp/*.lwc 文件
                        if ((getPushTable_Option_SwithArea() == 0 &&
                            kzm.equals("epp"))
                            ||
                            (getPushTable_Option_SwithArea() == 1 && (kzm.
                            equals
                            ("epp") || kzm.equals("lwc")))) {
                            if (v2.size() > 2) {
                                if(!v2.get(2).toString().equals("nostation"))
                                    v.add(v2);
                            } else {
                                System.err.println(v2 + ":有问题！");
                            }
                        }
                    }
				}
			}
          } catch (DataBaseException e) {
              showDataBaseError();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}

	/**
	 * Host name of this machine, or "unknownode" if it cannot be resolved; saveAs sends it as the
	 * node word.
	 */
	private String getNodeName() {
		InetAddress addr = null;
		String s;
		try {
			addr = InetAddress.getLocalHost();
			s = addr.getHostName().toString();
		} catch (Exception e) { 
			s = "unknownode";
		}
		return s;
	}


	private String copyNode(String orgFileName, String descFileName) {
		String returnStr = "";
		try {
            
			String temp = "copysave " +type+" " + time + " " + orgFileName
					+ " " + descFileName;
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + temp);
			printStream.println(temp);
			printStream.flush();
			returnStr = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" scoketReturn:" + returnStr);
			// Any reply other than "overwrite" is returned at once. On "overwrite" the user is
			// asked: yes sends "yes" and returns the server's second line, while no sends "no" and
			// returns "overwrite" without reading more. A null first reply throws, and null is
			// returned.
			if (!returnStr.equals("overwrite")) {
				return returnStr;
			}
			int i = JOptionPane.showConfirmDialog(this.parentComponent, "文件存在，覆盖以前的版本吗?",
					"提示", JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
			if(i == JOptionPane.YES_OPTION){
 				temp = "yes";
				if(Debug.DEBUG_SEND_F)
					System.out.println("CGIString:" + temp); 
				try {
					printStream.println(temp);
					if(Debug.DEBUG_SEND_F)
						System.out.println("CGIString:" + temp); 
					printStream.flush();
					returnStr = bufferedReader.readLine();
					if(Debug.DEBUG_RECEIVE_F)
						System.out.println(" scoketReturn:" + returnStr);
				} catch (InterruptedIOException e) {
					showIOError(); 
				}catch (Exception ex) {
					ex.printStackTrace();
				}
				return returnStr;
 			}
 			temp = "no";
 			if(Debug.DEBUG_SEND_F)
				System.out.println("CGIString:" + temp); 
			printStream.println(temp);
			printStream.flush();

		} catch (InterruptedIOException e) {
            showIOError();
		} catch (Exception ex) {
			ex.printStackTrace();     
		}
		return returnStr;
	}
   
	private boolean deleteFile(String set, String subSet, String pic,
								String locSetName, String locSubSet){
		String str = "";                  
		try {
			// Uses the same command word as DeleteNode but with five operands.
			str = "deletepicture " + type + " " + time+ " " + set+ " " + 
					subSet +" "+pic+" "+locSetName+" "+locSubSet;
			printStream.println(str);
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + str);
			printStream.flush();            
            
			str = bufferedReader.readLine();             
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" resultString:" + str);
			if (str.startsWith("databaseerror")) {
				throw new DataBaseException();
			} else if (str.startsWith("varnoexist")) {
				throw new EnVarNoExistException();
			}
        } catch (DataBaseException e) {
            showDataBaseError();
            return false;
        } catch (EnVarNoExistException e) {
            showEnVarNotExistError();
            return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}     
		// Any reply other than the two error keywords counts as success. The connection is closed
		// here, before the helper closes it again.
		ScoketDisConnect();
		return true;
	}

	private boolean deleteSubSet(String set, String subSet, String locSetName) {
		try {
			String temp = "deletedir " + type + " " + time + " " + set
					+ " " + locSetName + " " + subSet;
			printStream.println(temp);
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + temp);
			printStream.flush();
            
			temp = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" resultString:" + temp);
			if (temp.startsWith("databaseerror")) {
				throw new DataBaseException();
			} else if (temp.startsWith("varnoexist")) {
				throw new EnVarNoExistException();
			} else if (temp.startsWith("notempty")) {
				String flag = "hasFile";
				return false;
			}
        } catch (DataBaseException e) {
            showDataBaseError();
            return false;
		} catch (EnVarNoExistException e) {
            showEnVarNotExistError();
            return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		ScoketDisConnect();
		return true;
	}

	private boolean deleteSet(String encryptString) {
		try {
			String temp = "deleteset " + type + " " + time + " " + encryptString;
			printStream.println(temp);
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + temp);
			printStream.flush();            
			temp = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" resultString:" + temp);
			// Only a "databaseerror" reply gives false; a closed stream makes startsWith throw,
			// which also gives false.
			if (temp.startsWith("databaseerror")) {
				throw new DataBaseException();
			}
        } catch (DataBaseException e) {
            showDataBaseError();
            return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		ScoketDisConnect();
		return true;
	}

	private boolean createSubSet(String set, String subSet, String rights) {
		try {
			String temp = "createsubset " + type + " " + time + " " + set
					+ " " + subSet + " " + rights + " node";
			printStream.println(temp);
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + temp);
			printStream.flush();
			temp = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" resultString:" + temp);
			// The null guard means a connection closed without a reply still counts as success
			// here, unlike createSet, where a null reply throws and gives false.
			if (temp != null && temp.startsWith("databaseerror")) {
				throw new DataBaseException();
			}
        } catch (DataBaseException e) {
            showDataBaseError();
            return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		ScoketDisConnect();
		return true;
	}

	private boolean createSet(String encryptString, String nodeName) {
		try {
			String temp = "createset " + type + " " + time + " " + encryptString
					+ " " + nodeName;
			printStream.println(temp);
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + temp);
			printStream.flush();
			temp = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" resultString:" + temp);
			if (temp.startsWith("databaseerror")) {
				throw new DataBaseException();
			}
        } catch (DataBaseException e) {
            showDataBaseError();
            return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		ScoketDisConnect();
		return true;
	}

	private boolean saveAs(String set,String dir,String fileName,String stationName,byte[] bf){
		String typeName ="";

		try{ 
			
			// Uploads bytes held in memory. The words after time are set, station, dir, file name,
			// this host's name, the byte count and "notstation".
			String encryptString = "saveas " + type + " " + time + " " + set +" "+stationName+" "+dir
					+ " " + fileName+" "+getNodeName() + " " + bf.length+" notstation";
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + encryptString);
			printStream.println(encryptString);
			printStream.flush();
			String  scoketReturn = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)
				System.err.println(" scoketReturn:" + scoketReturn);
			if (scoketReturn.startsWith("databaseerror")) {
				throw new DataBaseException("数据库服务出错");
			}else if (scoketReturn.equals("nopermission")){
                throw new DataBaseException("没有保存权限");
			}
			else{
				// An existing file is replaced without asking the user.
				if(scoketReturn.equals("overwrite")){
					String temp = "yes";
					printStream.println(temp);
					if(Debug.DEBUG_SEND_F)
						System.out.println("CGIString:" + temp);
					printStream.flush();
				}
				// A null array throws here and yields false.
				printStream.write(bf);
				if(Debug.DEBUG_SEND_F)
					System.out.println("data:" + bf);
				printStream.flush();
				typeName = bufferedReader.readLine();
				if(Debug.DEBUG_RECEIVE_F)
					System.out.println(" returnResult:" + typeName);
				if(typeName.startsWith("varnoexist")){
					throw new EnVarNoExistException();
				}else if (typeName.startsWith("filenoexist")) {
					throw new FileNoExistException();
				}
				if (scoketReturn.equals("insert")&&typeName.equals("finish"))
					typeName = "yesornotakein";
			}
		} catch (DataBaseException e) {
			showError(e.getMessage());
			return false;
		} catch (InterruptedIOException e) {
			showError("网络传输出错");
			return false;
		} catch (FileNoExistException e) {
            showError("图形文件不存在");
            return false;
		}catch (Exception e) {
			e.printStackTrace();
			return false;
		}  
		ScoketDisConnect();
		return true;
	}

	private java.util.Vector displaySet(String str) {
		java.util.Vector v = new java.util.Vector();
		try {
			// Same exchange as DisplayAllSet, except the database dialog text is given inline and
			// the connection is closed before returning.
			str = "displayallset " + type + " " + time + " " + str;
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + str); 
			printStream.println(str);
			printStream.flush(); 
			String temp0 = null;
			while ((temp0 = bufferedReader.readLine()) != null) {
				if (temp0.startsWith("databaseerror")) {
					throw new DataBaseException();
				} else if (temp0.startsWith("#")) { 
					break;
				} else {
					StringTokenizer st = new StringTokenizer(temp0);

					String temp1 = null;
					if (st.hasMoreTokens()) {
						temp1 = st.nextToken();
					} 
					v.add(temp1);
				} 
			}
          } catch (DataBaseException e) {
              showError("数据库服务出错");
		} catch (Exception e) {
			e.printStackTrace();
		}   
		this.ScoketDisConnect();
		return v;
	}			

	private Vector getSetSturctRawData(String encryptString, String setName) {
		Vector v = new Vector();
		try {
			String temp = "openset " + type + " " + time + " " + setName + " " + encryptString;
			printStream.println(temp);
			if(Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + temp);
			printStream.flush();
			// Reads every line until the server closes the stream. No terminator line is
			// recognised, so markers such as "@@" end up in the vector. Returns null on failure,
			// not a partial list.
			while ((temp = bufferedReader.readLine()) != null) {
				if (temp.startsWith("databaseerror")) {
					throw new DataBaseException();
				}
				v.add(temp);
			}
			return v;
		} catch (DataBaseException e) {
			e.printStackTrace();
			showError("数据库服务出错");
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
 
	/**
	 * 从本地缓存目录读取图形文件
	 */
	private synchronized java.util.Vector OpenBrowserPicture(String fileKey, String fileName,
			String nodeName, String variableString) {
        // Same cache layout as OpenPicture: path and key come from fileKey, giving
        // <user.home>/filetran/adtime/path/nodeName/key/fileName. A fileKey without a space throws
        // before the try.
        String path = fileKey.substring(0, fileKey.indexOf(' '));
        String key = fileKey.substring(fileKey.indexOf(' ') + 1);
        
		String dir = System.getProperty("user.home");
		StringBuffer sb=new StringBuffer();
        sb.append(dir).append(File.separatorChar).append("filetran").append(
				File.separatorChar).append("adtime").append(File.separatorChar);
		sb.append(path).append(File.separatorChar).append(nodeName).append(
				File.separatorChar).append(key).append(File.separatorChar).append(fileName);
    
		File file = new File(sb.toString());
		FileInputStream fis = null;
        
		try{ 
			java.util.Vector vt = new java.util.Vector();
			Object obj = null;
            String fileTime = file.lastModified()+"";
			fis = new FileInputStream(file);
			ObjectInputStream ois = new ObjectInputStream(
					new BufferedInputStream(fis));
			// Returns [modification time in ms as a String, the single deserialized object], or
			// null on any read or class failure.
			obj = ois.readObject();
            vt.add(fileTime);
			vt.add(obj); 
			return vt;
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			return null;
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
			return null;
		} finally{
			if(fis != null){
				try {
					fis.close();
				} catch (IOException e) {}
			}
			
		}
	}

   private boolean modifyPicStationName(String oldStName, String newStName,
            String cgpFile, String strSection) {
        String str = "";
        String result = null;
        // The literal word "dis" sits between the new station name and cgpFile. Only "success"
        // gives true; "filenotexist" shows a dialog and gives false; anything else, including a
        // failed read that leaves result null, is logged and gives false.
        str = "modifystationname " + type + " " + time + " " + oldStName + " " + newStName+" dis "+cgpFile+" "+strSection;
		if(Debug.DEBUG_SEND_F)
			System.err.println("CGIString:" + str);
        printStream.println(str);
        printStream.flush();
        try {
            result = bufferedReader.readLine();
            if(Debug.DEBUG_RECEIVE_F)
                System.err.println(" tempString:" + result);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if ("filenotexist".equals(result)) {
            this.showFileNotExistError();
            return false;
        }
        if ("success".equals(result)) {
            return true;
        }
        System.err.println("unkown result" + result);
        return false;
    }
   
	private Vector readFile(String set,String pic,String path,String name){
		// Set and picture are joined with "/" into one word. The reply is framed as in
		// downloadPic: a 25-byte status, a 25-byte time in seconds, then raw data until the server
		// closes the stream.
		String orgString = "readfile "+type+" "+time+" "+set+"/"+pic;
		printStream.println(orgString);
		if(Debug.DEBUG_SEND_F)
			System.err.println("CGIString:" + orgString);
		printStream.flush();
		Vector v = new Vector();
		byte[] temp = new byte[50];
		String flag = "";
		FileOutputStream fos = null;
        
		try {
            
			inputStream.read(temp, 0, 25);
			flag = new String(temp);
			if(flag.startsWith("databaseerror"))
				throw new DataBaseException();
			if(flag.startsWith("varnoexist")) 
				throw new EnVarNoExistException();  
			if(flag.startsWith("filenoexist"))
				throw new FileNoExistException();
            
			//取得图形文件的时间
			inputStream.read(temp, 0, 25);
			String adTime = new String(temp).trim();
            
			//开始接收图形文件
			byte[] buf=new byte[50];
			File srcFie = new File(path,name);
			// The local file is opened, and so truncated, before any file data is received.
			fos= new FileOutputStream(srcFie);
			ByteArrayOutputStream bais= new ByteArrayOutputStream();
			int read = -1;
			while ((read = inputStream.read(buf)) > 0){
				bais.write(buf, 0, read);
			}
			byte[] contr = bais.toByteArray();
			//写入本地文件时不含末尾7个字节
			fos.write(contr, 0, contr.length - 7);
			fos.flush();
			//关闭socket输入端
			inputStream.close();
			fos.close();
            
			v.add(srcFie);
			// The vector gets the complete received bytes, including the trailing 7 that the disk
			// copy omits; for 100 received bytes the file holds 93.
			v.add(bais.toByteArray()); 
			try{                
				srcFie.setLastModified(Long.parseLong(adTime)*1000);
			}catch (Exception e){
				System.err.println("fileTime="+adTime);
			} 
			return v;
		} catch(IOException e) {
			e.printStackTrace();
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ex) {
				}
			}
			return v;
		} catch(DataBaseException e) {
			e.printStackTrace();
			return v;
		} catch (EnVarNoExistException e) {
			e.printStackTrace();
			return v;
		} catch(FileNoExistException e) {
			e.printStackTrace();
			return v;
		}
	}
  
	private String getFileTime(String set,String pic){
		// Sends the same "readfile" request but reads only the two header fields, then closes the
		// input and discards the file data. Success returns the trimmed time field; an error
		// status returns the untrimmed 50-character status string with its zero padding.
		String orgString = "readfile "+type+" " +time+" "+set+"/"+pic;
		printStream.println(orgString);
		if(Debug.DEBUG_SEND_F)
			System.err.println("CGIString:" + orgString);
		printStream.flush();
		byte[] temp = new byte[50];
		String flag = null;
        
		try {
			inputStream.read(temp, 0, 25);
			flag = new String(temp);
			if(flag.startsWith("databaseerror"))
				throw new DataBaseException();
			if(flag.startsWith("varnoexist")) 
				throw new EnVarNoExistException();  
			if(flag.startsWith("filenoexist"))
				throw new FileNoExistException();
			inputStream.read(temp, 0, 25);
			flag = new String(temp).trim();
			inputStream.close();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
   
   public static void main(String[] args){
	   // Reads one picture through the five-argument cache overload with fixed arguments, and
	   // prints the vector, or null if the cache file is missing.
	   Vector v = 
		   LocalFileAccess.SOCKET_OpenBrowserPicture(null, "guodiao scada", "dma.epp", "dis", null);
	   System.out.println(v);
   }
}
