/*
 * Talks to a remote picture and file service over a TCP socket using a line-based text protocol,
 * for a Swing client that opens, saves, lists and deletes pictures, sets and images. Most public
 * static SOCKET_ methods either hand the call to FileAccessClient when isRMIClient is set, or
 * build a FileAccess whose constructor connects at once, run one private command method and then
 * call ScoketDisConnect. A command method prints a space-separated request that usually carries
 * the static type and the instance time, then reads either text lines up to a marker such as "#"
 * or "@@", or a fixed-size header followed by raw bytes, a serialized object or XML. Server error
 * prefixes such as "databaseerror" become exceptions that end in a warning dialog, and the static
 * fields (type, ip, flag, the cached serverIP and serverPort) are shared by every instance.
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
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

import org.jdom.input.SAXBuilder;

import support.SystemConfig;
import support.version.VersionConfigure;
import support.version.VersionInfo;

/**
 * One instance holds one socket and its stream wrappers for a single exchange; the static callers
 * build it, run one command method on it and then disconnect it.
 */
public class FileAccess
{
    /**
     * Connects inside the constructor, so when it returns the stream fields are either set or,
     * after a failed connection, still null with a dialog already shown. ip is static, so this
     * assignment also changes the address that every other instance and later call sees.
     */
    private FileAccess(Component component, String s)
    {
        parentComponent = component;
        ip = s;
        init();
    }
    
    /**
     * Tries connectServer up to reConnectTimes times, which is 1, sleeping 10 ms after an
     * IOException or MidLayerAccessException before the next attempt; the first success returns at
     * once.
     */
    private void init() {
		int i = 0;
		while (i<reConnectTimes) {
			i++;			
			try {				
				connectServer();
				return;
			} catch (IOException ioe) {
				try {
					Thread.sleep(10);
				} catch (Exception e) {					
				}
			} catch (MidLayerAccessException e) {
				try {
					Thread.sleep(10);
				} catch (Exception e1) {					
				}
			}
		}		
		// After every attempt has failed, the cached address is dropped so the next instance asks
		// ServLocator again instead of retrying the same host and port.
		serverIP = null;
		serverPort = null;		
		showError("无法建立网络连接");
	}

    /**
     * Picks a route by the static ip: a literal "host_port" address connects directly, anything
     * else uses the cached serverIP and serverPort or a ServLocator lookup for the "filetran"
     * service. The stream wrappers are then created on the resulting socket, and an IOException is
     * thrown when no socket was obtained so that init can handle the retry.
     */
    private void connectServer() throws IOException, MidLayerAccessException {    	
    	boolean debuginfo = SystemConfig.getRunningState().equals("true");
    	
    	long t1 = System.currentTimeMillis();    	 
    	// The middle-layer flag is fetched from ServLocator only while the static is still -1, so
    	// the first connection in the process fixes it for every later picCompare call through
    	// Transact.readString.
    	if(flag == -1)
    	   flag = ServLocator.getFlag();
         // Example: ip "hostA_9000" splits at the first underscore into host "hostA" and port
         // 9000; an ip without an underscore, or null, takes the locator branch below.
         if (ip != null && ip.indexOf("_") != -1) {
         	
            String s = ip.substring(0, ip.indexOf("_"));
            String s1 = ip.substring(ip.indexOf("_") + 1, ip.length());
            try {               	
               fileSocket = new Socket(s, Integer.parseInt(s1));
               // timeout is 50000 ms, so a read that gets no data for that long throws
               // SocketTimeoutException, an InterruptedIOException that several command methods
               // turn into a network error dialog.
               fileSocket.setSoTimeout(timeout);
                           
            }catch (NumberFormatException numberformatexception) {               	
            
            } catch (IOException e) {
                           	
            	// After a first IOException the direct address gets up to three more tries,
            	// stopping at the first socket that opens.
            	for(int i=0;i<3;i++){
                try {
                   fileSocket = new Socket(s, Integer.parseInt(s1));
                   fileSocket.setSoTimeout(timeout);
                   break;
                } catch (IOException e2) {
                	e2.printStackTrace();
				  }
               }               
            }
            // fileSocket starts null on a new instance, so reaching here with null means no
            // attempt opened a socket.
            if (fileSocket == null)
               throw new IOException();   
        } else   {
     	   		
        try {        	
			// With no cached address the locator is asked; with one, the cached host and port are
			// reused directly, which skips the lookup for connections after the first success.
			if (serverIP==null || serverPort == null) {
				getSocket("filetran",ip);					
			} else {

				fileSocket = new Socket(serverIP, Integer.parseInt(serverPort));					
				fileSocket.setSoTimeout(timeout);
			}
        } catch (NumberFormatException nfe) {
			nfe.printStackTrace();
		} catch (IOException localIOException) {
            // A failed connect to the cached address falls back to a fresh locator lookup, so a
            // service that has moved is found again without clearing the cache first.
            try {
            	 getSocket("filetran",ip);
			} catch (MidLayerAccessException e) {
				if (debuginfo) {
					System.out.println("connect midbrowser error ~!!!!!!");
				}
				e.printStackTrace();
			}           
        } catch (MidLayerAccessException e) {
        	e.printStackTrace();
		}        		
          if (fileSocket==null) {
        	  throw new IOException();
          } else {
  			// Remembers the host and port of the socket that did open, in the statics shared by
  			// all instances, for the direct path next time.
  			serverIP = fileSocket.getInetAddress().getHostAddress().toString();
  			serverPort = String.valueOf(fileSocket.getPort());
  		}
        } 
        // All wrappers sit on the same socket streams. BufferedReader may read ahead past the end
        // of a line, so a command that has used bufferedReader must not then read raw bytes from
        // inputStream or dataInputStream; each command method here keeps to one kind of reader for
        // its reply.
        try {
           outputStream = fileSocket.getOutputStream();
           printStream = new PrintStream(outputStream);
           inputStream = fileSocket.getInputStream();
           dataInputStream = new DataInputStream(inputStream);
           inputStreamReader = new InputStreamReader(inputStream);
           bufferedReader = new BufferedReader(inputStreamReader);
        }catch (IOException localIOException1) {
            // If a stream cannot be obtained, everything opened so far is closed again.
            ScoketDisConnect();
        }
        
        // Connection timing is printed only when both the send-debug switch and the running-state
        // flag are on.
        if(Debug.DEBUG_SEND_F && debuginfo){
  		  long t2 = System.currentTimeMillis();
  		  System.err.println(" 建立连接时间: " + (t2-t1)+"毫秒");
  		}
        	
    }
    /**
     * Looks up the named service for the given address through ServLocator and opens a plain
     * socket to it; element 1 of the returned vector is taken as the host and element 2 as the
     * port. An empty vector leaves fileSocket untouched, and a failed connect only logs and
     * returns, so the caller detects failure by fileSocket still being null. No read timeout is
     * set on the socket opened here.
     */
    private void getSocket(String cs, String address) throws MidLayerAccessException {
    	boolean debuginfo = SystemConfig.getRunningState().equals("true");	
    	long t1 = System.currentTimeMillis();
    	
		Vector servInfo = ServLocator.socketInformation(cs, address);
	
		if(debuginfo)
			System.out.println("filetran info==="+servInfo);
		
		if (servInfo.size() != 0) {

				String ip = servInfo.get(1).toString().trim();// 取ip
				// A non-numeric port throws NumberFormatException; on the first lookup
				// connectServer catches it and then finds fileSocket still null.
				int port = Integer.parseInt(servInfo.get(2).toString());// 取端口
			
				if (ip != null) {
					try {
						fileSocket = new Socket(ip, port);
						if (fileSocket == null) {
							if (debuginfo) 
								System.out.println("openServer - Connect server " + ip + ":" + port + " Error!!");
							return;
						}
						if (debuginfo) {
							System.out.println("filetran : 人机建立连接！"+ip);
						}
					} catch (IOException ioe) {
						if (debuginfo) 
							System.out.println("openServer - Connect server " + ip + ":" + port + " Error!!");
						return;
					}
					finally
					{
						// The finally block prints the connect time on success and on failure
						// alike.
						if (debuginfo) {
							long t2 = System.currentTimeMillis();
							System.out.println("连接 " + ip + ":" + port + " 时间: " + (t2 - t1) + "毫秒");
						}
					}
				}
		}
	}
    /**
     * Closes each wrapper and then the socket, each in its own try, so that a null field or a
     * failing close does not stop the remaining closes. The SOCKET_ wrappers call it again after
     * methods that already call it themselves, and the repeated closes are absorbed the same way.
     */
    private void ScoketDisConnect()
    {
        try
        {
            bufferedReader.close();
        }
        catch(Exception localException) { }
        try {
           inputStreamReader.close();
        } catch(Exception localException1) { }
        try
        {
            dataInputStream.close();
        }
		catch(Exception localException2)
		{
		}
		try
		{
			inputStream.close();
		}
		catch(Exception localException3)
		{
		}
		try
		{
			printStream.close();
		}
		catch(Exception localException4)
		{
		}
		try
		{
			outputStream.close();
		}
		catch(Exception localException5)
		{
		}
		try
		{
			fileSocket.close();
		}
		catch(Exception localException6)
		{
		}
	}

	/**
	 * Message type 1 is JOptionPane.INFORMATION_MESSAGE; the modal dialog blocks the calling
	 * thread until dismissed, and a null parentComponent, as from SOCKET_get_file_time or the
	 * second instance in updateImages, makes Swing use its shared default frame.
	 */
	private void showError(String s)
	{
		JOptionPane.showMessageDialog(parentComponent, s, "警告", 1);
	}

	private void showDataBaseError()
	{
		showError("数据库服务出错");
	}

	private void showFileNotExistError()
	{
		showError("图形文件不存在");
	}

	private void showIOError()
	{
		showError("网络传输出错");
	}

	private void showEnVarNotExistError()
	{
		showError("服务器文件目录环境变量未设置");
	}

	/**
	 * type is static, so this changes the first field after the command word in every later
	 * request from any instance; the values declared here are ABSTIME (0) and LABELTIME (1).
	 */
	public static void setType(int i)
	{
		type = i;
	}

	/**
	 * time is sent as text; until it is set it is the four letters "null", which the server
	 * receives literally.
	 */
	public void setTime(String s)
	{
		time = s;
	}

	/**
	 * Argument roles follow saveNode: s is the picture name, s1 the MAC field, s2 the temp file
	 * name, s3 and s4 extra request fields, i the most bytes to read from the temp file, and s5
	 * the connection address. The connect, command and disconnect steps below are the pattern the
	 * other SOCKET_ wrappers share.
	 */
	public static String SOCKET_saveNode(Component component, String s, String s1, String s2, String s3, String s4, int i, String s5)
	{
		// When the static isRMIClient is set, the call is handed to FileAccessClient with the same
		// arguments and no socket is opened here.
		if(isRMIClient){
			return FileAccessClient.SOCKET_saveNode(component, s, s1, s2, s3, s4, i, s5);
		}
		// The address argument becomes the static ip before connecting, so it also decides which
		// route connectServer takes.
		FileAccess fileaccess = new FileAccess(component, s5);
		String s6 = fileaccess.saveNode(s, s1, s2, s3, s4, i);
		fileaccess.ScoketDisConnect();
		return s6;
	}

	public static String SOCKET_TakeIn(Component component, String s, String s1, String s2)
	{

		String s3 = null;
        if(s3 == null)
        {
        	try {
				throw new Exception("need code     agency.FileAccess.SOCKET_TakeIn");
			} catch (Exception e)
			{
				e.printStackTrace();
			}
        }
		return s3;
	}

