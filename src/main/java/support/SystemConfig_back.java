/*
 * Serves client settings read through SystemConfig from properties files, holding most of them in
 * static fields behind a private constructor. Server addresses, ports, default credentials and
 * font size are loaded together by loadMidlayerServerConfig the first time a getter finds its
 * field still null or -1. After that the getters return the stored fields. Part coding and naming
 * display settings are loaded only when loadPartCodingConfig is called, and their getters return
 * the initial defaults until then. The sid lookups fall back to fixed defaults and print to
 * standard error when a file or key is absent, and the sid lists are read once and kept.
 */
package support;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import pictureeditor.picture.PicTool;

public class SystemConfig_back {

	
    
    /**
     * A null here means the mid-layer file has not been loaded yet; getDefault_user and
     * getDefault_password test this field rather than their own.
     */
    private static String scadaServerName = null;
    private static String secondScadaServerName = null;

    private static String scadaServerNodeName = null;
    private static String secondScadaServerNodeName = null;
    private static String editServerNodeName = null;
    /**
     * -1 marks an int in this group as not yet loaded; any port that is still -1 after a load
     * makes its getter load the whole file again on each call.
     */
    private static int editServerPort = -1;

    private static int sendEventPort = -1;

    private static int defaultFontSize = -1;
    private static String bigScreenServerName = null;
    private static int bigScreenServerPort = -1;

    private static String default_user=null;
    private static String default_password=null;
    private static boolean default_login=false;

    private static String partCodingFont = null;
    /**
     * The initial values in this block are what the getters return until loadPartCodingConfig
     * runs.
     */
    private static int partCodingSize = 16;
    private static int partCodingPlace = 4;
    private static int partCodingSpace = -1;
    private static Color partCodingColor = Color.WHITE;
    private static int partCodingNumFromBack = -1;
    private static String pdiServerAddr=null;
    private static int pdiServerPort=-1;
    private static int pdiSynServerPort=-1;
    private static String pdiServerName=null;
    private static int realtimeRow=-1;
    
    private static int partCodingStyle = 0;
    private static String tLinePicName = null;
    
    private static String partNamingFont = null;
    private static int partNamingSize = 16;
    private static int partNamingPlace = 2;
    private static int partNamingSpace = -1;
    private static Color partNamingColor = Color.white;
    private static int partNamingNumFromBack = -1;
    private static int partNamingStyle = 0;

    private SystemConfig_back() {
    }
    
    /**
     * 取得各个厂站对应的midrela服务名
     * @param sid
     * @return
     */
    public static String getMidRelaServerName(String sid) {
        // Reads the file on every call, with no caching; a missing file and a missing sid both
        // yield scada, with a message on standard error.
        String midrelaName = "scada";
        Properties pro = SystemConfig.getConfigFileProperties("sys_MidRelaServerConfig.properties");
        if(pro != null) {
            if(pro.getProperty(sid) != null) {
                midrelaName = pro.getProperty(sid);
            }else {
                System.err.println("从sys_MidRelaServerConfig.properties找不到sid="+sid +
                        "的midrela服务名，请补充文件。返回缺省值scada");
            }
        }else {
            System.err.println("cfgfiles.jar中缺少sys_MidRelaServerConfig.properties文件！返回缺省值scada");
        }
        return midrelaName;
    }
    
    /**
     * Filled on the first call and then kept; if the file is absent, the empty Vector is still
     * kept, so the file is not read again while the program runs.
     */
    private static Vector sids = null;
    private static Vector midhsSids = null;
    /**
     * 取得sys_MidRelaServerConfig.properties中的所有sid编号，只读取一次
     * @return
     */
    public static Vector getMidRelaSIDNames() {
        // The returned Vector is this shared field itself, so a caller that adds or removes
        // entries changes what later callers see. Order follows the Properties enumeration, which,
        // being a Hashtable, does not keep file order.
        if(sids == null) {
            sids = new Vector();
            Properties pro = SystemConfig.getConfigFileProperties("sys_MidRelaServerConfig.properties");
            if(pro != null) {
                for(Enumeration e = pro.propertyNames();e.hasMoreElements();) {
                    String sid = (String)e.nextElement();
                    sids.add(sid);
                }
            }else {
                System.err.println("cfgfiles.jar中缺少sys_MidRelaServerConfig.properties文件");
            }
        }
        return sids;
    }
    
    /**
     * Same lookup as getMidRelaServerName but against sys_MidhsServerConfig.properties, with the
     * string 1 as the fallback; the file is read on each call.
     */
    public static String getMidhsAppsid(String sid){
    	String appSid="1";
    	Properties pro=SystemConfig.getConfigFileProperties("sys_MidhsServerConfig.properties");
    	if(pro != null){
    		if(pro.getProperty(sid) != null){
    			appSid = pro.getProperty(sid);
    		}else{
    			System.err.println("从sys_MidhsServerConfig.properties找不到sid="+sid+
    					"的midhs服务名，请补充文件。返回缺省值1");            			
    		}
    	}else{
    		System.err.println("cfgfiles.jar中缺少sys_MidhsServerConfig.properties文件！返回缺省值1");
    	}
    	return appSid;
    }
    
