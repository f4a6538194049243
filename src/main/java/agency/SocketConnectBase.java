/*
 * Opens TCP connections to middle-layer services and answers the configuration lookups those
 * connections need. An instance gets host, port and read timeout either directly or by service
 * name from the port file, and openServer tries each host in turn, keeping the first socket
 * SocketOpener hands back. The static helpers load the port file, configure.properties, the
 * locator division files, the hosts file and sys_MidlayerConfig.properties on first use and cache
 * them in static fields, so later calls reuse what was read. getMmiSocket and getDataSocket ask
 * ServLocator for a host and port per flag, and getDataSocket and setSocket share the socket table
 * in RandomDataAccess.
 */
package agency;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.DomainManager;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import org.apache.commons.io.FileUtils;

import support.SystemConfig;
import support.iniDocment.IniProperties;

import systemresource.SystemResource;

public class SocketConnectBase
{

  public static int scFlag = 3;

  public static int socketFlag = 0;

  public static final boolean socketDEBUG = true;

  /**
   * Port file entries (PortInfo objects) shared by every service-name lookup below; an empty
   * vector counts as not loaded, so the lookups call PrintW.readPortFile again whenever it is
   * still empty.
   */
  public static Vector portInfos = new Vector();
  
  /**
   * Rows of configure.properties as returned by PrintW.readFile; getPart reads element 0 of each
   * row as a key and element 1 as its value.
   */
  public static Vector configure = new Vector();
  
  /**
   * 重定向服务器名列表
   */
  private String serverNames[];

  /**
   * 重定向服务器端口
   */
  private int serverPort;

  /**
   * 是否创建连接的标志
   */
  private boolean connected;

  /**
   * socket对象
   */
  public Socket socket;
  
  public static final String OODB = "@OODBTRAN@";
  
  public static final String COMD = "@COMDEXEC@";
  
  public static final String REDB = "@REDBTRAN@";
  
  public static final String SEPA = "$^#$";
  
  public static final String RESULT = "@RESULT";
  
  public static final String FINAL = "@RETEND";
  
  public static final String SUCCEED = "SUCCEED";
  
  public static final String FAIL = "FAULT";
  
  /**
   * 资源应用基本构造函数
   * @param serverNames  服务器名列表
   * @param serverPort   服务器端口
   * @param timeOut      等待服务器返回的最大时间(毫秒)
   */
  public SocketConnectBase(String serverNames[], int serverPort, int timeOut, String flag, Vector connsess) throws MidLayerAccessException
  {
    // 存储服务器名列表和服务器端口
    this.serverNames = serverNames;
    this.serverPort = serverPort;
    // Connecting happens inside the constructor, and a host that cannot be reached is not reported
    // as an exception here; the object is built anyway, with connected left false when no host
    // succeeded.
    openServer(timeOut, flag, connsess); //与服务器建立连接
  }

  /**
   * 资源应用基本构造函数
   * @param serverName   服务器名
   * @param serverPort   服务器端口
   * @param timeOut      等待服务器返回的最大时间(毫秒)
   */
  public SocketConnectBase(String serverName, int serverPort, int timeOut, String flag) throws MidLayerAccessException
  {
    // A one-element list makes openServer's loop try just this host, and the null session vector
    // means no connected-host list is filled.
    this.serverNames = new String[1]; // 存储服务器个数
    this.serverNames[0] = serverName; // 保存重定向服务器名称
    this.serverPort = serverPort; // 保存重定向服务器端口
    openServer(timeOut, flag, null); //与服务器建立连接
  }
  
  /**
   * 资源应用基本构造函数
   * @param serviceName   服务代号
   */
  public SocketConnectBase(String serviceName) throws MidLayerAccessException{
    // Host, port and timeout all come from the port file entry named serviceName; with no such
    // entry this passes an empty host, port -1 and timeout -1, and serviceName also serves as the
    // flag.
    this(getServerIP(serviceName), getPort(serviceName), getTimeOut(serviceName), serviceName);
  }
  
