/*
 * Static gateway the client side uses to reach the middle layer. Permission checks go to
 * PermAgency. File transfers go to FileServ, with a local cache under the system working
 * directory. Real-time database reads and writes go to RandomData or RandomDataAccess, SQL goes to
 * MidhsService, and events go to the event services. Most database methods take a comma-joined id
 * string built by RTDBOpen and split back into domain, context, app and server by oodbAnalysisId,
 * while column metadata is cached per domain in static maps that fill on first use. Shared static
 * state includes DomainManager's current domain, which getFile sets before the existence and
 * timestamp helpers read it.
 */
package support;

import agency.Debug;
import agency.HistoryAccess;
import agency.MidLayerAccessException;
import agency.RandomDataAccess;
import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.DataUnit;
import agency.message.base.DomainManager;
import agency.message.base.IDTool;
import agency.message.base.KeyID;
import agency.message.base.MenuTool;
import agency.message.base.StaticFinals;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.cmd.CMDAccess;
import agency.message.evtserv.evtrecv.EvtRecvService;
import agency.message.evtserv.evtsender.EvtSenderService;
import agency.message.fileadm.DataModle.InfoFile;
import agency.message.fileserv.FileServ;
import agency.message.midbrow.MidBrowserService;
import agency.message.middledata.DBSchema;
import agency.message.middledata.RandomData;
import agency.message.midhs.MidhsService;
import agency.message.midmessage.MessageCommands;
import agency.message.perm.PermAgency;

import context.Context;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import kd.dbmmi.database.DBDatabase;

import mdl.MDLOutputStream;

import pictureeditor.browser.control.tooltip.ToolTipShowProperty;
import pictureeditor.util.FileInfo;
import pictureeditor.util.SubStationTool;

import support.interoper.ServiceManager;
import support.interoper.ServiceNotFoundException;
import support.midEvent.MidEvent;
import support.rtdbptr.PointerTool;

/*提供通信支持类,用户通过DataClient
 * 提供的一系列静态方法，获取数据等功能*/
public class DataClient {
	/**
	 * Single shared instance, returned by getDataClient and handed to PointerTool when a range
	 * read is delegated there.
	 */
	static DataClient dataClient = new DataClient();
	public static final boolean DEBUG = true;
    /**
     * Default library for the overloads without a dbName; each of them passes it through
     * CustomUtilities.check against null before use.
     */
    private static String defaultLibName = null;
    /**
     * Context used by SSIRTDBOpen when no current context was found; getCurrentContextID keeps it
     * only when it holds something other than null, the text "null" or Context.REALTIME.
     */
    public static String context_2 = Context.REALTIME;
	/**
	 * Holds the text "null", not a null reference; SSIRTDBOpen and getCurrentNode test for that
	 * text to decide whether to ask the picture browser for the current node, and
	 * getConnectedAddress returns it as is.
	 */
	private static String nodeName = "null";
	/**
	 * Also gates the detailed request traces printed by the logic-number read, insert, update and
	 * remove methods and by RTDBReadRel.
	 */
	public static boolean DEBUG_DB_OPER_MMISEND=false;//人机向服务器发送命令的时候是否输出命令
    public  static final String COMD        = "@COMDEXEC@";
    public  static final String REDB        = "@REDBTRAN@";
	public  static final String SEPA = "$^#$";
	/**
	 * Node id to name and name to id lookups, null until loadNodeInfo fills both together; a
	 * failed load sets both back to null so the next call tries again.
	 */
	private static Hashtable<Long, String> nodeIDNameHash=null;
    private static Hashtable<String, Long> nodeNameIDHash=null;
	
    /**
     * Comparison codes ordered from 2 down to -2, symmetric around EQUAL = 0.
     */
    public static final byte GREATER            = 2;
    public static final byte GREATER_OR_EQUAL   = 1;
    public static final byte EQUAL              = 0;
    public static final byte SMALLER_OR_EQUAL   = -1;
    public static final byte SMALLER            = -2;
    
    
    /**
     * Holds no instance state: every operation in this class is a static method.
     */
    public DataClient(){
    }
    
    public DataClient(String addr) throws MidLayerAccessException{
    }
    
    public DataClient(String remote, int port) throws MidLayerAccessException{
    }
    
    public DataClient(String[] remotes, int numberRTDBServer) throws MidLayerAccessException{
    }
    