    /**
     * 取得sys_MidhsServerConfig.properties中的所有sid编号，只读取一次
     * @return
     */
    public static Vector getMidhsSIDNames(){
    	// Same read-once caching as getMidRelaSIDNames, kept in its own field so the two sid lists
    	// stay apart.
    	if(midhsSids==null){
    		midhsSids=new Vector();
    		Properties pro=SystemConfig.getConfigFileProperties("sys_MidhsServerConfig.properties");
    		if(pro!=null){
    			for(Enumeration e=pro.propertyNames();e.hasMoreElements();){
    				String sid=(String)e.nextElement();
    				midhsSids.add(sid);
    			}
    		}else{
    			System.err.println("cfgfiles.jar中缺少sys_MidhsServerConfig.properties文件");
    		}
    	}
    	return midhsSids;
    }

    /**
     * Must be called before the part coding and naming getters can return file values, because
     * those getters never load anything themselves. Each numeric key goes through
     * Integer.parseInt, so a missing key (null) or non-numeric text throws NumberFormatException.
     * The fields before the failing key are already set, and every field after it keeps its
     * earlier value.
     */
    public static void loadPartCodingConfig(){
//    	 读取partCodingConfig
        Properties partCodingConfig = SystemConfig.getConfigFileProperties("PartCodingConfig.properties");
        // The coding colour is reset to white rather than read from the file, while the naming
        // colour below comes from NAMING_COLOR through PicTool.rgbToColor.
        partCodingColor = Color.WHITE;
        partCodingFont = partCodingConfig.getProperty("FONT");
        partCodingSize = Integer.parseInt(partCodingConfig.getProperty("SIZE"));
        partCodingPlace = Integer.parseInt(partCodingConfig.getProperty("PLACE"));
        partCodingSpace = Integer.parseInt(partCodingConfig.getProperty("SPACE"));
        partCodingNumFromBack = Integer.parseInt(partCodingConfig.getProperty("NumFromBack"));
        partCodingStyle = Integer.parseInt(partCodingConfig.getProperty("STYLE"));
        tLinePicName = partCodingConfig.getProperty("TLinePicName");
        
        partNamingColor = PicTool.rgbToColor(partCodingConfig.getProperty("NAMING_COLOR"));
        partNamingFont = partCodingConfig.getProperty("NAMING_FONT");
        partNamingSize = Integer.parseInt(partCodingConfig.getProperty("NAMING_SIZE"));
        partNamingPlace = Integer.parseInt(partCodingConfig.getProperty("NAMING_PLACE"));
        partNamingSpace = Integer.parseInt(partCodingConfig.getProperty("NAMING_SPACE"));
        partNamingNumFromBack = Integer.parseInt(partCodingConfig.getProperty("NAMING_NumFromBack"));
        partNamingStyle = Integer.parseInt(partCodingConfig.getProperty("NAMING_STYLE"));

        
        // Read from the same file even though it is not a coding or naming value; getrealtimeRow
        // returns -1 until this line has run.
        realtimeRow = Integer.parseInt(partCodingConfig.getProperty("REALTIMEROW"));
    }
    
    /**
     * Assigns all mid-layer fields in one pass, and only FontSize has a default (18), so any other
     * missing port key throws NumberFormatException partway. Example: if EDIT_MIDSERVER_PORT is
     * absent, the four server names and editServerNodeName are already set, while editServerPort,
     * defaultFontSize and every later field keep their markers. getScadaServerName then returns
     * without reloading, while getEditServerPort loads again and throws again.
     */
    private static void loadMidlayerServerConfig() {
//    	读取SocketConnectAddress
        Properties serverAddress = SystemConfig.getConfigFileProperties("SocketConnectAddress.properties");
        scadaServerName = serverAddress.getProperty("SCADASERVER_ADDR");
        secondScadaServerName = serverAddress.getProperty("SECOND_SCADASERVER_ADDR");
        scadaServerNodeName = serverAddress.getProperty("SCADASERVER_NAME");
        secondScadaServerNodeName = serverAddress.getProperty("SECOND_SCADASERVER_NAME");
        editServerNodeName = serverAddress.getProperty("EDIT_MIDSERVER_ADDR_FIR");
        editServerPort = Integer.parseInt(serverAddress.getProperty("EDIT_MIDSERVER_PORT"));
        defaultFontSize = Integer.parseInt(serverAddress.getProperty("FontSize","18"));
    	bigScreenServerName = serverAddress.getProperty("BIGSCREENSERVER_ADDR");
        bigScreenServerPort = Integer.parseInt(serverAddress.getProperty("BIGSCREENSERVER_PORT"));
        
        default_user = serverAddress.getProperty("default_user");
        default_password = serverAddress.getProperty("default_password");
        
        pdiServerAddr = serverAddress.getProperty("PDI_SERVER_ADDR");
        pdiServerPort = Integer.parseInt(serverAddress.getProperty("PDI_SERVER_PORT"));
        pdiServerName = serverAddress.getProperty("PDI_SCADASERVER_NAME");
        pdiSynServerPort = Integer.parseInt(serverAddress.getProperty("PDI_SYN_SERVER_PORT"));
    }
    