	/**
	 * The last argument, s3, is the connection address; the others go to TakeIn in order, and its
	 * raw reply line comes back.
	 */
	public static String SOCKET_TakeIn(Component component, String picName, String s, String s1, String nodeName, String s3)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_TakeIn(component, picName, s, s1,
					nodeName, s3);
		}
		FileAccess fileaccess = new FileAccess(component, s3);
		String tempPicName = fileaccess.TakeIn(picName, s, s1, nodeName);
		fileaccess.ScoketDisConnect();
		return tempPicName;
	}

	/**
	 * In RMI mode no request is made: a notice is printed and "permission" is returned for any
	 * picture.
	 */
	public static String SOCKET_CheckPerm(Component component, String s, String s1, String s2, String s3, String s4)
	{
		if (isRMIClient) {
			System.err.println("终端代理接口尚未定制,所有画面都具有权限");
			return "permission";
		}
		FileAccess fileaccess = new FileAccess(component, s4);
		String s6 = fileaccess.CheckPerm(s, s1, s2, s3);
		fileaccess.ScoketDisConnect();
		return s6;
	}

	/**
	 * s6 is the connection address; saveAsNode turns stationNames into a comma list and
	 * stationFlag into "1" or "0" before sending.
	 */
	public static String SOCKET_saveAsNode(final Component component, final String picName, final String setName,
			final String nodeName, final String s3, final String station, final int length, final String stationNames, final boolean stationFlag, final String s6)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_saveAsNode(component, picName,
					setName, nodeName, s3, station, length, stationNames,
					stationFlag, s6);
		}
		FileAccess fileaccess = new FileAccess(component, s6);
		String s8 = fileaccess.saveAsNode(picName, setName, nodeName, s3, station, length, stationNames, stationFlag);
		fileaccess.ScoketDisConnect();
		return s8;
	}

	/**
	 * This overload sends "nostation" and a flag of "0" in place of a station list; s5 is the
	 * connection address.
	 */
	public static String SOCKET_saveAsNode(Component component, String s, String s1, String s2, String s3, String s4, int i, String s5)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_saveAsNode(component, s, s1, s2,
					s3, s4, i, s5);
		}
		FileAccess fileaccess = new FileAccess(component, s5);
		String s6 = fileaccess.saveAsNode(s, s1, s2, s3, s4, i);
		fileaccess.ScoketDisConnect();
		return s6;
	}

	/**
	 * Synchronized on the class, so it and the other synchronized static openers run one at a
	 * time. When the version entry Support_is_LocalFiletran is "1", LocalFileAccess serves the
	 * picture and neither RMI nor the socket is used; s3 is not passed on in that case.
	 */
	public static synchronized Vector SOCKET_OpenPicture(Component component, String s, String s1, String s2, String s3, String s4)
	{
		if (VersionConfigure.getInstance().getVersionInfo(SUPPORT_IS_LOCAL_FILETRAN).getValue().equals("1")) {
			return LocalFileAccess.SOCKET_OpenBrowserPicture(component, s, s1, s2, s4);
		}
		if (isRMIClient) {
			return FileAccessClient.SOCKET_OpenPicture(component, s, s1, s2,
					s3, s4);
		}
		FileAccess fileaccess = new FileAccess(component, s4);
		Vector vector = fileaccess.OpenPicture(s, s1, s2, s3);
		fileaccess.ScoketDisConnect();
		return vector;
	}

	/**
	 * s4 is the connection address; the reply line to the takeout request is returned unchanged.
	 */
	public static String SOCKET_TakeOut(Component component, String s, String s1, String s2, String s3, String s4)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_TakeOut(component, s, s1, s2, s3,
					s4);
		}
		FileAccess fileaccess = new FileAccess(component, s4);
		String s5 = fileaccess.TakeOut(s, s1, s2, s3);
		fileaccess.ScoketDisConnect();
		return s5;
	}

	/**
	 * s1 is the connection address; the result holds the first token of each reply line before the
	 * "#" marker.
	 */
	public static Vector SOCKET_DisplayAllSet(Component component, String s, String s1)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_DisplayAllSet(component, s, s1);
		}
		FileAccess fileaccess = new FileAccess(component, s1);
		Vector vector = fileaccess.DisplayAllSet(s);
		fileaccess.ScoketDisConnect();
		return vector;
	}

	/**
	 * s2 is the connection address; the result lists image names, with lines starting with "."
	 * left out.
	 */
	public static Vector SOCKET_DisplayImage(Component component, String s2) {
		
		if (isRMIClient) {
			return FileAccessClient.SOCKET_DisplayImage(component, s2);
		}
		FileAccess fileaccess = new FileAccess(component, s2);
		Vector vector = fileaccess.DisplayImage();
		fileaccess.ScoketDisConnect();
		return vector;
	}

	/**
	 * s is the connection address and s2 the picture name sent with allsetstructure;
	 * getAllSetNames describes the table layout.
	 */
	public static Hashtable SOCKET_getAllSetNames(Component component, String s2, String s)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_getAllSetNames(component, s2, s);
		}
		FileAccess fileaccess = new FileAccess(component, s);
		Hashtable hashtable = fileaccess.getAllSetNames(s2);
		fileaccess.ScoketDisConnect();
		return hashtable;
	}

	/**
	 * s3 is the connection address; the returned root is a PictureNode whose children OpenSet
	 * built and sorted.
	 */
	public static DefaultMutableTreeNode SOCKET_OpenSet(Component component, String s, String s1, String s2, String s3)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_OpenSet(component, s, s1, s2, s3);
		}
		FileAccess fileaccess = new FileAccess(component, s3);
		DefaultMutableTreeNode mutabletreenode = fileaccess.OpenSet(s, s1, s2);
		fileaccess.ScoketDisConnect();
		return mutabletreenode;
	}

	/**
	 * s4 is the connection address; the server's reply line to deletepicture is returned, or "" or
	 * null when reading failed.
	 */
	public static String SOCKET_DeleteNode(Component component, String s, String s1, String s2, String s3, String s4)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_DeleteNode(component, s, s1, s2,
					s3, s4);
		}
		FileAccess fileaccess = new FileAccess(component, s4);
		String s5 = fileaccess.DeleteNode(s, s1, s2, s3);
		fileaccess.ScoketDisConnect();
		return s5;
	}

	/**
	 * s1 is the connection address; the bytes come back null when the header could not be read.
	 */
	public static byte[] SOCKET_openImage(Component component, String s, String s1)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_openImage(component, s, s1);
		}

		FileAccess fileaccess = new FileAccess(component, s1);
		byte abyte0[] = fileaccess.openImage(s);
		fileaccess.ScoketDisConnect();
		return abyte0;
	}

	/**
	 * Checks sources in a fixed order: local file access when configured, then RMI, then, on the
	 * operating system that the Common.operateSystem prefix test selects and when not printing,
	 * the shared PicSharePool. There, only a pool miss opens a socket, and OpenBrowserPicture
	 * registers what it reads back into the pool on that same system.
	 */
	public static synchronized Vector SOCKET_OpenBrowserPicture(Component component, String rtdbId, String filename, String localdir, String nodeName, String localip)
	{
		if (VersionConfigure.getInstance().getVersionInfo(SUPPORT_IS_LOCAL_FILETRAN).getValue().equals("1")) {
			return LocalFileAccess.SOCKET_OpenBrowserPicture(component, rtdbId, filename, localdir, localip);
		}
		if (isRMIClient) {
			return FileAccessClient.SOCKET_OpenBrowserPicture(component,
					rtdbId, filename, localdir, nodeName, localip);
		}
		if (Common.operateSystem.startsWith("OSF1") && !Common.getPrintflag()) {
			Vector vv = PicSharePool.getPicture(rtdbId, filename, localdir,
					nodeName, false);
			if (vv != null) {
				System.err.println("v=" + vv);
				return vv;
			}
		}
		FileAccess fileaccess = new FileAccess(component, localip);
		Vector vector = fileaccess.OpenBrowserPicture(rtdbId, filename, localdir, nodeName);
		fileaccess.ScoketDisConnect();
		return vector;
	}

	/**
	 * Same order as the overload above, but the given time is set on the instance first, so the
	 * request carries this number in its time field instead of "null".
	 */
	public static synchronized Vector SOCKET_OpenBrowserPicture(Component component, String rtdbId, String filename, String localdir, String nodeName, String localip, long time)
	{
		if (VersionConfigure.getInstance().getVersionInfo(SUPPORT_IS_LOCAL_FILETRAN).getValue().equals("1")) {
			return LocalFileAccess.SOCKET_OpenBrowserPicture(component, rtdbId, filename, localdir, localip);
		}
		if (isRMIClient) {
			return FileAccessClient.SOCKET_OpenBrowserPicture(component,
					rtdbId, filename, localdir, nodeName, localip, time);
		}
		if (Common.operateSystem.startsWith("OSF1") && !Common.getPrintflag()) {
			Vector vv = PicSharePool.getPicture(rtdbId, filename, localdir,
					nodeName, false);
			if (vv != null) {
				System.err.println("v=" + vv);
				return vv;
			}
		}
		FileAccess fileaccess = new FileAccess(component, localip);
		fileaccess.setTime("" + time);
		Vector vector = fileaccess.OpenBrowserPicture(rtdbId, filename, localdir, nodeName);
		fileaccess.ScoketDisConnect();
		return vector;
	}

	/**
	 * Fills nodeName with the default "curve" and forwards to the six-argument opener.
	 */
	public static synchronized Vector SOCKET_OpenBrowserPicture(Component component, String s, String s1, String s2, String s3)
	{
		if (VersionConfigure.getInstance().getVersionInfo(SUPPORT_IS_LOCAL_FILETRAN).getValue().equals("1")) {
			return LocalFileAccess.SOCKET_OpenBrowserPicture(component, s, s1, s2, s3);
		}
		return SOCKET_OpenBrowserPicture(component, s, s1, s2, DEFAULTCURVEBOB, s3);
	}

	/**
	 * s3 is the connection address; a "notempty" reply comes back as "hasFile".
	 */
	public static String SOCKET_DeleteDir(Component component, String s, String s1, String s2, String s3)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_DeleteDir(component, s, s1, s2, s3);
		}
		FileAccess fileaccess = new FileAccess(component, s3);
		String s4 = fileaccess.DeleteDir(s, s1, s2);
		fileaccess.ScoketDisConnect();
		return s4;
	}

	/**
	 * s2 is the connection address; the result is the openset reply reordered by sortFileVec.
	 */
	public static Vector SOCKET_OpenSetNormal(Component component, String s, String s1, String s2)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_OpenSetNormal(component, s, s1, s2);
		}
		FileAccess fileaccess = new FileAccess(component, s2);
		Vector vector = fileaccess.OpenSetNormal(s, s1);
		fileaccess.ScoketDisConnect();
		return vector;
	}

	/**
	 * s is the connection address; only the reply "version 1" gives true.
	 */
	public static boolean SOCKET_getVersion(Component component, String s)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_getVersion(component, s);
		}
		FileAccess fileaccess = new FileAccess(component, s);
		boolean flag = fileaccess.getVersion();
		fileaccess.ScoketDisConnect();
		return flag;
	}

	/**
	 * s is sent as the whole request line and no reply is read.
	 */
	public static void SOCKET_VersionControl(Component component, String s, String s1)
	{
		if (isRMIClient) {
			FileAccessClient.SOCKET_VersionControl(component, s, s1);
			return;
		}
		FileAccess fileaccess = new FileAccess(component, s1);
		fileaccess.VersionControl(s);
		fileaccess.ScoketDisConnect();
	}

	/**
	 * The given vector is filled in place with the non-blank lines of the reply; s is the
	 * connection address.
	 */
	public static void SOCKET_readFile(Component component, Vector vector, String s)
	{
		if (isRMIClient) {
			FileAccessClient.SOCKET_readFile(component, vector, s);
			return;
		}
		FileAccess fileaccess = new FileAccess(component, s);
		fileaccess.readFile(vector);
		fileaccess.ScoketDisConnect();
	}

	/**
	 * Each element of vector must be a String; they are sent joined on one line.
	 */
	public static void SOCKET_writeFile(Component component, Vector vector, String s)
	{
		if (isRMIClient) {
			FileAccessClient.SOCKET_writeFile(component, vector, s);
			return;
		}
		FileAccess fileaccess = new FileAccess(component, s);
		fileaccess.writeFile(vector);
		fileaccess.ScoketDisConnect();
	}

	/**
	 * Returns name and type pairs; s is the connection address.
	 */
	public static Vector SOCKET_get_ALL_SET_TYPE(Component component, String s)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_get_ALL_SET_TYPE(component, s);
		}
		FileAccess fileaccess = new FileAccess(component, s);
		Vector vector = fileaccess.getAllSetNameAndType();
		fileaccess.ScoketDisConnect();
		return vector;
	}

	/**
	 * Returns the distinct type names, in the order first seen.
	 */
	public static Vector SOCKET_get_ALL_TYPE(Component component, String s)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_get_ALL_TYPE(component, s);
		}
		FileAccess fileaccess = new FileAccess(component, s);
		Vector vector = fileaccess.getAllTypeNames();
		fileaccess.ScoketDisConnect();
		return vector;
	}

	/**
	 * In socket mode vector is not used; s is the local directory prefix and s1 the address, used
	 * both for the listing connection and for this one.
	 */
	public static void SOCKET_getImages(Component component, Vector vector, String s, String s1)
	{
		if (isRMIClient) {
			FileAccessClient.SOCKET_getImages(component, vector, s, s1);
			return;
		}
		FileAccess fileaccess = new FileAccess(component, s1);
		fileaccess.updateImages(s, s1);
		fileaccess.ScoketDisConnect();
	}

	/**
	 * Joins the whitespace-separated tokens with commas so the list travels as one token in the
	 * space-separated request, e.g. "A  B C" becomes "A,B,C". An empty or all-blank string gives
	 * "", and null makes the StringTokenizer constructor throw NullPointerException.
	 */
	public static String formatStNameString(String stationNames)
	{
		String result = "";
		String token = ",";
		StringTokenizer stnames = new StringTokenizer(stationNames);
		String tmpname;
		while (stnames.hasMoreTokens()) {
			tmpname = stnames.nextToken();
			if (result.equals("")) {
				result += tmpname;
			} else {
				result = result + token + tmpname;
			}
		}
		return result;
	}

	/**
	 * com is the connection address and is not part of the request; the other strings are passed
	 * to getAlarmFile in order.
	 */
	public static synchronized Vector SOCKET_getAlarmFile(Component component, String s, String s1, String s2, final String mac
			, String s3, String s4, String s5, String com, String s6)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_getAlarmFile(component, s, s1, s2,
					mac, s3, s4, s5, com, s6);
		}
		FileAccess fileaccess = new FileAccess(component, com);
		Vector vector = fileaccess.getAlarmFile(s, s1, s2, mac, s3, s4, s5, s6);
		fileaccess.ScoketDisConnect();
		return vector;
	}

	/**
	 * s4 is the connection address; id and count are sent as numbers in the soehis request.
	 */
	public static synchronized Vector SOCKET_SoeHisCommand(Component component, String s, String s1, int id, int count, String s4)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_SoeHisCommand(component, s, s1, id,
					count, s4);
		}
		FileAccess fileaccess = new FileAccess(component, s4);
		Vector vector = fileaccess.getSoeFile(s, s1, id, count);
		fileaccess.ScoketDisConnect();
		return vector;
	}

	/**
	 * ip is the connection address; the result keeps only the entries that DisplayStName's
	 * extension and station tests accept.
	 */
	public static Vector SOCKET_DisplayStName(Component component, String picname, String MAC, String ip)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_DisplayStName(component, picname, MAC, ip);
		}
		FileAccess fileaccess = new FileAccess(component, ip);
		Vector vector = fileaccess.DisplayStName(picname, MAC);
		fileaccess.ScoketDisConnect();
		return vector;
	}

	/**
	 * s2 is the connection address; 0 comes back when the reply is missing or not a number.
	 */
	public static long SOCKET_get_pic_time(Component component, String picname, String MAC, String s2)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_get_pic_time(component, picname, MAC, s2);
		}
		FileAccess fileaccess = new FileAccess(component, s2);
		long l = fileaccess.getPicLastModifyTime(picname, MAC);
		fileaccess.ScoketDisConnect();
		return l;
	}


	/**
	 * s1 is the connection address; the reply line is returned as it is, or null.
	 */
	public static String SOCKET_get_station_name(Component component, String s, String s1)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_get_station_name(component, s, s1);
		}
		FileAccess fileaccess = new FileAccess(component, s1);
		String s2 = fileaccess.getstationname(s);
		fileaccess.ScoketDisConnect();
		return s2;
	}

	/**
	 * s2 is the connection address; null means an error, and an empty vector means no lines came
	 * back.
	 */
	public static Vector SOCKET_getSetSturctRawData(Component component, String s, String s1, String s2)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_getSetSturctRawData(component, s,
					s1, s2);
		}
		FileAccess fileaccess = new FileAccess(component, s2);
		Vector vector = fileaccess.getSetSturctRawData(s, s1);
		fileaccess.ScoketDisConnect();
		return vector;
	}

	/**
	 * s5 is the connection address; false follows a database or environment error reply, or any
	 * exception.
	 */
	public static boolean SOCKET_deleteFile(Component component, String s, String s1, String s2, String s3, String s4, String s5)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_deleteFile(component, s, s1, s2,
					s3, s4, s5);
		}
		FileAccess fileaccess = new FileAccess(component, s5);
		boolean flag = fileaccess.deleteFile(s, s1, s2, s3, s4);
		fileaccess.ScoketDisConnect();
		return flag;
	}

	/**
	 * The arguments s, s2, s3 go to deleteSubSet, which sends them as s, s3, s2 in its deletedir
	 * request; s4 is the connection address.
	 */
	public static boolean SOCKET_deleteSubSet(Component component, String s, String s2, String s3, String s4)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_deleteSubSet(component, s, s2, s3, s4);
		}
		FileAccess fileaccess = new FileAccess(component, s4);
		boolean flag = fileaccess.deleteSubSet(s, s2, s3);
		fileaccess.ScoketDisConnect();
		return flag;
	}

	/**
	 * s1 is the connection address; the result is true unless the reply starts with
	 * "databaseerror" or reading fails.
	 */
	public static boolean SOCKET_DeleteSet(Component component, String s, String s1)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_DeleteSet(component, s, s1);
		}
		FileAccess fileaccess = new FileAccess(component, s1);
		boolean flag = fileaccess.deleteSet(s);
		fileaccess.ScoketDisConnect();
		return flag;
	}

	public static boolean SOCKET_CreateSubSet(Component component, String s, String s1, String s2, String s3)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_CreateSubSet(component, s, s1, s2,
					s3);
		}
		FileAccess fileaccess = new FileAccess(component, s3);
		boolean flag = fileaccess.createSubSet(s, s1, s2);
		fileaccess.ScoketDisConnect();
		return flag;
	}

	public static boolean SOCKET_CreateSet(Component component, String s, String s1, String s2)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_CreateSet(component, s, s1, s2);
		}
		FileAccess fileaccess = new FileAccess(component, s2);
		boolean flag = fileaccess.createSet(s, s1);
		fileaccess.ScoketDisConnect();
		return flag;
	}

	/**
	 * s4 is the connection address; abyte0 is sent raw after the request, which announces its
	 * length.
	 */
	public static boolean SOCKET_saveAs(Component component, String s, String s1, String s2, String s3, byte abyte0[], String s4)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_saveAs(component, s, s1, s2, s3,
					abyte0, s4);
		}
		FileAccess fileaccess = new FileAccess(component, s4);
		boolean flag = fileaccess.saveAs(s, s1, s2, s3, abyte0);
		fileaccess.ScoketDisConnect();
		return flag;
	}

	/**
	 * Same request as SOCKET_DisplayAllSet; displaySet also disconnects before returning.
	 */
	public static Vector SOCKET_displaySet(Component component, String s, String s1)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_displaySet(component, s, s1);
		}
		FileAccess fileaccess = new FileAccess(component, s1);
		Vector vector = fileaccess.displaySet(s);
		fileaccess.ScoketDisConnect();
		return vector;
	}

	/**
	 * s2 is the connection address; "overwrite" comes back when the user declined to replace an
	 * existing copy.
	 */
	public static String SOCKET_CopyNode(Component component, String s, String s1, String s2)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_CopyNode(component, s, s1, s2);
		}
		FileAccess fileaccess = new FileAccess(component, s2);
		String s3 = fileaccess.copyNode(s, s1);
		fileaccess.ScoketDisConnect();
		return s3;
	}

	/**
	 * s4 is the connection address; the result is true only on a "success" reply.
	 */
	public static boolean SOCKET_modifyPicStationName(Component component, String s, String s1, String s2, String s3, String s4)
	{
		int i = 0;
		if (isRMIClient) {
			return FileAccessClient.SOCKET_modifyPicStationName(component, s,
					s1, s2, s3, s4);
		}
		FileAccess fileaccess = new FileAccess(component, s4);
		boolean state = fileaccess.modifyPicStationName(s, s1, s2, s3);
		fileaccess.ScoketDisConnect();
		return state;
	}

	/**
	 * s4 is the connection address; s2 and s3 name the local directory and file that the body is
	 * written to.
	 */
	public static Vector SOCKET_readFile(Component component, String s, String s1, String s2, String s3, String s4)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_readFile(component, s, s1, s2, s3,
					s4);
		}
		FileAccess fileaccess = new FileAccess(component, s4);
		Vector vector = fileaccess.readFile(s, s1, s2, s3);
		fileaccess.ScoketDisConnect();
		return vector;
	}

	/**
	 * Has no Component, so any dialog from this connection has no parent; s2 is the connection
	 * address.
	 */
	public static String SOCKET_get_file_time(String s, String s1, String s2)
	{
		if (isRMIClient) {
			return FileAccessClient.SOCKET_get_file_time(s, s1, s2);
		}
		FileAccess fileaccess = new FileAccess(null, s2);
		String s3 = fileaccess.getFileTime(s, s1);
		fileaccess.ScoketDisConnect();
		return s3;
	}

	/**
	 * Reads the option once and keeps it in a static: -1 means not yet read, a non-number in the
	 * config becomes 0, and a missing entry leaves -1 so the lookup is repeated on the next call.
	 * In RMI mode the value comes from FileAccessClient on every call.
	 */
	public static int getPushTable_Option_SwithArea() {
		boolean debuginfo = SystemConfig.getRunningState().equals("true");
		if (isRMIClient)
			return FileAccessClient.getPushTable_Option_SwithArea();
		if (pushTable_Option_SwithArea == -1) {
			VersionInfo info = VersionConfigure.getInstance().getVersionInfo(config_PushTable_Option_SwithArea);
			if (info != null) {
				String value = (String) info.getValue();
				try {
					pushTable_Option_SwithArea = Integer.parseInt(value);
				} catch (NumberFormatException nfe) {
					// 如果配置项异常，则采用默认处理
					pushTable_Option_SwithArea = 0;
					if (debuginfo)
						System.out.println("事故推画面推厂站图、潮流图版本选项无效，使用缺省配置，请与系统管理员联系！");
				}
			}
		}
		return pushTable_Option_SwithArea;
	}
	
	/**
	 * Clears addressVector and currentFileServerAddress only; serverIP and serverPort, which
	 * connectServer reuses, keep their values.
	 */
	public static void resetSocketConnectAddress(){
		addressVector.clear();
		currentFileServerAddress = null;
	}

	/**
	 * localip is the connection address; savePath and saveName are joined as plain strings to name
	 * the local file, so savePath needs its own trailing separator.
	 */
	public static Vector SOCKET_DOWNLOAD_PIC(Component component, String rtdbId, String filename, String localdir, String nodeName
			, String localip, String savePath, String saveName)
	{
		if (isRMIClient)
		{
			return FileAccessClient.SOCKET_DOWNLOAD_PIC(component, rtdbId, filename, localdir, nodeName, localip, savePath,
					saveName);
		} else
		{
			FileAccess fileaccess = new FileAccess(component, localip);
			Vector vector = fileaccess.downloadPic(rtdbId, filename, localdir, nodeName, savePath, saveName);
			fileaccess.ScoketDisConnect();
			return vector;
		}
	}

	/**
	 * The user argument is what the constructor receives as the connection address, and it is also
	 * passed on to picCompare; the two timestamps may come in either order.
	 */
	public static boolean SOCKET_PIC_COMPARE(Component component, String rtdbId, String filename, String localdir, String nodeName
			, String user, long uuid, long currenttime)
	{
		if (isRMIClient)
		{
			return FileAccessClient.SOCKET_PIC_COMPARE(component, rtdbId, filename, localdir, nodeName, user, uuid,
					currenttime);
		} else
		{
			FileAccess fileaccess = new FileAccess(component, user);
			boolean flag = fileaccess.picCompare(component, rtdbId, filename, localdir, nodeName, user, uuid,
					currenttime);
			fileaccess.ScoketDisConnect();
			return flag;
		}
	}

	/**
	 * Sends openbrowserpicture with picName, s1, s3 and s2 in that order, writes the reply body to
	 * a local file and returns a vector of that File and the body bytes. After any error the
	 * vector is empty and nothing is shown to the user.
	 */
	private Vector downloadPic(String picName, String s1, String s2, String s3, String s4, String s5)
	{
		String cgiString = "openbrowserpicture " + type + " " + time + " "
				+ picName + " " + s1 + " " + s3 + " " + s2;
		printStream.println(cgiString);
		if (Debug.DEBUG_SEND_F)
		{
			System.err.println("CGIString:" + cgiString);
		}
		printStream.flush();
		// The 50-byte buffer takes two 25-byte fields in turn: a status that may start with an
		// error word, then the file time in seconds. Unused bytes stay zero, which trim() removes
		// because NUL is below the space character.
		byte abyte0[] = new byte[50];
		byte abyte1[] = null;
		Vector vector = new Vector();
		try
		{
			inputStream.read(abyte0, 0, 25);
			String s6 = "";
			String s7 = new String(abyte0);
			System.err.println(s7);
			if (s7.startsWith("databaseerror"))
				throw new DataBaseException();
			if (s7.startsWith("varnoexist"))
				throw new EnVarNoExistException();
			if (s7.startsWith("filenoexist"))
				throw new FileNoExistException();
			inputStream.read(abyte0, 0, 25);
			s6 = (new String(abyte0)).trim();
			byte abyte2[] = new byte[50];
			// s4 and s5 are concatenated as strings, e.g. "d/" and "a.pic" give "d/a.pic"; without
			// a trailing separator on s4 the two names run together.
			File file = new File(s4 + s5);
			FileOutputStream fileoutputstream = new FileOutputStream(file);
			ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
			try
			{
				int i;
				// The body has no length field, so reading stops only when the server closes its
				// end or the socket timeout fires; each chunk goes both to disk and to memory.
				while ((i = inputStream.read(abyte2)) > 0)
				{
					fileoutputstream.write(abyte2, 0, i);
					bytearrayoutputstream.write(abyte2, 0, i);
				}
				fileoutputstream.flush();
				// Closing inputStream closes the socket's input, so nothing more can be read on
				// this connection afterwards.
				inputStream.close();
			} finally
			{
				fileoutputstream.close();
			}
			abyte1 = bytearrayoutputstream.toByteArray();
			vector.add(file);
			vector.add(abyte1);
			try
			{
				// Example: a time field "1200" sets the file's last-modified time to 1200000 ms;
				// an unparsable field is only printed.
				file.setLastModified(Long.parseLong(s6) * 1000L);
			} catch (Exception ex)
			{
				System.err.println("fileTime=" + s6);
			}
		} catch (IOException ioexception)
		{
			ioexception.printStackTrace();
		} catch (DataBaseException dataBaseException)
		{
			dataBaseException.printStackTrace();
		} catch (EnVarNoExistException enVarNoExistException)
		{
			enVarNoExistException.printStackTrace();
		} catch (FileNoExistException fileNoExistException)
		{
			fileNoExistException.printStackTrace();
		}
		return vector;
	}

	/**
	 * Splits on whitespace into a vector of tokens; an empty or blank string gives an empty
	 * vector.
	 */
	private static Vector getSubString(String s)
	{
		Vector vector = new Vector();
		StringTokenizer stringtokenizer = new StringTokenizer(s);
		while (stringtokenizer.hasMoreTokens())
			vector.add((Object) stringtokenizer.nextToken());
		return vector;
	}

	/**
	 * Reads reply lines until one starts with "#" or the stream ends, keeping the first token of
	 * each; a blank line adds a null entry. It closes the connection itself before returning,
	 * which the calling wrapper then repeats.
	 */
	private Vector displaySet(String picName)
	{
		Vector vector = new Vector();
		try
		{
			String cgiString = "displayallset " + type + " " + time + " "
					+ picName;
			if (Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + cgiString);
			printStream.println(cgiString);
			printStream.flush();
			for (String s2 = null; (s2 = bufferedReader.readLine()) != null;)
			{
				if (s2.startsWith("databaseerror"))
					throw new DataBaseException();
				if (s2.startsWith("#"))
					break;
				StringTokenizer stringtokenizer = new StringTokenizer(s2);
				String s3 = null;
				if (stringtokenizer.hasMoreTokens())
					s3 = stringtokenizer.nextToken();
				vector.add(s3);
			}
		} catch (DataBaseException dataBaseException)
		{
			showError("数据库服务出错");
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
		ScoketDisConnect();
		return vector;
	}

	/**
	 * Upload handshake: the request announces the byte count, the first reply may refuse
	 * ("databaseerror", "nopermission") or ask "overwrite", which is answered "yes" without asking
	 * the user, then the raw bytes are sent and a second reply line is checked. true means no
	 * exception occurred on the way.
	 */
	private boolean saveAs(String s, String s1, String s2, String s3, byte abyte0[])
	{
		String s5 = "";
		boolean debuginfo = SystemConfig.getRunningState().equals("true");
		try
		{
			// The local host name from getNodeName and the literal "notstation" fill the last
			// fields of the request.
			String cgiString = "saveas " + type + " " + time + " " + s + " "
					+ s3 + " " + s1 + " " + s2 + " " + getNodeName() + " "
					+ abyte0.length + " " + "notstation";
			if (Debug.DEBUG_SEND_F){
					System.err.println("CGIString:" + cgiString);
			}
			printStream.println(cgiString);
			printStream.flush();
			s5 = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F)
				System.err.println(" scoketReturn:" + s5);
			// A null first reply makes startsWith throw NullPointerException, which the generic
			// handler turns into false.
			if (s5.startsWith("databaseerror"))
				throw new DataBaseException("数据库服务出错");
			if (s5.equals("nopermission"))
			{
				throw new DataBaseException("没有保存权限");
			}
			if (s5.equals("overwrite"))
			{
						String cgiString2 = "yes";
						printStream.println(cgiString2);
						if (Debug.DEBUG_SEND_F && debuginfo)
							System.out.println("CGIString:" + cgiString2);
						printStream.flush();
			}
			// The bytes follow the request with no delimiter; the count announced in the request
			// is the only length sent.
			printStream.write(abyte0);
			if (Debug.DEBUG_SEND_F && debuginfo)
				System.out.println("data:" + abyte0);
			printStream.flush();
			String resultString = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F && debuginfo)
				System.out.println(" returnResult:" + resultString);
			if (resultString.startsWith("varnoexist"))
				throw new EnVarNoExistException();
			if (resultString.startsWith("filenoexist"))
				throw new FileNoExistException();
			if (s5.equals("insert") && resultString.equals("finish"))
				resultString = "yesornotakein";
		} catch (DataBaseException dataBaseException)
		{
			showError(dataBaseException.getMessage());
			return false;
		} catch (InterruptedIOException interruptedioexception)
		{
			showError("网络传输出错");
			return false;
		} catch (FileNoExistException fileNoExistException)
		{
			showError("图形文件不存在");
			return false;
		} catch (Exception exception)
		{
			exception.printStackTrace();
			return false;
		}
		ScoketDisConnect();
		return true;
	}

	/**
	 * Sends createset with the two names; the result is true unless the reply starts with
	 * "databaseerror" or reading throws, and a null reply ends in the generic handler and gives
	 * false.
	 */
	private boolean createSet(String s, String s1)
	{
		String s3 = "";
		try
		{
			String cgiString = "createset " + type + " " + time + " " + s
					+ " " + s1;
			printStream.println(cgiString);
			if (Debug.DEBUG_SEND_F)
			{
				System.err.println("CGIString:" + cgiString);
			}
			printStream.flush();
			s3 = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F)
				System.err.println(" resultString:" + s3);
			if (s3.startsWith("databaseerror"))
				throw new DataBaseException();
		} catch (DataBaseException dataBaseException)
		{
			showError("数据库服务出错");
			return false;
		} catch (Exception exception)
		{
			exception.printStackTrace();
			return false;
		}
		ScoketDisConnect();
		return true;
	}

	/**
	 * Appends the literal "node" to the request. Unlike createSet, a null reply is not tested and
	 * so counts as success.
	 */
	private boolean createSubSet(String s, String s1, String s2)
	{
		String s4 = "";
		try
		{
			String cgiString = "createsubset " + type + " " + time + " " + s
					+ " " + s1 + " " + s2 + " " + "node";
			printStream.println(cgiString);
			if (Debug.DEBUG_SEND_F)
			{
				System.err.println("CGIString:" + cgiString);
			}
			printStream.flush();
			s4 = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F)
				System.err.println(" resultString:" + s4);
			if (s4 != null && s4.startsWith("databaseerror"))
				throw new DataBaseException();
		} catch (DataBaseException dataBaseException)
		{
			showError("数据库服务出错");
			return false;
		} catch (Exception exception)
		{
			exception.printStackTrace();
			return false;
		}
		ScoketDisConnect();
		return true;
	}

	/**
	 * Same pattern as createSet, with a single name and the deleteset word.
	 */
	private boolean deleteSet(String s)
	{
		String s2 = "";
		try
		{
			String cgiString = "deleteset " + type + " " + time + " " + s;
			printStream.println(cgiString);
			if (Debug.DEBUG_SEND_F) {
				System.err.println("CGIString:" + cgiString);
			}
			printStream.flush();
			s2 = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F) {
				System.err.println(" resultString:" + s2);
			}
			if (s2.startsWith("databaseerror")) {
				throw new DataBaseException();
			}
		} catch (DataBaseException dataBaseException) {
			showError("数据库服务出错");
			return false;
		} catch (Exception exception) {
			exception.printStackTrace();
			return false;
		}
		ScoketDisConnect();
		return true;
	}

	/**
	 * Sends a deletedir request with the last two arguments swapped: s, then s2, then s1. A reply
	 * starting "notempty" returns false with no dialog, the same result as the error cases.
	 */
	private boolean deleteSubSet(String s, String s1, String s2)
	{
		String s4 = "";
		try
		{
			String cgiString = "deletedir " + type + " " + time + " " + s + " "
					+ s2 + " " + s1;
			printStream.println(cgiString);
			if (Debug.DEBUG_SEND_F){
					System.err.println("CGIString:" + cgiString);
			}
			printStream.flush();
			s4 = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F)
				System.err.println(" resultString:" + s4);
			if (s4.startsWith("databaseerror"))
				throw new DataBaseException();
			if (s4.startsWith("varnoexist"))
				throw new EnVarNoExistException();
			if (s4.startsWith("notempty")){
					String s5 = "hasFile";
					return false;
			}
		}catch (DataBaseException dataBaseException){
			showError("数据库服务出错");
			return false;
		} catch (EnVarNoExistException enVarNoExistException)
		{
			showError("服务器文件目录环境变量未设置");
			return false;
		} catch (Exception exception){
				exception.printStackTrace();
				return false;
		}
		ScoketDisConnect();	
		return true;
	}

	/**
	 * Sends deletepicture with all five arguments; failures other than the two known prefixes go
	 * to the generic handler and give false.
	 */
	private boolean deleteFile(String s, String s1, String s2, String s3, 
			String s4)
	{
		String s6 = "";
		try{			
			String cgiString = "deletepicture " + type + " " + time + " " + s
					+ " " + s1 + " " + s2 + " " + s3 + " " + s4;
			printStream.println(cgiString);
			if (Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + cgiString);			
			printStream.flush();			
			s6 = bufferedReader.readLine();			
			if (Debug.DEBUG_RECEIVE_F)
				System.err.println(" resultString:" + s6);
			if (s6.startsWith("databaseerror"))
				throw new DataBaseException();
			if (s6.startsWith("varnoexist"))
				throw new EnVarNoExistException();
		} catch (DataBaseException dataBaseException) {
			showError("数据库服务出错");
			return false;
		} catch (EnVarNoExistException enVarNoExistException) {
			showError("服务器文件目录环境变量未设置");
			return false;
		} catch (Exception exception) {
			exception.printStackTrace();
			return false;
		}
		ScoketDisConnect();
		return true;
	}

	/**
	 * Reads reply lines until the stream ends, with no end marker, so it finishes only when the
	 * server closes the connection or the read timeout throws. null means a database error or an
	 * exception; otherwise every line is kept as it is.
	 */
	private Vector getSetSturctRawData(String s, String s1)
	{
		Vector vector = new Vector();
		try{
			String cgiString = "openset " + type + " " + time + " " + s1 + " "
					+ s;
			printStream.println(cgiString);
			if (Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + cgiString);
			printStream.flush();
			for (String s3 = null; (s3 = bufferedReader.readLine()) != null;){
				if (s3.startsWith("databaseerror"))
					throw new DataBaseException();
				vector.add(s3);
			}

		}
		catch (DataBaseException dataBaseException)
		{
			dataBaseException.printStackTrace();
		   showError("数据库服务出错"); return null; 
		} catch (Exception exception)
		{
			exception.printStackTrace();
			return null;
		}
		return vector;
	}

	/** a picture's object stream: only java.lang, java.util, java.awt and pictureeditor classes are read */
	private static ObjectInputStream pictureStream(InputStream in) throws IOException
	{
		// BufferedInputStream may pull bytes past the serialized object into its own buffer; the
		// callers read nothing more from the socket after the object.
		return new ObjectInputStream(new BufferedInputStream(in)) {
			protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
			{
				// The pattern allows classes directly in java.lang, classes in java.util, java.awt
				// or pictureeditor and their subpackages, arrays of those ("[Ljava.util.Vector;")
				// and primitive arrays ("[I", "[[B"). Example: "java.awt.Point" passes,
				// "java.lang.reflect.Proxy" fails because java.lang takes no subpackage, and a
				// rejected name stops the read with InvalidClassException.
				if (!desc.getName().matches("(\\[+L)?(java\\.lang|(java\\.util|java\\.awt|pictureeditor)(\\.\\w+)*)\\.[\\w$]+;?|\\[+[BCDFIJSZ]"))
					throw new InvalidClassException(desc.getName(), "not a picture class");
				return super.resolveClass(desc);
			}
		};
	}

	/**
	 * Requests a picture for display: sends openbrowserpicture, reads a 50-byte header, then
	 * parses the rest of the stream as XML for names ending ".g" or as one serialized object
	 * otherwise. The result is the date string and the object, or empty after an error; on the
	 * operating system that the Common.operateSystem prefix test selects it is also registered in
	 * PicSharePool.
	 */
	private synchronized Vector OpenBrowserPicture(String picName, String s1, String s2, String nodeName)
	{	
		boolean debuginfo = SystemConfig.getRunningState().equals("true");
		Vector vector = new Vector();
		byte abyte0[] = null;
		String fileDateString = "";				
		long vp1=0;
		long fileTimeValue = 0;
		
		try {
		   String cgiString = "openbrowserpicture " + type + " " + time
			   + " " + picName + " " + s2 + " " + s1;
		 
		   if (Debug.DEBUG_SEND_F)
	          System.err.println("CGIString     :" + cgiString);
	       printStream.println(cgiString);
		   printStream.flush();
		   vp1 = System.currentTimeMillis();
		   
           byte abyte1[] = new byte[50];
		   // The header is read as one fixed 50-byte block; a shorter read leaves the remaining
		   // header bytes in the stream, where the body parser would meet them.
		   inputStream.read(abyte1, 0, 50);	  		
		   String s5 = new String(abyte1);
		   // The header splits on whitespace: token 0 is a control word and token 1 the file time.
		   // A header with fewer than two tokens, or a non-numeric time, throws here and the
		   // generic handler leaves the vector empty.
		   Vector vTmp = getSubString(s5);
	   	   String fileTime = vTmp.get(1).toString();
	   	   fileTimeValue = Long.parseLong(fileTime);
		   // The date string is filled only for a "notcontrol" header; otherwise "" is returned as
		   // the first element.
		   if (vTmp.get(0).toString().equals("notcontrol"))
			   fileDateString=fileTime;
		   if (fileDateString.startsWith("filenoexist"))
		     throw new FileNoExistException();
		   Object aFileObject;		   
		   if (s1.endsWith(".g"))
		   {
				// External general and parameter entities and external DTD loading are turned off,
				// so building the document reads only what the socket supplies.
				SAXBuilder b = new SAXBuilder();
				b.setFeature("http://xml.org/sax/features/external-general-entities", false);
				b.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				b.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			    aFileObject = b.build(inputStream);			
		    } else {
		          ObjectInputStream ois=pictureStream(inputStream);
					aFileObject = ois.readObject();
				}
		   // Callers find the date string at index 0 and the picture at index 1.
		   vector.add(fileDateString);
		   vector.add(aFileObject);		 
		}
		   catch (FileNoExistException fileNoExistException){ showFileNotExistError(); }
		   catch (Exception exception)	   
				   {exception.printStackTrace();
				   }
		
		// vector is created at the top and not reassigned, so registration happens whatever the
		// outcome, with fileTimeValue 0 when the header was not parsed.
		if (Common.operateSystem.startsWith("OSF1") && vector != null){
			PicSharePool.registerPic(picName, s1, s2, nodeName, vector, false, fileTimeValue);
		}	
		
		if (debuginfo) 
			System.err.println("从发出打开画面命令到代理给返回画面文件所消耗的时间:"
						+ (System.currentTimeMillis() - vp1));
		
		return vector;
	}
	
    /**
     * Asks the server whether the picture changed between two times. Transact.readString reads the
     * reply with the static flag, and a trimmed "0" in any letter case means true; a
     * MidLayerAccessException is treated as "0" and so also gives true.
     */
    private boolean picCompare(Component component, String picName, String s1, String s2, String nodeName, 
    		String s4, long uuid, long currenttime)
    {                
    	boolean debuginfo = SystemConfig.getRunningState().equals("true");
    	Vector vector = null;   
    	// Orders the two times so the smaller is sent first, e.g. uuid 500 and currenttime 300
    	// give start 300 and end 500.
    	long startTime = Math.min(uuid, currenttime);//从哪个文件开始取数 
        long endTime = Math.max(uuid, currenttime);//取数取到哪个文件
        String cgiString = "picturecompare "+type+" "+startTime+" "+endTime+" "
        						+picName+" "+s2+" "+s1;
        printStream.println(cgiString); 
        if(Debug.DEBUG_SEND_F)
            System.err.println("CGIString:"+cgiString);
         printStream.flush();
        String result = null;        
        try {
        	result = Transact.readString(inputStream, 1, flag);
        }
        catch (MidLayerAccessException e) {        	
        	e.printStackTrace();
        	result = "0";
        }
        if(Debug.DEBUG_SEND_F&&debuginfo){
        	System.out.println("picCompare:picture==" + picName + "  " + s1 
        			+ "===startTime=" + uuid +  "===endTime=" + currenttime
        			+ "===result=" + result);   
        }
         
	    // Any other trimmed reply, such as "1", gives false.
	    if (result.trim().equalsIgnoreCase("0")) 
	            return true;
	    else 
	            return false;
    }

	/**
	 * Like OpenBrowserPicture but with openpicture, s3 as an extra field and error words checked
	 * at the start of the header. The header string goes back untrimmed, with any NUL padding, as
	 * the first element.
	 */
	private synchronized Vector OpenPicture(String picName, String s1, String s2, String s3)
	{
		String s5 = "";
		Vector vector = new Vector();
		Object obj = null;
		try
		{
			String cgiString = "openpicture " + type + " " + time + " "
					+ picName + " " + s2 + " " + s1 + " " + s3;
			if (Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + cgiString);
			printStream.println(cgiString);
			printStream.flush();
			byte abyte0[] = new byte[50];
			inputStream.read(abyte0, 0, 50);
			s5 = new String(abyte0);
			if (s5.startsWith("databaseerror"))
				throw new DataBaseException();
			if (s5.startsWith("varnoexist"))
				throw new EnVarNoExistException();
			if (s5.startsWith("filenoexist"))
				throw new FileNoExistException();
			Object aFileObject;
			if (s1.endsWith(".g"))
			{
				SAXBuilder builder = new SAXBuilder();
				builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				aFileObject = builder.build(inputStream);
			} else {
			          ObjectInputStream ois=pictureStream(inputStream);
						aFileObject = ois.readObject();
					}
			vector.add(s5);
			vector.add(aFileObject);
		} catch (DataBaseException dataBaseException)
		{
			showDataBaseError();
		} catch (EnVarNoExistException enVarNoExistException)
		{
			showEnVarNotExistError();
		} catch (FileNoExistException fileNoExistException)
		{
			showFileNotExistError();
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return vector;
	}

	/**
	 * Opens a socket connection to s4 and returns the raw bytes from OpenRotatePicture, or null
	 * when the header could not be read.
	 */
	public static byte[] SOCKET_OpenRotatePicture(Component component, String s, String s1, String s2, String s3, String s4)
	{
		if (isRMIClient) {

		}
		FileAccess fileaccess = new FileAccess(component, s4);
		byte abyte0[] = fileaccess.OpenRotatePicture(s, s1, s2, s3);
		fileaccess.ScoketDisConnect();
		return abyte0;
	}

	/**
	 * Sends the same openpicture request as OpenPicture but reads the body as raw bytes: the first
	 * token of the 50-byte header is the length, e.g. a header "2048" gives a 2048-byte array
	 * filled by readFully. A failure before the array exists returns null, while an EOFException
	 * during readFully returns the part-filled array.
	 */
	private byte[] OpenRotatePicture(String s, String s1, String s2, String s3)
	{
		String s5 = "";
		Vector vector = new Vector();
		Object obj = null;
		byte abyte0[] = null;
		try
		{
			String cgiString = "openpicture " + type + " " + time + " " + s
					+ " " + s2 + " " + s1 + " " + s3;
			if (Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + cgiString);
			printStream.println(cgiString);
			printStream.flush();
			byte abyte1[] = new byte[50];
			inputStream.read(abyte1, 0, 50);
			String s6 = new String(abyte1);
			if (s6.startsWith("databaseerror"))
				throw new DataBaseException();
			if (s6.startsWith("varnoexist"))
				throw new EnVarNoExistException();
			if (s6.startsWith("filenoexist"))
				throw new FileNoExistException();
			String s7 = new String(abyte1);
			if (Debug.DEBUG_RECEIVE_F)
				System.err.println("tempString:" + s7);
			String s8 = null;
			StringTokenizer stringtokenizer = new StringTokenizer(s7);
			if (stringtokenizer.hasMoreTokens())
				s8 = stringtokenizer.nextToken();
			int i = Integer.parseInt(s8);
			abyte0 = new byte[i];
			dataInputStream.readFully(abyte0, 0, i);
		} catch (DataBaseException dataBaseException)
		{
			showDataBaseError();
		} catch (EnVarNoExistException enVarNoExistException)
		{
			showEnVarNotExistError();
		} catch (FileNoExistException fileNoExistException)
		{
			showFileNotExistError();
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return abyte0;
	}
	
	/**
	 * Sends the caller's text as the whole request line and reads nothing back.
	 */
	private void VersionControl(String s1)
	{
		String s = s1;
		try
		{
			if (Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + s);
			printStream.println(s);
			printStream.flush();
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	/**
	 * Returns the reply line as it is: "" if readLine threw, and null if the stream had ended,
	 * because the null then fails startsWith inside the try and the handler leaves s5 null.
	 */
	private String TakeIn(String s, String s1, String s2, String s3)
	{
		String s5 = "";
		try
		{
			String cgiString = "takein " + type + " " + time + " " + s + " "
					+ s1 + " " + s2 + " " + s3;
			printStream.println(cgiString);
			printStream.flush();
			s5 = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F)
				System.err.println(" resultString:" + s5);
			if (s5.startsWith("databaseerror"))
				throw new DataBaseException();
		} catch (DataBaseException dataBaseException)
		{
			showDataBaseError();
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return s5;
	}

	/**
	 * Same exchange as TakeIn with the perm word; the caller gets the reply text, not a boolean.
	 */
	private String CheckPerm(String s, String s1, String s2, String s3)
	{
		String s5 = "";
		try
		{
			String cgiString = "perm " + type + " " + time + " " + s + " " + s1
					+ " " + s2 + " " + s3;
			printStream.println(cgiString);
			printStream.flush();
			s5 = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F)
				System.err.println(" resultString:" + s5);
			if (s5.startsWith("databaseerror"))
				throw new DataBaseException();
		} catch (DataBaseException dataBaseException)
		{
			showDataBaseError();
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}

		return s5;
	}

	/**
	 * Same exchange as TakeIn with the takeout word.
	 */
	private String TakeOut(String s, String s1, String s2, String s3)
	{
		String s5 = "";
		try
		{
			String cgiString = "takeout " + type + " " + time + " " + s + " "
					+ s1 + " " + s2 + " " + s3;
			printStream.println(cgiString);
			if (Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + cgiString);
			printStream.flush();
			s5 = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F)
				System.err.println(" resultString:" + s5);
			if (s5.startsWith("databaseerror"))
				throw new DataBaseException();
		} catch (DataBaseException dataBaseException)
		{
			showDataBaseError();
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return s5;
	}

	/**
	 * Returns the deletedir reply, with "notempty" replaced by "hasFile".
	 */
	private String DeleteDir(String s, String s1, String s2)
	{
		String s4 = "";
		try
		{
			String cgiString = "deletedir " + type + " " + time + " " + s + " "
					+ s1 + " " + s2;
			printStream.println(cgiString);
			if (Debug.DEBUG_SEND_F){
					System.err.println("CGIString:" + cgiString);
			}
			printStream.flush();
			s4 = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F)
				System.err.println(" resultString:" + s4);
			if (s4.startsWith("databaseerror"))
				throw new DataBaseException();
			if (s4.startsWith("varnoexist"))
				throw new EnVarNoExistException();
			if (s4.startsWith("notempty")){
				s4 = "hasFile";
			}
		}
		catch (DataBaseException dataBaseException){
			showDataBaseError();
		} catch (EnVarNoExistException enVarNoExistException) {
			showEnVarNotExistError();
		} catch (Exception exception){
			exception.printStackTrace();
		}
		return s4;
	}

	/**
	 * Same exchange as DeleteDir without the "notempty" mapping, using deletepicture.
	 */
	private String DeleteNode(String s, String s1, String s2, String s3)
	{
		String s5 = "";
		try
		{
			String cgiString = "deletepicture " + type + " " + time + " " + s
					+ " " + s1 + " " + s2 + " " + s3;
			printStream.println(cgiString);
			if (Debug.DEBUG_SEND_F){
					System.err.println("CGIString:" + cgiString);
			}
			printStream.flush();
			s5 = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F)
				System.err.println(" resultString:" + s5);
			if (s5.startsWith("databaseerror")) 
				throw new DataBaseException();
			if (s5.startsWith("varnoexist"))
				throw new EnVarNoExistException();
		} catch (DataBaseException dataBaseException){
			showDataBaseError();
		} catch (EnVarNoExistException enVarNoExistException) {
			showEnVarNotExistError();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return s5;
	}

	/**
	 * Uploads a file from the working directory's tempFile folder: reads it into an i-byte buffer,
	 * announces the count from that read, then sends the buffer after a non-refusing first reply
	 * and returns the second reply. "nopermission" is returned without sending data, and
	 * "ownersave" followed by "finish" becomes "yesornotakein".
	 */
	private String saveNode(String picName, String MAC, String fileName,	String s3, String s4, int i)
	{
		boolean debuginfo = SystemConfig.getRunningState().equals("true");
		String s6 = "";
		try {
			// The working directory and "tempFile" are joined as plain strings, so the working
			// directory needs a trailing separator for the folder to land inside it.
			File dir = new File(SystemConfig.getSystemWorkingDir() + "tempFile");			
			if (!dir.exists()) {
					dir.mkdir();
			}
			// A missing file is created empty, so an unknown name is not reported as missing here.
			File file = new File(dir, fileName);
			if (!file.exists()){
					file.createNewFile();
			}
			FileInputStream fileinputstream = new FileInputStream(file);
			byte abyte0[] = new byte[i];
			int j;
			try {
				// A single read fills at most i bytes; an empty file gives -1, which is what the
				// request then announces.
				j = fileinputstream.read(abyte0);
			} finally {
				fileinputstream.close();
			}
			String cgiString = "save " + type + " " + time + " " + picName + " "
					+ s4 + " " + MAC + " " + fileName + " " + s3 + " " + j;
			printStream.println(cgiString);
			if (Debug.DEBUG_SEND_F) {
					System.err.println("CGIString:" + cgiString);
			}
			printStream.flush();
			String returnString = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F) {
					System.err.println(" scoketReturn:" + returnString);
			}
			if (returnString.startsWith("databaseerror")){
					throw new DataBaseException();
			}
			if (returnString.equals("nopermission")) {
				s6 = returnString;
			} else {
				if (Debug.DEBUG_SEND_F) {
					for (int i1 = 0; i1 < abyte0.length; i1++)
					{
						if (debuginfo)
							System.out.println("tempbuffer:" + abyte0[i1]);
					}
			   }
				printStream.write(abyte0);
				printStream.flush();
				s6 = bufferedReader.readLine();
				if (Debug.DEBUG_RECEIVE_F && debuginfo)
					System.out.println(" returnResult:" + s6);
				if (s6.startsWith("varnoexist"))
					throw new EnVarNoExistException();
				if (s6.startsWith("filenoexist"))
					throw new FileNoExistException();
				if (returnString.equals("ownersave") && s6.equals("finish"))
					s6 = "yesornotakein";
			}
			fileinputstream.close();
		} catch (DataBaseException dataBaseException) {
			showDataBaseError();
		} catch (EnVarNoExistException enVarNoExistException) {
			showEnVarNotExistError();
		} catch (InterruptedIOException interruptedioexception) {
			showIOError();
		} catch (FileNoExistException fileNoExistException) {
			showFileNotExistError();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return s6;
	}

	/**
	 * Same upload as saveNode but with the saveas word, the comma-joined station list and the
	 * station flag "1" or "0" appended. An "overwrite" reply asks the user first: answering no
	 * sends "no " and returns "overwrite" without uploading.
	 */
	private String saveAsNode(String picName, String s1, String s2, String s3,
				String s4, int i, String stationNames, boolean flag1)
	{
		boolean debuginfo = SystemConfig.getRunningState().equals("true");
		String s = "";
		String s6 = "";
		if (flag1)
			s = "1";
		else
			s = "0";
		String tempString = formatStNameString(stationNames);
		try {
			File dir = new File(SystemConfig.getSystemWorkingDir() + "tempFile");
			if (!dir.exists()) {
					dir.mkdir();
			}
			File file = new File(dir, s2);
			if (!file.exists()) {
					file.createNewFile();
			}
			FileInputStream fileinputstream = new FileInputStream(file);
			byte abyte0[] = new byte[i];
			int j;
			try {
				j = fileinputstream.read(abyte0);
			} finally {
				fileinputstream.close();
			}
			String cgiString = "saveas " + type + " " + time + " " + picName
					+ " " + s4 + " " + s1 + " " + s2 + " " + s3 + " " + j + " "
					+ tempString + " " + s;
			printStream.println(cgiString);
			if (Debug.DEBUG_SEND_F) {
					System.err.println("CGIString:" + cgiString);
			}
			printStream.flush();
			String returnString = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F) {
					System.err.println(" scoketReturn:" + returnString);
			}
			if (returnString.startsWith("databaseerror")){
					throw new DataBaseException();
			}
			if (returnString.equals("nopermission")) {
					s6 = returnString;
			} else {
					if (returnString.equals("overwrite")) {
						// Option type 0 is YES_NO_OPTION and message type 3 is QUESTION_MESSAGE;
						// only YES_OPTION (0) continues, so closing the dialog counts as no.
						int i1 = JOptionPane.showConfirmDialog(parentComponent,
								"文件存在，覆盖以前的版本吗?", "提示", 0, 3);
						if (i1 != 0) {
								// The refusal here is "no " with a trailing space, while copyNode
								// sends "no".
								String cgiString1 = "no ";
								printStream.println(cgiString1);
								if (Debug.DEBUG_SEND_F && debuginfo)
									System.out.println("CGIString:" + cgiString1);
								printStream.flush();
								return returnString;
						} else {
								String cgiString2 = "yes";
								if (Debug.DEBUG_SEND_F && debuginfo)
									System.out.println("CGIString:" + cgiString2);
								printStream.println(cgiString2);
								printStream.flush();
						}
					}
				    if (Debug.DEBUG_SEND_F) {
						for (int j1 = 0; j1 < abyte0.length; j1++)
						{
							if (debuginfo)
							System.out.println("tempbuffer:"+ abyte0[j1]);
						}
					}
				printStream.write(abyte0);
				printStream.flush();
				s6 = bufferedReader.readLine();
					if (Debug.DEBUG_RECEIVE_F && debuginfo)
						System.out.println(" returnResult:" + s6);
					if (s6.startsWith("varnoexist"))
						throw new EnVarNoExistException();
					if (s6.startsWith("filenoexist"))
						throw new FileNoExistException();
					// Maps "insert" followed by "finish" to "yesornotakein"; other second replies
					// are returned unchanged.
					if (returnString.equals("insert") && s6.equals("finish"))
						s6 = "yesornotakein";
			}
			fileinputstream.close();
		} catch (DataBaseException dataBaseException) {
			showDataBaseError();
		} catch (EnVarNoExistException enVarNoExistException) {
			showEnVarNotExistError();
		} catch (InterruptedIOException interruptedioexception) {
			showIOError();
		} catch (FileNoExistException fileNoExistException) {
			showFileNotExistError();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return s6;
	}

	/**
	 * Upload without a station list: sends "nostation" and the flag "0" from s7, otherwise the
	 * same handshake and overwrite prompt as the station overload, returning "" if nothing was
	 * read.
	 */
	private String saveAsNode(String picName, String s1, String s2, String s3,
			String s4, int i)
	{
		boolean debuginfo = SystemConfig.getRunningState().equals("true");
		String s = "";
		String s7 = "0";
		try {
			File file = null;
			File file1 = new File(SystemConfig.getSystemWorkingDir() + "tempFile");
			if (!file1.exists()) {
					file1.mkdir();
			}
			file = new File(file1, s2);
			if (!file.exists()) {
					file.createNewFile();
			}
			FileInputStream fileinputstream = new FileInputStream(file);
			byte abyte0[] = new byte[i];
			int j;
			try {
				j = fileinputstream.read(abyte0);
			} finally {
				fileinputstream.close();
			}
			String cgiString = "saveas " + type + " " + time + " " + picName
					+ " " + s4 + " " + s1 + " " + s2 + " " + s3 + " " + j + " "
					+ "nostation" + " " + s7;
			if (Debug.DEBUG_SEND_F){
				System.err.println("CGIString:" + cgiString);
			}
			printStream.println(cgiString);
			printStream.flush();
			String returnString = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F) {
					System.err.println(" scoketReturn:" + returnString);
			}
			if (returnString.startsWith("databaseerror")){
					throw new DataBaseException();
			}
			if (returnString.equals("nopermission")) {
					s = returnString;
			} else {
				if (returnString.equals("overwrite")) {
						int i1 = JOptionPane.showConfirmDialog(parentComponent,
								"文件存在，覆盖以前的版本吗?", "提示", 0, 3);
						if (i1 != 0) {
							String cgiString1 = "no ";
							if (Debug.DEBUG_SEND_F && debuginfo)
								System.out.println("CGIString:" + cgiString1);
							printStream.println(cgiString1);
							printStream.flush();
							return returnString;
						}
						String cgiString2 = "yes";
							if (Debug.DEBUG_SEND_F && debuginfo)
								System.out.println("CGIString:" + cgiString2);
							printStream.println(cgiString2);
							printStream.flush();
				}
				if (Debug.DEBUG_SEND_F) {
						for (int j1 = 0; j1 < abyte0.length; j1++)
							if (debuginfo)
								System.out.println("tempbuffer:" + abyte0[j1]);
				}
				printStream.write(abyte0);
				printStream.flush();
				s = bufferedReader.readLine();
					if (Debug.DEBUG_RECEIVE_F && debuginfo)
						System.out.println(" returnResult:" + s);
					if (s.startsWith("varnoexist"))
						throw new EnVarNoExistException();
					if (s.startsWith("filenoexist"))
						throw new FileNoExistException();
					if (returnString.equals("insert") && s.equals("finish"))
						s = "yesornotakein";
			}
			fileinputstream.close();
		} catch (DataBaseException dataBaseException) {
			showDataBaseError();
		} catch (EnVarNoExistException enVarNoExistException) {
			showEnVarNotExistError();
		} catch (InterruptedIOException interruptedioexception) {
			showIOError();
		} catch (FileNoExistException fileNoExistException) {
			showFileNotExistError();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return s;
	}

	/**
	 * Same reading as displaySet, but it leaves disconnecting to the caller and logs each line
	 * when receive debugging is on.
	 */
	private Vector DisplayAllSet(String picName)
	{
		Vector vector = new Vector();
		try {
			String cgiString = "displayallset " + type + " " + time + " "
					+ picName;
			printStream.println(cgiString);
			if (Debug.DEBUG_SEND_F){
				System.err.println("CGIString:" + cgiString);
			}
			printStream.flush();
			for (String s2 = null; (s2 = bufferedReader.readLine()) != null;) {
					if (s2.startsWith("databaseerror")){
					throw new DataBaseException();
					}
					if (s2.startsWith("#")) {
						break;
					}
					if (Debug.DEBUG_RECEIVE_F) {
						System.err.println("tempString:" + s2);
					}
					StringTokenizer stringtokenizer = new StringTokenizer(s2);
					String s3 = null;
					if (stringtokenizer.hasMoreTokens()) {
						s3 = stringtokenizer.nextToken();
					}
					vector.add(s3);
			}
		} catch (DataBaseException dataBaseException) {
			showDataBaseError();
		} catch (Exception exception) {
			exception.printStackTrace();
		}  
		return vector;
	}

	/**
	 * After a status line that may start with "filenoexist", reads lines up to "#" or the end,
	 * skips those starting with ".", and keeps the first space-separated token, e.g. "a.gif 1200"
	 * gives "a.gif". A blank line makes nextToken throw, ending the list early in the generic
	 * handler.
	 */
	private Vector DisplayImage()
	{
		Vector vector = new Vector();
		try {
			String cgiString = "displayimage " + type + " " + time;
			printStream.println(cgiString);
			if (Debug.DEBUG_SEND_F) {
					System.err.println("CGIString:" + cgiString);
			}
			printStream.flush();
			String s2 = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F) {
					System.err.println(" tempString:" + s2);
			}
			if (s2.startsWith("filenoexist")) {
					throw new FileNoExistException();
			}
			String s1;
			while ((s1 = bufferedReader.readLine()) != null
					&& !s1.startsWith("#")) {
				if (!s1.startsWith("."))
					vector.add((String) (new StringTokenizer(s1, " "))
							.nextToken());
			}
		} catch (FileNoExistException fileNoExistException) {
			showFileNotExistError();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return vector;
	}

	private byte[] openImage(String s)
	{
		byte abyte1[] = null;
		try {
			String cgiString = "openimage " + type + " " + time + " " + s;
			printStream.println(cgiString);
			if (Debug.DEBUG_SEND_F) {
					System.err.println("CGIString:" + cgiString);
			}
			printStream.flush();
			byte abyte0[] = new byte[50];
			// The first token of the 50-byte header is the body length; readFully then reads
			// exactly that many bytes, and a failure returns null or a part-filled array as in
			// OpenRotatePicture.
			dataInputStream.read(abyte0, 0, 50);
			String s1 = new String(abyte0);
			if (Debug.DEBUG_RECEIVE_F) {
					System.err.println("tempString:" + s1);
			}
			String s2 = null;
			StringTokenizer stringtokenizer = new StringTokenizer(s1);
			if (stringtokenizer.hasMoreTokens()) {
					s2 = stringtokenizer.nextToken();
			}
			int i = Integer.parseInt(s2);
			abyte1 = new byte[i];
			dataInputStream.readFully(abyte1, 0, i);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return abyte1;
	}

	/**
	 * Only the exact replies "version 1" (true) and "version 0" (false) are recognised; any other
	 * reply, a database error or an exception gives false.
	 */
	private boolean getVersion()
	{
		boolean flag = false;
		String s1 = null;
		try {
			printStream.println("getVersion");
			printStream.flush();
			s1 = null;
			s1 = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F) {
					System.err.println(" tempString:" + s1);
			}
			if (s1.startsWith("databaseerror")) {
					throw new DataBaseException();
			}
			if (s1.equals("version 0")){ 
					return false;
			}  else if(s1.equals("version 1")){
				return true;
			}
		} catch (DataBaseException dataBaseException) {
				showDataBaseError();
		} catch (Exception exception) {
				exception.printStackTrace();
		}
		return flag;
	}

	private Hashtable getAllSetNames(String picName) {
		Hashtable hashtable = new Hashtable();
		Vector vector = new Vector();
		try
		{
			String cgiString = "allsetstructure " + type + " " + time + " " + picName;
			if (Debug.DEBUG_SEND_F) {
					System.err.println("CGIString:" + cgiString);
			}
			printStream.println(cgiString);
			printStream.flush();
			String tmp = null;
			while ((tmp = bufferedReader.readLine()) != null)
			{
					if (tmp.startsWith("databaseerror")) {
						throw new DataBaseException();
					}
					if (tmp.startsWith("#")) {
						break;
					}
					vector.add(tmp);
			}
			String setName = null;
			boolean flag = false;
			boolean flag1 = false;
			String subSetName = null;
			Vector vector2 = new Vector();
			Hashtable hashtable2 = new Hashtable();
			Vector vector1 = new Vector();
			Vector vector3 = new Vector();
			String tempString = null;
			while ((tempString = bufferedReader.readLine()) != null)
			{
					StringTokenizer stringTok;	
						stringTok = new StringTokenizer(tempString);						
						// A blank line makes nextToken throw NoSuchElementException, which ends
						// parsing in the generic handler with the sets stored so far.
						String tempstring1 = stringTok.nextToken();
						if (tempString.startsWith("setname:"))
						{					
							setName = tempString.substring(8);	
							
						}
						if (tempString.startsWith("#"))
						{
							vector2 = new Vector();
							subSetName = stringTok.nextToken();
							vector1.add(subSetName);
							flag = true;
							flag1 = false;
						}
						if (tempString.startsWith("*"))
						{
							flag1 = true;
							flag = false;
						}
						// Lines inside an open subset go into the subset list here and, further
						// down, into the set's own entry list as well.
						if (!tempString.startsWith("#") && flag) 	{
									vector2.add(tempstring1);
						}
						if (flag1)
						{
							hashtable2.put(subSetName, vector2);
						}
						// Example: the lines "setname:S1", "a x", "# sub1", "b y", "* *", "@@"
						// store S1 as [a, b] and "@sub S1@" as a table with sub1 mapped to [b] and
						// "@subNames@" to [sub1]; fresh containers then start the next set.
						if (tempString.startsWith("@@"))
						{
							hashtable2.put("@subNames@", vector1);
							hashtable.put(setName, vector3);
							hashtable.put("@sub " + setName + "@", hashtable2);
							vector1 = new Vector();
							hashtable2 = new Hashtable();
							vector3 = new Vector();
						}

						if (tempString.startsWith("databaseerror"))
								throw new DataBaseException();
						if (tempString.startsWith("end###"))
								break;
						if (!tempString.startsWith("#") && 
								!tempString.startsWith("*") &&
								!tempString.startsWith("setname:") &&  
								!tempString.startsWith("@@"))
									vector3.add(tempstring1);

			}
		} catch (DataBaseException dataBaseException) {
				showDataBaseError();
		} catch (Exception exception) {
				exception.printStackTrace();
		}
		// Added after the try, so the plain set-name list is returned even when the structured
		// part failed.
		hashtable.put("allSetNames", vector);
		return hashtable;
	}

	/**
	 * Sends "writefile" and then all elements on one line, each followed by a space, e.g. ["a",
	 * "b"] gives "a b ". A non-String element throws ClassCastException out of this method, before
	 * the caller reaches ScoketDisConnect.
	 */
	private void writeFile(Vector vector)
	{
		boolean debuginfo = SystemConfig.getRunningState().equals("true");
		String cgiString = "writefile";
		if (Debug.DEBUG_SEND_F) {
				System.err.println("CGIString:" + cgiString);
		}
		printStream.println(cgiString);
		printStream.flush();

		String a = "";
		for (int i = 0; i < vector.size(); i++)
		{
				a = a + (String) vector.get(i) + " ";
		}

		if (Debug.DEBUG_SEND_F && debuginfo)
				System.out.println("data:" + a);
		printStream.println(a);
		printStream.flush();
	}

	/**
	 * Reads the reply with one read of up to 1500 bytes, splits it on newlines and adds the
	 * non-blank lines to the caller's vector. Data beyond 1500 bytes, or arriving after that read,
	 * is left unread; after a read failure the zero-filled buffer yields nothing to add.
	 */
	private void readFile(Vector vector)
	{
		String cgiString = "readfile";
		if (Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + cgiString);

		printStream.println(cgiString);
		printStream.flush();

		String a = "";
		byte abyte0[] = new byte[1500];
		try {
			inputStream.read(abyte0, 0, 1500);
		} catch (Exception exception){
			exception.printStackTrace();
		}
		String temp = new String(abyte0);
		StringTokenizer st = new StringTokenizer(temp, "\n");
		StringTokenizer sttemp = null;
		while (st.hasMoreTokens()) 
		{
				String temp1 = st.nextToken();
				if(!temp1.trim().equals(""))  
					vector.add(temp1);
		}
	}

	/**
	 * Reads lines up to "#" and pairs them by position: even positions are set names, odd
	 * positions their types, e.g. S1, T1, S2, T2 give [[S1, T1], [S2, T2]]; an odd count leaves
	 * the last pair with only its name. The request has two spaces after getallset.
	 */
	private Vector getAllSetNameAndType()
	{
		Vector tempVector = new Vector();
		try
		{
			String cgiString = "getallset  " + type + " " + time;
			if (Debug.DEBUG_SEND_F) {
					System.err.println("CGIString:" + cgiString);
			}
			printStream.println(cgiString);
			printStream.flush();
			for (String tempStr = null; (tempStr = bufferedReader.readLine()) != null;) {
					if (tempStr.startsWith("databaseerror")) {
						throw new DataBaseException();
					}
					if (Debug.DEBUG_RECEIVE_F) {
						System.err.println("tempString:" + tempStr);
					}
					if (tempStr.startsWith("#")) {
						break;
					}
					tempVector.add(tempStr);
			}
		} catch (DataBaseException dataBaseException) {
				showDataBaseError();
		} catch (Exception exception) {
				exception.printStackTrace();
		}
		Vector result = new Vector();
		// The pairing depends only on position, so one missing line shifts every later name into
		// the type slot.
		for (int i = 0; i < tempVector.size(); i++) {
			if (i % 2 == 0) {
				Vector tmp = new Vector();
				tmp.add(tempVector.get(i).toString());
				result.add(tmp);
			} else {
				((Vector) result.get(result.size() - 1)).add(tempVector.get(i).toString());
			}
		}
		return result;
	}

	/**
	 * Collects element 1 of each pair without duplicates, in first-seen order; a pair that holds
	 * only a name makes get(1) throw out of this method.
	 */
	private Vector getAllTypeNames()
	{
		Vector vector = getAllSetNameAndType();
		Vector vector1 = new Vector();
		for (int i = 0; i < vector.size(); i++) {
			String name = ((Vector) vector.get(i)).get(1).toString();
			if (!vector1.contains(name)) {
					vector1.add(name);
			}
		}
		return vector1;
	}

    /**
     * Builds a tree from the openset reply, read up to "@@". Each line is read as name and owner
     * pairs, after dropping the last token when a line has exactly three. "#" starts a directory
     * node, "*" closes the current directory and sorts its collected children into it, an owner
     * equal to s2 gives a "takeout" node, "nobody" a "normal" node and any other owner a "takein"
     * node. The root list is sorted in only after the loop, so a parse error returns a root with
     * no children.
     */
    private DefaultMutableTreeNode OpenSet(String s, String s1, String s2)
    {
    	PictureNode root = new PictureNode(s, "open");
    	PictureNode subRoot = null;
    	
        try {
              String cgiString = "openset "+type+" "+time+" "+s1+" "+s;
              if(Debug.DEBUG_SEND_F)
                System.err.println("CGIString:"+cgiString);
              printStream.println(cgiString);
              printStream.flush();        
              Vector nodesVector = new Vector();
              Vector subsVector = new Vector();
              String tempString=null;
              while( (tempString = bufferedReader.readLine()) != null )
              {
              	if( tempString.startsWith("databaseerror"))
              		throw new DataBaseException();
                else if(tempString.startsWith("@@"))
                       break;
                  else
                   {
                   	 StringTokenizer stringTok = new StringTokenizer(tempString);
                     // Example: "pic1 u1 9" has three tokens and becomes "pic1 u1"; a line with
                     // another odd count makes the second nextToken throw, ending the parse.
                     if(stringTok.countTokens() == 3)
                       stringTok = new StringTokenizer(tempString.substring(0,tempString.lastIndexOf(" ")));
                     while(stringTok.hasMoreTokens())
                     {
                     	 String s10 = stringTok.nextToken();
                         String s11 = stringTok.nextToken();
                         if( s10.equals("#") )
                         {
                         	subRoot = new PictureNode(s11, "open", s11);
                             nodesVector.add(subRoot);
                         }
                         else if(s11.equals(s2))
                           {
                             PictureNode node = new PictureNode(s10, "takeout", s11);
                             if(subRoot == null)
                                nodesVector.add(node);
                             else
                             	subsVector.add(node);
                            }
                            else if(s11.equals("nobody"))
                          	  {
	                               PictureNode node = new PictureNode(s10, "normal", s11);
	                               if(subRoot == null)
	                                    nodesVector.add(node);
	                               else
	                               	 subsVector.add(node);
                           	  }  
                              else if(s10.equals("*"))
                                    {
                                      // Sorting into subRoot uses the entries gathered since its
                                      // "#" line; the list is then replaced so the next directory
                                      // starts empty, while subRoot keeps pointing at the closed
                                      // directory.
                                      sortedDirNode(subsVector,subRoot);
                                      subsVector = new Vector();
                                      continue;
                                     }
                                     else
                                     {
                                       PictureNode node = new PictureNode(s10, "takein", s11);
                                       if(subRoot == null)
                                          nodesVector.add(node);
                                       else
                                       	subsVector.add(node);
                    }
                   } 
                 }                
                }                
               sortedRootNode(nodesVector,root);               
        }
        catch (DataBaseException dataBaseException) {
        	dataBaseException.printStackTrace();
                showDataBaseError();
              } catch (Exception exception) {
                 exception.printStackTrace();
             }
        return root;
    }    

    /**
     * Copies the nodes into an array, sorts them with SortChineseStr and adds them to node in that
     * order; node is also returned.
     */
    private PictureNode sortedRootNode(Vector vector, PictureNode node)
    {
        DefaultMutableTreeNode mutabletreenode[] = new DefaultMutableTreeNode[vector.size()];
        for (int i = 0; i < vector.size(); i++)
                mutabletreenode[i] = (DefaultMutableTreeNode) vector.get(i);
        DefaultMutableTreeNode mutabletreenode1[] = SortChineseStr.getInstance().getComparedChineseString(mutabletreenode);
        for (int j = 0; j < mutabletreenode1.length; j++)
                node.add(mutabletreenode1[j]);
        return node;
    }

        /**
         * Same as sortedRootNode for a directory node; the sorted entries are cast to PictureNode,
         * so every element must be one.
         */
        private DefaultMutableTreeNode sortedDirNode(Vector vector, DefaultMutableTreeNode mutabletreenode)
        {
                DefaultMutableTreeNode mutabletreenode1[] = new DefaultMutableTreeNode[vector.size()];
                for (int i = 0; i < vector.size(); i++)
                        mutabletreenode1[i] = (DefaultMutableTreeNode) vector.get(i);
                DefaultMutableTreeNode mutabletreenode2[] = SortChineseStr.getInstance().getComparedChineseString(mutabletreenode1);
                for (int j = 0; j < mutabletreenode2.length; j++)
                        mutabletreenode.add((PictureNode) mutabletreenode2[j]);
                return mutabletreenode;
        }

        /**
         * Reads the openset reply lines up to "@@" as raw strings and hands them to sortFileVec;
         * after an error the lines read so far are still sorted and returned.
         */
        private Vector OpenSetNormal(String s, String s1)
        {
                Vector vector = new Vector();
                try
                {
                        String cgiString = "openset " + type + " " + time + " "  + s1 + " " + s;
                        if (Debug.DEBUG_SEND_F){
                        	System.err.println("CGIString:" + cgiString);
                        }	
                        printStream.println(cgiString);
                        printStream.flush();
                        String temp = null;
                        while ((temp = bufferedReader.readLine()) != null)
                        {
                                if (temp.startsWith("databaseerror"))
                                {
                                        throw new DataBaseException();
                                }
                                if (temp.startsWith("@@")){
                                        break;
                                }
                                vector.add(temp);
                        }
                }
                catch (DataBaseException dataBaseException) {
                	dataBaseException.printStackTrace();
                        showDataBaseError();
                }
                catch (Exception exception){
                        exception.printStackTrace();
                }
                return sortFileVec(vector);
        }

        /**
         * Rebuilds the list with each directory's entries sorted: a line starting "# " is copied
         * and starts a new group, later lines are collected, and the exact line "* *" emits the
         * group in SortChineseStr order followed by itself. Example: "# d", "b u", "a u", "* *"
         * gives "# d", the two entries in sorted order, then "* *". Entries not closed by a "* *"
         * before the next "# " are not emitted.
         */
        private Vector sortFileVec(Vector vector)
        {
                Vector vector1 = new Vector();
                Vector vector2 = new Vector();
                for (int i = 0; i < vector.size(); i++)
                {
                        if (vector.get(i).toString().startsWith("# "))
                        {
                                vector2 = new Vector();
                                vector1.add(vector.get(i));
                        }
                        else if (vector.get(i).equals("* *"))
                        {
                                Vector vector3 = SortChineseStr.getInstance().getComparedChineseString(vector2);
                                for (int j = 0; j < vector3.size(); j++){
                                        vector1.add(vector3.get(j));
                                }
                                vector1.add(vector.get(i));
                        }
                        else
                        {
                                vector2.add(vector.get(i));
                        }
                } 
                return vector1;
        }

	/**
	 * Same request as DisplayImage but keeps each whole line, name and time together, for
	 * updateImages to split.
	 */
	private Vector DisplayImageWithFileTime()
	{
		Vector vector = new Vector();
		try
		{
			String cgiString = "displayimage " + type + " " + time;
			printStream.println(cgiString);
			printStream.flush();
			String tempString = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F)
				System.err.println(" tempString:" + tempString);
			if (tempString.startsWith("filenoexist"))
				throw new FileNoExistException();
			String tmpstring1;
			while ((tmpstring1 = bufferedReader.readLine()) != null
					&& !tmpstring1.startsWith("#"))
				if (!tmpstring1.startsWith("."))
					vector.add(tmpstring1);
		} catch (FileNoExistException fileNoExistException)
		{
			showFileNotExistError();
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return vector;
	}

	/**
	 * Brings local image files in line with the server. A second FileAccess fetches the names and
	 * server times, then this connection sends getAllImages followed by one "name localtime" line
	 * per file whose local time differs by more than a second. A reply starting "D" carries a new
	 * time and a length, and that many bytes replace the local file; "###" ends the exchange.
	 */
	private void updateImages(String s, String s1)
	{
		boolean flag = SystemConfig.getRunningState().equals("true");
		FileAccess fileaccess = new FileAccess(null, s1);
		Vector vector = fileaccess.DisplayImageWithFileTime();
		fileaccess.ScoketDisConnect();
		byte abyte0[] = new byte[50];
		FileOutputStream fileoutputstream = null;
		String s2 = "getAllImages " + type + " " + time;
		printStream.println(s2);
		printStream.flush();
		for (int i = 0; i < vector.size(); i++)
		{
			String s3 = (String) vector.get(i);
			String s5[] = s3.split(" ");
			String s6 = s5[0];
			long l = Long.parseLong(s5[1]);
			File file = new File(s + s6);
			// Times are compared in whole seconds with a tolerance of one, e.g. server 1000 and
			// local 998 request a copy while 999 does not; a missing file has lastModified 0 and
			// so is requested unless the server time is 0 or 1.
			long l1 = file.lastModified() / 1000L;
			if (l1 % 2L == 0L)
				;
			if (Math.abs(l - l1) > 1L)
			{
				s3 = s6 + " " + l1;
				printStream.println(s3);
				if (Debug.DEBUG_SEND_F)
					System.err.println("CGIString:" + s3);
				printStream.flush();
				try
				{
					// The reply header is a fixed 50-byte block read into a buffer reused across
					// files.
					inputStream.read(abyte0, 0, 50);
				} catch (Exception exception)
				{
				}
				String s4 = new String(abyte0);
				if (s4.startsWith("D"))
				{
					StringTokenizer stringtokenizer = new StringTokenizer(s4);
					stringtokenizer.nextToken();
					// The tokens after "D" are the new time in seconds and the body length, e.g.
					// "D 1200 512" reads 512 bytes and stamps the file with 1200000 ms.
					l = Long.parseLong(stringtokenizer.nextToken());
					String s7 = stringtokenizer.nextToken();
					byte abyte1[] = new byte[Integer.parseInt(s7)];
					try
					{
						dataInputStream.readFully(abyte1, 0, Integer
								.parseInt(s7));
						fileoutputstream = new FileOutputStream(file);
						fileoutputstream.write(abyte1, 0, Integer
								.parseInt(s7));
						fileoutputstream.close();
					} catch (Exception exception1)
					{
						exception1.printStackTrace();
						if (flag)
							System.out.println("fos error  " + s6);
					} finally
					{
						try
						{
							fileoutputstream.close();
						} catch (Exception exception2)
						{
						}
					}
					// Runs even when writing failed, stamping whatever is left of the file with
					// the server's time.
					file.setLastModified(l * 1000L);
				}
			}
		}

		String cgiString = "###";
		if (Debug.DEBUG_SEND_F && flag)
			System.out.println("CGIString:" + cgiString);
		printStream.println(cgiString);
	}

	/**
	 * Fetches an alarm listing: the request has no type or time fields, and the status line
	 * decides the outcome. "filenotexist" returns null silently, "filetoolarge" and unknown words
	 * show a dialog and return null, and "success" is followed by lines read to the end of the
	 * stream. Only lines of exactly 191 bytes are split into eight trimmed fixed-width fields, so
	 * an empty vector means success with no matching lines; any exception shows a dialog and
	 * returns null.
	 */
	private synchronized Vector getAlarmFile(String picName, String s1,
			String tableName, String s3, String s4, String s5,
			String s6, String s7)
	{
		boolean flag = SystemConfig.getRunningState().equals("true");
		if (Debug.DEBUG_TIME_F) {
			timeS = System.currentTimeMillis();
		}
		byte abyte0[];
		Vector vector;
		vector = new Vector();
           
			String cgiString;    
			  
			try{
				  
				cgiString = "getalmfile "+picName+" "+s1 + " " + tableName+" "+s3+" "+s4+" "+s5+" "+s6+" "+s7;				
				  printStream.println(cgiString);
				  if(Debug.DEBUG_SEND_F)
					  System.err.println("CGIString:"+cgiString);
				  printStream.flush();
				  // s6 is reused to hold the status line, after its value has already gone into
				  // the request.
				  s6 = bufferedReader.readLine();
				  if(Debug.DEBUG_RECEIVE_F)
					System.err.println(" successFlag:"+s6);
				  if (s6.equals("filenotexist")) {
					return null;
				  } else if(s6.equals("filetoolarge")){
						showFileTooLargeEror();
					return null;  
				  } else if(s6.equals("success")) {
				  
					while(true)
					   {
		  
						String tempStr = bufferedReader.readLine();
						if(Debug.DEBUG_RECEIVE_F && flag) {
							System.out.println(" line:"+tempStr);
						}
						if(tempStr == null){
							break;
						}	

						/********************************************************/
						/*	tempStr的格式如下：									*/
						/*	0...7		序号									*/
						/*	8...80		告警文字								*/
						/*	81...92		厂站名									*/
						/*	93...117	发生时间								*/
						/*	118...133	间隔									*/
						/*	134...147	对象缩写								*/
						/*	148...170	其 它									*/
						/*	171...190	其 它									*/
						/*	191			回车									*/
						/********************************************************/
						abyte0 = tempStr.getBytes();
						// The byte length comes from getBytes() in the platform default charset,
						// so text whose encoded width differs changes the length and can drop a
						// line from the result.
						if(abyte0.length == 191) {
							String first = new String(abyte0, 0, 8).trim();
							String second = new String(abyte0, 8, 73).trim();
							String third = new String(abyte0, 81, 12).trim();
							String forth = new String(abyte0, 93, 25).trim();
							String fifth = new String(abyte0, 118, 16).trim();
							String sixth = new String(abyte0, 134, 14).trim();
							String seventh = new String(abyte0, 148, 23).trim();
							String eighth = new String(abyte0, 171, 20).trim();
							
							Vector tempVec = new Vector();
							tempVec.add(first);
							tempVec.add(second);
							tempVec.add(third);
							tempVec.add(forth);
							tempVec.add(fifth);
							tempVec.add(sixth);
							tempVec.add(seventh);
							tempVec.add(eighth);
							
							vector.add(tempVec);
						}
					}
				  } else { // 返回出错
					showServiceError();
					if(flag)
						System.out.println("return flag error!("+s6+")");
					return null;
		  		  }
			}   
			catch (Exception exception)
			{
				  exception.printStackTrace();
				  showIOError();
				  return null;  
			}
		  // timeS and timeE are instance fields, set only while time debugging is on.
		  if (Debug.DEBUG_TIME_F) {
		  	timeE = (System.currentTimeMillis() - timeS) / 1000L;
			System.err.println("人机代理取数所消耗时间(filetran)：" + timeE + " 秒");
		  }
          return vector;
    }

	/**
	 * Fetches SOE history with "soehis s s1 i j" and the same status words as getAlarmFile. After
	 * "success", each non-empty line up to the end of the stream gives [sequence number, time,
	 * device, text, table]; a line with fewer than four tokens, or a non-numeric time, throws and
	 * turns the whole call into null with a dialog.
	 */
	private synchronized Vector getSoeFile(String s, String s1, int i, int j) {

		boolean flag = SystemConfig.getRunningState().equals("true");

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();

		String cgiString;
		Vector vector;
		vector = new Vector();
		try {

			cgiString = "soehis " + s + " " + s1 + " " + i + " " + j;

			if (Debug.DEBUG_SEND_F) {
				System.err.println("CGIString:" + cgiString);
			}
			printStream.println(cgiString);
			printStream.flush();
			String readSoeString = bufferedReader.readLine();

			if (Debug.DEBUG_RECEIVE_F) {
				System.err.println(" successFlag:" + readSoeString);
			}
			if (readSoeString.equals("filenotexist")) {
				return null;
			} else if (readSoeString.equals("filetoolarge")) {
				showFileTooLargeEror();
				return null;
			} else if (readSoeString.equals("success")) {

				int num = 1;

				while (true) {

					String tempStr = bufferedReader.readLine();

					if (Debug.DEBUG_RECEIVE_F && flag) {
						System.out.println(" line:" + tempStr);
					}
					if (tempStr == null) {
						break;
					}
					if (tempStr.length() == 0) {
						continue;
					}

					StringTokenizer tempSt = new StringTokenizer(tempStr, " \t");
					String tablename = tempSt.nextToken().trim();
					String dateline = tempSt.nextToken().trim();
					String devicename = tempSt.nextToken().trim();
					// nextToken("") switches the delimiter set to empty, so this returns the rest
					// of the line, e.g. "tbl 60 dev1 open breaker" gives "open breaker" after
					// trim.
					String soename = tempSt.nextToken("").trim();

					Vector tempVec = new Vector();

					// Sequence numbers count only parsed lines and start at 1 on each call.
					tempVec.add(new String("" + (num++)));
					// The time token is in seconds, e.g. 60 becomes 60000 ms, formatted as
					// yyyy-MM-dd HH:mm:ss in the default time zone; one Date and one formatter
					// serve every line.
					date.setTime(Long.parseLong(dateline) * 1000L);
					tempVec.add(sdf.format(date));
					tempVec.add(devicename);
					tempVec.add(soename);
					tempVec.add(tablename);

					vector.add(tempVec);

				}
			} else { // 返回出错
				showServiceError();
				if (flag)
					System.out.println("return flag error!(" + readSoeString + ")");
				return null;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			showIOError();
			return null;
		}
		return vector;
    }

	/**
	 * Sends getfiletime with the local 0 in the time field and two spaces before s1, then parses
	 * the reply line as a long; any failure, including a null reply, returns 0.
	 */
	private long getPicLastModifyTime(String s, String s1)
	{
		long l = 0L;
		try
		{
			String cgiString;
			cgiString = "getfiletime " + type + " " + l + " " + s + "  " + s1;
			printStream.println(cgiString);
			if (Debug.DEBUG_SEND_F)
			{
				System.err.println("CGIString:" + cgiString);
			}
			printStream.flush();
			String s2 = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F)
				System.err.println(" tempString:" + s2);
			l = Long.parseLong(s2);
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return l;
	}

	private void showFileTooLargeEror()
	{
		showError("文件长度过大，请核对");
	}

	private void showServiceError()
	{
		showError("服务失败，请与管理员联系");
	}

	/**
	 * Returns the reply line, or null when the stream has ended or readLine throws; errors are not
	 * reported.
	 */
	private String getstationname(String s1) {
		String s = null;
		String tempString = "getstationname "+type+" "+time+" "+s1;
		printStream.println(tempString);
		if(Debug.DEBUG_SEND_F)
			System.err.println("CGIString:"+tempString);
		printStream.flush();		
		try {
			s = bufferedReader.readLine();
			if(Debug.DEBUG_RECEIVE_F)    
	            System.err.println(" tempString:"+s);
		}catch (IOException e) {}	    		  				
		return s;
	}	

	/**
	 * Sends copysave and returns the reply. "overwrite" asks the user: no sends "no" and returns
	 * "overwrite", yes sends "yes" and returns the second reply line instead.
	 */
	private String copyNode(String picName, String s1)
	{
		String s2 = "";	
		boolean debuginfo = SystemConfig.getRunningState().equals("true");
		try
		{
			String cgiString = "copysave " + type + " " + time + " " + picName + " " + s1;
			if (Debug.DEBUG_SEND_F)
			{
					System.err.println("CGIString:" + cgiString);
			}
			printStream.println(cgiString);
			printStream.flush();
			s2 = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F)
			{
					System.err.println(" scoketReturn:" + s2);
			}
			if (s2.equals("overwrite")){
				int i = JOptionPane.showConfirmDialog(parentComponent, "文件存在，覆盖以前的版本吗?", "提示", 0, 3);
				if (i != 0)
				{
					String cgiString1 = "no";
					if (Debug.DEBUG_SEND_F && debuginfo){ 
						System.out.println("CGIString:" + cgiString1);
					}
					printStream.println(cgiString1);
					printStream.flush();
					return s2;
				} else
					{
						String cgiString2 = "yes";
						if (Debug.DEBUG_SEND_F && debuginfo)
						{
						        System.out.println("CGIString:" + cgiString2);
						}
						try
						{
							printStream.println(cgiString2);
							if (Debug.DEBUG_SEND_F && debuginfo) {
								System.out.println("CGIString:" + cgiString2);
							}
							printStream.flush();
							s2 = bufferedReader.readLine();
							if (Debug.DEBUG_RECEIVE_F && debuginfo) {
								System.out.println(" scoketReturn:" + s2);
							}
						}
						catch (InterruptedIOException interruptedioexception){
							showIOError();
						}
						catch (Exception exception){
							exception.printStackTrace();
						}
				}
			}
		}catch (InterruptedIOException interruptedioexception){
			showIOError();
		}
		catch (Exception exception){ 
			exception.printStackTrace();        
		}
		return s2;
	}

	/**
	 * Lists station pictures: reads lines up to "#", takes the text after the first "." of the
	 * first token as the extension, and keeps the token list when the option from
	 * getPushTable_Option_SwithArea allows that extension and a third token exists that is not
	 * "nostation". Example with option 0: "a.epp x st1" is kept and "a.lwc x st1" is not; with
	 * option 1 both are kept, and other option values keep nothing.
	 */
	private Vector DisplayStName(String s1, String s2)
	{
		Vector vector = new Vector();
		try {
			String cgiString = "displayfiledirstname " + type + " " + time + " " + s1 + " " + s2;
			printStream.println(cgiString);
			if (Debug.DEBUG_SEND_F)
				System.err.println("CGIString:" + cgiString);
			printStream.flush();
			String s5;
			while ((s5 = bufferedReader.readLine()) != null)
			{
				if (s5.startsWith("databaseerror"))
					throw new DataBaseException();
				if (s5.startsWith("#"))
					break;
				if (Debug.DEBUG_RECEIVE_F)
					System.err.println("tempString:" + s5);
				StringTokenizer stringtokenizer = new StringTokenizer(s5);
				Vector vfile = new Vector();
				while (stringtokenizer.hasMoreTokens() )
				{
					vfile.addElement(stringtokenizer.nextToken());
				}
				if (vfile.size() == 0)
					continue;
				String fullpicfilename = (vfile.get(0)).toString();				
				// The extension starts after the first dot, so "a.b.epp" yields "b.epp" and is not
				// matched; a name with no dot yields the whole name because indexOf returns -1.
				String picfileext = fullpicfilename.substring(
						fullpicfilename.indexOf(".") + 1, fullpicfilename
								.length());
				if ((getPushTable_Option_SwithArea() == 0 && picfileext
						.equals("epp"))
						|| (getPushTable_Option_SwithArea() == 1 && (picfileext
								.equals("epp") || picfileext.equals("lwc")))) {

					if (vfile.size() > 2)
					{
						String secondpat = (vfile.get(2)).toString();
						if (!secondpat.equals("nostation"))
							vector.add(vfile);
					} else
						System.err.println(vfile + ":有问题！");
				}
			}

		} catch (DataBaseException dataBaseException) {
			showDataBaseError();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return vector;
	}

	/**
	 * Returns the local host name, or the literal "unknownode" when it cannot be resolved.
	 */
	private String getNodeName()
	{
		String s1;
		try
		{
			InetAddress inetaddress = InetAddress.getLocalHost();
			s1 = inetaddress.getHostName();
		} catch (Exception exception)
		{
			s1 = "unknownode";
		}
		return s1;
	}

	/**
	 * Sends modifystationname with the literal "dis" before s2 and s3; the result is true only for
	 * the reply "success". A null reply makes equals throw NullPointerException out of this
	 * method.
	 */
	private boolean modifyPicStationName(String s, String s1, final String s2, final String s3)
	{
		boolean flag = false;
		String tempString = null;
		String cgiString = "modifystationname " + type + " " + time + " " + s + " " + s1 + " " + "dis" + " " + s2 + " " + s3;
		if (Debug.DEBUG_SEND_F) {
			System.err.println("CGIString:" + cgiString);
		}
		printStream.println(cgiString);
		printStream.flush();
		try {
			tempString = bufferedReader.readLine();
			if (Debug.DEBUG_RECEIVE_F) {
				System.err.println(" tempString:" + tempString);
			}
		} catch (IOException localIOException) { return flag; }
		if (tempString.equals("filenotexist")) {
			showFileNotExistError();
		}else if (tempString.equals("success")) {
			flag = true;
		}else
			System.err.println("unkown result"+tempString);
		return flag;
	}

	/**
	 * Reads a file through "readfile type time s/s1": a 25-byte status, a 25-byte time in seconds,
	 * then the body up to the end of the stream. The local file s2/s5 gets the body minus its last
	 * 7 bytes, while the returned vector holds the File and the full body, e.g. a 107-byte body
	 * writes 100 bytes and returns 107.
	 */
	private Vector readFile(String s, String s1, String s2, String s5)
	{
		String cgiString = "readfile " + type + " " + time + " " + s + "/" + s1;
		printStream.println(cgiString);
		if (Debug.DEBUG_SEND_F)
		{
			System.err.println("CGIString:" + cgiString);
		}
		printStream.flush();
		Vector vector = new Vector();
		byte abyte0[] = new byte[50];
		try
		{
			inputStream.read(abyte0, 0, 25);
			String s6 = "";
			String s7 = new String(abyte0);
			if (s7.startsWith("databaseerror"))
				throw new DataBaseException();
			if (s7.startsWith("varnoexist"))
				throw new EnVarNoExistException();
			if (s7.startsWith("filenoexist"))
				throw new FileNoExistException();
			inputStream.read(abyte0, 0, 25);
			s6 = (new String(abyte0)).trim();
			byte abyte2[] = new byte[50];
			File file = new File(s2, s5);
			FileOutputStream fileoutputstream = new FileOutputStream(file);
			ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
			try
			{
				int i;
				while ((i = inputStream.read(abyte2)) > 0)
				{
					bytearrayoutputstream.write(abyte2, 0, i);
				}
				byte abyte3[] = bytearrayoutputstream.toByteArray();
				// A body shorter than 7 bytes gives a negative length, and the resulting
				// IndexOutOfBoundsException is not among the caught types, so it leaves this
				// method.
				fileoutputstream.write(abyte3, 0, abyte3.length - 7);
				fileoutputstream.flush();
				inputStream.close();
			} finally
			{
				fileoutputstream.close();
			}
			byte abyte1[] = bytearrayoutputstream.toByteArray();
			vector.add(file);
			vector.add(abyte1);
			try
			{
				file.setLastModified(Long.parseLong(s6) * 1000L);
			} catch (Exception ex)
			{
				System.err.println("fileTime=" + s6);
			}
		} catch (IOException ioexception)
		{
			ioexception.printStackTrace();
		} catch (DataBaseException dataBaseException)
		{
			dataBaseException.printStackTrace();
		} catch (EnVarNoExistException enVarNoExistException)
		{
			enVarNoExistException.printStackTrace();
		} catch (FileNoExistException fileNoExistException)
		{
			fileNoExistException.printStackTrace();
		}
		return vector;
	}

	/**
	 * Sends "readtime s/s1" with no type or time, reads two 25-byte fields and returns the second
	 * one trimmed. When the first field starts with an error word, the exception skips the second
	 * read, so the caller gets the untrimmed status text instead of a time.
	 */
	private String getFileTime(String s, String s1)
	{
		String s3 = null;
		String cgiString = "readtime " + s + "/" + s1;
		printStream.println(cgiString);
		if (Debug.DEBUG_SEND_F)
		{
				System.err.println("CGIString:" + cgiString);
		}
		printStream.flush();
		byte abyte0[] = new byte[50];
		try
		{
			inputStream.read(abyte0, 0, 25);
			s3 = new String(abyte0);
			if (s3.startsWith("databaseerror"))
				throw new DataBaseException();
			if (s3.startsWith("varnoexist"))
				throw new EnVarNoExistException();
			if (s3.startsWith("filenoexist"))
				throw new FileNoExistException();
			inputStream.read(abyte0, 0, 25);
			s3 = (new String(abyte0)).trim();
			inputStream.close();
		}
		catch (Exception exception){
			exception.printStackTrace();
		}
		return s3;
	}

	/**
	 * Read once when the class loads; a later change in RMIConfig is not seen by this class.
	 */
	private static boolean isRMIClient = RMIConfig.isRMIClient();
	private Component parentComponent;
	private Socket fileSocket;
	private InputStream inputStream;
	private InputStreamReader inputStreamReader;
	private DataInputStream dataInputStream;
	private BufferedReader bufferedReader;
	private OutputStream outputStream;
	private PrintStream printStream;
	private final static String config_PushTable_Option_SwithArea = "PushTable_Option_SwithArea";
	/**
	 * -1 means not yet loaded from the version config; getPushTable_Option_SwithArea fills it.
	 */
	private static int pushTable_Option_SwithArea = -1;
	private final static String SUPPORT_IS_LOCAL_FILETRAN = "Support_is_LocalFiletran";
	/**
	 * Cleared by resetSocketConnectAddress.
	 */
	private static Vector addressVector = new Vector();
	private static String currentFileServerAddress = "10.35.20.102";
	/**
	 * Host and port of the last successful connection, shared by all instances and reused by
	 * connectServer until init clears them after failed attempts.
	 */
	private static String serverIP,serverPort;
	/**
	 * Middle-layer flag, -1 until connectServer fetches it from ServLocator; picCompare passes it
	 * to Transact.readString.
	 */
	public static int flag = -1;
	/**
	 * Number of connect attempts that init makes.
	 */
	private final int reConnectTimes = 1;  // 人机重连接次数
	private long timeS,timeE;
    /**
     * Same text as the status words compared in getAlarmFile and getSoeFile.
     */
    public static final String FLAG_SUCCESS = "success";
    public static final String FLAG_FAILURE = "failure";
    public static final String FLAG_FILENOTEXIST = "filenotexist";
    public static final String FLAG_FILETOOLARGE = "filetoolarge";
    private static final String DEFAULTCURVEBOB = "curve";
    /**
     * Values for type; they are public and not final.
     */
    public static int ABSTIME = 0;
    public static int LABELTIME = 1;
    /**
     * Sent as the first field after the command word by most requests; setType changes it for
     * every instance.
     */
    private static int type = ABSTIME;
    /**
     * Sent after type; "null" until setTime is called.
     */
    private String time = "null";
    /**
     * Read timeout in milliseconds for the sockets that connectServer opens itself.
     */
    private int timeout = 50000; // 网络超时
    /**
     * Set by every constructor and read by connectServer; being static, concurrent instances see
     * each other's address.
     */
    public static String ip;
  
}