  /**
   * 资源应用基本构造函数
   * @param serviceName   服务代号
   * @param serverIp      服务器ip
   */
  public SocketConnectBase(String serviceName, String serverIp) throws MidLayerAccessException{
    // Only port and timeout come from the port file; the host is the one the caller gives.
    this(serverIp, getPort(serviceName), getTimeOut(serviceName), serviceName);
  }

  
  /**
   * Scans all entries without stopping, so when several share the name the last one wins; an empty
   * string means no entry matched.
   */
  public static String getServerIP(String serviceName){
    String ip = "";
    if(portInfos.size() == 0)
      portInfos = PrintW.readPortFile();
    for(int i = 0; i < portInfos.size() ; i++){
      PortInfo portInfo = (PortInfo)portInfos.get(i);
      if(portInfo.getServiceName().equals(serviceName)){
        ip = portInfo.getIP();
      }
    }
    return ip;
  }
  
  /**
   * Counts numbered variants of a service: serviceName, then serviceName1, serviceName2 and so on,
   * stopping at the first name that is absent. With entries svc, svc1 and svc2 the loop finds svc
   * (i=1), svc1 (i=2), svc2 (i=3), misses svc3 and returns 3; if plain svc is missing it returns 0
   * even when svc1 exists.
   */
  public static int getServiceCount(String serviceName){
    int i = 0;
    if(portInfos.size() == 0)
      portInfos = PrintW.readPortFile();
    for(;;){
      boolean same = false;
      String name = i == 0 ? "" : (i+"");
      for(int j = 0; j < portInfos.size() ; j++){
        PortInfo portInfo = (PortInfo)portInfos.get(j);
        if(portInfo.getServiceName().equals(serviceName + name)){
          i++;
          same = true;
          break;
        }
      }
      if(!same)
        break;
    }
    return i;
  }
  
  /**
   * Same last-match scan as getServerIP, giving an empty string when the service is absent.
   */
  public static String getSocketInfoClassName(String serviceName){
    String socketInfoClass = "";
    if(portInfos.size() == 0)
      portInfos = PrintW.readPortFile();
    for(int i = 0; i < portInfos.size() ; i++){
      PortInfo portInfo = (PortInfo)portInfos.get(i);
      if(portInfo.getServiceName().equals(serviceName)){
        socketInfoClass = portInfo.getSocketInfoClassName();
      }
    }
    return socketInfoClass;
  }
  