    /**
     * Reads alarmcolor.properties on every call and returns null for an absent key.
     */
    public static String getAlarmColorConfig(String key) {
        Properties alarmConfig = SystemConfig.getConfigFileProperties("alarmcolor.properties");
        return alarmConfig.getProperty(key);
    }

    /**
     * Loads only when scadaServerName is null, so once a load has run, a file without default_user
     * yields null here and no further load.
     */
    public static String getDefault_user() {
        if (scadaServerName==null)loadMidlayerServerConfig();
        return default_user;
    }

    public static String getDefault_password() {
        if (scadaServerName==null)loadMidlayerServerConfig();
        return default_password;
    }
    public static String getBigScreenServerName() {
        // Checks its own field, so when BIGSCREENSERVER_ADDR is absent the whole file is loaded
        // again on every call.
        if (bigScreenServerName==null)loadMidlayerServerConfig();
        return bigScreenServerName;
    }
    public static int getBigScreenServerPort() {
        if (bigScreenServerPort==-1)loadMidlayerServerConfig();
        return bigScreenServerPort;
    }

    
    public static String getEditServerName() {
        if (editServerNodeName==null) loadMidlayerServerConfig();
        return editServerNodeName;
    }
    public static int getEditServerPort() {
        if (editServerPort==-1) loadMidlayerServerConfig();
        return editServerPort;
    }
    public static String getScadaServerName() {
        if (scadaServerName==null) loadMidlayerServerConfig();
        return scadaServerName;
    }
    public static String getSecondScadaServerName() {
        if (secondScadaServerName==null) loadMidlayerServerConfig();
        return secondScadaServerName;
    }
    
    public static String getScadaServerNodeName() {
        if (scadaServerNodeName==null) loadMidlayerServerConfig();
        return scadaServerNodeName;
    }
    public static String getSecondScadaServerNodeName() {
        if (secondScadaServerNodeName==null) loadMidlayerServerConfig();
        return secondScadaServerNodeName;
    }

    public static int getSendEventPort() {
        if (sendEventPort==-1)loadMidlayerServerConfig();
        return sendEventPort;
    }

    public static int getDefaultFontSize() {
        if (defaultFontSize==-1) loadMidlayerServerConfig();
        return defaultFontSize;
    }

    /**
     * 取系统默认的应用名，取不到时返回scada
     * @return String
     */
    public static String getSystemDefaultAppName(){
        // Uses getConfigProperties rather than getConfigFileProperties; scada is returned both
        // when the file is missing and when SystemDefaultAppName is absent.
        Properties pro = SystemConfig.getConfigProperties("system.properties");
        if(pro == null) return "scada";
        String name = pro.getProperty("SystemDefaultAppName","scada");
        return name;
    }
    
    
    public static String getPartCodingFont() {
        return partCodingFont;
    }

    public static int getPartCodingSize() {
        return partCodingSize;
    }

    public static int getPartCodingPlace() {
        return partCodingPlace;
    }
    public static int getPartCodingSpace() {
        return partCodingSpace;
    }

    public static Color getPartCodingColor() {
        return partCodingColor;
    }

    public static int getPartCodingNumFromBack() {
        return partCodingNumFromBack;
    }
    public static int getPartCodingStyle() {
        return partCodingStyle;
    }
    
    
    public static String getPartNamingFont() {
        return partNamingFont;
    }

    public static int getPartNamingSize() {
        return partNamingSize;
    }

    public static int getPartNamingPlace() {
        return partNamingPlace;
    }
    public static int getPartNamingSpace() {
        return partNamingSpace;
    }

    public static Color getPartNamingColor() {
        return partNamingColor;
    }

    public static int getPartNamingNumFromBack() {
        return partNamingNumFromBack;
    }
    public static int getPartNamingStyle() {
        return partNamingStyle;
    }
    
    public static String getTLinePicName() {
        return tLinePicName;
    }
    public static int getrealtimeRow() {
        return realtimeRow;
    }
    public static String getPdiServerAddr() {
        if (pdiServerAddr==null) loadMidlayerServerConfig();
        return pdiServerAddr;
    }
    public static String getPdiServerName() {
        if (pdiServerName==null) loadMidlayerServerConfig();
        return pdiServerName;
    }
    public static int getPdiServerPort() {
        if (pdiServerPort==-1) loadMidlayerServerConfig();
        return pdiServerPort;
    }
    public static int getPdiSynServerPort() {
        // Uses pdiServerPort, not pdiSynServerPort, as its loaded marker; both are set in the same
        // load, so after one full load the sync port is returned directly.
        if (pdiServerPort==-1) loadMidlayerServerConfig();
        return pdiSynServerPort;
    }
}