    /**
     * Forwards userName, plainTextPwd, this machine's host name and fullProxy to
     * PermAgency.isUserValid, with null in the other slots, and returns its vector unchanged.
     */
    public static Vector<DataUnit> isUserValid(String domain, String userName,String plainTextPwd, String cipherTextPwd,String context,boolean fullProxy) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        return PermAgency.isUserValid(userName, null, plainTextPwd, getLocalHostName(), null, fullProxy);
    }

    public static Vector<DataUnit> getUserAliasByName(String name) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        return PermAgency.getUserAliasByName(name);
    }
    
    /**
     * Passes userName, userPwd, the local host name, ope and servId to PermAgency.hasGivenFunc
     * with nulls elsewhere, so the check is made for this host.
     */
    public static Vector<DataUnit> hasGivenFunc(String domain, String userName, String userPwd, String cipherPwd, String context, String func, boolean ope,  int servId) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        return PermAgency.hasGivenFunc(userName, null, userPwd, null, getLocalHostName(), null, ope, servId);
    }
    
    public static Vector<DataUnit> isUserHasGrhSpe(String domain) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        return PermAgency.isUserHasGrhSpe(domain);
    }
    
    public static Vector<DataUnit> isUserHasTabColSpe(String domain) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        return PermAgency.isUserHasTabColSpe(domain);
    }
    
    /**
     * Forwards userName, userPwd, an empty cipher string, the local host name, tableName and
     * colName; the row key and value travel as null.
     */
    public static Vector<DataUnit> hasTabColSpeAttr(String domain, String userName, String func, String userPwd, String cipherPwd, String context, String tableName, String rowKey, String colName, String value, boolean ope, int servId) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        return PermAgency.hasTabColSpeAttr(userName, null, userPwd, "", getLocalHostName(), null, tableName, null, colName, null, ope, servId);
    }
    
    /**
     * Report variant of hasGrhSpeAttr: user, password and report name go to PermAgency with an
     * empty cipher string and no host name.
     */
    public static Vector<DataUnit> hasRepSpeAttr(String domain, String context, String userName, String userPwd, String cipherPwd, String report, int servId,boolean ope) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        return PermAgency.hasRepSpeAttr(userName, null, userPwd, "", null, report, servId, ope);
    }
    
    public static Vector<DataUnit> hasGrhSpeAttr(String domain, String context, String userName, String userPwd, String cipherPwd, String graph, int servId,boolean ope) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        return PermAgency.hasGrhSpeAttr(userName, null, userPwd, "", null, graph, servId, ope);
    }

    /**
     * Asks PermAgency for a user's details with userName and the recursion flag; the other two
     * slots are sent as null.
     */
    public static Vector  getGivenUserInfo(String domain, String userName, String funcName,boolean recursion) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException{
        return PermAgency.getGivenUserInfo(userName, null, null, recursion);
    }

    /**
     * Chooses a file source by domain. For "substation" the path is cut to its base name, so
     * "a/b/x.pic" checks "x.pic"; a name SubStationTool marks as local is fetched from the "local"
     * domain through getFile when that domain reports it, and everything else goes through
     * getSubstationFile. Other domains use getFile directly.
     */
    public static byte[] getByteFile(String domain, String filename) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
		if (domain.equals("substation")) {
			String realfilename = filename;
			int pos = filename.lastIndexOf("/");
			if (pos != -1)
				realfilename = filename.substring(pos + 1);
			if (SubStationTool.isLocalFile(realfilename)) {
				if (IsRemoteFileExist("local", new FileInfo(realfilename))) {
					return DataClient.getFile("local", filename);
				} else {
					return DataClient.getSubstationFile(domain, filename);
				}
			}			
			return DataClient.getSubstationFile(domain, filename);
		} else {
			return DataClient.getFile(domain, filename);
		}
    }
	
    /**
     * Returns a remote file's bytes, serving them from the working-directory copy when its
     * timestamp equals the server's. The server time comes from GetRemoteFileLastModifyTime in
     * milliseconds; after a download, saveFile stamps the copy with that same time so the next
     * call finds a match and skips the transfer. In local-browser mode no server is asked and the
     * local file is read directly.
     */
    public static byte[] getFile(String domain, String filename) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        byte[] retbyte = null;
        Vector file = null;
        // Must run first: GetRemoteFileLastModifyTime and IsRemoteFileExist read the domain from
        // DomainManager, so this makes the checks below use the requested domain.
        DomainManager.setDomainName(domain);
        long localModifyTime = 0;
        if(!SystemConfig.isLocalBrowser()) {
        	localModifyTime = GetRemoteFileLastModifyTime(filename);
			// Zero comes back for an empty name, the substation domain or a server version of 0,
			// so such a file is reported as missing instead of being downloaded.
			if (localModifyTime == 0) {
				throw new DataFaultException(filename + "文件不存在");				
			}	
        }
        String localfilename = SystemConfig.getSystemWorkingDir() + filename;
        File f = new File(localfilename);
        // && binds tighter than ||: the local copy is used when it exists with exactly the server
        // time, or unconditionally in local-browser mode.
        if (f.exists() && f.lastModified() == localModifyTime || SystemConfig.isLocalBrowser()) {
            try {
                java.io.FileInputStream fis = new java.io.FileInputStream(f);
                try {
                // The buffer is sized from available() and filled by one read call; on a missing
                // file or read error the trace is printed and null is returned.
                retbyte = new byte[fis.available()];
                fis.read(retbyte);
                } finally {
				if (fis != null) {
					fis.close();
				}
				fis = null;
                }
            } catch (java.io.FileNotFoundException fe) {
                fe.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
			// Creates missing parent folders so saveFile can open the target path.
			File dir = f.getParentFile();
			if (!dir.exists()) {
				dir.mkdirs();
			}
            // The first element of the reply is a row whose first DataUnit carries the file bytes;
            // -1 and 0 are passed to FileServ unchanged.
            file = FileServ.getFile(domain, filename, -1, 0);
            Vector data = (Vector) file.get(0);
            DataUnit du = (DataUnit) data.get(0);
            retbyte = du.getByteData();
            // An empty reply is returned but not written, so no zero-length copy stamped with the
            // server time is left to match on a later call.
            if (retbyte.length > 0) {
				saveFile(f, retbyte, localModifyTime); 
            }
        }
        return retbyte;
    }
    
    /**
     * Same cache-or-download flow as getFile(domain, filename), but the target is named by a DBID
     * string and a workstation name; both the timestamp lookup and the download go through the
     * FileServ overloads taking domain, context, app, server and ws_name.
     */
    public static byte[] getFile(String sys_context,String filename,String ws_name) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        // sys_context is parsed with oodbAnalysisId: "ctx,app" gives the local domain, context
        // ctx, app app and no server.
        DBID dbid = oodbAnalysisId(sys_context);
        
        byte[] retbyte = null;
        Vector file = null;
        DomainManager.setDomainName(dbid.getDomain());
        long localModifyTime = 0;
        if(!SystemConfig.isLocalBrowser()) {        	
        	localModifyTime = GetRemoteFileLastModifyTime(dbid, filename,ws_name);
			if (localModifyTime == 0) {
				throw new DataFaultException(filename + "文件不存在");				
			}	
        }
        String localfilename = SystemConfig.getSystemWorkingDir() + filename;
        File f = new File(localfilename);
        if (f.exists() && f.lastModified() == localModifyTime || SystemConfig.isLocalBrowser()) {
            try {
                java.io.FileInputStream fis = new java.io.FileInputStream(f);
                try {
                retbyte = new byte[fis.available()];
                fis.read(retbyte);
                } finally {
				if (fis != null) {
					fis.close();
				}
				fis = null;
                }
            } catch (java.io.FileNotFoundException fe) {
                fe.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
			File dir = f.getParentFile();
			if (!dir.exists()) {
				dir.mkdirs();
			}
            file = FileServ.getFile(dbid.getDomain(),dbid.getSysName(), dbid.getAppName(), dbid.getServerName(), filename, -1, 0,ws_name);
            Vector data = (Vector) file.get(0);
            DataUnit du = (DataUnit) data.get(0);
            retbyte = du.getByteData();
            if (retbyte.length > 0) {
				saveFile(f, retbyte, localModifyTime); 
            }
        }
        return retbyte;
    }
    /**
     * Fetches a file from the substation service, sending the local copy's time in seconds so the
     * server can answer that the copy is current. When the copy exists and ToolTipShowProperty
     * asks for local files, the server is not asked at all. The method ends by reading the local
     * file whenever isUseLocal is set, either by that flag or by the server's reply.
     */
    public static byte[] getSubstationFile(String domain, String filename) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
		boolean isUseLocal = false;
    	byte[] retbyte = null;
        Vector file = null;
        long localModifyTime = 0;
		// The full relative path decides the local location, while only the base name after the
		// last "/" is sent to the server.
		File f = new File(SystemConfig.getSystemWorkingDir() + filename);
		String realfilename = filename;
		int pos = filename.lastIndexOf("/");
		if (pos != -1) 
			realfilename = filename.substring(pos + 1);
		if (f.exists()) {
        	// Seconds, not milliseconds: 5000 ms on disk is sent as 5, matching the seconds the
        	// server returns.
        	localModifyTime = f.lastModified()/1000;
        	ToolTipShowProperty tsp = ToolTipShowProperty.getInstance();
        	if (tsp.isUseLocalFile()) {
        		isUseLocal = true;
        		System.out.println("Substation ==== 请求文件：" + realfilename + ",优先使用本地文件");
        	}
		} else {
			// No local copy: localModifyTime stays 0 and the parent folders are created for the
			// download.
			File dir = f.getParentFile();
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}
		if (!isUseLocal) {
			long begin = System.currentTimeMillis(); 
	        // Request fields: realtime context, the "data_srv" app, no server, the base name, -1
	        // and 0 as in getFile, and the local time in seconds.
	        file = FileServ.subStationGetFile(domain, Context.REALTIME,
	        							"data_srv", null, realfilename, -1, 0, localModifyTime);
	        long end = System.currentTimeMillis();
	        float time = (end - begin)/1000f;
	        Vector data = (Vector) file.get(0);
	        DataUnit du = (DataUnit) data.get(0);
	        // Element 0 carries a long: the value 2 is handled as the current-copy mark named in
	        // the log below; any other value is taken as the server file's time in seconds, and
	        // element 1 then holds the bytes.
	        long lastModify = du.getLongData();
        	if (lastModify != 2) {
        		Vector data1 = (Vector) file.get(1);
        		DataUnit du1 = (DataUnit) data1.get(0);
        		retbyte = du1.getByteData();
        		System.out.println("Substation ==== 返回文件：" + realfilename + ", 用时：" + time + "s, " +
            			"文件最后修改时间为：" + lastModify + ", 大小: " + retbyte.length);
            	// Stored in milliseconds, so a reply time of 5 sets the file's time to 5000 ms and
            	// the next request sends 5 again.
            	saveFile(f, retbyte, lastModify*1000);
        	} else {
        		System.out.println("Substation ==== 请求文件：" + realfilename + ", 用时：" + time + "s, " +
        			"返回文件一致标示,读取本地文件");
        		isUseLocal = true;
        	}
		}
		// Reached through the local-file flag or the server's current-copy reply; a read failure
		// prints the trace and returns null.
		if (isUseLocal) {
			try {
                java.io.FileInputStream fis = new java.io.FileInputStream(f);
                try {
                retbyte = new byte[fis.available()];
                fis.read(retbyte);
                } finally {
				if (fis != null) {
					fis.close();
				}
				fis = null;
                }
            } catch (java.io.FileNotFoundException fe) {
                fe.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
		}
		return retbyte;
    }
    
    /**
     * Writes the bytes over f, then sets its modified time to the given milliseconds; getFile
     * compares against exactly this value to treat the copy as current. Missing folders or write
     * errors are printed, not thrown, so callers get no signal of failure.
     */
    public static void saveFile(File f, byte[] retbyte, long localModifyTime) {
        try {
            FileOutputStream fos = new FileOutputStream(f);
            try {
            fos.write(retbyte);
            if (fos != null) {
            	fos.flush();
				fos.close();	
			}
            } finally {
            	fos.close();
            }
			fos = null;
            // Set after the streams are closed, so the write itself cannot overwrite the stamp.
            f.setLastModified(localModifyTime);
        } catch (java.io.FileNotFoundException fe) {
            fe.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves against DomainManager's local domain and then follows the same domain-based choice.
     */
    public static byte[] getByteFile(String filename) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        return getByteFile(DomainManager.getLocalDomain(), filename);
    }

    /**
     * Always downloads through FileServ, bypassing the local cache, and decodes the bytes with the
     * platform's default charset.
     */
    public static String getTextFile(String domain, String filename) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        String retstr = "";
        byte[] retbyte = null;
        Vector file = null;
        file = FileServ.getFile(domain, filename, -1, 0);
        Vector data = (Vector) file.get(0);
        DataUnit du = (DataUnit) data.get(0);
        retbyte = du.getByteData();
        retstr = new String(retbyte);
        return retstr;
    }

    /**
     * Like getTextFile but reads from the "data_srv_file" app with service name "fileserv" in the
     * realtime context; no cache, default charset.
     */
    public static String getTextFileFromeData_srv_file(String domain, String filename) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        String retstr = "";
        byte[] retbyte = null;
        Vector file = null;
        file = FileServ
                .getFile(domain, Context.REALTIME, "data_srv_file", null, filename, -1, 0, "fileserv");
        Vector data = (Vector) file.get(0);
        DataUnit du = (DataUnit) data.get(0);
        retbyte = du.getByteData();
        retstr = new String(retbyte);
        return retstr;
    }

    public static String getTextFile(String filename) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        return getTextFile(DomainManager.getLocalDomain(), filename);
    }

    public static boolean downloadFolder(String domain, String remoteName, String localName,String part) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
    	return FileServ.downloadFolder(domain, remoteName, localName, part);
    }
    /**
     * Uses the local domain; the transfer itself goes to the realtime "data_srv" app.
     */
    public static boolean downloadFile(String remoteName, String localName, int part) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        return downloadFile(DomainManager.getLocalDomain(), remoteName, localName, part);
    }

    /**
     * Reports whether the server in DomainManager's current domain knows the file: false for a
     * null or empty name or the substation domain, otherwise true when the returned InfoFile
     * carries a non-empty file name. The lookup sends FileInfo's absolute path.
     */
    public static boolean IsRemoteFileExist(String sFile) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
    	boolean retbyte = false;
    	if(sFile == null || "".equals(sFile) || DomainManager.getDomainName().equals("substation")) {
    		retbyte = false;
    		return retbyte;
    	}
		FileInfo fileinfo = new FileInfo(sFile);
		String localfilename = fileinfo.getAbsolutePath();
    	InfoFile fileinfoRet = new FileServ().getInfoFile(DomainManager.getDomainName(), localfilename);
    	retbyte = fileinfoRet.getFileName().equals("") ? false : true;
		return retbyte;
    }
    
    /**
     * Same test as the string form, but in local-browser mode no request is made and the answer is
     * false.
     */
    public static boolean IsRemoteFileExist(FileInfo finfo) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
    	boolean retbyte = false;
    	if (finfo == null || "".equals(finfo.getFileName()) || DomainManager.getDomainName().equals("substation")) {
    		retbyte = false;
    		return retbyte;
    	}
    	if(!SystemConfig.isLocalBrowser()) {
			String localfilename = finfo.getAbsolutePath();
    		InfoFile fileinfoRet = new FileServ().getInfoFile(DomainManager.getDomainName(),localfilename);
        	retbyte = fileinfoRet.getFileName().equals("") ? false : true;
        }
		return retbyte;
    }
    
    /**
     * Asks the given domain instead of DomainManager's and excludes neither substation nor
     * local-browser mode; getByteFile relies on this to probe the "local" domain.
     */
    public static boolean IsRemoteFileExist(String sDomain, FileInfo finfo) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
    	boolean retbyte = false;
    	if (finfo == null || "".equals(finfo.getFileName())) {
    		retbyte = false;
    		return retbyte;
    	}
		String localfilename = finfo.getAbsolutePath();
        InfoFile fileinfoRet = new FileServ().getInfoFile(sDomain,localfilename);
       	retbyte = fileinfoRet.getFileName().equals("") ? false : true;
		return retbyte;
    }
    
    /**
     * Fixed target: realtime context, "data_srv" app and no server; the result is FileServ's
     * success flag.
     */
    public static boolean downloadFile(String domain, String remoteName, String localName, int part) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        return FileServ.downloadFile(domain, Context.REALTIME, "data_srv", null, remoteName, localName, part);
    }
    
    public static boolean downloadFile(String domain, String remoteName, String localName,String subName,int part) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
    	return FileServ.downloadFile(domain, Context.REALTIME, "data_srv", null, remoteName, localName, subName,part);
    }

    public static Vector listDirName(String domain, String dir) throws DataFaultException, ServiceConnectionException, LocatorException {
        return listDirName(domain, dir, false);
    }

    /**
     * A ProxyFaultException is printed and turned into an empty vector, so callers see it the same
     * as an empty directory; other exceptions propagate.
     */
    public static Vector listDirName(String domain, String dir, boolean old) throws DataFaultException, ServiceConnectionException, LocatorException {
        Vector ret = null;
        try {
            ret = FileServ.listDirName(domain, dir, old);
        } catch (ProxyFaultException e) {
            e.printStackTrace();
            ret = new Vector(0);
        }
        return ret;
    }
    
    public static Vector listFileName(String domain, String dir) throws DataFaultException, ServiceConnectionException, LocatorException {
        return listFileName(domain, dir, false);
    }

    /**
     * Same error handling as listDirName: proxy faults give an empty vector.
     */
    public static Vector listFileName(String domain, String dir, boolean old) throws DataFaultException, ServiceConnectionException, LocatorException {
        Vector ret = null;
        try {
            ret = FileServ.listFileName(domain, dir, old);
        } catch (ProxyFaultException e) {
            e.printStackTrace();
            ret = new Vector(0);
        }
        return ret;
    }

    /**
     * Returns FileServ's value, or 0 when the proxy fails; other exception types still propagate.
     */
    public static int createFile(String domain, File f) throws DataFaultException, ServiceConnectionException, LocatorException {
        int ret = 0;
        try {
            ret = FileServ.createFile(domain, f);
        } catch (ProxyFaultException e) {
            ret = 0;
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Uploads len bytes of f starting at offset; a proxy fault yields 0.
     */
    public static int saveFile(String domain, File f, int offset, int len) throws DataFaultException, ServiceConnectionException, LocatorException {
        int ret = 0;
        try {
            ret = FileServ.saveFile(domain, f, offset, len);
        } catch (ProxyFaultException e) {
            ret = 0;
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Upload addressed by a DBID string and workstation name; parsing happens inside the try, but
     * only ProxyFaultException is caught and mapped to 0.
     */
    public static int saveFile(String sys_context,String filename,File f, int offset, int len,String ws_name) throws DataFaultException, ServiceConnectionException, LocatorException {
        int ret = 0;
        try {
        	DBID dbid = oodbAnalysisId(sys_context);
            ret = FileServ.saveFile(dbid.getDomain(),dbid.getSysName(), dbid.getAppName(), dbid.getServerName(), filename, f, offset, len,ws_name);
        } catch (ProxyFaultException e) {
            ret = 0;
            e.printStackTrace();
        }
        return ret;
    }    
    /**
     * Catches all four middle-layer exception types, prints them and returns 0.
     */
    public static int deleteFile(String domain, int offset, int len) {
        int ret = 0;
        try {
            ret = FileServ.deleteFile(domain, offset, len);
        } catch (DataFaultException e) {
            e.printStackTrace();
        } catch (ServiceConnectionException e) {
            e.printStackTrace();
        } catch (LocatorException e) {
            e.printStackTrace();
        } catch (ProxyFaultException e) {
            e.printStackTrace();
        }
        return ret;
    }
    
    /** 读取某数据库，某表中的某个键所对应的一行属性数据 */
    public static DataUnit RTDBRead(String dbid,KeyID kid) throws MidLayerAccessException{
        Vector vaField = new Vector();
        vaField.add(kid.getFieldName());
        Vector allData = RTDBRead(dbid, kid.getTableName(), kid.deriveID(null).getKeyID(), vaField);
        return (DataUnit) allData.get(0);
    }
    
    /**读取数据库中的一个表。如果表中有1000条记录，读一次表要返回1000行记录。
     * @param dbid 数据库ID
     * @param tb_name 表名
     * @return
     * @throws MidLayerAccessException
     */
	public static Vector<Vector<DataUnit>> RTDBRead(String dbid,String tb_name)throws MidLayerAccessException{
		// Reads every row and every column of the table through RandomData.ReadTb.
		DBID dbid1 = oodbAnalysisId(dbid);
	    return RandomData.ReadTb(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(), dbid1.getServerName(), tb_name);
	}
    
    /** 读取某数据库某表中的数据：给出keyname和keyvalue时按该属性值读取，否则按属性列表或整表读取
     * @param dbid 数据库名称、Ip地址、节点名称、服务器名称等信息的封装 
     * @param tab_name 表的名字
     * @param max_conv_len 未使用
     * @param logic_id  未使用
     * @param vaField 要读的属性名,null表示所有属性
     * @param keyname 条件属性名
     * @param keyvalue 条件属性值
     */
    public static Vector<Vector<DataUnit>> RTDBRead(String dbid,String tab_name,
            int max_conv_len,int logic_id,
     Vector<String> vaField,String keyname,String keyvalue) throws MidLayerAccessException{
        // Chooses the request: a key name and value together select matching rows through
        // ReadRaMa; otherwise a field list reads those columns of every row; with neither, the
        // whole table comes back.
        DBID dbid1 = oodbAnalysisId(dbid);
        if(keyname!=null && keyvalue!=null){
            return RandomData.ReadRaMa(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(),dbid1.getServerName(), tab_name,keyname,keyvalue,vaField);
        }else if(vaField!=null){
            return RandomData.ReadTbMa(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(), dbid1.getServerName(), tab_name, vaField);
        }
        return RandomData.ReadTb(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(), dbid1.getServerName(), tab_name);
    }

    /**
     * Reads one row by its key: id is wrapped as a one-element key inside a one-key list, all
     * columns are requested with a null field list, and getFirstRow returns the row or an empty
     * vector when none matched.
     */
    public static Vector<DataUnit> RTDBRead(String dbid,String tb_name,String id)throws MidLayerAccessException{
    	DBID dbid1 = oodbAnalysisId(dbid);
        Vector<String> vaKeyValue = new Vector<String>();
        vaKeyValue.add(id);
        Vector<Vector<String>> vaKeyName = new Vector<Vector<String>>();
        vaKeyName.add(vaKeyValue);
        
        Vector<Vector<DataUnit>> vaResult = RandomData.ReadRk(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(),dbid1.getServerName(),tb_name,vaKeyName,null);
        return getFirstRow(vaResult);
    }

    /**
     * keyValue is turned into text with toString, so a null keyValue throws NullPointerException;
     * a null field list asks for every column.
     */
    public static Vector<Vector<DataUnit>>  RTDBRead(String dbid,String tb_name,String keyName,Object keyValue)throws MidLayerAccessException{
        return RTDBRead(dbid,tb_name, -1, -1, null,keyName,keyValue.toString());
    }
    
    /**
     * Splits a comma-joined id into domain, context, app and server. Two parts mean context and
     * app in the local domain, three add a server, four start with the domain; any other count
     * leaves all four null. Example: "sys,db,srv" gives (local domain, sys, db, srv).
     */
    public static DBID hanDbid(String server){
        String domain = null;
		String ems_name = null;
		String model_name = null;
		String server_name = null;
        String[] DBIDinfo = server.split(",");
        if(DBIDinfo.length == 2 ){
            domain = DomainManager.getLocalDomain();
			ems_name = DBIDinfo[0];
			model_name = DBIDinfo[1];
        }
        if(DBIDinfo.length == 3 ){
            domain = DomainManager.getLocalDomain();
			ems_name = DBIDinfo[0];
			model_name = DBIDinfo[1];
			server_name = DBIDinfo[2];
		} else if (DBIDinfo.length == 4) {
            domain = DBIDinfo[0];
			ems_name = DBIDinfo[1];
			model_name = DBIDinfo[2];
			server_name = DBIDinfo[3];
        }
        return new DBID(domain,ems_name,model_name,server_name);
    }
    
    /**
     * Reads the given columns of rows whose columnName equals columnValue.
     */
    public static Vector<Vector<DataUnit>> RTDBRead(String server,String tb_name,Vector<String> vaField,String columnName,String columnValue)throws MidLayerAccessException{
    	DBID dbid = oodbAnalysisId(server);
    	return RandomData.ReadRaMa(dbid.getDomain(),dbid.getSysName(),dbid.getAppName(),dbid.getServerName(),tb_name,columnName,columnValue,vaField);
    }
    /**
     * Arguments are rearranged: vaField2 and vaField3 become the condition names and values,
     * vaField1 the columns to return.
     */
    public static Vector<Vector<DataUnit>> RTDBRead(String server,String tb_name,Vector vaField1,Vector vaField2,Vector vaField3)throws MidLayerAccessException{
    	DBID dbid = oodbAnalysisId(server);
    	return RandomData.ReadRaMa(dbid.getDomain(),dbid.getSysName(),dbid.getAppName(),dbid.getServerName(),tb_name,vaField2,vaField3,vaField1);
    }
    /**
     * Converts keyValue with toString and delegates to the String-valued overload.
     */
    public static Vector<Vector<DataUnit>>  RTDBRead(String dbid,String tb_name,Vector<String> vaField,String keyName,Object keyValue)throws MidLayerAccessException{
       return RTDBRead(dbid,tb_name,vaField,keyName,keyValue.toString());
    }
    /**
     * Prints the table and fields when SystemConfig reports running state "true"; a null field
     * list reads every column.
     */
    public static Vector<Vector<DataUnit>>  RTDBRead(String dbid,String tb_name,Vector<String> vaField)throws MidLayerAccessException{
        DBID dbid1 = oodbAnalysisId(dbid);
		if (SystemConfig.getRunningState().equals("true")) {
			System.out.println("访问 表" + tb_name + "的属性" + vaField);
		}
        if(vaField!=null){
            return RandomData.ReadTbMa(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(), dbid1.getServerName(), tb_name, vaField);
        }
        return RandomData.ReadTb(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(), dbid1.getServerName(), tb_name);
    }

    /**
     * Like the single-id read above, but limited to the listed fields.
     */
    public static Vector<DataUnit> RTDBRead(String dbid,String tb_name,String id,Vector<String> vaField)throws MidLayerAccessException{
    	DBID dbid1 = oodbAnalysisId(dbid);
        Vector<String> vaKeyValue = new Vector<String>();
        vaKeyValue.add(id);
        Vector<Vector<String>> vaKeyName = new Vector<Vector<String>>();
        vaKeyName.add(vaKeyValue);
        
        Vector<Vector<DataUnit>> vaResult = RandomData.ReadRk(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(),dbid1.getServerName(),tb_name,vaKeyName,vaField);
        return getFirstRow(vaResult);
    }
    
   /* 
    *   读取多个点的多个属性
    *   注意:keyNames中的每一项构成一个key，定义了一个点(行)，
    *得到的是 点(各个key)的 属性。
    */
    public static Vector<Vector<DataUnit>>  RTDBRead(String dbid,String tb_name,Vector<Vector<String>> keyNames,Vector<String> vaField)throws MidLayerAccessException{
    	// Each inner vector is one complete key, so keyNames [[k1],[k2]] returns two rows.
    	DBID dbid1 = oodbAnalysisId(dbid);
        return RandomData.ReadRk(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(), dbid1.getServerName(), tb_name, keyNames, vaField);
    }
    
    /** fuzzy query
	  *@param dbid 数据库名称、Ip地址、节点名称、服务器名称等信息的封装 
	  *@param tableName 表名
	  *@param vaField 属性名集合（列集合），即选择哪些属性进行显示 ,注意:null代表所有的属性
	  *@param keys  (keys.get(0),keys.get(1))   模糊查找的属性,如人名,设备名等
      */
    public  static synchronized Vector RTDBFuzzyQuery(String dbid,String tableName,Vector vaField,Vector<Vector> keys)throws MidLayerAccessException{
    	// Synchronized on the class, so it never overlaps the other static synchronized methods
    	// here, such as oodbFuzzyquery, contactServer and getAttributeDescrMap.
    	DBID dbid1 = oodbAnalysisId(dbid);
        return RandomData.oodbFuzzyQuery(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(),dbid1.getServerName(),tableName,vaField,keys);
    }
    
    /** 读多组 属性列(keyNames)，这些属性组在同一条记录中*/
    public static Vector<Vector<DataUnit>> RTDBReadMultiKey(String dbid,String tb_name,Vector<String> keyNames,Vector<String> vaField)throws MidLayerAccessException{
        // All names in keyNames form one composite key: ["a","b"] is sent as [["a","b"]] and
        // selects one record.
        DBID dbid1 = oodbAnalysisId(dbid);
        Vector vaKeyNames = new Vector();
        vaKeyNames.add(keyNames);
        return RandomData.ReadRk(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(),dbid1.getServerName(),tb_name,vaKeyNames,vaField);
    }
    /**
     * Each name becomes its own key: ["a","b"] is sent as [["a"],["b"]], one record per entry,
     * unlike RTDBReadMultiKey.
     */
    public static Vector<Vector<DataUnit>> RTDBReadMultiRecord(String dbid,String tb_name,Vector<String> keyNames,Vector<String> vaField)throws MidLayerAccessException{
        DBID dbid1 = oodbAnalysisId(dbid);
        Vector vaKeyNames = new Vector();
        for (int i=0;i<keyNames.size();i++) {
        	Vector aKeyNames = new Vector();
        	aKeyNames.add(keyNames.get(i));
        	vaKeyNames.add(aKeyNames);
        }
        return RandomData.ReadRk(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(),dbid1.getServerName(),tb_name,vaKeyNames,vaField);
    }
    /** 读取表中某属性的所有不同的取值
     * @param dbid 库名
     * @param tableName 表名
     * @param attrName 属性名
     * @return Vector<Vector<DataUnit>> 
     * @throws MidLayerAccessException
     */
    public static Vector<Vector<DataUnit>> RTDBReadDistinctAttrValues(String dbid,String tableName,String attrName)
    throws MidLayerAccessException{
        // Returns each distinct value of attrName as its own row.
        DBID dbid1 = oodbAnalysisId(dbid);
        return RandomData.ReadDistinctAttrValues(dbid1.getDomain(),dbid1.getSysName(),
                dbid1.getAppName(),dbid1.getServerName(),tableName,attrName);
    }
    /** 读取表中某属性的所有不同的取值
     * @param dbid 库名
     * @param tableName 表名
     * @param attrName 属性名
     * @param condAttrName 条件属性的名字
     * @param value 条件属性的值
     * @return Vector<Vector<DataUnit>> 
     * @throws MidLayerAccessException
     */
    public static Vector<Vector<DataUnit>> RTDBReadDistinctAttrValues(String dbid,
            String tableName,String attrName,String condAttrName,String value)
    throws MidLayerAccessException{
        // Distinct values restricted to rows where condAttrName equals value.
        DBID dbid1 = oodbAnalysisId(dbid);
        return RandomData.ReadDistinctAttrValues(dbid1.getDomain(),dbid1.getSysName(),
                dbid1.getAppName(),dbid1.getServerName(),tableName,attrName,condAttrName,value);
    }
    
    /** 删除表中所有数据*/
    public static void RTDBRemoveTB(String dbid,String tb_name)throws MidLayerAccessException {
    	DBID dbid1 = oodbAnalysisId(dbid);
        RandomData.RemoveTB(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(), dbid1.getServerName(), tb_name);
    }

    /** 删除表中一条记录*/
    public static void RTDBRemove(String dbid,String tb_name,String id)throws MidLayerAccessException {
    	// The id is wrapped the same way as in the single-id read, so exactly one key is sent to
    	// Removerk.
    	DBID dbid1 = oodbAnalysisId(dbid);
        Vector<String> vaKeyValue = new Vector<String>();
        vaKeyValue.add(id);
        Vector<Vector<String>> vaKeyName = new Vector<Vector<String>>();
        vaKeyName.add(vaKeyValue);
        RandomData.Removerk(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(),dbid1.getServerName(),tb_name,vaKeyName);
    }
    
    /** 删除表中多条记录*/
    public static void RTDBRemove(String dbid,String tb_name,Vector<Vector<String>> vaKeyName)throws MidLayerAccessException {
    	DBID dbid1 = oodbAnalysisId(dbid);
        RandomData.Removerk(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(),dbid1.getServerName(),tb_name,vaKeyName);
    }

    /** 添加表中数据*/
    public static void RTDBInsert(String dbid,String tb_name ,Vector vcdata) throws MidLayerAccessException {
    	// Appends vcdata at the table's tail through InsertTail.
    	DBID dbid1 = oodbAnalysisId(dbid);
        RandomData.InsertTail(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(), dbid1.getServerName(), tb_name, vcdata);
    }

    /** 更新数据库某一表中某一行(键为vaKeyName)的某些属性 */
    public static void RTDBUpdate(String dbid,String tb_name,String vaKeyName,Vector<String> vaField,Vector vaData)throws MidLayerAccessException {
    	// Wraps the single key into a one-element key vector and reuses the vector overload.
    	Vector<String> vaKeyNamev = new Vector<String>(1);
		vaKeyNamev.add(vaKeyName);
		RTDBUpdate(dbid, tb_name, vaKeyNamev, vaField, vaData);
    }
    
    /**
	 *  更新某数据库,某表中点(由vaKeyName确定)的某些属性
	 * 
	 * @param dbid
	 * @param tb_name
	 * @param vaKeyName
	 * @param vaField
	 * @param vaData
	 * @throws MidLayerAccessException
	 */
    public static void RTDBUpdate(String dbid,String tb_name,Vector<String> vaKeyName,Vector<String> vaField,Vector vaData)throws MidLayerAccessException {
        DBID dbid1 = oodbAnalysisId(dbid);
        Vector keyAndValues = new Vector(); //每项包含属性名与属性对应的值
        // Checked before anything is sent, so a count mismatch writes nothing.
        if(vaField.size() != vaData.size())
            throw new MidLayerAccessException("属性名和属性值个数不相等") ;
        
        // Pairs names and values in order: fields [x,y] with data [1,2] become [[x,1],[y,2]].
        for (int i = 0; i < vaField.size(); i++) {
        	Vector KeyAndValue = new Vector();
    		KeyAndValue.add(vaField.get(i));
    		KeyAndValue.add(vaData.get(i));
    		keyAndValues.add(KeyAndValue);
		}
        RandomData.UpdateRk(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(),dbid1.getServerName(),tb_name,vaKeyName,keyAndValues);
    }


    /** 执行SQL语句并返回 查询结果*/
    public static  Vector<Vector<DataUnit>> RTDBSql(String dbid, String tb_name, String sqlstr)throws MidLayerAccessException{
    	// Context, app and table names are turned into numeric IDs with IDTool in the server's
    	// domain before the SQL is sent.
    	DBID dbid1 = oodbAnalysisId(dbid);
        String serverDomain = dbid1.getDomain();
        String serverName = dbid1.getServerName();
        String contextName = dbid1.getSysName();
        String model_name = dbid1.getAppName();
        
        return RandomData.oodbSql(serverDomain,serverName,IDTool.getContextID(serverDomain,contextName),
                IDTool.getAppID(serverDomain,model_name),IDTool.getTableID(serverDomain,tb_name),sqlstr);
    }
    
    /** 获取某表的表結構*/
    public static  DBSchema RTDBGetSchema(String dbid, String tb_name) throws MidLayerAccessException{
    	DBID dbid1 = oodbAnalysisId(dbid);
    	return RandomData.GetSchema(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(),dbid1.getServerName(), tb_name);
    }
    
    
    /** 查询描述信息*/
    public static Vector<DataUnit>  RTDBGetDesc(String dbid,Vector<String> vaKeyName)throws MidLayerAccessException{
        DBID dbid1 = oodbAnalysisId(dbid);
        return RandomData.getDesc(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(),dbid1.getServerName(), vaKeyName);
    }
    
    /** 获取某表的记录数*/
    public static int RTDBGetRecordNum(String dbid,String tb_name)throws MidLayerAccessException{
    	DBID dbid1 = oodbAnalysisId(dbid);
        // Wraps the reply in an outer vector and unwraps it again, so the count is the trimmed
        // text of the reply's first element parsed as an int; non-numeric text throws
        // NumberFormatException.
        Vector count_result = RandomData.GetRecordCount(dbid1.getDomain(),dbid1.getSysName(),dbid1.getAppName(),dbid1.getServerName(),tb_name);
        Vector result = new Vector();
        result.add(count_result);
        
        return Integer.parseInt(((Vector) result.elementAt(0)).elementAt(0).toString().trim());
    }
    
    /**
     * Passes the dbid string straight to RandomDataAccess without parsing; tableNames moves to the
     * last position.
     */
    public static Vector RTDBReadRELATTR(String dbid,Vector tableNames,String table1,String table2,String coulmn,Object key) throws MidLayerAccessException{
        return RandomDataAccess.oodbReadRelattr(dbid,table1,table2,coulmn,key,tableNames);
    }
    
    public static synchronized Vector oodbFuzzyquery(String dbid,String tableName,Vector vaField,Vector keys) throws MidLayerAccessException{
        return RandomDataAccess.oodbFuzzyquery(dbid,tableName,vaField,keys);
    }

    /**
     * Reads attribute names of tableName from scm_<dbName>.oo_attributes in num order; the table
     * name is quote-escaped, dbName is inserted as is.
     */
    public static Vector getRTDBColumnNamesByNum(String dbName, String tableName) throws MidLayerAccessException {
        Vector columnNames = RDBCommand("select  aname from scm_" + dbName + ".oo_attributes where tname='" + escapeSqlLiteral(tableName) + "' order by num");
        return getFirstColumn(columnNames);
    }

    /*
     * 执行SQL命令，根据sql中的@服务标识或模式名选择处理的服务号
     * */
    public static Vector<Vector<DataUnit>> RDBCommand(String dbName,String tabname,String sql , String dbid)throws MidLayerAccessException{
    	String dbSrvID="@"; 
    	String allsql=sql; 
        String service="1";
        String domain = "";
    	
        //查询系统配置文件的服务名字
    	String zx_net_name = SystemConfig.getAlarmConfigContextName();
        if ((zx_net_name != null) && zx_net_name.equals(Context.DTS)) {
        	service = "21";
        }
    	
        // Only one replacement form applies, tried in order: "EMS.EMS.", "ems.ems.", then "ems."
        // or "EMS.". Example with schema X: "select * from ems.ems.t" becomes "select * from X.t".
        String ret = SystemConfig.getConfigFileProperties("sys_VersionConfig.properties").getProperty("DataBase.SchemaName"); 	
        if(ret!= null && ret.trim().length()> 0){        	
        	if (sql.contains("EMS.EMS.")) {
        		sql = sql.replace("EMS.EMS.", ret.trim()+".");
			} else if (sql.contains("ems.ems.")) {	
				sql = sql.replace("ems.ems.", ret.trim()+".");
			} else {
				if (sql.contains("ems.")) {
                    sql = sql.replace("ems.", ret.trim()+".");
                } else if (sql.contains("EMS.")) {
                    sql = sql.replace("EMS.", ret.trim()+".");
                }				
			}
        }

        
    	// realName runs from the first "@" up to the next space, or to the end of the text, and
    	// includes the "@".
    	int pos = sql.indexOf(dbSrvID);
    	if (pos!=-1)
        {
    	    String subSql=sql.substring(pos);
    	    String realName="";
    	    if(subSql.indexOf(" ")!=-1)//以防@号后面不带空格(如@aa在sql中的末尾)的情况
    	    	realName=subSql.substring(0, subSql.indexOf(" "));
    	    else
    	    	realName=subSql;
            if(!realName.equals(""))
            {
            		Vector idNames=SystemConfig_back.getMidhsSIDNames();
                // An exact match picks the service and stops. Otherwise each id is compiled as a
                // regular expression and searched in the whole SQL; a hit picks its service but
                // the loop goes on, so a later hit overrides an earlier one. replaceAll also reads
                // the id as a regular expression.
                for(int m=0;m<idNames.size();m++){
                	String idName=idNames.get(m).toString();
            	    if(realName.equals(idName)){
            	    	service=SystemConfig_back.getMidhsAppsid(idName);
            	    	allsql=sql.replaceAll(idName,"");
            	    	break;
            	    }else{
        			    Pattern pattern = Pattern.compile(idName);
        			    Matcher matcher = pattern.matcher(sql);
            			if(matcher.find()){
            				service=SystemConfig_back.getMidhsAppsid(idName);
            	    		allsql=sql.replaceAll(idName,"");
            			}
            	    }    			                            
                }
            }	    	
        }
    	// Checked last, so it overrides every earlier choice, including a service picked through
    	// "@".
    	if(sql.contains("optes") || sql.contains("OPTES")){
			service="27";
		}

        if(DEBUG_DB_OPER_MMISEND) {
	        System.out.println("serverName="+service);
	        System.out.println("resultsql="+allsql);
        }
        // The service text is parsed as an int; a non-numeric service id throws
        // NumberFormatException.
        return MidhsService.sqlCommand(dbName,tabname,new Integer(service).intValue(),allsql,dbid);
    }

    /**
     * 执行SQL命令，带token参数
     */
    public static Vector<Vector<DataUnit>> RDBCommand(String dbName,String tabname,String sql , String dbid,int token)throws MidLayerAccessException{
    	String dbSrvID="@"; 
    	String allsql=sql; 
        String service="1";
        String domain = "";
        
    	int pos = sql.indexOf(dbSrvID);
    	if (pos!=-1)
        {
    	    String subSql=sql.substring(pos);
    	    String realName="";
    	    if(subSql.indexOf(" ")!=-1)//以防@号后面不带空格(如@aa在sql中的末尾)的情况
    	    	realName=subSql.substring(0, subSql.indexOf(" "));
    	    else
    	    	realName=subSql;
            if(!realName.equals(""))
            {
            	Vector idNames=SystemConfig_back.getMidhsSIDNames();
                for(int m=0;m<idNames.size();m++){
                	String idName=idNames.get(m).toString();
            	    if(realName.equals(idName)){
            	    	service=SystemConfig_back.getMidhsAppsid(idName);
            	    	allsql=sql.replaceAll(idName,"");
            	    	break;
            	    }else{
        			    Pattern pattern = Pattern.compile(idName);
        			    Matcher matcher = pattern.matcher(sql);
            			if(matcher.find()){
            				service=SystemConfig_back.getMidhsAppsid(idName);
            	    		allsql=sql.replaceAll(idName,"");
            			}
            	    }    			                            
                }
            }	    	
        }
        if(DEBUG_DB_OPER_MMISEND) {
	        System.out.println("serverName="+service);
	        System.out.println("resultsql="+allsql);
        }
        return MidhsService.sqlCommand(dbName,tabname,new Integer(service).intValue(),allsql,dbid,token);
    }

    
    /**
     * Runs in the local domain and realtime context with no dbid, so routing depends only on the
     * SQL text.
     */
    public static Vector<Vector<DataUnit>> RDBCommand(String sql)throws MidLayerAccessException {
        return RDBCommand(DomainManager.getLocalDomain(),Context.REALTIME,sql,null);
    }

    public static void remoteCommand(String serverAddr, String contextName,String cmd)throws MidLayerAccessException {
        remoteCommand(serverAddr,contextName,cmd,0);
    }    

    public static void remoteCommandWithDBId(String serverAddr, String contextName,String cmd)throws MidLayerAccessException {
        remoteCommandWithDBId(serverAddr,contextName,cmd,0);
    }    
    /**
     * Logs the request and hands it to CMDAccess.remote; the return value is null.
     */
    public static InputStream remoteCommand(String outfile,String serverAddr, String contextName,String cmd,int type)throws MidLayerAccessException {
	System.out.println("发送远程命令："+serverAddr+","+contextName+","+cmd);
        CMDAccess.remote(serverAddr, contextName,cmd,type);
       return null;
    }
    
    /**
     * Variant that also passes need to CMDAccess.remote; returns null as well.
     */
    public static InputStream remoteCommand(String outfile,String serverAddr, String contextName,String cmd,String need,int type)throws MidLayerAccessException {
        CMDAccess.remote(serverAddr, contextName,need,cmd,type);
       return null;
    }

    public static void remoteCommand(String serverAddr, String contextName,String cmd,int type)throws MidLayerAccessException {
        remoteCommand(null,serverAddr,contextName,cmd,type);
    }

    /**
     * Sends the command with the raw dbid string to RandomDataAccess.oodbRemote after an optional
     * trace.
     */
    public static void remoteCommandWithDBId(String dbid, String userName,String command,int outType)throws MidLayerAccessException {
	    if(DEBUG_DB_OPER_MMISEND) {
	        System.err.println("*mmi** 人机向middata发送带有DBId的远程命令请求*********");
	        System.err.println("*mmi** dbid="+dbid);
	        System.err.println("*mmi** userName="+userName);
            System.err.println("*mmi** command="+command);
            System.err.println("*mmi** n="+outType);
	    }
        RandomDataAccess.oodbRemote(dbid,userName,command,outType);
    }

    /**
     * domainNextName lands in the outfile slot of the five-argument form.
     */
    public static InputStream remoteCommand(String serverAddr, String contextName,String cmd,String domainNextName)throws MidLayerAccessException {
        return remoteCommand(domainNextName,serverAddr, contextName, cmd,0);
    }
    /**
     * 打开远程文件
     * @param serverAddr 服务器地址
     * @param contextName 文件所在目录
     * @param filename 文件名
     * @param top 父窗口
     */
    public static void openRemoteFile(String serverAddr, String contextName,String filename,Frame top){
    	String localaddr = DataClient.getLocalHostName();
    	try{
    	    URL url;
    	    if(localaddr.equals(serverAddr))
        		url = new File(contextName + filename).toURL();
    	    else
        		url = new URL("http",serverAddr,80,contextName+filename);
    	    System.out.println("result file="+url.toString());
    	    // The reader is closed only after the dialog is shown; the dialog is non-modal, so
    	    // setVisible returns and the close follows at once.
    	    BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
    	    JTextArea jta = new JTextArea();
    	    JScrollPane res_jsp=new JScrollPane(jta);
    	    res_jsp.setPreferredSize(new Dimension(500,700));
    	    jta.read(in,null);
    	    JDialog dlg = new JDialog(top,"远程命令的输出",false); 
    	    dlg.getContentPane().add(res_jsp,BorderLayout.CENTER);
    	    dlg.setSize(550,750);
			dlg.toFront();
    	    dlg.setLocationRelativeTo(dlg.getParent());
    	    dlg.setVisible(true);
    	    in.close();
    	 }catch(IOException ioe){
    	    ioe.printStackTrace();
    	    JOptionPane.showMessageDialog(top,contextName + filename + "文件不存在！或apache没启动","错误消息",JOptionPane.ERROR_MESSAGE);
    	}
    }
    
    /**
     *  发送消息到mmi */  
    public static Object messageCommand(String dbName,String contextName,String appName,String serviceName,String sql){
        MessageCommands tempMessage = new MessageCommands(null);
        tempMessage.setDomain(dbName);
        tempMessage.setContextName(contextName);
        tempMessage.setAppName(appName);
        tempMessage.setServiceName(serviceName);
    	tempMessage.setMessage(sql);
        return tempMessage.setOk("noneed");
    }

    /** getColumnDataByAttrib*/
    public static Vector getColumnDataByAttrib(String dbName,String tableName,String column,String logicalType,Object value)throws MidLayerAccessException{
    	// column, dbName, tableName and logicalType are inserted unquoted; only value is formatted
    	// by SqlProducer.getStrInSQL, and getFirstColumn reduces the rows to one list.
    	Vector columns = RDBCommand("select distinct " +column+" from "+ dbName+"."+tableName+" where "+logicalType+"="+SqlProducer.getStrInSQL(value));
    	return getFirstColumn(columns);
    }
    
    /**
     * 取双维数组的第一列
     * @param pRet pRet中的元素必须是Vector，并且不能为null<br>
     * @return 如果pRet为null或大小为0，将返回一个空的Vector<br>
     */
    public static Vector getFirstColumn(Vector pRet) {
        // Example: [[a,b],[],[c]] becomes [a,null,c]; rows keep their positions, which
        // getAllColumnTypes relies on to match types with rows.
        if (pRet == null || pRet.size() == 0)
            return new Vector();
        Vector retRet = new Vector();
        for (int i = 0; i < pRet.size(); i++) {
            Object obj = pRet.elementAt(i);
            if (obj == null || !(obj instanceof Vector)) {
                throw new IllegalArgumentException("getFirstColumn - The element must be a Vector and not null!!");
            }
            Vector rowData = (Vector) obj;
            if (rowData.size() < 1)
                retRet.add(null); // add null for choice
            else
                retRet.add(((Vector) rowData).elementAt(0));
        }
        return retRet;
    }
	
	public static DataClient getDataClient() {
		return dataClient;
	}
	
	/**
	 * Linear search by name; null when nothing matches, and a NullPointerException when the list
	 * lookup returns null for a dbid without a comma.
	 */
	public static RTDBAttribute getRTDBAttribute(String dbid, String tableName,String aname) {
	    Vector attributes = getRTDBAttribute(dbid,tableName);
	    Iterator it = attributes.iterator();
	    while (it.hasNext()) {
	        RTDBAttribute att = (RTDBAttribute) it.next();
	        if (att.getName().equals(aname)) return att;
	    }
	    return null;
	}
	
	/**
	 * 按域缓存的表属性结构
	 */
	private static HashMap<String,HashMap<String,ArrayList<RTDBAttribute>>> tableName_rtdbAttributes = new HashMap<String,HashMap<String,ArrayList<RTDBAttribute>>>();
	/**
	 * Returns the live cache map itself; the setter replaces it, which discards every cached
	 * domain.
	 */
	public static HashMap<String, HashMap<String, ArrayList<RTDBAttribute>>> getTableName_rtdbAttributes() {
		return tableName_rtdbAttributes;
	}
	public static void setTableName_rtdbAttributes(
			HashMap<String, HashMap<String, ArrayList<RTDBAttribute>>> tableName_rtdbAttributes) {
		DataClient.tableName_rtdbAttributes = tableName_rtdbAttributes;
	}

	/** 获取某张表的属性集合*/
	public static Vector<RTDBAttribute> getRTDBAttribute(String dbid, String tableName) {
		if(dbid==null||!dbid.contains(",")){
			System.out.println("获取域名失败，请检查DBid参数！！！");
			return null;
		}
		Vector<RTDBAttribute> ret = new Vector<RTDBAttribute>();
		DBID dbid1 = oodbAnalysisId(dbid);
		String key = dbid1.getDomain();
		if ("fes".equals(dbid1.getAppName()) && ServiceBusManager.MIDMMI_FES_FLAG) {
			ArrayList<RTDBAttribute> list = new ArrayList<RTDBAttribute>();
			
			try{
				DBSchema tableSchema = RTDBGetSchema(dbid,tableName);
					// Schema rows use fixed positions: 0 name, 2 type, 3 length, 5 key flag, 6
					// display type, 7 Chinese name, 9 menu, 10 app flags, 11 to 13 reference
					// display, table and column.
					for(Object row : tableSchema) {
						Vector vector = (Vector) row;
						String columnName          = ((DataUnit) vector.get(0)).getStringData();
						String columnNameChn       = ((DataUnit) vector.get(7)).getStringData();
						byte   dataType            = (byte)StaticFinals.dataTypeConvert((byte)((DataUnit) vector.get(2)).getLongData());
						short  dataLength          = (short)((DataUnit) vector.get(3)).getLongData();
						byte   displayType         = (byte)((DataUnit) vector.get(6)).getLongData();
						String menuName            = ((DataUnit) vector.get(9)).getStringData();
						int keyFlag                = (int)((DataUnit) vector.get(5)).getLongData();    
						int appTypeFlag            = (int)((DataUnit) vector.get(10)).getLongData();
						int referenceDisplay       = (int)((DataUnit) vector.get(11)).getLongData();
						short referenceTable       = (short)((DataUnit) vector.get(12)).getLongData();
						short referenceColumn      = (short)((DataUnit) vector.get(13)).getLongData();
						
						RTDBAttribute attr = new RTDBAttribute(columnName, tableName,dataType,"",dataLength, keyFlag, true, columnNameChn);
						attr.setDisplayType(displayType);
						attr.setAppIDs(appTypeFlag);
						attr.setMenuName(menuName);
						
						attr.setReferenceDisplay(referenceDisplay);
						attr.setReferenceTable(referenceTable);
						attr.setReferenceColumn(referenceColumn);
						/**
						 * 给菜单赋值
						 */
						if (menuName != null && !menuName.equals("")) {
							Hashtable<Long, String> masks = new Hashtable<Long, String>();
							// Maps each menu entry's actual value to its display text; the same
							// Hashtable is handed to setMasks on every pass, so the attribute ends
							// up with the complete map.
							ArrayList<String> displayValues = MenuTool.getDisplayValues(menuName);
							
							if (displayValues != null) {
								for (String displayValue : displayValues) {
									masks.put((new Long(MenuTool.getActualValue(dbid1.getDomain(), menuName, displayValue))),displayValue);
									attr.setMasks(masks);
								}
							}
						}
						list.add(attr);
					}
			}
			catch(MidLayerAccessException e){
				e.printStackTrace();
			}
			
			for (RTDBAttribute attr : list) {
				// App filter: the app ID is divided by 100000 with integer division (1234567 gives
				// 12) and passed with the column's app flags to MenuTool.maskTrue; only accepted
				// attributes are returned.
				int atype = IDTool.getAppID(dbid1.getAppName()); 
				if(MenuTool.maskTrue(attr.getAppIDs(), atype/100000)){
					ret.add(attr);
				}
			}
			return ret;
		}
		
		
		// The domain entry is put in before the read and removed again if the read throws, so a
		// failed load is retried on the next call instead of leaving an empty cache.
		if(tableName_rtdbAttributes.get(key) == null){
			HashMap<String,ArrayList<RTDBAttribute>> tableName_rtdbAttr = new HashMap<String,ArrayList<RTDBAttribute>>();
			tableName_rtdbAttributes.put(key, tableName_rtdbAttr);
			try {
				Vector<String> keyNames = new Vector<String>();
				keyNames.add("table_id");
				keyNames.add("column_name_eng");
				keyNames.add("column_name_chn");
				keyNames.add("data_type");
				keyNames.add("data_length");
				keyNames.add("display_type");
				keyNames.add("menu_name");
				keyNames.add("is_key");
				keyNames.add("app_type");
				keyNames.add("reference_display");
				keyNames.add("reference_table");
				keyNames.add("reference_column");
				// One read of the dictionary table for the whole domain, in the realtime context
				// and "public" app; the list above fixes the column positions used when unpacking
				// rows.
				Vector<Vector<DataUnit>> columnInfo = RandomData.ReadTbMa(dbid1.getDomain(),Context.REALTIME, "public", null, "sys_column_info",keyNames);
				for(Vector<DataUnit> vector : columnInfo) {
					String rowtableName  = IDTool.getTableName((short)vector.get(0).getLongData());
					// Rows whose table ID has no known name are skipped.
					if(rowtableName == null)continue;
					
					String columnName          = vector.get(1).getStringData();
					String columnNameChn       = vector.get(2).getStringData();
					byte   dataType            = (byte)StaticFinals.dataTypeConvert((byte)vector.get(3).getLongData());
					short  dataLength          = (short)vector.get(4).getLongData();
					byte   displayType         = (byte)vector.get(5).getLongData();
					String menuName            = vector.get(6).getStringData();
					int keyFlag                = (int)vector.get(7).getLongData();    
					int appTypeFlag            = (int)vector.get(8).getLongData();
					int referenceDisplay       = (int)vector.get(9).getLongData();
					short referenceTable       = (short)vector.get(10).getLongData();
					short referenceColumn      = (short)vector.get(11).getLongData();
					
					RTDBAttribute attr = new RTDBAttribute(columnName, rowtableName,dataType,"",dataLength, keyFlag, true, columnNameChn);
					attr.setDisplayType(displayType);
					attr.setAppIDs(appTypeFlag);
					attr.setMenuName(menuName);
					
					attr.setReferenceDisplay(referenceDisplay);
					attr.setReferenceTable(referenceTable);
					attr.setReferenceColumn(referenceColumn);
					/**
					 * 给菜单赋值
					 */
					if (menuName != null && !menuName.equals("")) {
						Hashtable<Long, String> masks = new Hashtable<Long, String>();
						ArrayList<String> displayValues = MenuTool.getDisplayValues(menuName);
						
						if (displayValues != null) {
							for (String displayValue : displayValues) {
								masks.put((new Long(MenuTool.getActualValue(dbid1.getDomain(), menuName, displayValue))),displayValue);
								attr.setMasks(masks);
							}
						}
					}

					
					// Groups attributes by table name in the order the rows arrive.
					ArrayList<RTDBAttribute> list = tableName_rtdbAttr.get(rowtableName);
					if (list == null) {
						list = new ArrayList<RTDBAttribute>();
						tableName_rtdbAttr.put(rowtableName, list);
					}
					list.add(attr);
				}
			} catch (MidLayerAccessException e) {
				tableName_rtdbAttributes.remove(key);
				e.printStackTrace();
			}
		}
		
		// An unknown table gives an empty result rather than null.
		ArrayList<RTDBAttribute> attrs = tableName_rtdbAttributes.containsKey(key) ? tableName_rtdbAttributes.get(key).get(tableName) : null;
		for (RTDBAttribute attr : attrs != null ? attrs : new ArrayList<RTDBAttribute>()) {
			int atype = IDTool.getAppID(dbid1.getAppName()); 
			if(MenuTool.maskTrue(attr.getAppIDs(), atype/100000)){
				ret.add(attr);
			}
		}
		
        return ret;
    }
    
	/*根据表名和属性集合获得属性结合*/
	public static Vector<RTDBAttribute> getRTDBAttribute(String dbid, String tableName,Vector<String> attrName) {
		Vector<RTDBAttribute> attribute = new Vector<RTDBAttribute>();
		Vector<RTDBAttribute> vecAttribute = getRTDBAttribute(dbid,tableName);
		for(String attrName1 :attrName){
			for(RTDBAttribute dbAttribute : vecAttribute){
				if(dbAttribute.getName().equals(attrName1)){
					attribute.add(dbAttribute);
				}
			}
		}
		return attribute;
	}
	
	/**
	 * 按域缓存的属性结构(kd.dbmmi.database.RTDBAttribute)
	 */
	private static Hashtable<String,Hashtable<String,ArrayList<kd.dbmmi.database.RTDBAttribute>>> domain_rtdbAttributes = new Hashtable<String,Hashtable<String,ArrayList<kd.dbmmi.database.RTDBAttribute>>>();
	
	/**
	 * Name lookup over the cloned attributes from getRTDBAttribute1; null when absent.
	 */
	public static kd.dbmmi.database.RTDBAttribute getRTDBAttribute1(String dbid, String tableName,String aname) {
	    Vector<kd.dbmmi.database.RTDBAttribute> attributes = getRTDBAttribute1(dbid,tableName);
	    Iterator<kd.dbmmi.database.RTDBAttribute> it = attributes.iterator();
	    while (it.hasNext()) {
	        kd.dbmmi.database.RTDBAttribute att = it.next();
	        if (att.getName().equals(aname)) return att;
	    }
	    return null;
	}
	
	/**
	 * 获取某表的属性集合，返回的是缓存属性的clone*/
   public static Vector<kd.dbmmi.database.RTDBAttribute> getRTDBAttribute1(String dbid, String tableName) {
      String dbid_key = "";
      Vector<kd.dbmmi.database.RTDBAttribute> ret = new Vector<kd.dbmmi.database.RTDBAttribute>();
      DBID dbid1 = oodbAnalysisId(dbid);
      dbid_key = dbid1.getDomain();
      // The domain's map is stored only after every row has been read; a read failure stores
      // nothing and the next call reads again.
      if(domain_rtdbAttributes.get(dbid_key) == null){//按域缓存，减少读取字典库
         Hashtable<String,ArrayList<kd.dbmmi.database.RTDBAttribute>> tableName_rtdbAttr = new Hashtable<String,ArrayList<kd.dbmmi.database.RTDBAttribute>>();
       try {
         Vector<String> keyNames = new Vector<String>();
         keyNames.add("table_id");
         keyNames.add("column_name_eng");
         keyNames.add("column_name_chn");
         keyNames.add("data_type");
         keyNames.add("data_length");
         keyNames.add("display_type");
         keyNames.add("menu_name");
         keyNames.add("is_key");
         keyNames.add("app_type");
         keyNames.add("reference_table");
         keyNames.add("reference_column");
         keyNames.add("reference_flag");
         keyNames.add("reference_display");
         // Thirteen columns in this order set the positions used below; reference_table and
         // reference_column come before reference_flag and reference_display, unlike in the other
         // cache.
         Vector<Vector<DataUnit>> columnInfo = RandomData.ReadTbMa(dbid1.getDomain(),dbid1.getSysName(), "public", null, "sys_column_info",keyNames);
       for (Vector<DataUnit> vector1:columnInfo) {
         short atid = (short) vector1.get(0).getLongData();
         // Table names are resolved within the dbid's domain.
         String rowtableName = IDTool.getTableName(dbid1.getDomain(),atid);
         if(rowtableName == null)continue; 
         
         String column_name_eng     	= vector1.get(1).getStringData();
         String column_name_chn     	= vector1.get(2).getStringData();
         byte data_type             	= (byte) StaticFinals.dataTypeConvert((byte) vector1.get(3).getLongData());
         short data_length          	=(short)vector1.get(4).getLongData();
         byte display_type         	 	= (byte) vector1.get(5).getLongData();
         String menuname             	= vector1.get(6).getStringData();
         int iskey              	   	= (int) vector1.get(7).getLongData();
         int appflag              	 	= (int) vector1.get(8).getLongData();
         int reference_table         	= (int) vector1.get(9).getLongData();
         int reference_column          	= (int) vector1.get(10).getLongData();
         int reference_flag        	 	= (int) vector1.get(11).getLongData();
         int reference_display         	= (int) vector1.get(12).getLongData();
         
         kd.dbmmi.database.RTDBAttribute attr = new kd.dbmmi.database.RTDBAttribute(column_name_eng, column_name_chn, rowtableName, dbid1.getAppName(), data_type, data_length, display_type,  iskey);
					attr.setAppIDs(appflag);
					attr.setMenuName(menuname);
					
					attr.setReferenceTableID(reference_table);
					attr.setReferenceAttrID(reference_column);
					attr.setReferenceFlag(reference_flag);
					attr.setReferenceDisplay(reference_display);
					/**
					 * 给菜单赋值
					 */
					if (menuname != null && !menuname.equals("")) {
						Hashtable<Long, String> masks = new Hashtable<Long, String>();
						// Here masks are built from the menu's actual values, each looked up for
						// its display text.
						ArrayList<Integer> displayValues = MenuTool.getActualValues(dbid1.getDomain(), menuname);
						
						if (displayValues != null) {                                                                   
							for (int actualValue : displayValues) {
								String displayValue = MenuTool.getDisplayValue(dbid1.getDomain(), menuname, actualValue);
								masks.put(new Long(actualValue),displayValue);
								attr.setMasks(masks);
							}
						}
					}
					ArrayList<kd.dbmmi.database.RTDBAttribute> list = tableName_rtdbAttr.get(rowtableName);
					if (list == null) {
						list = new ArrayList<kd.dbmmi.database.RTDBAttribute>();
						tableName_rtdbAttr.put(rowtableName, list);
					}
					list.add(attr);
					
				}
        domain_rtdbAttributes.put(dbid1.getDomain(), tableName_rtdbAttr); 
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
			}
        }
         Hashtable<String,ArrayList<kd.dbmmi.database.RTDBAttribute>> rtdbattributes = domain_rtdbAttributes.get(dbid1.getDomain());
         if(tableName.equals("")) {
         }
       // A domain whose load failed, or an unknown table, yields an empty vector.
       ArrayList<kd.dbmmi.database.RTDBAttribute> attrs = rtdbattributes == null ? null : rtdbattributes.get(tableName);
       for (kd.dbmmi.database.RTDBAttribute attr : attrs != null ? attrs : new ArrayList<kd.dbmmi.database.RTDBAttribute>()) {
         // Same app filter as getRTDBAttribute: app ID / 100000 tested with the column's app
         // flags.
         int app_type = IDTool.getAppID(dbid1.getAppName()); 
         if(MenuTool.maskTrue(attr.getAppIDs(), app_type/100000)) {
          kd.dbmmi.database.RTDBAttribute attrclone = (kd.dbmmi.database.RTDBAttribute) attr.clone();
          ((DBDatabase)attrclone.getParent().getParent()).setName(dbid1.getAppName());
          ret.add(attrclone);//返回的就是clone
         }
       }
       return ret;
   }
   
   /*根据表名和属性集合获得属性集合*/
	public static Vector<kd.dbmmi.database.RTDBAttribute> getRTDBAttribute1(String dbid, String tableName,Vector<String> attrName) {
		Vector<kd.dbmmi.database.RTDBAttribute> attribute = new Vector<kd.dbmmi.database.RTDBAttribute>();
		Vector<kd.dbmmi.database.RTDBAttribute> vecAttribute = getRTDBAttribute1(dbid,tableName);
		for(String attrName1 :attrName){
			for(kd.dbmmi.database.RTDBAttribute dbAttribute : vecAttribute){
				if(dbAttribute.getName().equals(attrName1)){
					attribute.add(dbAttribute);
				}
			}
		}
		return attribute;
	}
   
   /** getRTDBColumnIdentifiers*/
	public static Vector getRTDBColumnIdentifiers(String dbName, String tableName)
    throws MidLayerAccessException {
        // Builds attribute descriptors from the scm_<domain> schema tables. Mask rows are grouped
        // per table into num → mask name maps, and labels and descriptions from
        // SysConfig.tabledescr are attached by "table$mask" key. Each oo_attributes row becomes an
        // RTDBAttribute, and type 9 rows also get the mask maps. A pseudo column "逻辑号" of type int
        // is appended last.
        String domainName = dbName;
        dbName = "scm_"+ domainName;//dbName必须为"域名"
        Vector vector = new Vector();
        // Both queries go through getDataByAttrib, so rows come back ordered by num.
        Vector masks =  getDataByAttrib(dbName,"oo_mask","tname",tableName);
        Vector columns = getDataByAttrib(dbName,"oo_attributes","tname",tableName);
        HashMap attrDesc = getAttributeDescrMap(domainName,tableName);
        HashMap maskNames = null;
        HashMap maskDescs = null;
        Hashtable maskEnums = new Hashtable();
        if (!masks.isEmpty()) {
            maskNames = new HashMap();
            maskDescs = new HashMap();
        }
        for (int i = 0; i < masks.size(); i++) {
            Vector r = (Vector) masks.elementAt(i);
            //字段从0开始，tname=2,mname=3,num=4
            String tname = r.elementAt(2).toString();
            String cname = r.elementAt(3).toString();
            Integer testnum = new Integer(r.elementAt(4).toString());
            Hashtable ht = (Hashtable) (maskEnums.get(tname));
            if(ht == null){
            	Hashtable tab = new Hashtable();
            	tab.put(testnum, cname);
            	maskEnums.put(tname,tab);
            }else{
                ht.put(testnum, cname);
            }
            Vector detail = (Vector) attrDesc.get(tname + "$" + cname);
            if (detail != null) {
                String descr = (String) detail.get(1);
                String trueLab = (String) detail.get(2);
                String falseLab = (String) detail.get(3);
                maskNames.put(cname,new String[]{trueLab,falseLab});
                maskDescs.put(cname,descr);
            }
        }
        
        for (int i = 0; i < columns.size(); i++) {
            Vector r = (Vector) columns.elementAt(i);
            // Every cell is turned into text first, so a null cell becomes "null", which is why
            // the menu check tests that text too.
            for (int j = 0; j < r.size(); j++) r.set(j, String.valueOf(r.get(j)));
            String menuname = (String)r.get(7);
            String tabName = (String) r.elementAt(1);
            // Without a menu name, the menu slot takes the description found under the row's
            // table-name field, when one exists.
            if (menuname == null||menuname.equals("null")||menuname.equals("")) {
                Vector detail = (Vector) attrDesc.get(tabName);
                String descr = (detail==null?null:(String) detail.get(1));
                if (descr != null) r.set(7, descr);
            }
            
            
            int type = Integer.parseInt((String) r.elementAt(3));
            // Column 3 holds the type; 9 selects the mask-aware constructor with that table's enum
            // map.
            if (type==9) {
                Hashtable temp = (Hashtable) (maskEnums.get(tabName));
                RTDBAttribute rda = new RTDBAttribute(r, temp, maskNames, maskDescs);
                vector.add(rda);                
            }else{
            	RTDBAttribute rda = new RTDBAttribute(r);
            	vector.add(rda);
            }
        }
        vector.addElement(new DBAttribute("逻辑号", "int", false, tableName)); 
        return vector;
    }
    
    /** getDataByAttrib*/
    public static Vector getDataByAttrib(String dbName,String tableName,String logicalType,Object value
            )throws MidLayerAccessException{
        // Rows where logicalType equals the formatted value, ordered by num; dbName, tableName and
        // logicalType are inserted as is.
        return RDBCommand("select * from "+dbName+"."+tableName+" where "
                +logicalType+"="+SqlProducer.getStrInSQL(value)+" order by num");
    }
    /**
     * Description maps keyed by "dbName.tableName" as passed, including any "@" suffix; only
     * touched inside getAttributeDescrMap under the class lock.
     */
    private static HashMap tableAttrDescrMap = new HashMap();
    /**
     * Cached per database and table. The "@" suffix is cut only for the query, so "t@x" queries
     * tabname 't'. A failed query returns the empty map without caching it, so the next call asks
     * again.
     */
    private synchronized static HashMap getAttributeDescrMap(String dbName,String tableName){
        HashMap map = (HashMap) tableAttrDescrMap.get(dbName+"."+tableName);
        if (map == null){
            int index = tableName.indexOf('@');
            if (index!=-1)
                tableName = tableName.substring(0,index);
            String sql = "select attname,descr,truelab,falselab "
                    +"from SysConfig.tabledescr where dbname='"+escapeSqlLiteral(dbName)
                    +"' and tabname='"+escapeSqlLiteral(tableName)+"'";
            try {
                map = new HashMap();
                Vector retRet = RDBCommand(sql);
                for (int i = 0; i < retRet.size(); i++) {
                    Vector entry = (Vector) retRet.get(i);
                    for (int j = 0; j < entry.size(); j++) entry.set(j, String.valueOf(entry.get(j)));
                    // Keyed by the first column (attname); every cell is stored as text and the
                    // whole row is the value, so callers read descr at index 1, truelab at 2 and
                    // falselab at 3.
                    map.put(entry.get(0), entry);
                }
                tableAttrDescrMap.put(dbName+"."+tableName,map);
            } catch (MidLayerAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Doubles each single quote for use inside a quoted literal: a'b becomes a''b; null stays
     * null.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    
    /** getColumnNames*/
    public static Vector getColumnNames(Vector cids){
        if (cids == null)
            return null;
        Vector ret = new Vector();
        for (int i=0;i<cids.size();i++){
            if (cids.elementAt(i) instanceof DBAttribute) {
                DBAttribute rda = (DBAttribute) cids.elementAt(i);
                ret.add(rda.getName());
            }
        }
        return ret;
    }
    
    /** selectAttributes*/
    public static Vector selectAttributes(Vector cids,String mminame, String dbName,
            String tableName,String mmiName,String userName){
		Vector empty = new Vector(0);
		if (cids==null || cids.isEmpty())
		    return empty;
		SelectColumnsDialog dlg = new SelectColumnsDialog(cids,"选择显示域", true);
		dlg.setVisible(true);
		if (!dlg.isConfirmed())
		    return empty;
		Vector cids2 = dlg.getSelection();
		if (cids2.isEmpty())
		    return empty;
		//先清空用户已经定义的域
		String sql2 = "delete SysConfig.Mmidefine "
		    +"where username='"+escapeSqlLiteral(userName)+"' "
		    +"and mminame='"+escapeSqlLiteral(mminame)+"' "
		    +"and dbname='"+escapeSqlLiteral(dbName)+"' "
		    +"and tbname='"+escapeSqlLiteral(tableName)+"' "
		    +"and system='"+escapeSqlLiteral(mmiName)+"'";
		try {
		    RDBCommand(sql2);
		} catch (MidLayerAccessException ex) {
	        	showError(null,"数据库操作失败, 不能选择要显示的域!",ex,true);
		    return empty;
		}
		int queLen = 0;
		for (Iterator it=cids2.iterator(); it.hasNext(); ) {
		    Object obj = it.next();
		    // Compared by toString so the pseudo column is recognized; any other entry is cast to
		    // DBAttribute.
		    if (obj.toString().equals("逻辑号"))
		    	continue;
		    String attrName = ((DBAttribute)obj).getName();
		    Vector vt = new Vector();
	        vt.add(mminame);
	        vt.add(dbName);
	        vt.add(tableName);
	        vt.add(attrName);
	        // The index counts only real attributes: a selection [A, 逻辑号, B] gives A index 0 and B
	        // index 1.
	        vt.add(new Integer(queLen++));
	        vt.add(mmiName);
	        vt.add(userName);
	        String sql = SqlProducer.insert("SysConfig","Mmidefine",vt);
	        try {
	            RDBCommand(sql);
	        } catch (MidLayerAccessException ex) {
	        	showError(null,"数据库操作失败, 不能增加显示域 "+attrName,ex,true); 
	            // Removing through the iterator keeps the loop valid while the returned vector
	            // shrinks.
	            it.remove();
	        }
		}
		return cids2;
        }
        
    /**
     * Shows the message and the exception text in an error box; the stack trace is printed only
     * when debug is true.
     */
    public static void showError(Component parent, String msg, MidLayerAccessException ex, boolean debug) {
        JOptionPane.showMessageDialog(parent,msg+"\n"+ex.getMessage(),
                "访问中间层错误",JOptionPane.ERROR_MESSAGE);
        if (debug)
            ex.printStackTrace();
    }

    /** getColumnDataByAttrib*/
    public static Vector getColumnDataByAttrib(String dbName,String tableName,
            String column,Vector logicalTypes,Vector values)throws MidLayerAccessException{
        // Conditions come from SqlProducer.conditions; the distinct values of column are returned
        // as one list.
        String header = "select distinct " +column+" from "+ dbName+"."+tableName+" where ";
        return getFirstColumn(RDBCommand(
                header+SqlProducer.conditions(logicalTypes,values)));//string
    }

    public static Vector getHisData(String dec)throws MidLayerAccessException{
    	Vector hisRet  = null;
	hisRet = HistoryAccess.historyAccess(dec);
	return hisRet;
    }

    /**
     * Synchronized on the class, so calls are serialized with the other static synchronized
     * methods.
     */
    public static synchronized Vector contactServer(String dec,Vector operParas)throws MidLayerAccessException{
    	Vector apsRet = null;
    	apsRet = HistoryAccess.historyAccess(dec, operParas);
	return apsRet;
    }
    
    
    /**
     * Returns five items: context ID, node name, BOB name, context name and OS type. They come
     * from the comma-separated text that the "picbrowser" service returns for getCurrentContext;
     * empty or missing parts keep their defaults, and lookup failures are ignored. Example:
     * "c1,n1" gives [c1, n1, "scada", Context.REALTIME, "scada"].
     */
    public static Vector getCurrentContextInfomation(){
		Vector rec = new Vector();
		String contextID = Context.REALTIME;
		String nodeName = "null",bobName="scada",contextName= Context.REALTIME,ostype="scada",context_node="";
		try {
			context_node = (String)ServiceManager.invoke("picbrowser",  "getCurrentContext", null);
		} catch (ServiceNotFoundException e) {
		} catch (RemoteException e) {
		}
		if(context_node != null && context_node.length() >0){
			String[] ctrl = context_node.split(",");
			if(ctrl.length >0){
				if(ctrl[0].length()>0) contextID = ctrl[0];
			}
			if(ctrl.length >1){
				if (ctrl[1].length() > 0) nodeName = ctrl[1];
			}
			if(ctrl.length >2){
				if(ctrl[2].length() >0) bobName= ctrl[2];
			}
			if(ctrl.length >3){
				if(ctrl[3].length() >0) contextName = ctrl[3];
			}
			if(ctrl.length >4){
				if(ctrl[4].length() >0) ostype = ctrl[4];
			}
		}
		rec.add(contextID);
		rec.add(nodeName);
		rec.add(bobName);
		rec.add(contextName);
		rec.add(ostype);
		return rec;
   }
    
    /**
     * nodeName starts as the text "null", so the node normally comes from the context information.
     */
    public static String getCurrentNode(){
    	String node = nodeName;
    	if(node==null||node.equals("null")||node.equals(""))
    	{
    		Vector rec = getCurrentContextInfomation();
    		if(rec!=null)
    			node=rec.get(1).toString();
    	}
    	return node;
    }
    
    /**
     * 返回当前节点在MNG服务器上的ID
     * @return
     */
    public static String getCurrentNodeID(){
		// Looks up this host's name in the node table after making sure the table is loaded; null
		// when loading failed or the name is absent.
		String currentNodeName = getLocalHostName();
		loadNodeInfo();
		Long id=null;
		Hashtable<String, Long> nameIDHash = getNodeNameIDHash();
		if(nameIDHash!=null && nameIDHash.containsKey(currentNodeName))
			id=nameIDHash.get(currentNodeName);
		return id==null ? null : Long.toString(id);

	}

    /**
     * 从MNG服务器读取节点名字和节点ID信息对照表
     * 
     */
	private static void loadNodeInfo() {
		// Loads once; both maps are created before the read and reset to null if it fails. With
		// duplicates, the first row for an id or a name wins. The read uses "<local
		// domain>,realtime,public,null" built by RTDBOpen.
		if(nodeIDNameHash==null||nodeNameIDHash==null)
		{
			nodeIDNameHash = new Hashtable<Long, String>();
			nodeNameIDHash = new Hashtable<String, Long>();
			String dbid = DomainManager.getLocalDomain();
	        Vector returnNames = new Vector();
			returnNames.add("node_id");
			returnNames.add("node_name");

			String libName = DataClient.RTDBOpen(dbid,"realtime","public",null);

			Vector nodeInfo = null;
			try {
				nodeInfo = DataClient.RTDBRead(libName,"mng_node_info",returnNames);
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
				nodeIDNameHash = null;
				nodeNameIDHash = null;
				return;
			}

			for (Iterator it = nodeInfo.iterator(); it.hasNext();) {
				Vector v = (Vector) it.next();
				long id = ((DataUnit)v.get(0)).getLongData();
				String name=((DataUnit)v.get(1)).getStringData();
				if(nodeIDNameHash.get(id)==null)
					nodeIDNameHash.put(id,name);
				if(nodeNameIDHash.get(name)==null)
					nodeNameIDHash.put(name,id);
			}
		}
	}

	public static Hashtable<Long, String> getNodeIDNameHash() {
		return nodeIDNameHash;
	}

	public static Hashtable<String, Long> getNodeNameIDHash() {
		return nodeNameIDHash;
	}

    /**
     * context_2 starts as Context.REALTIME, so the context ID comes from the picture browser
     * unless another value was assigned to context_2.
     */
    public static String getCurrentContextID(){
    	String context = context_2;
    	if(context==null||context.equals("null")||context.equals(Context.REALTIME))
    	{
    		Vector rec = getCurrentContextInfomation();
    		if(rec!=null)
    			context=rec.get(0).toString();
    	}
       	return context;
   }
    
   /**
    * Third item of the context information; "scada" is also the fallback inside that method.
    */
   public static String getCurrentBOBName(){
	    String bobName = "scada";
    	Vector rec = getCurrentContextInfomation();
    	if(rec!=null)
    		bobName=rec.get(2).toString();
       	return bobName;
   }
    
   	public static String getCurrentContextName(){
		String contextName = Context.REALTIME;
	   	Vector rec = getCurrentContextInfomation();
	   	if(rec!=null)
	   		contextName=rec.get(3).toString();
		return contextName;
	}
	
	/**
	 * Returns the fifth item, the OS type.
	 */
	public static String getCurrentBobID(){
		String ostype= "scada";
	   	Vector rec = getCurrentContextInfomation();
	   	if(rec!=null)
	   		ostype=rec.get(4).toString();
		return ostype;
	}
   
    /**
     * Builds a library id for dbname. When nodeName is still the text "null" and dbname is not
     * scada, telbob or telcom, the current context and node are used; otherwise context_2 and
     * nodeName. Everything from the first underscore on is dropped, so "scada_x" opens "scada".
     */
    public static  String SSIRTDBOpen(String dbname) throws MidLayerAccessException{
	String contexID=null, node=null;
	if(nodeName!=null&&nodeName.equals("null")&&(!dbname.equals("scada"))&&(!dbname.equals("telbob"))&&(!dbname.equals("telcom")))
	{//如果不是打开scada、telbob、telcom数据库，而且nodeName为null，
	 //这时应该使用当前上下文和节点
		Vector rec = getCurrentContextInfomation();
    		if(rec!=null)
    		{
    			contexID=rec.get(0).toString();
			node=rec.get(1).toString();
    		}
	}
	if(contexID==null) contexID=context_2;
	if(node==null) node=nodeName;
		
		if(dbname.indexOf("_")!=-1){
			dbname = dbname.split("_")[0];
		}
		// Produces "<local domain>,<context>,<dbname>,<node>".
		return RTDBOpen(contexID,dbname,node);
   }    
   
    public static void sendEvent(MidEvent ev)throws MidLayerAccessException{
        sendEvent(DomainManager.getLocalDomain(), ev);
    }
    
    /**
     * Prints the event name, context and body when Debug.DEBUG_SEND_E is set, then sends through
     * the "public" app.
     */
    public static void sendEvent(String domainName,MidEvent ev) throws MidLayerAccessException{
        if (Debug.DEBUG_SEND_E)
            System.out.println("人机向代理发送事件："+ev.getEventInfo().getEventName()+"@" +ev.getEventInfo().getContextName()+"事件体内容："+ev.toSendContent());
        MidBrowserService.sendEvent(domainName, "public", ev);
    }
    
    /**
     * The argument order changes here: EvtSenderService.send takes contextName before serviceId.
     */
    public static void sendEvent(String domainName,String serviceId, String contextName,int num, MDLOutputStream mdl)throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException{

        EvtSenderService.send(domainName,contextName,serviceId,num,mdl);
    }
    
    public static Object recvEvent(String domainName, String subsystemName,String eventname)throws DataFaultException, ProxyFaultException, LocatorException, ServiceConnectionException, IOException{

        return EvtRecvService.recv(domainName, subsystemName, "public",eventname);
    }

    /**
     * Distinct attribute names from scm_<dbName>.oo_attributes; unlike getRTDBColumnNamesByNum, no
     * order is requested.
     */
    public static Vector getRTDBColumnNames(String dbName,String tableName)
    throws MidLayerAccessException {
            Vector columnNames = RDBCommand("select distinct aname "
                +"from scm_"+ dbName+".oo_attributes where tname='"+escapeSqlLiteral(tableName)+"'");
            return getFirstColumn(columnNames);
    }

    public static int countTable(String dbName,String tableName)
    throws MidLayerAccessException {
        // The count is the trimmed text of the first cell of the first row; an empty reply throws.
        return Integer.parseInt(RDBCommand
                ("select count(*) from "+dbName+"."+tableName).get(0).get(0).toString().trim());
    }// int
   
    /**
     * Depends on defaultLibName, checked through CustomUtilities.check before use.
     */
    public static int countTable(String tableName)throws MidLayerAccessException {
        CustomUtilities.check(defaultLibName != null, "错误! 不知道库名");
        return countTable(defaultLibName, tableName);
    }// int
    
    public static int countTableByAttrib(String dbName,String tableName
    ,String logicalType,Object value)throws MidLayerAccessException{
        return Integer.parseInt(RDBCommand("select count(*)"
                +" from "+dbName+"."+tableName+" where "+logicalType+"="
                +SqlProducer.getStrInSQL(value)).get(0).get(0).toString().trim());
    }// int
    
    public static int countTableByAttrib(String tableName,String logicalType,Object value1)throws MidLayerAccessException{
        CustomUtilities.check(defaultLibName != null, "错误! 不知道库名");
        return countTableByAttrib(defaultLibName, tableName, logicalType, value1);
    }// int
    
    public static Vector getAllColumnTypes(String dbName,String tabName) throws MidLayerAccessException{	
		int pos = tabName.indexOf('@');
		String column="DATA_TYPE"; //oracle 
		String table="all_tab_columns"; 
		String atype ;
		if(pos != -1){
			String strTabName = tabName.substring(pos);
			String subTabName = tabName.substring(0,pos);
			atype= "select "+column+", DATA_SCALE from " + table + strTabName +" where owner='"+escapeSqlLiteral(dbName.toUpperCase())+"'"
			+" and table_name='" + escapeSqlLiteral(subTabName.toUpperCase())+"'";
		}else{
			atype= "select "+column+", DATA_SCALE from " + table + " where owner='"+ escapeSqlLiteral(dbName.toUpperCase())+"'"
			+" and table_name='" +escapeSqlLiteral(tabName.toUpperCase())+"'";

		} 
		Vector types = RDBCommand(atype);
		Vector returnTypes = getFirstColumn(types);
		
		for(int i=0; i<returnTypes.size(); i++){
			String columnType = returnTypes.get(i).toString().toLowerCase();
			if(columnType.equals("long")){
				columnType = "char";
			}else if(columnType.equals("number")){
				// DATA_SCALE is read from the same row index, relying on getFirstColumn keeping
				// one entry per row in order.
				String num_of_var=(((Vector)(types.elementAt(i))).elementAt(1)).toString();
				if(num_of_var!=null && num_of_var.equals("0") )
				{
					columnType = "int";
				}
                else
					columnType = "numeric";
			}
			returnTypes.set(i, columnType);
		}
		return returnTypes;
    }
	
    public static Vector getAllColumnTypes(String tabName) throws MidLayerAccessException {
		CustomUtilities.check(defaultLibName != null, "错误! 不知道库名");
		return getAllColumnTypes(defaultLibName, tabName);
    }

    public static Vector getColumnData(String dbName,String tableName,
            String column)throws MidLayerAccessException{
        return getFirstColumn(RDBCommand("select distinct "
                +column+" from "+dbName+"."+tableName));
    }// Vector
    
    public static Vector getColumnDataByAttrib(
    String tableName,String column,String logicalType,Object value)
    throws MidLayerAccessException {
        CustomUtilities.check(defaultLibName != null, "错误! 不知道库名");
        return getColumnDataByAttrib(defaultLibName, tableName, column, logicalType, value);
    }// Vector
    
    /**
     * Adds "attr='value' or " for every attribute and drops the final four characters, the
     * trailing " or ". Example: [a,b] with v gives where a='v' or b='v'.
     */
    public static Vector getColumnDataFilter(String dbName,String tableName
    ,Vector columnNames,Vector attributes,String value)
    throws MidLayerAccessException{
        String sql = "select "
                +SqlProducer.nameList(columnNames)+" from "
                +dbName+"."+tableName+" where ";
        for(int i=0; i<attributes.size(); i++){
            sql = sql + attributes.get(i).toString() +"='" + escapeSqlLiteral(value) + "' or ";
        }
        sql = sql.substring(0, sql.length()-4);
        return RDBCommand(sql);
    }// Vector
    
    public static Vector getColumnData(
    String tableName,String column)
    throws MidLayerAccessException {
        CustomUtilities.check(defaultLibName != null, "错误! 不知道库名");
        return getColumnData(defaultLibName, tableName, column);
    }// Vector
        
    public static Vector getColumnData(String dbName,String tableName,
            Vector columnNames)throws MidLayerAccessException{
        return RDBCommand("select "+SqlProducer.nameList(columnNames)
                +" from "+dbName+"."+tableName);
    }// Vector
    
    public static Vector getColumnDataByAttrib(String dbName,String tableName,
            Vector columnNames,String logicalType,Object value)throws MidLayerAccessException {
	return new Vector();
    }// Vector

    public static Vector getColumnDataByAttrib(String dbName,String tableName,
            Vector columnNames,Vector logicalTypes,Vector values)throws MidLayerAccessException{
        return RDBCommand("select "+SqlProducer.nameList(columnNames)
                +" from "+dbName+"."+tableName+" where "+SqlProducer.conditions(logicalTypes,values));
    }// Vector
    
    /**
     * Column names from all_tab_columns, with the same "@" handling as getAllColumnTypes.
     */
    public static Vector getColumnNames(String dbName,String tabName)throws MidLayerAccessException{
		int pos = tabName.indexOf('@');
	        String column="column_name";
	 	String table="all_tab_columns";
		
		String atype ;
		if(pos != -1){
			String strTabName = tabName.substring(pos);
			String subTabName = tabName.substring(0,pos);
			atype= "select "+column+" from " + table + strTabName +" where owner='"+escapeSqlLiteral(dbName.toUpperCase())+"'"
			+" and table_name='" + escapeSqlLiteral(subTabName.toUpperCase())+"'";
		}else{
			atype= "select "+column+" from " + table +" where owner='"+ escapeSqlLiteral(dbName.toUpperCase())+"'"
			+" and table_name='" +escapeSqlLiteral(tabName.toUpperCase())+"'";
		}
		return getFirstColumn(RDBCommand(atype));
     
   }
	
   public static Vector getColumnNames(String tabName)throws MidLayerAccessException {
		CustomUtilities.check(defaultLibName != null, "错误! 不知道库名");
		return getColumnNames(defaultLibName, tabName);
    }// Vector
    
    /**
     * Type of one column: the first cell of the first row is returned, and an empty reply throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getColumnType(String dbName,String tabName,String attrName)throws MidLayerAccessException{
		int pos = tabName.indexOf('@');
			String column="DATA_TYPE";
			String table="all_tab_columns";

		String atype ;
		if(pos != -1){
			String strTabName = tabName.substring(pos);
			String subTabName = tabName.substring(0,pos);
			atype= "select "+column+", DATA_SCALE from " + table + strTabName +" where owner='"+escapeSqlLiteral(dbName.toUpperCase())+"'"
			+" and table_name='" + escapeSqlLiteral(subTabName.toUpperCase())+"' and COLUMN_NAME='" + escapeSqlLiteral(attrName.toUpperCase()) + "'";
		}else{
			atype= "select "+column+", DATA_SCALE from " + table +" where owner='"+ escapeSqlLiteral(dbName.toUpperCase())+"'"
			+" and table_name='" +escapeSqlLiteral(tabName.toUpperCase())+"' and COLUMN_NAME='" + escapeSqlLiteral(attrName.toUpperCase()) + "'";
		}
		Vector types = RDBCommand(atype);
		return ((Vector)types.elementAt(0)).elementAt(0).toString();
    }// String
    
    public static String getColumnType(String tabName,String attrName)throws MidLayerAccessException{
        CustomUtilities.check(defaultLibName != null, "错误! 不知道库名");
    	return getColumnType(defaultLibName, tabName, attrName);
    }// String
    
    public static Vector getData(String dbName,String tabName)throws MidLayerAccessException {
        return RDBCommand("select * from "+dbName+"."+tabName);
    }// Vector
    
    public static Vector getData(String tabName)throws MidLayerAccessException{
        CustomUtilities.check(defaultLibName != null, "错误! 不知道库名");
        return getData(defaultLibName, tabName);
    }// Vector
    
    public static Vector getDataByAttrib(
    String tableName,String logicalType,Object value)
    throws MidLayerAccessException {
        CustomUtilities.check(defaultLibName != null, "错误! 不知道库名");
        return getDataByAttrib(defaultLibName, tableName, logicalType, value);
    }// Vector

    public static Vector getDataByAttrib(String dbName,String tableName,
            Vector logicalTypes,Vector values)throws MidLayerAccessException{
        String header = "select * from "+dbName+"."+tableName+" where ";
        return RDBCommand(header
                +SqlProducer.conditions(logicalTypes,values));
    }// Vector
    
    /**
     * Pairs the Oracle column names with their mapped types by position and builds an RDBAttribute
     * for each. Descriptions come from SysConfig.tabledescr using lower-cased database, table and
     * column names; a column without one uses its own name. Lists of different sizes throw
     * IllegalArgumentException.
     */
    public static Vector getColumnIdentifiers(String dbName,String tableName)
    throws MidLayerAccessException {
        Vector names = getColumnNames(dbName,tableName);
        Vector types = DataClient.getAllColumnTypes(dbName, tableName);
        Vector vector = new Vector();
        HashMap attrDesc = getAttributeDescrMap(dbName.toLowerCase(),tableName.toLowerCase());
        if (names.size() != types.size())
            throw new IllegalArgumentException("getColumnIdentifiers - Vector size Error");
        Iterator it1 = names.iterator();
        Iterator it2 = types.iterator();
        while (it1.hasNext()) {
            String name = it1.next().toString();
            String type =(String) it2.next(); 
            Vector detail = (Vector) attrDesc.get(name.toLowerCase());
            String descr = (detail==null?name:(String) detail.get(1));
            RDBAttribute rda = new RDBAttribute(name,type, true,tableName);
            rda.setDescr(descr);
            vector.add(rda);
        }
        return vector;
    }


    /**
     * 获取scm_What库中的所有表名
     * @param What
     * @return
     * @throws MidLayerAccessException
     */
    public static Vector getRTDBTableName(String What) throws MidLayerAccessException {
            // Tables with at least one attribute flagged prikey=1, each listed once.
            Vector tableNames = RDBCommand("select distinct tname "+"from scm_"+ What+".oo_attributes where prikey=1");
            return getFirstColumn(tableNames);
    }
    
    /**
     * @param What
     * @return
     * @throws MidLayerAccessException
     */
    public static Vector getRTDBHasMaskColumnNames(String What, String tableName)
    throws MidLayerAccessException {
            // type>=9 here and type<9 in getRTDBNoMaskColumnNames split a table's attributes into
            // two disjoint lists.
            Vector columnNames = RDBCommand("select distinct aname "
                +"from scm_"+ What+".oo_attributes where tname='"+escapeSqlLiteral(tableName)+"'"+" and type>=9");
            return getFirstColumn(columnNames);
    }
    
    /**
     * @param What
     * @return
     * @throws MidLayerAccessException
     */
    public static Vector getRTDBNoMaskColumnNames(String What, String tableName)
    throws MidLayerAccessException {
            Vector columnNames = RDBCommand("select distinct aname "
                +"from scm_"+ What+".oo_attributes where tname='"+escapeSqlLiteral(tableName)+"'"+" and type<9");
            return getFirstColumn(columnNames);
    }
    
    
    
    
    /**
     * 获取tableName表中某属性的所有掩码名
     * @param What
     * @param tableName
     * @return
     * @throws MidLayerAccessException
     */
    public static Vector getRTDBMaskNames(String What, String tableName ,String attrName)
    throws MidLayerAccessException {
            // Distinct mask names for one attribute from scm_<What>.oo_mask.
            Vector enumNames = RDBCommand("select distinct mname "
                +"from scm_"+ What+".oo_mask where tname='"+escapeSqlLiteral(tableName)+"'"+"and aname='"+escapeSqlLiteral(attrName)+"'");
            return getFirstColumn(enumNames);
    }
    
    /**
     * 获取tableName表的主键属性名
     * @param What
     * @param tableName
     * @return
     * @throws MidLayerAccessException
     */
    public static Vector getRTDBTableKey(String What, String tableName )
    throws MidLayerAccessException {
            // Attributes with prikey=1; a composite key returns several names.
            Vector keys = RDBCommand("select distinct aname "
                +"from scm_"+ What+".oo_attributes where tname='"+escapeSqlLiteral(tableName)+"'"+"and prikey=1");
            return getFirstColumn(keys);
    }
    
    /**
     * 获取tableName表中某属性的类型
     * @param What
     * @param tableName
     * @return
     * @throws MidLayerAccessException
     */
    public static Vector getRTDBTableKeyType(String What, String tableName,String keyName )
    throws MidLayerAccessException {
            // Returns the type column for the attribute as a one-column list; an unknown name
            // gives an empty list.
            Vector types = RDBCommand( "select type from scm_"+ What+".oo_attributes where tname='"+escapeSqlLiteral(tableName)+"'"+"and aname='"+escapeSqlLiteral(keyName)+"'");
            return getFirstColumn(types);
    }
    
    /**
     * 选择显示策略的域的顺序
     * @param cids1
     * @param mminame
     * @param dbName
     * @param tableName
     * @param mmiName
     * @param userName
     * @param fields
     * @return
     */
	public static Vector selectAttributes(Vector cids1,String mminame, String dbName,
    String tableName,String mmiName,String userName,Vector fields){
		Vector empty = new Vector(0);
		if (cids1==null || cids1.isEmpty())
		    return empty;
		SelectColumnsDialog dlg = new SelectColumnsDialog(cids1,"选择显示域", true);
		dlg.setVisible(true);
		if (!dlg.isConfirmed())
		    return empty;
		Vector cids2 = dlg.getSelection();
		if (cids2.isEmpty())
		    return empty;
		//先清空用户已经定义的域
		String sql2 = "delete SysConfig.Mmidefine "
		    +"where username='"+escapeSqlLiteral(userName)+"' "
		    +"and mminame='"+escapeSqlLiteral(mminame)+"' "
		    +"and dbname='"+escapeSqlLiteral(dbName)+"' "
		    +"and tbname='"+escapeSqlLiteral(tableName)+"' "
		    +"and system='"+escapeSqlLiteral(mmiName)+"'";
		try {
		    RDBCommand(sql2);
		} catch (MidLayerAccessException ex) {
	        showError(null,"数据库操作失败, 不能选择要显示的域!",ex,true);
		    return empty;
		}
		int queLen = 0;
		for (Iterator it=cids2.iterator(); it.hasNext(); ) {
		    Object obj = it.next();
		    if (obj.toString().equals("逻辑号"))
		    	continue;
		    String attrName = ((DBAttribute)obj).getName();
		    Vector vt = new Vector();
	        vt.add(mminame);
	        vt.add(dbName);
	        vt.add(tableName);
	        vt.add(attrName);
	        vt.add(new Integer(queLen++));
	        vt.add(mmiName);
	        vt.add(userName);
	        String sql = SqlProducer.insert("SysConfig","Mmidefine",vt);
	        try {
	            RDBCommand(sql);
	        } catch (MidLayerAccessException ex) {
	        	showError(null,"数据库操作失败, 不能增加显示域 "+attrName,ex,true); 
	            it.remove();
	        }
		}
		return cids2;
	}
	/**
	 * 读取两表间的关联属性
	 *
	 * @param dbid
	 * @param tableName1
	 * @param tableName2
	 * @param attribName
	 * @return
	 * @throws MidLayerAccessException
	 */
	public static Vector RTDBReadRel(String dbid,String tableName1,String tableName2,String attribName) throws MidLayerAccessException{
		if(DEBUG_DB_OPER_MMISEND){
	        System.out.println("*mmi** 人机向middata发送读取数据库请求*********");
	        System.out.println("*mmi** dbid="+dbid);
	        System.out.println("*mmi** tableName1="+tableName1);
	        System.out.println("*mmi** tableName2="+tableName2);
	        System.out.println("*mmi** attribName="+attribName);
		}
		// Passes the raw dbid string, with nulls for the key and the table list, to
		// oodbReadRelattr.
		return RandomDataAccess.oodbReadRelattr(dbid,tableName1,tableName2,attribName,null,null);
	}
	public static Vector SSIRTDBRead(String dbname,String tabname,String id,Vector fieldsName) throws MidLayerAccessException{
		// Resolves dbname with SSIRTDBOpen and reads the given fields of the row with key id.
		return DataClient.RTDBRead(SSIRTDBOpen(dbname), tabname, id, fieldsName);
	}
	public static InputStream getRemoteFile(String remote_addr,String contextName,String filename,String domainNextName) throws MidLayerAccessException{
		return null;
	}
	public static Vector gethisFile(String remote_addr,String contextName,String filename,String domainNextName){
		return new Vector();
	}

	/**
	 * Null or empty input gives a new empty vector; otherwise the first row itself is returned.
	 */
	public static Vector getFirstRow(Vector pRet){
		if (pRet == null || pRet.size() <= 0)
			return new Vector();
		return (Vector) pRet.get(0);
	}
	public static String[] getDBServerNodeIp(String Ip1) throws MidLayerAccessException{
		   return null;
	}
	public static String[] getDBServerNodeIp(String Ip1, String Ip2) throws MidLayerAccessException{
		    return null;
	}
	public static String[] getDBServerNodeName(String Ip1) throws MidLayerAccessException{
		    return null;
	}
	public static String getConnectedAddress(){
		return nodeName;
	}
	public static void setReadTimeout(int time){
	}
	/*
	 * 获取bob对应子系统的节点名与主备标识的映射(按读取顺序)
	 * 
	 */
	public static HashMap getBobNodeNamesAndMasterState(String scd_name) throws MidLayerAccessException{
		String contexID="sys0";
		String dbName="manager";
		String nodeName=null;
		// The local nodeName is null here, so the id ends in the text "null".
		String libName =RTDBOpen(contexID,dbName,nodeName);
		
		/*首先查找BOB名字对应的子系统名称*/
		Vector bob_ret=new Vector(3);
		bob_ret.add("subsys_name");
		bob_ret = RTDBRead(libName,"bob_cfg",bob_ret,"bob_name",scd_name);
		if (bob_ret == null || bob_ret.isEmpty())
			return new HashMap();
		bob_ret=getFirstColumn(bob_ret);
		// Turned into text so contains() can compare with the String.valueOf values below.
		for (int j = 0; j < bob_ret.size(); j++) bob_ret.set(j, String.valueOf(bob_ret.get(j)));
		/*获取子系统配置的所有节点和主备标识*/
		HashMap<String, String> bob_subsys_naome_masterflag_map = new LinkedHashMap<String, String>(); //key:ws_name value:master_flg
		Vector ret=new Vector(3);
		ret.add(0, "subsys_name");
		ret.add(1, "ws_name");
		ret.add(2, "master_flg");
		ret = RTDBRead(libName,"subsys_cfg",ret);
		for(int i=0;i<ret.size();i++)
		{
			Vector temp=(Vector)ret.get(i);
			String eqname=String.valueOf(temp.get(0));
			String ip=String.valueOf(temp.get(1));
			String master_flg=String.valueOf(temp.get(2));
			if(bob_ret.contains(eqname)){
				bob_subsys_naome_masterflag_map.put(ip,master_flg);	
			}
		}
		return bob_subsys_naome_masterflag_map;
	}
	public static Socket getSocket(){
		return null;
	}
	public static void closeServer() throws IOException{
	}
	public static void sendEvent(Object cc,Object contextName,int item,Vector scd_name)throws MidLayerAccessException{
	}
	/**
	 * Caches the host name after the first lookup. In web mode the configured webnodename is
	 * returned on each call without caching; a failed lookup returns null and is retried on the
	 * next call.
	 */
	public static String getLocalHostName(){
		if(localHostName==null){
			if(SystemConfig.isWeb()){
				return getWebNodeName();
			}
			try{
				localHostName = InetAddress.getLocalHost().getHostName();
			}catch(UnknownHostException e){
				e.printStackTrace();
			}
			
		}
		return localHostName;
	}
	
	public static String getWebNodeName(){
		return SystemConfig.getConfigProperties("system.properties").getProperty("webnodename");
	}
	
	private static String localHostName = null;
	
	/**
	 * DBID 从字符串转换为对象
	 * DataBaseID
	 * @param str
	 * @return
	 */
	private static DBID oodbAnalysisId(String str) {
        String domain  = null;
		String sys     = null;
		String db 	   = null;
		String server  = null;
        String[] DBIDInfo = str.split(",");
        //如果DBIDInfo长度为2,默认为本地域[客户端所在域]。2,3,4,个参数的解析。
        if(DBIDInfo.length == 2 ){
            domain = DomainManager.getLocalDomain();
			sys = DBIDInfo[0];
			db = DBIDInfo[1];
        }
        if(DBIDInfo.length == 3 ){
            domain = DomainManager.getLocalDomain();
			sys = DBIDInfo[0];
			db = DBIDInfo[1];
			server = DBIDInfo[2];
		} else if (DBIDInfo.length == 4) {
            domain = DBIDInfo[0];
			sys = DBIDInfo[1];
			db = DBIDInfo[2];
			server = DBIDInfo[3];
        }
        return new DBID(domain,sys,db,server);
    }
	public static Vector RTDBRead(String dbid, String tab_name, int logic_id,int num) throws MidLayerAccessException {
		// Reads num rows starting at logic_id with an inclusive upper bound: logic_id 10 and num 5
		// request 10 to 14.
		return RandomDataAccess.oodbRead(dbid,tab_name,logic_id,logic_id+num-1,null,null,null);
	}

	public static Vector RTDBRead(String dbid, String tab_name,Vector vaField, int logic_id,int num) throws MidLayerAccessException {
			if(DEBUG_DB_OPER_MMISEND){
				System.out.println("*mmi** 人机向middata发送读取数据库请求*********");
				System.out.println("*mmi** dbid="+dbid);
				System.out.println("*mmi** tableName="+tab_name);
				System.out.println("*mmi** logicNumber="+logic_id);
				System.out.println("*mmi** lineCounts="+num);
				if(vaField!=null){
					for(int i =0 ;i<vaField.size();i++){
						System.out.println("*mmi** 要读取的属性"+i+"="+vaField.get(i));
					}
				}else{
					System.out.println("*mmi** 要读取的属性为空");
				}
			}
			// When PointerTool accepts the field list, the read is handed to it with the shared
			// instance and the same range arguments.
			if (PointerTool.checkPropertyList(vaField)) {
				return PointerTool.RTDBRead(dataClient,dbid,tab_name,vaField,logic_id,num);
			}

		return RandomDataAccess.oodbRead(dbid,tab_name,logic_id,logic_id+num-1,vaField,null,null);
	}

	public static void RTDBRemove(String dbid,String tableName,int logicNumber,int lineCounts)throws MidLayerAccessException{
		if(DEBUG_DB_OPER_MMISEND){
			System.out.println("*mmi** 人机向middata发送删除数据库记录的请求*********");
			System.out.println("*mmi** dbid="+dbid);
			System.out.println("*mmi** tableName="+tableName);
			System.out.println("*mmi** logicNumber="+logicNumber);
			System.out.println("*mmi** lineCounts="+lineCounts);
		}
		// Inclusive range as in the reads: logicNumber 3 with lineCounts 2 removes 3 and 4.
		RandomDataAccess.oodbRemoverp(dbid,tableName,logicNumber,logicNumber+lineCounts-1);
	}

	public static void RTDBInsert(String dbid,String tableName,int logicNumber,Vector vcdata)throws MidLayerAccessException{
			if(DEBUG_DB_OPER_MMISEND){
				System.out.println("*mmi** 人机向middata发送插入若干记录的请求*********");
				System.out.println("*mmi** dbid="+dbid);
				System.out.println("*mmi** tableName="+tableName);
				System.out.println("*mmi** logicNumber="+logicNumber);
				if(vcdata!=null){
					for(int i =0 ;i<vcdata.size();i++){
						Vector vc =(Vector)vcdata.get(i);
						if(vc!=null&&vc.size()>0){
							for(int j =0;j<vc.size();j++){
								System.out.println("*mmi** 要插入的值"+i+j+"="+vc.get(j));
							}
						}
					}
				}else{
					System.out.println("*mmi** 要插入的值为空");
				}
			}
		// vcdata is a list of rows inserted at logicNumber.
		RandomDataAccess.oodbInsertlogic(dbid,tableName,logicNumber,vcdata);
	}

	public static void RTDBInsertRow(String dbid,String tableName,int logicNumber,Vector datas)throws MidLayerAccessException{

			if(DEBUG_DB_OPER_MMISEND){
				System.out.println("*mmi** 人机向middata发送插入一条记录的请求*********");
				System.out.println("*mmi** dbid="+dbid);
				System.out.println("*mmi** tableName="+tableName);
				System.out.println("*mmi** logicNumber="+logicNumber);
				if(datas!=null){
					for(int i =0 ;i<datas.size();i++){
						System.out.println("*mmi** 要插入的值"+i+"="+datas.get(i));
					}
				}else{
					System.out.println("*mmi** 要插入的值为空");
				}
			}
		// A single row is wrapped in an outer vector because oodbInsertlogic takes a list of rows.
		Vector vc = new Vector ();
		vc.add(datas);
		RandomDataAccess.oodbInsertlogic(dbid,tableName,logicNumber,vc);

	}


	public static void RTDBInsertRow(String dbid,String tableName,Vector datas)throws MidLayerAccessException{

			if(DEBUG_DB_OPER_MMISEND){
				System.out.println("*mmi** 人机向middata发送插入一条记录的请求*********");
				System.out.println("*mmi** dbid="+dbid);
				System.out.println("*mmi** tableName="+tableName);
				if(datas!=null){
					for(int i =0 ;i<datas.size();i++){
						System.out.println("*mmi** 要插入的值"+i+"="+datas.get(i));
					}
				}else{
					System.out.println("*mmi** 要插入的值为空");
				}
			}
		Vector vc = new Vector ();
		vc.add(datas);
		// Appends the wrapped row at the table's tail instead of at a logic number.
		RandomDataAccess.oodbInserttail(dbid,tableName,vc);

	}

	public static void RTDBUpdate(String dbid,String tableName,int logicNumber,Vector values)throws MidLayerAccessException{
		// Null attribute names are passed on to oodbUpdaterp together with the values.
		RTDBUpdate(dbid,tableName,null,logicNumber,values);
	}

	public static void RTDBUpdate(String dbid,String tableName,Vector attribNames,int logicNumber,Vector values)throws MidLayerAccessException{
		if(DEBUG_DB_OPER_MMISEND){
			System.out.println("*mmi** 人机向middata发送更新数据库请求*********");
			System.out.println("*mmi** dbid="+dbid);
			System.out.println("*mmi** tableName="+tableName);
			System.out.println("*mmi** logicNumber="+logicNumber);
			if(attribNames!=null){
				for(int i =0 ;i<attribNames.size();i++){
					System.out.println("*mmi** 要更新的属性"+i+"="+attribNames.get(i));
				}
			}else{
				System.out.println("*mmi** 要更新的属性为空");
			}
			if(values!=null){
				for(int i =0 ;i<values.size();i++){
					System.out.println("*mmi** 要更新的值"+i+"="+values.get(i));
				}
			}else{
				System.out.println("*mmi** 要更新的值为空");
			}
		}
		RandomDataAccess.oodbUpdaterp(dbid,tableName,logicNumber,attribNames,values);
	}

	public static void RTDBUpdate(String dbid,String tableName,String keyValue,Vector values)throws MidLayerAccessException{
			if(DEBUG_DB_OPER_MMISEND){
				System.out.println("*mmi** 人机向middata发送更新数据库请求*********");
				System.out.println("*mmi** dbid="+dbid);
				System.out.println("*mmi** tableName="+tableName);
				System.out.println("*mmi** key="+keyValue);
				if(values!=null){
					for(int i =0 ;i<values.size();i++){
						System.out.println("*mmi** 要更新的值"+i+"="+values.get(i));
					}
				}else{
					System.out.println("*mmi** 要更新的值为空");
				}
			}
		// Updates by key value; the attribute list sent is null.
		RandomDataAccess.oodbUpdaterk(dbid,tableName,keyValue,null,values);
	}

	/**
	 * Opens "<local domain>,<context>,<bdbid>,<node>" from the current context information, then
	 * updates the keyed row through the overload that pairs vcName with values.
	 */
	public static void RTDBUpdate(String bdbid,String attribNames,String tableName,String keyValue,Vector vcName,Vector values)throws MidLayerAccessException{
		Vector vc = getCurrentContextInfomation();
    	String context = "";
    	String node = "";
		if(vc!=null){
			context = vc.get(0).toString();
			node = vc.get(1).toString();
		}

		String contexID=context;
		String nodeName=node;
		String libName =RTDBOpen(contexID, bdbid, nodeName);
		RTDBUpdate(libName,tableName,keyValue,vcName,values);
	}

	public static void RTDBUpdate(String bdbid,String attribNames,String tableName,String keyValue,String attrName,String value)throws MidLayerAccessException{
		// Wraps one name and one value into vectors for the paired update.
		Vector vcName = new Vector ();
		vcName.add(attrName);
		Vector vcValue = new Vector ();
		vcValue.add(value);
		RTDBUpdate(bdbid,attribNames,tableName,keyValue,vcName,vcValue);
	}

	/**
	 * Joins the four parts with commas; a null part becomes the text "null". oodbAnalysisId reads
	 * the result as domain, context, app and server.
	 */
	public static String RTDBOpen(String domainName,String extras,String libName,String nodeName){
		return domainName+","+extras+","+libName+","+nodeName;
	}
  
	/**
	 * Builds the id from contextName, libName and nodeName in the local domain.
	 */
	public static String RTDBOpen(String domainName,String nodeName,String contextName,String libName,String appNode)throws MidLayerAccessException{
		return RTDBOpen(contextName,libName,nodeName);
	}


	/**
	 * Example: ("realtime", "scada", null) gives "<local domain>,realtime,scada,null".
	 */
	public static String RTDBOpen(String contextName,String libName,String nodeName){
		return RTDBOpen(DomainManager.getLocalDomain(),contextName,libName,nodeName);
	}
  
 /**读取逻辑号对应的物理号*/
  public static int RTDBGet_ph(String dbid_temp, String tab_name,String key_value)
                     throws MidLayerAccessException{
	  if(DEBUG_DB_OPER_MMISEND){
		System.out.println("*mmi** 人机向middata发送获得物理记录号的请求*********");
		System.out.println("*mmi** dbid="+dbid_temp);
		System.out.println("*mmi** tableName="+tab_name);
		System.out.println("*mmi** key_value="+key_value);
	  }
     Vector res=null;
    
    res = RandomDataAccess.oodbGetph(dbid_temp,tab_name,key_value);
    if(res==null)
       return -1;
    else
     {
    	 
       return Integer.parseInt(((Vector)res.elementAt(0)).elementAt(0).toString().trim());
     }
  }
  
  /**
	 * 得到文件最后的修改时间，对于文件不存在，返回为0
	 * 
	 * @param filename
	 * @return
	 * @throws DataFaultException
	 * @throws ServiceConnectionException
	 * @throws LocatorException
	 * @throws ProxyFaultException
	 */
	public static long GetRemoteFileLastModifyTime(String filename) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
	          		
		long LocalModifyTime = 0;

		// The substation check reads DomainManager's current domain, which getFile sets just
		// before calling here.
		if(filename == null || "".equals(filename) || DomainManager.getDomainName().equals("substation")) {
			return LocalModifyTime;
		}
        if(!SystemConfig.isLocalBrowser()) {
        	InfoFile fileinfoRet = new FileServ().getInfoFile(DomainManager.getDomainName(), filename);
        	LocalModifyTime = fileinfoRet.getVersion() * 1000L ;//换算为毫秒
        }else{
        	File f = new File(SystemConfig.getSystemWorkingDir() + filename);
        	if(f.exists()){
        		LocalModifyTime = f.lastModified();
        	}       	
        }
		return LocalModifyTime;
	}
	/**
	 * 得到文件最后的修改时间
	 * 
	 * @param filename
	 * @return
	 * @throws DataFaultException
	 * @throws ServiceConnectionException
	 * @throws LocatorException
	 * @throws ProxyFaultException
	 */

	public static long GetRemoteFileLastModifyTime(DBID dbid, String filename,String ws_name) throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
	         
		long LocalModifyTime = 0;
		if (filename == null || "".equals(filename) || DomainManager.getDomainName().equals("substation")) {
			return LocalModifyTime;
		}
        if(!SystemConfig.isLocalBrowser()) {
        	LocalModifyTime = FileServ.getInfoFile(dbid.getDomain(),dbid.getSysName(), dbid.getAppName(), dbid.getServerName(),filename,ws_name).getVersion() * 1000L ;//换算为毫秒
        }else{
        	File f = new File(SystemConfig.getSystemWorkingDir() + filename);
        	if(f.exists()){
        		LocalModifyTime = f.lastModified();
        	}
        }
		return LocalModifyTime;
	}
	
	// 发送上下文id,节点号
	public static String SSIRTDBOpen(String dbname, String tableName) throws MidLayerAccessException {
        String contexID = null, node = null;
        
        if (nodeName != null && nodeName.equals("null") && !dbname.equals("scada") && !dbname.equals("telbob")
                && !dbname.equals("telcom")) {//如果不是打开scada、telbob、telcom数据库，而且nodeName为null，这时应该使用当前上下文和节点
            Vector rec = getCurrentContextInfomation();

            if (rec != null) {
                contexID = rec.get(0).toString();
                node = rec.get(1).toString();
            }

        }

        if (contexID == null)
            contexID = context_2;
        if (node == null)
            node = nodeName;
        
        String dbname_temp=dbname;
        // Only the part before the first underscore is kept, while the scada/telbob/telcom test
        // above used the full name.
        if(dbname.indexOf("_")!=-1)
			dbname_temp = dbname.split("_")[0];

        String libName = RTDBOpen(contexID, dbname_temp, tableName, node);
        
        return libName;
    }
	
	/**
	 * Reads the working-directory copy without contacting any server; null when it is missing or
	 * unreadable.
	 */
	public static byte[] getByteFileLocal(String domain, String filename)          throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
				byte[] retbyte = null;
			
				File f = new File(SystemConfig.getSystemWorkingDir() + filename);
				try {
					java.io.FileInputStream fis = new java.io.FileInputStream(f);
					try {
					retbyte = new byte[fis.available()];
					fis.read(retbyte);
					} finally {
					if (fis != null) {
						fis.close();
					}
					fis = null;
					}
				} catch (java.io.FileNotFoundException fe) {
					fe.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return retbyte;
	}

	/**
	 * Checks the FileInfo absolute path on local disk only.
	 */
	public static boolean isLocalFileExist(FileInfo fileinfo) {
	    String realfilename = null;
	    realfilename = fileinfo.getAbsolutePath();	    
	    File f = new File(realfilename);	     
		if (f.exists()) {
			return true;
		} else {
            return false;			
		}
	}
	
    /**
     * Copies tmpFile into the working directory under sFile; 1 on success, 0 on any exception. The
     * finally block closes both streams after the return value is decided, and a close error is
     * only printed.
     */
    public static int saveFileLocal(String sFile,File tmpFile) {
    	File fDestFile = new File(SystemConfig.getSystemWorkingDir() + sFile);
    	FileInputStream fis = null;
    	byte[] content = null;
    	FileOutputStream fos = null;
    	try {
    		fis = new FileInputStream(tmpFile);
			content = new byte[fis.available()];
			fis.read(content);
			fos = new FileOutputStream(fDestFile);
			fos.write(content);
    		return 1;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
    		return 0;
		} catch (IOException e) {
			e.printStackTrace();
    		return 0;
		} catch (Exception exception) {
			exception.printStackTrace();
    		return 0;
		} finally {
			try {
				if (fis != null) fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (fos != null) fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
				
	}
	    
}