  /**
   * Only the last comma-separated field of flag is matched, so "a,b,midmmi" is matched as
   * "midmmi". A row applies when its key appears anywhere inside that field, and the last applying
   * row gives the value; if reading configure.properties throws, the cache stays empty, the result
   * is "" and the next call reads the file again.
   */
  public static String getPart(String flag) throws MidLayerAccessException{
    String [] fla = flag.split(",");
    flag = fla[fla.length-1];
    String part = "";
    if(configure.size() == 0)
      try {
        configure = PrintW.readFile("configure.properties");
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    for(int i = 0; i < configure.size() ; i++){
      if(flag.indexOf(((Vector)configure.get(i)).get(0).toString().trim()) != -1){
        part = ((Vector)configure.get(i)).get(1).toString().trim();
      }
    }
    return part;
  }
  
  /**
   * Last matching entry gives the port; -1 when the service is absent.
   */
  public static int getPort(String serviceName){
    int port = -1;
    if(portInfos.size() == 0)
      portInfos = PrintW.readPortFile();
    for(int i = 0; i < portInfos.size() ; i++){
      PortInfo portInfo = (PortInfo)portInfos.get(i);
      if(portInfo.getServiceName().equals(serviceName)){
        port = portInfo.getPort();
      }
    }
    return port;
  }
  
  /**
   * Last matching entry gives the timeout; -1 when the service is absent, and callers treat
   * negative values as no timeout.
   */
  public static int getTimeOut(String serviceName){
    int timeOut = -1;
    if(portInfos.size() == 0)
      portInfos = PrintW.readPortFile();
    for(int i = 0; i < portInfos.size() ; i++){
      PortInfo portInfo = (PortInfo)portInfos.get(i);
      if(portInfo.getServiceName().equals(serviceName)){
        timeOut = portInfo.getTimeOut();
      }
    }
    return timeOut;
  }

  /**
   * Cached locator_app_name.conf; it stays null after a failed load, so getLocatorAppNameProps
   * retries on the next call.
   */
  private static IniProperties divisionProperties = null;
  
  /**
   * Zero means the local division has not been resolved yet; a resolved value is 1, 2 or 3.
   */
  private static int localDivision = 0;
  
  /**
   * Host name to address table built once from the hosts file by getHostAddrHash.
   */
  private static Hashtable<String,String> hostAddrHash = null;
  
  private static ArrayList<String> hostNames = null;
  
  /**
   * 通过配置文件得到每个oodb服务的分辖区域（决定连接那台服务器）
   */
  private static IniProperties getLocatorAppNameProps() {
    if(divisionProperties==null){
      try {
        divisionProperties = SystemConfig.getInIConfig(DomainManager.getLocalDomain(),"conf/locator_app_name.conf", false);
      }
      catch (DataFaultException e) {
        e.printStackTrace();
      }
      catch (ServiceConnectionException e) {
        e.printStackTrace();
      }
      catch (LocatorException e) {
        e.printStackTrace();
      }
      catch (ProxyFaultException e) {
        e.printStackTrace();
      }
    }
    return divisionProperties;
  }
  /**
   * 通过态号区分是那个分辖区
   */
  public static int getDivision(int applicationNo,int stateNo) {
    // Collects every section whose entry keyed by applicationNo lists stateNo, then settles on one
    // division number, falling back to 0 when the config is missing or nothing fits.
    int division = 0;// 连接的分辖区编号 
    if(getLocatorAppNameProps()==null) return division;
    ArrayList sectionNames = getLocatorAppNameProps().getSectionNames();//获得section,即division1,division2,division3
    ArrayList<Integer> divisionNames = new ArrayList<Integer>();//连接的分辖区编号(可能连有多个分辖区区编号不同的同一高可靠服务，比如连接东点和西点和北点)
    //检查这个态号在哪几个分辖区
    for (int i = 0;i<sectionNames.size();i++) {
      String sectionName = (String)sectionNames.get(i);//division1,division2,division3
      ArrayList appnums = getLocatorAppNameProps().getValueBySectionName(sectionName, String.valueOf(applicationNo));//关键字为应用的 section中所对应的应用编号列表,目前是一个
      if(appnums!=null){
        // The division number is taken from the last character of the section name, so division2
        // gives 2.
        if(appnums.contains(String.valueOf(stateNo)))//连接的Division_No_List包含本机态号
          divisionNames.add(new Integer(sectionName.substring(sectionName.length()-1)));
      }
    }
    // Several matches are narrowed to the one equal to the local division, and the result stays 0
    // if none is equal. Example: application 5 with state 3 listed in division1 and division3
    // gives 3 when the local division is 3, but 0 when it is 2.
    if(divisionNames.size()>1){
      for (int i = 0;i<divisionNames.size();i++) {
        if((divisionNames.get(i).intValue() == getLocalDivision()))//连接的分辖区就是本机所在的分辖区
          division = divisionNames.get(i).intValue();
      }
    }else if(divisionNames.size()==1){
      division = (Integer)divisionNames.get(0);
    }else{//divisionNames.size()==0
      System.err.println("locator_app_name.conf文件中没有配置态号为："+stateNo+"和应用号为"+applicationNo+"的应用");
    }
    return division;
  }
  
  public static int getLocalDivision(){
    // Reads conf/domain.sys only while the value is still 0, so a failed or inconclusive read is
    // repeated on later calls.
    if(localDivision==0){
      try {
        IniProperties domainProps = SystemConfig.getInIConfig(DomainManager.getLocalDomain(),"conf/domain.sys", false);
        ArrayList slist = domainProps.getSectionNames();
        for (int i=0;i<slist.size();i++){
          String ts = (String)slist.get(i);
          ArrayList al = domainProps.getValueBySectionName(ts, "TYPEID");
          // The first section that has a TYPEID value decides and the loop stops there: 0 maps to
          // division 1, 1 to division 2, any other number to 3.
          if (al!=null && al.size()>0) {
            int typeId = Integer.parseInt((String)al.get(0));
            if (typeId==0){
              localDivision = 1;
              break; 
            }
            else if(typeId==1){
              localDivision = 2;
              break;  
            }
            else{
              localDivision = 3;
              break;
            }
          }
        }
      }
      catch (DataFaultException e) {
        e.printStackTrace();
      }
      catch (ServiceConnectionException e) {
        e.printStackTrace();
      }
      catch (LocatorException e) {
        e.printStackTrace();
      }
      catch (ProxyFaultException e) {
        e.printStackTrace();
      }
    }
    return localDivision;
  }
  
  public static Hashtable<String,String> getHostAddrHash(){
    // The table is created before the file is read, so a missing or unreadable hosts file leaves
    // an empty table that later calls return without reading again.
    if(hostAddrHash==null){
      hostAddrHash = new Hashtable<String,String>();

      File hostfile = null;
      String tmp[] = null;
      
      String hostName = null;
      String hostAddr = null;

        // On Windows the file is conf\hosts under the user's home directory; on any other system
        // it is /etc/hosts.
        if(System.getProperties().getProperty("os.name").indexOf("Windows")>-1)
          hostfile = new File(System.getProperty("user.home")+File.separator+"conf\\hosts");
        else
          hostfile = new File(File.separator+"etc"+File.separator+"hosts");
      // In web mode a hosts file that is not present locally is first downloaded from the
      // configured resource base path, so the read below can find it.
      if(SystemConfig.isWeb()){
        try {
          if(!hostfile.exists()){
                FileUtils.copyURLToFile(new URL(SystemResource.basePath+SystemResource.mmiexecConfigDir+"/conf/hosts"), hostfile);
          }          
        } catch (MalformedURLException e) {
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      try {
        List<String> hostlist = FileUtils.readLines(hostfile); 
        for(int i=0;i<hostlist.size();i++){
          // Comment lines and empty lines are skipped; a line containing neither a space nor a tab
          // leaves tmp null and is skipped as well.
          if(hostlist.get(i).startsWith("#") || hostlist.get(i).equals("")){
            continue;
          }
          tmp = null;
          if(hostlist.get(i).contains(" ")){
            tmp = hostlist.get(i).trim().split("\\s+");
          }
          else if(hostlist.get(i).contains("\t")){
            tmp = hostlist.get(i).trim().split("\\s+");
          }
          if(tmp!=null && tmp.length>1)
          {
            hostAddr = tmp[0].trim();
            for(int j=1;j<tmp.length;j++){
              hostName = tmp[j].trim();
              // As in name lookup, the first line that lists a name gives its address.
              if(!hostAddrHash.containsKey(hostName))
                hostAddrHash.put(hostName, hostAddr);
            }
          }
        }
      } catch (IOException e) {
        e.printStackTrace();
      }

    }
    
    return hostAddrHash;
  }
  /**
   * Reads conf/locator_host_name.conf on every call and returns the hosts of section "division"
   * plus divisionNo. Entries are fetched by the keys "1", "2" and so on up to the section size,
   * taking the first value of each, so keys must run from 1 without gaps; a config error or a
   * missing section gives an empty list.
   */
  public static ArrayList<String> getLocatorHostNames(int divisionNo) {
	ArrayList<String> hostnames = new ArrayList<String>();
	String divisionName = "division"+divisionNo;
	try {
	    IniProperties locatorProps = SystemConfig.getInIConfig(DomainManager.getLocalDomain(),"conf/locator_host_name.conf", false);
	    ArrayList slist = locatorProps.getSectionNames();
	    for (int i=0;i<slist.size();i++) {
	    	String ts = (String)slist.get(i);
	    	if(ts.equals(divisionName)){
	    	  Map hostnameMap = locatorProps.getSectionMap(divisionName);
	    	  for (int j=0;j<hostnameMap.size();j++){
  	    	  	ArrayList hostnameList = (ArrayList)hostnameMap.get(String.valueOf(j+1));
  	    		String hostname = (String)hostnameList.get(0);
  	    		hostnames.add(hostname);
	    	  }
	    	}
	    }
	} catch (DataFaultException e) {
		e.printStackTrace();
	} catch (ServiceConnectionException e) {
		e.printStackTrace();
	} catch (LocatorException e) {
		e.printStackTrace();
	} catch (ProxyFaultException e) {
		e.printStackTrace();
	}
	return hostnames;
  }
  
  /**
   * The section names of the same locator host file, that is the division names; not cached, and
   * an empty list when the file cannot be loaded.
   */
  public static ArrayList<String> getDivisionNames() {
	  IniProperties divisionProps = null;
	  try {
	    divisionProps = SystemConfig.getInIConfig(DomainManager.getLocalDomain(),"conf/locator_host_name.conf", false);
	  }
	  catch (DataFaultException e) {
	    e.printStackTrace();
	  }
	  catch (ServiceConnectionException e) {
	    e.printStackTrace();
	  }
	  catch (LocatorException e) {
	    e.printStackTrace();
	  }
	  catch (ProxyFaultException e) {
	    e.printStackTrace();
	  }
	  if(divisionProps==null) return new ArrayList<String>();
	  return divisionProps.getSectionNames();

  }
  
  /**
   * Loaded once from sys_MidlayerConfig.properties; the RESOURCEKEY_ constants below are the keys
   * looked up in it, and a null result is requested again on the next call.
   */
  public static Properties getAppResourceNames(){
    String propertiesName = "sys_MidlayerConfig.properties";
    if(appResourceNames==null){
      appResourceNames = SystemConfig.getConfigFileProperties(propertiesName);
    }
    
    return appResourceNames;
  }
  private static Properties appResourceNames = null;
  public final static String RESOURCEKEY_MIDCURVE = "middlecurveName";
  public final static String RESOURCEKEY_MIDRELA = "midrelaName";
  public final static String RESOURCEKEY_FILETRAN = "filetranName";
  public final static String RESOURCEKEY_MIDBROW = "midbrowName";
  public final static String RESOURCEKEY_MIDMMI = "midmmiName";
  public final static String RESOURCEKEY_MIDDATA = "middataName";
  public final static String RESOURCEKEY_MIDTOPIC = "midtopicName";
  public final static String RESOURCEKEY_LOCATOR = "locatorName";

  /**
   * Gives the trimmed value for the key, or null when the properties or the key are missing.
   */
  public static String getAppResourceName(String resourceKey){
    Properties appResourceNames = getAppResourceNames();
    if(appResourceNames==null)return null;
    String resourceName = (String)appResourceNames.getProperty(resourceKey);
    if(resourceName!=null)resourceName = resourceName.trim();
    return resourceName;
  }

  
  public static Socket getMmiSocket(String flag,String str) throws MidLayerAccessException
  {
     boolean isWeb = SystemConfig.getRunningState().equals("true");
     String systemName ="midmmi";
    Socket mmiSocket = new Socket();
    // flag must hold at least three comma-separated fields; the first three plus midmmi form the
    // locator key, so "a,b,c,x" becomes "a,b,c,midmmi".
    String [] mmi = flag.split(",");
    StringBuffer mmiFlag = new StringBuffer(mmi[0]);
    mmiFlag.append(",").append(mmi[1]).append(",").append(mmi[2]).append(",").append(systemName);  
    String temp = mmiFlag.toString();
    Vector connsess = ServLocator.socketInformation(temp,String.valueOf(str));
    
    // The locator reply carries the host at index 1 and the port at index 2. An empty reply yields
    // an unconnected Socket, while a failed connect below yields null, so callers face two
    // different failure results.
    if(connsess.size()==0) return mmiSocket;//连接不上定位器 就返回空
      
     long startTime = System.currentTimeMillis();//计时器
     //开始建立真连接 
     String host = connsess.get(1).toString().trim();
     int port = Integer.parseInt(connsess.get(2).toString()); 
     
     if(host!=null)
     {
         if (Debug.DEBUG_SEND_MMI)
           System.out.println("openServer - 第"+(1)+"次连接服务器 "+host+":"+port);  
      
         // SocketOpener waits at most 1500 ms, and null means the connect failed or was still
         // pending when the wait ended.
         try{mmiSocket = SocketOpener.openSocket(host, port);
             if(mmiSocket==null){if(isWeb) System.out.println("openServer - Connect server " + host + ":" + port +
                         " Error!!");return null;
             }
      
             // The read timeout comes from the port file entry for midmmi, when there is one.
             if(getTimeOut(systemName) >= 0)
               mmiSocket.setSoTimeout(getTimeOut(systemName));
             if (Debug.DEBUG_SEND_MMI)
            	 System.out.println(flag+":"+"人机建立连接！"+host);       
             StringBuffer mmiFlaged = new StringBuffer(flag);
         }catch (IOException e){
             if(isWeb) System.out.println("openServer - Connect server " + host + ":" + port +
                     " Error!!");
       
             return null;
         }
         finally{
             if (Debug.DEBUG_SEND_MMI)
                 System.out.println("连接 " + host + ":" + port + " 时间: " + (System.currentTimeMillis() - startTime) + "毫秒");
         }
      
     }
     return mmiSocket;  
  }
	  
  
  /**
   * Like getMmiSocket but for middata, with reuse of sockets cached in RandomDataAccess.socket
   * before any new connection is opened.
   */
  public static Socket getDataSocket(String flag,String str) throws MidLayerAccessException
  {
    boolean isWeb = SystemConfig.getRunningState().equals("true");
    String systemName ="middata";
    
    Socket dataSocket = new Socket();
    String [] data = flag.split(",");  
    
    StringBuffer dataFlag = new StringBuffer(data[0]);
    dataFlag.append(",").append(data[1]).append(",").append(data[2]).append(",").append(systemName);   
    String temp = dataFlag.toString();
    Vector connsess = ServLocator.socketInformation(temp,str);
    
    if(connsess.size()==0) return dataSocket;//连接不上定位器 就返回空
      
     long startTime = System.currentTimeMillis();//计时器
     //开始建立真连接 
     String host = connsess.get(1).toString().trim();
     int port = Integer.parseInt(connsess.get(2).toString());
     
     // 复用已缓存的连接
     for(int i = 0;i < RandomDataAccess.socket.size();i++)
     {
       // A cached socket is reused when str is given and occurs in its key, or when str is null,
       // the key contains "null" and the socket's peer address equals host ignoring case; the
       // address test only matches when host is in the textual form getHostAddress returns. The
       // reused socket is registered again under the full flag.
       String key = RandomDataAccess.socket.keySet().toArray()[i].toString();
       Socket socket = (Socket)RandomDataAccess.socket.get(key);
       if((str!=null&&key.indexOf(str) != -1)||(socket.getInetAddress().getHostAddress().equalsIgnoreCase(host)&&key.indexOf("null")!=-1&&str==null)
           ){
           StringBuffer sb = new StringBuffer(flag);
         RandomDataAccess.socket.put(sb.toString(), socket);
         return socket;
       }
     }
     
     if(host!=null)
     {
         if (Debug.DEBUG_SEND_DATA)
           System.out.println("openServer - 第"+(1)+"次连接服务器 "+host+":"+port);  
      
         try{dataSocket = SocketOpener.openSocket(host, port);
             if(dataSocket==null){if(isWeb) System.out.println("openServer - Connect server " + host + ":" + port +
                         " Error!!");return null;
             }
      
             if(getTimeOut(systemName) >= 0)
               dataSocket.setSoTimeout(getTimeOut(systemName));
             if (Debug.DEBUG_SEND_DATA)
            	 System.out.println(flag+":"+"人机建立连接！"+host);       
             StringBuffer dataFlaged = new StringBuffer(flag);
             // Storing the new socket under flag is what lets later calls with a matching str find
             // and reuse it.
             RandomDataAccess.socket.put(dataFlaged.toString(), dataSocket);//设置信息到 hashtable中
         }catch (IOException e){
             if(isWeb) System.out.println("openServer - Connect server " + host + ":" + port +
                     " Error!!");
       
             return null;
         }
         finally{
             if (Debug.DEBUG_SEND_DATA)
                 System.out.println("连接 " + host + ":" + port + " 时间: " + (System.currentTimeMillis() - startTime) + "毫秒");
         }
      
     }
      
      return dataSocket;  
  }
  /**
   * Each key of hMessageSent must have at least four comma-separated fields, the fourth naming the
   * system. For middata keys, every cached socket whose key ends in "null" and contains the first
   * three fields is checked against the entry stored under "f0,f1,f2,middata".
   */
  public static void setSocket(Hashtable hMessageSent) throws MidLayerAccessException 
  {
      for(int i=0;i<hMessageSent.size();i++)
      {
          String key = hMessageSent.keySet().toArray()[i].toString().trim();
          String data[] = key.split(",");
          for(int j=0;j<RandomDataAccess.socket.size();j++)
          {
            String keySocket = RandomDataAccess.socket.keySet().toArray()[j].toString();
            if(keySocket.endsWith("null")&&data[3].trim().equalsIgnoreCase("middata"))
            {
              if(keySocket.indexOf(new StringBuffer(data[0]).append(",").append(data[1]).append(",").append(data[2]).toString()) != -1)
                  {
                  StringBuffer sbKey = new StringBuffer(data[0]);
                  String host = ((Socket)RandomDataAccess.socket.get(keySocket)).getInetAddress().getHostAddress();                
                  String dataKey = sbKey.append(",").append(data[1]).append(",").append(data[2]).append(",").append("middata").toString();
                   // If that entry's text does not contain the cached socket's peer address, the
                   // socket is copied into RandomDataAccess.transformation under its cache key.
                   if(hMessageSent.get(dataKey)!=null&&hMessageSent.get(dataKey).toString().indexOf(host) == -1)
                  {                    
                System.err.println("temp=====22===============" + keySocket);
                RandomDataAccess.transformation.put(keySocket,RandomDataAccess.socket.get(keySocket));     
                  }
              }
            }
          }
      }
  }

  /**
   * 与服务器建立连接
   */
  private void openServer(int timeOut, String flag, Vector connsess) throws MidLayerAccessException
  {
	boolean isWeb = SystemConfig.getRunningState().equals("true");

    // Clearing first leaves connsess holding at most the one host that connected.
    if (connsess != null)
      connsess.clear();
    if (connected)
    {
        System.out.println("openServer - connection already exist.");
        return;
    }

    // Hosts are tried in list order: null names are skipped, every failure continues to the next
    // host, and the first success returns at once.
    for (int i = 0;i < serverNames.length;i++){
    long startTime = System.currentTimeMillis();//计时器
    // 建立连接
    String serverName = serverNames[i];
    if (serverName != null)
    {
      if (Debug.DEBUG_SEND_SER)
        System.out.println("openServer - 第"+(1)+"次连接服务器 "+serverName+":"+serverPort);
      try
      {
        socket = SocketOpener.openSocket(serverName, serverPort);
        if(socket==null){if(isWeb) System.out.println("openServer - Connect server " + serverName + ":" + serverPort +
        " Error!!");continue;
        }
        // The constructor's timeOut becomes the read timeout; if setting it throws, the catch
        // moves on to the next host without recording this one.
        socket.setSoTimeout(timeOut);
        if (connsess != null)
          connsess.add(serverName);
        if (Debug.DEBUG_SEND_SER)
          System.out.println(flag+"人机建立连接！"+serverName);
        connected = true;
      }
      catch (IOException e)
      {
        if(isWeb) System.out.println("openServer - Connect server " + serverName + ":" + serverPort +
                " Error!!");

        continue;
      }
      finally
      {
        if (Debug.DEBUG_SEND_SER)
          System.out.println("连接 " + serverName + ":" + serverPort + " 时间: " + (System.currentTimeMillis() - startTime) + "毫秒");
      }
      // Only reached after a successful connect, since every failure path continues first; when
      // all hosts fail the loop ends with connected still false.
      return;
    }
    }
  }
}
