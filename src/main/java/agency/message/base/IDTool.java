/*
 * Maps domain-scoped identifiers to names and back for application contexts, apps, database
 * tables, regions and table attributes, and caches each mapping per domain tag. The lookup methods
 * for tables, attributes, regions and app–context pairs pick a domain, which is the local one from
 * DomainManager when no tag is passed. They then fetch or create that domain's IDTool instance
 * through getIDTool and delegate to a private cal* method. The cal* methods fill their map group
 * lazily on first use from RandomData.oodbReadTbMa or DataClient. A failed load of the app, table
 * or attribute group resets it to null, so the next call reads again. When
 * ServiceBusManager.MIDMMI_FES_FLAG is set, attribute lookups for tables 1200–1250 use a separate
 * per-table front-end schema cache.
 */
package agency.message.base;

import agency.MidLayerAccessException;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.middledata.DBSchema;
import agency.message.middledata.RandomData;

import context.App;
import context.AppFamily;
import context.Context;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import pictureeditor.picture.picturedataunite.DataBasePanelDataZertu;

import support.DataClient;
import support.SystemConfig;

import uiframework.widgets.keyidsearcher.model.Menu_info;

/**
 * 域内部有关ID号的工具类
 * IDTool
 */
public class IDTool {
    /**
     * Region lookups report misses through this logger at info level. The other lookups print
     * misses to standard output, and only when SystemConfig.getRunningState() returns "true".
     */
    private static Logger logger = Logger.getLogger(IDTool.class);
    
    /**
     * 公共ID
     */
    private static final int PUBLIC_ID = 1600000;
    
    /**
     * Table number passed to RandomData.oodbReadTbMa by initTable_ID_Name_AppType to load table
     * names, IDs and application types.
     */
    public static final int sys_table_info=1;
    
    /**
     * Table number read by initAttr_ID_Name to load every attribute's ID, names, types and
     * reference settings in one pass.
     */
    public static final int sys_column_info=2;
    
    public static final short sys_menu_info = 5;


    /**
     * Table number read by initApp_Context; each of its records pairs one application name with
     * one context name.
     */
    public static final int mng_sys_distributing_info=163;//分布配置信息表

    /**
     * One IDTool per domain tag, shared by every static lookup. Instances are created on first
     * request and never removed by this class. Hashtable rejects null keys, so a null domain tag
     * throws NullPointerException in getIDTool.
     */
    private static Hashtable<String, IDTool> domainTag_IDTool = new Hashtable<String, IDTool>();


	/**
	 * Returns the live cache, not a copy. Anything a caller puts or removes changes which instance
	 * later lookups for that tag use.
	 */
	public static Hashtable<String, IDTool> getDomainTag_IDTool() {
		return domainTag_IDTool;
	}

	/**
	 * Returns the cached instance for the tag, or builds an empty one and stores it. A new
	 * instance holds no data until one of its cal* methods triggers a load. Example: the first
	 * getTableID("local", name) creates the "local" instance, and later calls for "local" reuse it
	 * with whatever maps it has already loaded.
	 */
	private static IDTool getIDTool(String domainTag) {

        if (domainTag_IDTool.get(domainTag) != null) {
            return domainTag_IDTool.get(domainTag);
        } else {
            IDTool idTool = new IDTool(domainTag);
            domainTag_IDTool.put(domainTag, idTool);
            return idTool;
        }
    }

    /**
     * 域标识Tag
     */
    private String domainTag = null;

    /******************************应用环境(网络分区)**************************************/

    private Hashtable<String, ArrayList<String>> contextName_AppNames = null;
    /**
     * Both directions of the many-to-many app–context relation, filled together by
     * initApp_Context. A null in either map means the relation is not loaded yet, or the last load
     * failed.
     */
    private Hashtable<String, ArrayList<String>> appName_contextNames = null;

    /******************************数据库Table**************************************/
    //key:table name
    //value:table id
    private Hashtable<String, Number> tableName_tableID = null;

    //key:table id
    //value:table name
    private Hashtable<Number, String> tableID_tableName = null;
    /**
     * English to Chinese table names and the reverse. They are built in the same loop as the ID
     * maps, so all six table maps describe the same records.
     */
    private Hashtable<String, String> tableName_tableNameCN = null;
    private Hashtable<String, String> tableNameCN_tableName = null;

    //key:table id
    //value:Data Base Application Type
    //see sys_table_info
    private Hashtable<Number, Number> tableID_AppType = null;

    /**
     * Keyed by English table name. Each value is the list of display values that MenuTool returns
     * for that table's numeric application type under the menu "应用类型".
     */
    private Hashtable<String, ArrayList<String>> tableName_AppType = null;

    /**
     * Region maps, all filled from one read in initRegion_ID_Name_LoaclFlag and looked up with
     * autoboxed Byte or String keys.
     */
    private HashMap<String, Byte> regionName_regionID = null;
    private HashMap<Byte, String> regionID_regionName = null;
    private HashMap<Byte, String> regionID_regionNameCN = null;
    private HashMap<String, Byte> regionNameCN_regionID = null;
    /**
     * The value 1 marks the maintenance region; isModifyRegion compares against exactly that
     * value.
     */
    private HashMap<Byte, Byte> regionID_modifyFlag = null;    //modify flag of the region
    private HashMap<String, Byte> regionNameEN_regionID = null;
    /**
     * ID of the last region read with modify flag 1. The value -1 means none has been found yet,
     * and it also makes initRegion_ID_Name_LoaclFlag read the region table again on the next call.
     */
    private byte modifyRegionID = -1;

    /****************************************Attribute****************************************/
    private Hashtable attrID_attrName = null;

    /**
     * Key is table name + SEP + attribute name, and the value is the Short attribute ID. With SEP
     * "$", attribute "name" of table "tbl" is stored under "tbl$name".
     */
    private Hashtable attrName_attrID = null;
    /**
     * Chinese to English attribute names, keyed by table name + SEP + the Chinese name. The next
     * map holds the reverse, keyed by the English name.
     */
    private Hashtable attrNameCN_attrNameENG = null;
    private Hashtable attrNameENG_attrNameCN = null;


    /**
     * Keyed by table ID + SEP + attribute ID. Holds the special-attribute byte that
     * calFieldSpecialAttr returns, or -1 when the key is absent.
     */
    private Hashtable attrOfTable_SpecialAttr = null;

    //key:table id + split + attr id
    //value:attr type
    private Hashtable attrName_attrType = null;

    //key:table id + split + attr id
    //value:display type
    private Hashtable attrName_displayType = null;

    //key:table id + split + attr id
    //value:edit property
    private Hashtable attrName_editProp = null;

    //key:table id + split + attr id
    //value:reference table
    private Hashtable attrName_referTable = null;

    //key:table id + split + attr id
    //value:reference data
    private Hashtable attrName_referData = null;

    //key:table id + split + attr id
    //value:reference field
    private Hashtable attrName_referField = null;

    /**
     * Table name to the Vector of its attribute names, in the order the column-info records
     * arrive. getTableAttrs returns this Vector itself.
     */
    private Hashtable tableName_attrName = null;

    //key:table id + split + attr id
    //value:attr name
    private Hashtable fes_attrID_attrName = new Hashtable();
    //key:table name + split + attr name
    //value:attr id
    private Hashtable fes_attrName_attrID = new Hashtable();

    /**
     * The fes_ maps are created empty and filled one table at a time by initFesAttr_ID_Name.
     * Unlike the lazily loaded maps above, they are never set to null, so a missing key is what
     * triggers a load.
     */
    private Hashtable fes_attrNameCN_attrNameENG = new Hashtable();

    private Hashtable fes_attrNameENG_attrNameCN = new Hashtable();

    //key:table id + split + attr id
    //value:attr type
    private Hashtable fes_attrName_attrType = new Hashtable();

    //key:table id + split + attr id
    //value:display type
    private Hashtable fes_attrName_displayType = new Hashtable();


    //key:table id + split + attr id
    //value:reference table
    private Hashtable fes_attrName_referTable = new Hashtable();

    //key:table id + split + attr id
    //value:reference field

    private Hashtable fes_attrName_referField = new Hashtable();

    //key:table name
    //value:attr names

    private Hashtable fes_tableName_attrName = new Hashtable();
    /**
     * Separator in every composite key. Keys are built with its value at the time of storing, so
     * changing this public field after maps are filled makes later lookups miss. Example: table
     * 1210 with attribute 3 gives the key "1210$3".
     */
    public static String SEP = "$";

    //主菜单域显示词汇
    private Hashtable fes_attrName_menuName = new Hashtable();

    /****************************************菜单**************************************/

    public static boolean errorFlog = false; //假设数据正常
    /**
     * Table ID + SEP + attribute ID to the attribute's menu name. calMenuName reads it for tables
     * outside the front-end range.
     */
    private Hashtable attrName_menuName = null;

    //key:应用环境名_数据库名_表名
    //value:id与描述的对应表
    private Hashtable<String, Hashtable<String, String>> tableName_table_id_descr = new Hashtable<String, Hashtable<String, String>>();

    /*********************************************Constructor*****************************************************************/

    private IDTool(String domainTag) {
        // Only getIDTool constructs instances. The tag is later passed to every read, so each
        // instance loads data for its own domain.
        this.domainTag = domainTag;
    }

    /*********************************************Application Context*****************************************************************/

    /**
     * 由应用环境的名字获取ID号
     *
     * @parameter ctxtName 应用环境名字
     * @return int 应用环境ID
     */
    public static int getContextID(String ctxtName) {
        // Context IDs and names come straight from context.Context for the domain, without any
        // IDTool cache.
        return Context.getContext(DomainManager.getLocalDomain(), ctxtName).getContextId();
    }

    public static int getContextID(String domainTag, String ctxtName) {
        return Context.getContext(domainTag, ctxtName).getContextId();
    }

    /**
     * 由应用环境的ID号获取名字
     *
     * @parameter cid 应用环境ID
     * @return String 应用环境名称。
     */
    public static String getContextName(int cid) {
        return Context.getContext(DomainManager.getLocalDomain(), cid).getContextName();
    }

    public static String getContextName(String domainTag, int cid) {
        return Context.getContext(domainTag, cid).getContextName();
    }

    /**
     * 由应用名字获取ID号
     *
     * @parameter appName 应用名字
     * @return int 应用ID
     */
    public static int getAppID(String appName) {
        // "data_srv" gets the fixed ID 3300000 without consulting AppFamily. Every other name is
        // looked up in AppFamily for the local domain.
        if (appName.equals("data_srv")) return 3300000;

        return AppFamily.getApp(DomainManager.getLocalDomain(), appName).getAppID();
    }

    public static int getAppID(String domainTag, String appName) {
        // Returns 0 when the domain has no app of that name. Otherwise it asks AppFamily a second
        // time for the same app.
        if (AppFamily.getApp(domainTag, appName) == null) return 0;

        return AppFamily.getApp(domainTag, appName).getAppID();
    }

    /**
     * 由应用ID获取名字
     *
     * @parameter aid 应用ID
     * @return String 相应应用名字
     */
    public static String getAppName(int aid) {
        // Returns null when the local domain has no app with this ID.
        App app = AppFamily.getApp(DomainManager.getLocalDomain(), aid);
        if (app == null) {
            return null;
        }
        return app.getAppName();
    }

    public static String getAppName(String domainTag, int aid) {
        return AppFamily.getApp(domainTag, aid).getAppName();
    }

    /**
     * 由应用环境名字获取它辖属的应用ID号
     *
     * @parameter ctxtName 应用环境名字
     * @return 应用ID队列
     */
    public static ArrayList<Integer> getAppIDsInContext(String ctxtName) {
        // Converts each app name listed for the context into its ID, keeping list order. An
        // unknown context yields an empty list, because calAppNamesInContext returns one.
        ArrayList<Integer> appIDsInContext = new ArrayList<Integer>();

        ArrayList<String> appNamesInContext = getAppNamesInContext(ctxtName);
        for (int i = 0; i < appNamesInContext.size(); i++) {
            appIDsInContext.add(getAppID(appNamesInContext.get(i)));
        }

        return appIDsInContext;
    }

    public static ArrayList<Integer> getAppIDsInContext(String domainTag, String ctxtName) {
        ArrayList<Integer> appIDsInContext = new ArrayList<Integer>();

        ArrayList<String> appNamesInContext = getAppNamesInContext(domainTag, ctxtName);
        for (int i = 0; i < appNamesInContext.size(); i++) {
            appIDsInContext.add(getAppID(domainTag, appNamesInContext.get(i)));
        }

        return appIDsInContext;
    }

    /**
     * 由应用环境名字获取它辖属的应用名字
     *
     * @parameter ctxtName 应用环境名字
     * @return 名字队列
     */
    public static ArrayList<String> getAppNamesInContext(String ctxtName) {
        return getIDTool(DomainManager.getLocalDomain()).calAppNamesInContext(ctxtName);
    }

    public static ArrayList<String> getAppNamesInContext(String domainTag, String ctxtName) {
        return getIDTool(domainTag).calAppNamesInContext(ctxtName);
    }

    /**
     * 由应用名字获取它隶属的应用环境ID号
     *
     * @parameter appName 应用名字
     * @return 应用环境ID队列
     */
    public static ArrayList<Integer> getContextIDsOfApp(String appName) {
        // Mirror of getAppIDsInContext. The names of the app's contexts are fetched first, then
        // each is resolved to a context ID in the local domain.
        ArrayList<Integer> cids = new ArrayList<Integer>();
        ArrayList<String> ctxtNames = getContextNamesOfApp(appName);

        for (int i = 0; i < ctxtNames.size(); i++) {
            cids.add(getContextID(ctxtNames.get(i)));
        }

        return cids;
    }

    public static ArrayList<Integer> getContextIDsOfApp(String domainTag, String appName) {
        ArrayList<Integer> cids = new ArrayList<Integer>();
        ArrayList<String> ctxtNames = getContextNamesOfApp(domainTag, appName);

        for (int i = 0; i < ctxtNames.size(); i++) {
            cids.add(getContextID(domainTag, ctxtNames.get(i)));
        }

        return cids;
    }

    public static ArrayList<String> getContextNamesOfApp(String appName) {
        // The local overloads call DomainManager.getLocalDomain() on every call, so a change of
        // local domain picks a different cached instance.
        return getIDTool(DomainManager.getLocalDomain()).calContextNamesOfApp(appName);
    }

    public static ArrayList<String> getContextNamesOfApp(String domainTag, String appName) {
        return getIDTool(domainTag).calContextNamesOfApp(appName);
    }

    /*********************************************Application*****************************************************************/
    /**
     * 由应用环境名字获取它辖属的应用名字
     *
     * @parameter ctxtName 应用环境名字
     * @return 名字队列
     */
    private ArrayList<String> calAppNamesInContext(String ctxtName) {
        // Debug output is on only when SystemConfig.getRunningState() is exactly "true"; otherwise
        // misses are silent.
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;

        // Loads the relation on first use. After a failed load both maps are null again, so this
        // branch retries the read on every later call until one succeeds.
        if ((appName_contextNames == null) || (contextName_AppNames == null)) {
            initApp_Context();
        }

        // Guards against a load that failed inside initApp_Context, which leaves both maps null;
        // in that case the caller gets an empty list.
        if ((appName_contextNames != null) && (contextName_AppNames != null)) {
            if (contextName_AppNames.get(ctxtName) == null) {
                if (isDebug) {
                    System.out.println("IDTool：查询’" + ctxtName + "‘中的所有应用失败");
                }
                // An unknown context gives an empty list, as an unknown app does in
                // calContextNamesOfApp.
                return new ArrayList<String>();
            }
            // Returns the list held in the map rather than a copy. A caller that adds or removes
            // names changes the cached relation for every later caller in this domain.
            return contextName_AppNames.get(ctxtName);
        }
        return new ArrayList<String>();
    }

    /**
     * 由应用名字获取它隶属的应用环境名字
     *
     * @parameter appName 应用名字
     * @return 名字队列
     */
    private ArrayList<String> calContextNamesOfApp(String appName) {
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;

        if ((appName_contextNames == null) || (contextName_AppNames == null)) {
            initApp_Context();
        }

        if ((appName_contextNames != null) && (contextName_AppNames != null)) {
            // Same lookup in the other direction; an unknown app gives an empty list.
            Object al = appName_contextNames.get(appName);
            if (al == null) {
                if (isDebug) {
                    System.out.println("IDTool：查询’" + appName + "‘的所属的态号失败");
                }
                return new ArrayList<String>();
            }
            return (ArrayList<String>) al;
        }
        return new ArrayList<String>();
    }

    /**
     * Rebuilds both maps from scratch with one read of mng_sys_distributing_info. For a record
     * with app "a" and context "c", it appends "c" to the list under "a" and "a" to the list under
     * "c". Duplicate records add duplicate entries, since nothing checks before appending.
     */
    private void initApp_Context() {
        contextName_AppNames = new Hashtable<String, ArrayList<String>>();
        appName_contextNames = new Hashtable<String, ArrayList<String>>();

        // 应用名、应用环境名
        Vector<Integer> columnIndices = new Vector<Integer>();
        // Column 4 arrives at index 0 and column 40 at index 1 of each record. That is why the
        // loop reads the app name first and the context name second.
        columnIndices.add(4);
        columnIndices.add(40);
        try {
            // Passes this instance's domain tag, PUBLIC_ID and a null primary key. The loop treats
            // each returned element as a Vector of DataUnit ordered like columnIndices.
            Vector contextAppRecords = RandomData.oodbReadTbMa(domainTag, 1,
                                                               PUBLIC_ID,
                                                               null,     // primary key
                                                               mng_sys_distributing_info,
                                                               columnIndices);
            for (int index0 = 0; index0 < contextAppRecords.size(); index0++) {
                Vector contextAppRecord = (Vector) contextAppRecords.get(index0);
                String appName = ((DataUnit) contextAppRecord.get(0)).getStringData();
                String contextName = ((DataUnit) contextAppRecord.get(1)).getStringData();
                // Lists are created the first time each name is seen, so every key maps to a
                // non-empty list.
                ArrayList<String> contextNames_of_app = appName_contextNames.get(appName);
                if (contextNames_of_app == null) {
                    contextNames_of_app = new ArrayList<String>();
                    appName_contextNames.put(appName, contextNames_of_app);
                }
                contextNames_of_app.add(contextName);
                ArrayList<String> app_of_context = contextName_AppNames.get(contextName);
                if (app_of_context == null) {
                    app_of_context = new ArrayList<String>();
                    contextName_AppNames.put(contextName, app_of_context);
                }
                app_of_context.add(appName);
            }
        } catch (MidLayerAccessException e) {
            // Discards both half-filled maps so no caller sees a partial relation, and the next
            // lookup reads again.
            this.contextName_AppNames = null;
            this.appName_contextNames = null;
            e.printStackTrace();
        }
    }

    /*********************************************Table*****************************************************************/
    /**
     * 由表名获得表号
     *
     * @parameter T 表名
     * @return Table ID
     */
    public static short getTableID(String T) {
        // Returns -1 for a null, empty or unknown name. Otherwise the short result comes from the
        // Short stored by initTable_ID_Name_AppType.
        return getIDTool(DomainManager.getLocalDomain()).calTableID(T);
    }

    /**
     * Works in the local domain; getTableAttrs decides which cache answers.
     */
    public static Vector<String> getAttrs(String tableName) {
        return getIDTool(DomainManager.getLocalDomain()).getTableAttrs(tableName);
    }

    public static short getTableID(String domainTag, String T) {
        return getIDTool(domainTag).calTableID(T);
    }

    /**
     * 由表号获得表名
     *
     * @parameter tid Table ID
     * @return Table Name
     */
    public static String getTableName(short tid) {
        return getIDTool(DomainManager.getLocalDomain()).calTableName(tid);
    }

    public static String getTableName(String domainTag, short tid) {
        return getIDTool(domainTag).calTableName(tid);
    }

    /**
     * 由表名获得中文表名
     *
     * @parameter T 表名
     * @return Table Name
     */
    public static String getTableNameCN(String T) {
        return getIDTool(DomainManager.getLocalDomain()).calTableNameCN(T);
    }

    public static String getTableNameCN(String domainTag, String T) {
        return getIDTool(domainTag).calTableNameCN(T);
    }

    /**
     * 由中文表名获取表名
     *
     * @parameter TCN ：中文表名
     * @return Table Name
     */
    public static String getTableName(String TCN) {
        return getIDTool(DomainManager.getLocalDomain()).calTableName(TCN);
    }

    public static String getTableName(String domainTag, String TCN) {
        return getIDTool(domainTag).calTableName(TCN);
    }

    /**
     * 由表号获取所属的数据库应用类型
     * see sys_table_info
     *
     * @parameter tid Table ID
     * @return Data Base Application Type
     */
    public static int getTableAppType(short tid) {
        return getIDTool(DomainManager.getLocalDomain()).calTableAppType(tid);
    }

    public static int getTableAppType(String domainTag, short tid) {
        return getIDTool(domainTag).calTableAppType(tid);
    }

    /**
     * 由表名获取所属的数据库应用类型
     * see sys_table_info
     *
     * @parameter tname 表名
     * @return Data Base Application Type
     */
    public static ArrayList<String> getTableAppType(String tname) {
        return getIDTool(DomainManager.getLocalDomain()).calTableAppType(tname);
    }

    public static ArrayList<String> getTableAppType(String domainTag, String tname) {
        return getIDTool(domainTag).calTableAppType(tname);
    }

    /**
     * *****************************************************************************************************************
     * @param:  应用名称
     * @return: 该应用的所有中文表名
     * *****************************************************************************************************************
     */
    public static Vector<String> getTableNamesOfApp(String appName) {
        return getIDTool(DomainManager.getLocalDomain()).getTablesNameChnOfApp(appName);
    }

    /**
     * 获取应用的所有英文表名
     */
    public static Vector<String> getTableNamesOfAppEng(String appName) {
        return getIDTool(DomainManager.getLocalDomain()).getTableNameEngofApp(appName);
    }

    /**
     * 获取表的所有域名
     */
    private Vector<String> getTableAttrs(String tableName) {

        // Tables whose ID falls in the front-end range take their attribute names from the
        // per-table schema cache. Other tables use the column-info load shared by all tables. An
        // unknown table has ID -1, which is outside the range.
        if (isFromCIME(getTableID(domainTag == null ? "local" : domainTag, tableName))) {

            // Loads this table's schema only when its name list is absent. After a failed or empty
            // schema read the entry is still absent, so this returns null and the next call reads
            // again.
            if (fes_tableName_attrName.get(tableName) == null) {
                initFesAttr_ID_Name(tableName);
            }
            return (Vector) fes_tableName_attrName.get(tableName);
        } else {
            if (this.tableName_attrName == null) {
                initAttr_ID_Name();
            }

            // A failed column-info load leaves the map null, so the caller receives null here
            // rather than an empty Vector.
            if (this.tableName_attrName == null)
                return null;
            else
                return (Vector) this.tableName_attrName.get(tableName);
        }
    }

    public static Vector<String> getTableNamesOfApp(String domainTag, String appName) {
        return getIDTool(domainTag).getTablesNameChnOfApp(appName);
    }


    private short calTableID(String T) {
        // Null or empty names return -1 before any load is triggered.
        if (T == null || T.equals("")) {
            return -1;
        }

        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;

        // If any of the six table maps is missing, all six are rebuilt together, which keeps them
        // in step. Every table lookup below opens with the same check.
        if ((tableID_AppType == null) || (tableName_AppType == null) || (tableID_tableName == null) ||
                (tableName_tableID == null) || (tableName_tableNameCN == null) ||
                (tableNameCN_tableName == null)) {
            initTable_ID_Name_AppType();
        }

        // Only the name/ID maps matter for this lookup. Both are null when the last load failed,
        // which gives -1.
        if ((tableName_tableID != null) && (tableID_tableName != null)) {
            Object tid = tableName_tableID.get(T);
            if (tid == null) {
                if (isDebug)
                    System.out.println("IDTool：查询’" + T + "‘表的表号失败");
                return (-1);
            }
            // Values are stored as Short, so this cast unboxes to the short result.
            return (Short) tid;
        }
        return (-1);
    }

    /**
     * 由表号获得表名
     *
     * @parameter tid Table ID
     * @return Table Name
     */
    private String calTableName(short tid) {
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;

        if ((tableID_AppType == null) || (tableName_AppType == null) || (tableID_tableName == null) ||
                (tableName_tableID == null) || (tableName_tableNameCN == null) ||
                (tableNameCN_tableName == null)) {
            initTable_ID_Name_AppType();
        }

        if ((tableName_tableID != null) && (tableID_tableName != null)) {
            // The short argument autoboxes to Short, which matches the Short keys stored by
            // initTable_ID_Name_AppType; an Integer key would never match.
            Object tName = tableID_tableName.get(tid);
            if (tName == null) {
                if (isDebug)
                    System.out.println("IDTool：查询’" + tid + "‘表的表名失败");
                return (null);
            }
            return (String)tName ;
        }
        return (null);
    }

    /**
     * 由表名获得中文表名
     *
     * @parameter T 表名
     * @return Table Name
     */
    private String calTableNameCN(String T) {
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;
        if ((tableID_AppType == null) || (tableName_AppType == null) || (tableID_tableName == null) ||
                (tableName_tableID == null) || (tableName_tableNameCN == null) ||
                (tableNameCN_tableName == null)) {
            initTable_ID_Name_AppType();
        }

        // Returns null for a name with no Chinese entry, and also when the load failed.
        if ((tableName_tableNameCN != null) && (tableNameCN_tableName != null)) {
            Object tName = tableName_tableNameCN.get(T);
            if (tName == null) {
                if (isDebug)
                    System.out.println("IDTool：查询’" + T + "‘表的中文表名失败");
                return (null);
            }
            return (String) tName;
        }
        return (null);
    }

    /**
     * 由中文表名获取表名
     */
    private String calTableName(String TCN) {
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;
        if ((tableID_AppType == null) || (tableName_AppType == null) || (tableID_tableName == null) ||
                (tableName_tableID == null) || (tableName_tableNameCN == null) ||
                (tableNameCN_tableName == null)) {
            initTable_ID_Name_AppType();
        }

        if ((tableName_tableNameCN != null) && (tableNameCN_tableName != null)) {
            // Reverse lookup by Chinese name. If two tables share a Chinese name, only the later
            // record remains in this map.
            Object tName = tableNameCN_tableName.get(TCN);
            if (tName == null) {
                if (isDebug)
                    System.out.println("IDTool：查询’" + TCN + "‘表的英文表名失败");
                return (null);
            }
            return (String) tName;
        }
        return (null);
    }

    /**
     * 由表号获取所属的数据库应用类型
     * see sys_table_info
     *
     * @parameter tid Table ID
     * @return Data Base Application Type
     */
    private int calTableAppType(short tid) {
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;
        if ((tableID_AppType == null) || (tableName_AppType == null) || (tableID_tableName == null) ||
                (tableName_tableID == null) || (tableName_tableNameCN == null) ||
                (tableNameCN_tableName == null)) {
            initTable_ID_Name_AppType();
        }

        if ((tableID_AppType != null) && (tableName_AppType != null)) {
            // App types are stored as Integer, so the cast holds. The value 0 stands for an
            // unknown table or a failed load.
            Integer apt = (Integer)tableID_AppType.get(tid);
            if (apt == null) {
                if (isDebug)
                    System.out.println("IDTool：查询’" + tid + "‘表的应用类型失败");
                return (0);
            }
            return (apt.intValue());
        }
        return (0);
    }

    /**
     * 由表名获取所属的数据库应用类型
     * see sys_table_info
     *
     * @parameter tname 表名
     * @return Data Base Application Type
     */
    public ArrayList<String> calTableAppType(String tname) {
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;
        if ((tableID_AppType == null) || (tableName_AppType == null) || (tableID_tableName == null) ||
                (tableName_tableID == null) || (tableName_tableNameCN == null) ||
                (tableNameCN_tableName == null)) {
            initTable_ID_Name_AppType();
        }

        if ((tableID_AppType != null) && (tableName_AppType != null)) {
            // Returns the stored list of display values itself, or null when the table is unknown
            // or the load failed.
            Object apt = tableName_AppType.get(tname);
            if (apt == null) {
                if (isDebug)
                    System.out.println("IDTool：查询’" + tname + "‘表的应用类型失败");
                return (null);
            }
            return (ArrayList<String>) apt;
        }
        return (null);
    }

    /**
     * Fills all six table maps from one read of sys_table_info. The four requested columns arrive
     * in the listed order: index 0 is the English name, 1 the ID, 2 the application type and 3 the
     * Chinese name.
     */
    private void initTable_ID_Name_AppType() {
        // 英文表名、表号、应用类型、中文表名
        Vector<Integer> columnIndices = new Vector<Integer>();
        columnIndices.add(2);
        columnIndices.add(1);
        columnIndices.add(5);
        columnIndices.add(3);
        String tname_eng = null;
        String tname_chn = null;
        short tid = -1;
        int apt = -1;

        tableName_tableID = new Hashtable<String, Number>();
        tableID_tableName = new Hashtable<Number, String>();
        tableID_AppType = new Hashtable<Number, Number>();
        tableName_AppType = new Hashtable<String, ArrayList<String>>();

        tableName_tableNameCN = new Hashtable<String, String>();
        tableNameCN_tableName = new Hashtable<String, String>();

        try {
            Vector tableInfoRecords = RandomData.oodbReadTbMa(domainTag, 1,
                                                              PUBLIC_ID,
                                                              null,     // primary key
                                                              sys_table_info,
                                                              columnIndices);

            for (int index = 0; index < tableInfoRecords.size(); index++) {
                Vector tableInfoRecord = (Vector) tableInfoRecords.get(index);
                tname_eng = ((DataUnit) tableInfoRecord.get(0)).getStringData();
                // IDs and types arrive as long values and are narrowed by cast. An ID above 32767
                // would wrap to a negative short.
                tid = (short) (((DataUnit) tableInfoRecord.get(1)).getLongData());
                apt = (int) (((DataUnit) tableInfoRecord.get(2)).getLongData());
                tname_chn = ((DataUnit) tableInfoRecord.get(3)).getStringData();
                tableName_tableID.put(tname_eng, Short.valueOf(tid));
                tableID_tableName.put(Short.valueOf(tid), tname_eng);
                tableName_tableNameCN.put(tname_eng, tname_chn);
                tableNameCN_tableName.put(tname_chn, tname_eng);
                tableID_AppType.put(Short.valueOf(tid), Integer.valueOf(apt));
                // One MenuTool call per record turns the numeric type into display values, and the
                // result is stored unchanged under the English name.
                ArrayList<String> appType = MenuTool.getMultiMenuDisplayValue(domainTag,
                                                                              "应用类型",
                                                                              apt);
                tableName_AppType.put(tname_eng, appType);
            }
        } catch (MidLayerAccessException e) {
            // Nulls every table map so the next table lookup retries the read.
            tableName_tableID = null;
            tableID_tableName = null;
            tableID_AppType = null;
            tableName_AppType = null;
            tableName_tableNameCN = null;
            tableNameCN_tableName = null;
            e.printStackTrace();
        }
    }


    /********************************************分区***************************************/
    /**
     * 由区域名获取区域ID
     * regionName：区域名称
     */
    public static byte getRegionID(String domainTag, String regionName) {
        // Region methods take only an explicit domain tag; none of them has a local-domain
        // overload.
        return getIDTool(domainTag).calRegionID(regionName);
    }

    /**
     * 由中文区域名获取区域ID
     * regionNameCN：区域名称
     */
    public static byte getRegionIDByRegionNameCN(String domainTag, String regionNameCN) {
        return getIDTool(domainTag).calRegionIDByRegionNameCN(regionNameCN);
    }

    /**
     * 由英文名获取区域ID
     * regionNameEN：区域名称
     */
    public static byte getRegionIDByRegionNameEN(String domainTag, String regionNameEN) {
        return getIDTool(domainTag).calRegionIDByRegionNameEN(regionNameEN);
    }

    /**
     * 由中文区域名获取区域名称
     * regionNameCN：中文区域名称
     */
    public static String getRegionNameByRegionNameCN(String domainTag, String regionNameCN) {
        // Chains two lookups: Chinese name to ID, then ID to name. An unknown Chinese name gives
        // ID -1, and the name of -1 is then looked up, so each step may log its own miss.
        return getRegionName(domainTag, getIDTool(domainTag).calRegionIDByRegionNameCN(regionNameCN));
    }

    /**
     * 由区域名称获取区域中文名称
     * regionName：区域名称
     */
    public static String getRegionNameCNByRegionName(String domainTag, String regionName) {
        return getRegionNameCN(domainTag, getIDTool(domainTag).calRegionID(regionName));
    }

    /**
     * 由区域ID获取区域名称
     * regionID：区域ID
     */
    public static String getRegionName(String domainTag, byte regionID) {
        return getIDTool(domainTag).calRegionName(regionID);
    }

    /**
     * 由区域ID获取区域中文名称
     * regionID：区域ID
     */
    public static String getRegionNameCN(String domainTag, byte regionID) {
        return getIDTool(domainTag).calRegionNameCN(regionID);
    }

    /**
     * 判断是否为维护区
     * regionID：区域ID
     */
    public static boolean isModifyRegion(String domainTag, byte regionID) {
        // True only when the stored flag is exactly 1. An unknown region yields -1 from
        // calModifyFlag, and so false.
        if (getIDTool(domainTag).calModifyFlag(regionID) == 1)
            return true;
        else
            return false;
    }

    /**
     * 判断是否为维护区
     * regionName：区域名称
     */
    public static boolean isModifyRegion(String domainTag, String regionName) {
        return isModifyRegion(domainTag, getRegionID(domainTag, regionName));
    }

    /**
     * 判断是否为维护区
     * regionNameCN：中文区域名称
     */
    public static boolean isModifyRegionByRegionNameCN(String domainTag, String regionNameCN) {
        return isModifyRegion(domainTag, getRegionIDByRegionNameCN(domainTag, regionNameCN));
    }

    /**
     * 获取本地维护区域ID
     */
    public static byte getModifyRegionID(String domainTag) {
        return getIDTool(domainTag).calModifyRegionID();
    }

    /**
     * 获取本地维护区域名称
     */
    public static String getModifyRegionName(String domainTag) {
        return getRegionName(domainTag, getIDTool(domainTag).calModifyRegionID());
    }

    /**
     * 获取本地维护区域中文名称
     */
    public static String getModifyRegionNameCN(String domainTag) {
        return getRegionNameCN(domainTag, getIDTool(domainTag).calModifyRegionID());
    }


    private byte calModifyFlag(byte regionID) {
        // Every region lookup calls the loader first. The loader reads the table only when a map
        // is missing or no maintenance region is known yet.
        initRegion_ID_Name_LoaclFlag();
        byte byteValue = -1;

        // Checks presence before unboxing, since assigning a null Byte to byteValue would throw
        // NullPointerException.
        if (this.regionID_modifyFlag != null && regionID_modifyFlag.get(regionID) != null) {
            byteValue = regionID_modifyFlag.get(regionID);
        }

        // -1 doubles as the miss marker, so a region whose stored flag is -1 is logged the same
        // way as an unknown region.
        if (byteValue == -1) {
            logger.info("IDTool：查询'模型分区信息表'的'" + regionID + "'的modify_flag失败");
        }

        return byteValue;
    }


    private byte calRegionID(String regionName) {
        initRegion_ID_Name_LoaclFlag();
        byte byteValue = -1;

        // Same pattern keyed by region name; -1 marks an unknown name or an unloaded table.
        if (this.regionName_regionID != null && regionName_regionID.get(regionName) != null) {
            byteValue = regionName_regionID.get(regionName);
        }

        if (byteValue == -1) {
            logger.info("IDTool：查询'模型分区信息表'的'" + regionName + "'的region_id失败");
        }

        return byteValue;
    }

    private byte calRegionIDByRegionNameCN(String regionNameCN) {
        initRegion_ID_Name_LoaclFlag();
        byte byteValue = -1;

        if (this.regionNameCN_regionID != null &&
                regionNameCN_regionID.get(regionNameCN) != null) {
            byteValue = regionNameCN_regionID.get(regionNameCN);
        }

        if (byteValue == -1) {
            logger.info("IDTool：查询'模型分区信息表'的'" + regionNameCN + "'的region_id失败");
        }

        return byteValue;
    }

    private byte calRegionIDByRegionNameEN(String regionNameEN) {
        initRegion_ID_Name_LoaclFlag();
        byte byteValue = -1;

        if (this.regionNameEN_regionID != null &&
                regionNameEN_regionID.get(regionNameEN) != null) {
            byteValue = regionNameEN_regionID.get(regionNameEN);
        }

        if (byteValue == -1) {
            logger.info("IDTool：查询'模型分区信息表'的'" + regionNameEN + "'的region_id失败");
        }

        return byteValue;
    }

    /**
     * String lookups need no presence check, because get returns null directly for a missing ID.
     */
    private String calRegionName(byte regionID) {
        initRegion_ID_Name_LoaclFlag();
        String stringValue = null;

        if (this.regionID_regionName != null) {
            stringValue = regionID_regionName.get(regionID);
        }

        if (stringValue == null) {
            logger.info("IDTool：查询'模型分区信息表'的'" + regionID + "'的region_name失败");
        }

        return stringValue;
    }

    private String calRegionNameCN(byte regionID) {
        initRegion_ID_Name_LoaclFlag();
        String stringValue = null;

        if (this.regionID_regionNameCN != null) {
            stringValue = regionID_regionNameCN.get(regionID);
        }

        if (stringValue == null) {
            logger.info("IDTool：查询'模型分区信息表'的'" + regionID + "'的region_name_cn失败");
        }

        return stringValue;
    }

    private byte calModifyRegionID() {
        initRegion_ID_Name_LoaclFlag();

        // Still -1 when no region record carries modify flag 1, or when the region table could not
        // be read.
        if (this.modifyRegionID == -1) {
            logger.info("IDTool：查询'模型分区信息表'的本地维护区域ID失败");
        }

        return modifyRegionID;
    }

    /**
     * Reads the region table when any map is missing or modifyRegionID is still -1. In a domain
     * with no maintenance region the second condition stays true, so every region lookup in that
     * domain reads the table again.
     */
    private void initRegion_ID_Name_LoaclFlag() {

        if (this.regionName_regionID == null ||
                this.regionID_regionName == null ||
                this.regionID_regionNameCN == null ||
                this.regionNameCN_regionID == null ||
                this.regionID_modifyFlag == null ||
                this.regionNameEN_regionID == null ||
                this.modifyRegionID == -1
                ) {
            // 区域ID、区域名、中文区域名、维护标志、英文区域名
            Vector<Integer> columnIndices = new Vector<Integer>();
            // The five columns come back at indices 0 to 4 in this order: region ID, name, Chinese
            // name, modify flag, English name.
            columnIndices.add(1);
            columnIndices.add(2);
            columnIndices.add(4);
            columnIndices.add(5);
            columnIndices.add(6);
            Vector regionInfoRecords = null;
            try {
                // The fifth argument, 30, selects the table here, where the other loaders pass a
                // named constant.
                regionInfoRecords = RandomData.oodbReadTbMa(domainTag, 1,
                                                            PUBLIC_ID,
                                                            null,     // primary key
                                                            30,
                                                            columnIndices);
            } catch (MidLayerAccessException e1) {
                // A failed read only logs the message. The maps keep whatever they held: null on
                // first use, or the previous load's content afterwards.
                logger.info(e1.getMessage());
            }

            // New maps are built only after a read has succeeded, so earlier content is replaced
            // only by a complete fresh read.
            if (regionInfoRecords != null) {
                regionName_regionID = new HashMap<String, Byte>();
                regionID_regionName = new HashMap<Byte, String>();
                regionID_regionNameCN = new HashMap<Byte, String>();
                regionNameCN_regionID = new HashMap<String, Byte>();
                regionID_modifyFlag = new HashMap<Byte, Byte>();
                regionNameEN_regionID = new HashMap<String, Byte>();

                for (int index0 = 0; index0 < regionInfoRecords.size(); index0++) {
                    Vector regionInfoRecord = (Vector) regionInfoRecords.get(index0);

                    byte region_id = (byte) (((DataUnit) regionInfoRecord.get(0)).getLongData());
                    String region_name = ((DataUnit) regionInfoRecord.get(1)).getStringData();
                    String region_name_cn = ((DataUnit) regionInfoRecord.get(2)).getStringData();
                    byte modify_flag = (byte) (((DataUnit) regionInfoRecord.get(3)).getLongData());
                    String region_name_en = ((DataUnit) regionInfoRecord.get(4)).getStringData();

                    this.regionName_regionID.put(region_name, Byte.valueOf(region_id));
                    this.regionID_regionName.put(region_id, region_name);
                    this.regionID_regionNameCN.put(region_id, region_name_cn);
                    this.regionNameCN_regionID.put(region_name_cn, Byte.valueOf(region_id));
                    this.regionID_modifyFlag.put(region_id, Byte.valueOf(modify_flag));
                    this.regionNameEN_regionID.put(region_name_en, Byte.valueOf(region_id));

                    // If several records carry flag 1, the last one read wins.
                    if (modify_flag == 1) {
                        this.modifyRegionID = region_id;
                    }
                }
            }
        }
    }


    /********************************************属性***************************************/

    /**
     * 由域名获取域ID
     *
     * @parameter attrName 域名
     * @parameter tname 表名
     * @return 域 ID
     */
    public static short getAttrID(String attrName, String tname) {
        // Returns -1 when the table or attribute is unknown.
        return getIDTool(DomainManager.getLocalDomain()).calAttrID(attrName, tname);
    }

    public static short getAttrID(String domainTag, String attrName, String tname) {
        return getIDTool(domainTag).calAttrID(attrName, tname);
    }

    /**
     * 由域ID获取域名
     *
     * @parameter aid 域ID
     * @parameter tid 表号
     * @return 域名
     */
    public static String getAttrName(short aid, short tid) {
        return getIDTool(DomainManager.getLocalDomain()).calAttrName(aid, tid);
    }

    public static String getAttrName(String domainTag, short aid, short tid) {
        return getIDTool(domainTag).calAttrName(aid, tid);
    }

    /**
     * 由中文域名获取英文域名
     *
     * @parameter attrName 中文域名
     * @parameter tname 表名
     * @return 英文域名
     */
    public static String getAttrNameENG(String attrName, String tname) {
        return getIDTool(DomainManager.getLocalDomain()).calAttrNameENG(attrName, tname);
    }

    public static String getAttrNameENG(String domainTag, String attrName, String tname) {
        return getIDTool(domainTag).calAttrNameENG(attrName, tname);
    }

    /**
     * 由英文域名获取中文域名
     *
     * @parameter attrName 英文域名
     * @parameter tname 表名
     * @return 中文域名
     */
    public static String getAttrNameCN(String attrName, String tname) {
        return getIDTool(DomainManager.getLocalDomain()).calAttrNameCN(attrName, tname);
    }

    public static String getAttrNameCN(String domainTag, String attrName, String tname) {
        return getIDTool(domainTag).calAttrNameCN(attrName, tname);
    }

    /**
     * 由域ID获取域特殊属性
     */
    public static byte getFieldSpecialAttr(short aid, short tid) {
        return getIDTool(DomainManager.getLocalDomain()).calFieldSpecialAttr(aid, tid);
    }

    public static byte getFieldSpecialAttr(String domainTag, short aid, short tid) {
        return getIDTool(domainTag).calFieldSpecialAttr(aid, tid);
    }

    private short calAttrID(String attrName, String tableName) {
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;

        Object attrID = null;

        //from fes
        if (this.isFromCIME(getTableID(domainTag == null ? "local" : domainTag, tableName)))
        {
            // For front-end tables, a missing key triggers a schema read for this table before the
            // lookup is repeated. An attribute absent from the schema therefore causes a schema
            // read on every call.
            if (this.fes_attrName_attrID.get(tableName + SEP + attrName) == null) {
                initFesAttr_ID_Name(tableName);
            }
            attrID = this.fes_attrName_attrID.get(tableName + SEP + attrName);
        } else
        {
            if ((attrName_attrID == null) || (attrID_attrName == null)) {
                initAttr_ID_Name();
            }

            // A failed column-info load leaves the maps null, and -1 is returned without the debug
            // message.
            if ((attrName_attrID == null) || (attrID_attrName == null)) {
                return (-1);
            }
            attrID = attrName_attrID.get(tableName + SEP + attrName);
        }

        // Both branches meet here, so one miss message covers the front-end path and the
        // column-info path.
        if (attrID == null) {
            if (isDebug) {
                System.out.println("IDTool：查询’" + tableName + "‘表的'" + attrName + "'域的域内部ID号失败");
            }
            return (-1);
        }
        return (Short) attrID;
    }


    /**
     * Resolves an attribute name from the table and attribute IDs. The key is built from the
     * numbers; for example, table 1210 and attribute 3 give "1210$3".
     */
    private String calAttrName(short attrID, short tableID) {
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;

        Object attrName = null;

        String tableName = null;

        // tableName holds the domain tag here, or "local" when none was set. It is passed to
        // getTableName to turn tableID into a name for the schema read.
        tableName = domainTag == null ? "local" : domainTag;

        if (this.isFromCIME(tableID)) {
            if (this.fes_attrID_attrName.get(tableID + SEP + attrID) == null) {
                initFesAttr_ID_Name(getTableName(tableName, tableID));
            }
            attrName = this.fes_attrID_attrName.get(tableID + SEP + attrID);
        } else {
            if ((attrID_attrName == null) || (attrID_attrName == null)) {
                initAttr_ID_Name();
            }

            if ((attrID_attrName == null) || (attrID_attrName == null)) {
                return (null);
            }

            // Uses the ID-keyed map, which initAttr_ID_Name fills from the raw table ID. This
            // lookup therefore works even for tables whose name could not be resolved during the
            // load.
            attrName = attrID_attrName.get(tableID + SEP + attrID);
        }


        if (attrName == null) {
            if (isDebug) {
                System.out.println("IDTool：查询’" + tableID + "‘号表的'" + attrID + "'号域的域名失败");
            }
            return (null);
        }

        return (String) attrName;
    }

    /**
     * 由中文域名获取英文域名
     *
     * @parameter attrName 中文域名
     * @parameter tname 表名
     * @return 英文域名
     */
    private String calAttrNameENG(String attrName, String tableName) {
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;

        Object attrName_ENG = null;


        // Front-end tables are recognised by first resolving the name to an ID in this domain; the
        // ID then decides which cache answers.
        if (this.isFromCIME(getTableID(domainTag == null ? "local" : domainTag, tableName))) {
            if (this.fes_attrNameCN_attrNameENG.get(tableName + SEP + attrName) == null) {
                initFesAttr_ID_Name(tableName);
            }
            attrName_ENG = this.fes_attrNameCN_attrNameENG.get(tableName + SEP + attrName);
        } else {
            if ((attrNameCN_attrNameENG == null) || (attrNameENG_attrNameCN == null)) {
                initAttr_ID_Name();
            }
            // Guards against a failed load, which leaves the map null.
            attrName_ENG = this.attrNameCN_attrNameENG == null ? null : this.attrNameCN_attrNameENG.get(tableName + SEP + attrName);
        }

        if (attrName_ENG == null) {
            if (isDebug) {
                System.out.println("IDTool：查询’" + tableName + "‘表的'" + attrName + "'域的域英文名失败");
            }
            // Misses return an empty string, not null as calAttrName does, so callers testing for
            // null will not see a miss here.
            return ("");
        }
        return (String) attrName_ENG;
    }

    /**
     * True only when tableID lies in 1200 to 1250 inclusive and ServiceBusManager.MIDMMI_FES_FLAG
     * is set. With the flag on, 1200 and 1250 qualify; 1251 never does, and neither does -1 from
     * an unknown table.
     */
    private boolean isFromCIME(int tableID) {

        boolean isCIME = false;

        //表号1200-1250且启用前置服务时取自CIME
        if (tableID >= 1200 && tableID <= 1250 && (ServiceBusManager.MIDMMI_FES_FLAG)) {
            isCIME = true;
        }

        return isCIME;
    }

    private String calAttrNameCN(String attrName, String tname) {
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;

        Object attrName_CN = null;

        //from fes
        if (this.isFromCIME(getTableID(domainTag == null ? "local" : domainTag, tname))) {
            // Keyed by table name + SEP + English name; the value is the Chinese name read from
            // schema column 7.
            if (this.fes_attrNameENG_attrNameCN.get(tname + SEP + attrName) == null) {
                initFesAttr_ID_Name(tname);
            }
            attrName_CN = this.fes_attrNameENG_attrNameCN.get(tname + SEP + attrName);
        } else
        {
            if ((attrNameCN_attrNameENG == null) || (attrNameENG_attrNameCN == null)) {
                initAttr_ID_Name();
            }
            attrName_CN = attrNameENG_attrNameCN == null ? null : attrNameENG_attrNameCN.get(tname + SEP + attrName);
        }

        if (attrName_CN == null) {
            if (isDebug) {
                System.out.println("IDTool：查询’" + tname + "‘表的'" + attrName + "'域的域中文名失败");
            }
            return ("");
        }
        return (String) attrName_CN;
    }

    public static byte getAttrType(String domainTag, short attrID, short tableID) {
        return getIDTool(domainTag).calAttrType(attrID, tableID);
    }

    /**
     * Returns the attribute's type byte, or -1 on a miss or a failed load.
     */
    private byte calAttrType(short attrID, short tableID) {
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;

        Object attributeType = null;
        String tableName;

        tableName = domainTag == null ? "local" : domainTag;

        // The ID-keyed front-end maps are filled by a schema read that needs a table name, so the
        // ID is first resolved back to a name in this domain; an unknown ID gives a null name.
        if (this.isFromCIME(tableID)) {
            if (this.fes_attrName_attrType.get(tableID + SEP + attrID) == null) {
                initFesAttr_ID_Name(getTableName(tableName, tableID));
            }
            attributeType = this.fes_attrName_attrType.get(tableID + SEP + attrID);
        } else {
            if (attrName_attrType == null) {
                initAttr_ID_Name();
            }
            attributeType = attrName_attrType == null ? null : attrName_attrType.get(tableID + SEP + attrID);
        }

        if (attributeType == null) {
            if (isDebug) {
                System.out.println("IDTool：查询’" + tableID + "‘表的'" + attrID + "'域的数据类型失败");
            }
            return (-1);
        }
        return (Byte) attributeType;
    }

    /**
     * tableID arrives as int and is cast to short only for the name lookup. The key still uses the
     * int value, which prints the same digits for IDs in short range.
     */
    private byte calDisplayType(short attrID, int tableID) {
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;

        Object diplayType = null;
        String tableName = null;

        tableName = domainTag == null ? "local" : domainTag;

        if (this.isFromCIME(tableID)) {
            if (this.fes_attrName_displayType.get(tableID + SEP + attrID) == null) {
                this.initFesAttr_ID_Name(getTableName(tableName, (short) tableID));
            }
            diplayType = fes_attrName_displayType.get(tableID + SEP + attrID);
        } else {
            if (attrName_displayType == null) {
                initAttr_ID_Name();
            }
            diplayType = attrName_displayType == null ? null : attrName_displayType.get(tableID + SEP + attrID);
        }

        if (diplayType == null) {
            if (isDebug) {
                System.out.println("IDTool：查询’" + tableID + "‘表的'" + attrID + "'域的显示类型失败");
            }
            return (-1);
        }
        return (Byte) diplayType;
    }

    /**
     * No front-end branch here: special attributes, edit properties and reference data come only
     * from the column-info load, whatever the table ID.
     */
    private byte calFieldSpecialAttr(short attrID, short tableID) {
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;

        if (attrOfTable_SpecialAttr == null) {
            initAttr_ID_Name();
        }

        Object specialAttr = attrOfTable_SpecialAttr == null ? null : attrOfTable_SpecialAttr.get(tableID + SEP + attrID);

        if (specialAttr == null) {
            if (isDebug) {
                System.out.println("IDTool：查询’" + tableID + "‘表的'" + attrID + "'域的域特殊属性失败");
            }
            return (-1);
        }
        return (Byte) specialAttr;
    }

    /**
     * Returns the edit property byte, or -1 when it is missing or the load failed.
     */
    private byte calEditProperty(short attrID, int tableID) {
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;

        if (attrName_editProp == null) {
            initAttr_ID_Name();
        }

        Object editProp = attrName_editProp == null ? null : attrName_editProp.get(tableID + SEP + attrID);

        if (editProp == null) {
            if (isDebug) {
                System.out.println("IDTool：查询’" + tableID + "‘表的'" + attrID + "'域的是否允许输入失败");
            }
            return (-1);
        }
        return (Byte) editProp;
    }

    /**
     * The referenced table number is stored as Integer in both caches, so the cast holds on either
     * path.
     */
    private int calReferenceTable(short attrID, int tableID) {
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;

        Object referTable = null;
        String tableName = null;

        tableName = domainTag == null ? "local" : domainTag;

        if (this.isFromCIME(tableID)) {
            if (this.fes_attrName_referTable.get(tableID + SEP + attrID) == null) {
                this.initFesAttr_ID_Name(getTableName(tableName, (short) tableID));
            }
            referTable = fes_attrName_referTable.get(tableID + SEP + attrID);
        } else {
            if (attrName_referTable == null) {
                initAttr_ID_Name();
            }
            referTable = attrName_referTable == null ? null : attrName_referTable.get(tableID + SEP + attrID);
        }

        if (referTable == null) {
            if (isDebug) {
                System.out.println("IDTool：查询’" + tableID + "‘表的'" + attrID + "'域的引用表名失败");
            }
            return (-1);
        }
        return (Integer) referTable;
    }

    /**
     * Returns the reference-data byte from column-info only; -1 marks a miss.
     */
    private byte calReferenceData(short attrID, int tableID) {
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;

        if (attrName_referData == null) {
            initAttr_ID_Name();
        }

        Object referData = attrName_referData == null ? null : attrName_referData.get(tableID + SEP + attrID);

        if (referData == null) {
            if (isDebug) {
                System.out.println("IDTool：查询’" + tableID + "‘表的'" + attrID + "'域的数据引用方式失败");
            }
            return (-1);
        }
        return (Byte) referData;
    }

    /**
     * The referenced field number comes from schema column 13 for front-end tables and from
     * column-info otherwise.
     */
    private int calReferenceField(short attrID, int tableID) {
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;

        Object referField = null;
        String tableName;

        tableName = domainTag == null ? "local" : domainTag;
        if (this.isFromCIME(tableID)) {
            if (this.fes_attrName_referField.get(tableID + SEP + attrID) == null) {
                this.initFesAttr_ID_Name(getTableName(tableName, (short) tableID));
            }
            referField = fes_attrName_referField.get(tableID + SEP + attrID);
        } else {
            if (attrName_referField == null) {
                initAttr_ID_Name();
            }
            referField = attrName_referField == null ? null : attrName_referField.get(tableID + SEP + attrID);
        }


        if (referField == null) {
            if (isDebug) {
                System.out.println("IDTool：查询’" + tableID + "‘表的'" + attrID + "'域的引用域号失败");
            }
            return (-1);
        }
        return (Integer) referField;
    }

    /**
     * True only when both the reference-data byte and the reference-field number equal 1. Any miss
     * returns -1 and so gives false.
     */
    public static boolean getReferenceDataAndField(String domainTag, short field, int tableID) {
        if ((getReferenceData(domainTag, field, tableID) == 1) &&
                (getReferenceField(domainTag, field, tableID) == 1))
            return true;
        else
            return false;
    }

    public static byte getReferenceData(String domainTag, short field, int tableID) {
        return getIDTool(domainTag).calReferenceData(field, tableID);
    }

    public static int getReferenceField(String domainTag, short field, int tableID) {
        return getIDTool(domainTag).calReferenceField(field, tableID);
    }

    public static int getReferenceTable(String domainTag, short field, int tableID) {
        return getIDTool(domainTag).calReferenceTable(field, tableID);
    }

    /**
     * These protected accessors serve subclasses and classes in this package. Each delegates to
     * the matching cal* method of the local or the given domain.
     */
    protected static byte getEditProperty(short field, int tableID) {
        return getIDTool(DomainManager.getLocalDomain()).calEditProperty(field, tableID);
    }

    protected static byte getEditProperty(String domainTag, short field, int tableID) {
        return getIDTool(domainTag).calEditProperty(field, tableID);
    }

    protected static int getReferenceTable(short field, int tableID) {
        return getIDTool(DomainManager.getLocalDomain()).calReferenceTable(field, tableID);
    }

    protected static byte getDisplayType(short field, int tableID) {
        return getIDTool(DomainManager.getLocalDomain()).calDisplayType(field, tableID);
    }

    protected static byte getDisplayType(String domainTag, short field, int tableID) {
        return getIDTool(domainTag).calDisplayType(field, tableID);
    }

    /**
     * 初始化 fes属性
     *
     * @param tableName
     */
    private void initFesAttr_ID_Name(String tableName) {


        Object attrID = null;
        String tableAtt_Name = null;

        String attrName = null;

        int tableID = -1;

        String attrName_CN = null;
        String menuName = null;
        byte attrType = -1;
        byte displayType = -1;
        int referTable = -1;
        int referField = -1;


        // The schema is fetched from a source named domain tag + ",realtime,fes,null", for example
        // "local,realtime,fes,null" for the local domain.
        tableAtt_Name = "realtime,fes,null";
        // This local shadows the field and falls back to "local" when the instance tag is null.
        String domainTag = "local";
        if (this.domainTag != null)
            domainTag = this.domainTag;

        // The range is checked again here, so calling this for a table outside it does nothing.
        tableID = getTableID(domainTag, tableName);

        if (this.isFromCIME(tableID)) {
            try {
                DBSchema schema = DataClient.RTDBGetSchema(domainTag +
                        "," + tableAtt_Name, tableName);
                // Drops the old name list before refilling, so a repeated load does not duplicate
                // names. The other fes maps are simply overwritten key by key.
                this.fes_tableName_attrName.remove(tableName);

                for (int i = 0; i < schema.size(); i++) {

                    Vector schemaRow = (Vector) schema.get(i);

                    // Schema rows are positional: 0 name, 1 ID, 2 type, 6 display type, 7 Chinese
                    // name, 9 menu name, 12 referenced table, 13 referenced field.
                    attrName = ((DataUnit) schemaRow.get(0)).toString();
                    // The ID is parsed from its text form. A non-numeric value throws
                    // NumberFormatException, which the catch below does not handle.
                    attrID = Short.valueOf(((DataUnit) schemaRow.get(1)).toString());

                    attrType = (byte) ((DataUnit) schemaRow.get(2)).getLongData();

                    displayType = (byte) ((DataUnit) schemaRow.get(6)).getLongData();

                    attrName_CN = ((DataUnit) schemaRow.get(7)).toString();

                    menuName = ((DataUnit) schemaRow.get(9)).getStringData();

                    referTable = (int) ((DataUnit) schemaRow.get(12)).getLongData();

                    referField = (int) ((DataUnit) schemaRow.get(13)).getLongData();


                    // ID-keyed entries use tableID + SEP + attrID and name-keyed entries use
                    // tableName + SEP + name. These match the key shapes the cal* methods build.
                    this.fes_attrID_attrName.put(tableID + SEP + attrID, attrName);

                    this.fes_attrName_attrID.put(tableName + SEP + attrName, attrID);
                    this.fes_attrNameENG_attrNameCN.put(tableName + SEP + attrName, attrName_CN);
                    this.fes_attrNameCN_attrNameENG.put(tableName + SEP +
                            attrName_CN, attrName);

                    this.fes_attrName_attrType.put(tableID + SEP + attrID, Byte.valueOf(attrType));

                    this.fes_attrName_displayType.put(tableID + SEP + attrID, Byte.valueOf(displayType));

                    this.fes_attrName_menuName.put(tableID + SEP + attrID, menuName);

                    this.fes_attrName_referTable.put(tableID + SEP + attrID, referTable);

                    this.fes_attrName_referField.put(tableID + SEP + attrID, referField);

                    if (tableName != null) {
                        if (this.fes_tableName_attrName.get(tableName) == null) {
                            Vector<String> v = new Vector<String>();
                            this.fes_tableName_attrName.put(tableName, v);
                        }
                        ((Vector) (this.fes_tableName_attrName.get(tableName))).add(attrName);
                    }
                }
            } catch (MidLayerAccessException e) {
                // A failed schema read only prints the trace. The maps keep earlier entries, and
                // the missing key makes the next lookup try again.
                e.printStackTrace();
            }
        }
    }


    /**
     * Loads every attribute of every table from sys_column_info into thirteen maps at once, and
     * runs only when at least one of them is missing. It resolves each record's table ID to a name
     * through this domain's table maps, so it also triggers the table load.
     */
    private void initAttr_ID_Name() {

        if ((attrName_attrID == null) || (attrID_attrName == null) ||
                (attrNameCN_attrNameENG == null) || (attrNameENG_attrNameCN == null) ||
                (attrName_attrType == null) || (attrName_displayType == null) ||
                (attrName_menuName == null) || (attrOfTable_SpecialAttr == null) ||
                (attrName_editProp == null) || (attrName_referTable == null) ||
                (attrName_referData == null) || (attrName_referField == null) ||
                (tableName_attrName == null)) {
            Vector attrRecords;
            Vector attrRecord;
            short tableID = -1;
            String tableName = null;
            String attrName = null;
            String attrName_CN = null;
            String attrName_ENG = null;
            short attrID = -1;

            int tid = -1;
            int aid = -1;
            byte attributeType = -1;
            byte displayType = -1;
            String menuName = null;
            byte specialAttr = -1;
            byte editProp = -1;
            int referTable = -1;
            byte referData = -1;
            int referField = -1;

            try {
                // The maps are replaced before the read, so a failure partway leaves them half
                // filled until the catch below nulls them.
                this.attrName_attrID = new Hashtable();
                this.attrID_attrName = new Hashtable();
                this.attrNameCN_attrNameENG = new Hashtable();
                this.attrNameENG_attrNameCN = new Hashtable();

                this.attrName_attrType = new Hashtable();
                this.attrName_displayType = new Hashtable();
                this.attrName_menuName = new Hashtable();

                this.attrOfTable_SpecialAttr = new Hashtable();
                this.attrName_editProp = new Hashtable();
                this.attrName_referTable = new Hashtable();
                this.attrName_referData = new Hashtable();
                this.attrName_referField = new Hashtable();
                this.tableName_attrName = new Hashtable();


                // Twelve columns arrive at indices 0 to 11: table ID, attribute ID, attribute
                // name, Chinese name, type, display type, menu name, special attribute, edit
                // property, referenced table, reference data, referenced field.
                Vector<Integer> tnameNumbers = new Vector<Integer>();
                tnameNumbers.add(new Integer(1));
                tnameNumbers.add(new Integer(2));
                tnameNumbers.add(new Integer(4));
                tnameNumbers.add(new Integer(5));
                tnameNumbers.add(new Integer(6));
                tnameNumbers.add(new Integer(21));
                tnameNumbers.add(new Integer(22));
                tnameNumbers.add(new Integer(31));
                tnameNumbers.add(new Integer(14));
                tnameNumbers.add(new Integer(25));
                tnameNumbers.add(new Integer(23));
                tnameNumbers.add(new Integer(26));

                attrRecords = RandomData.oodbReadTbMa(this.domainTag, 1,
                                                      PUBLIC_ID,
                                                      null,
                                                      sys_column_info,
                                                      tnameNumbers);

                for (int i = 0; i < attrRecords.size(); i++) {
                    attrRecord = (Vector) attrRecords.get(i);

                    tableID = (short) (((DataUnit) attrRecord.get(0)).getLongData());
                    // getIDTool(this.domainTag) fetches the cached instance for this tag, and the
                    // static getTableName then resolves the ID in that domain.
                    tableName = this.getIDTool(this.domainTag).getTableName(this.domainTag,
                            tableID);
                    attrName = ((DataUnit) attrRecord.get(2)).getStringData();

                    // Records whose table name cannot be resolved get no entry in
                    // tableName_attrName, yet they still get the ID-keyed entries below.
                    if (tableName != null) {
                        if (this.tableName_attrName.get(tableName) == null) {
                            Vector<String> v = new Vector<String>();
                            this.tableName_attrName.put(tableName, v);
                        }
                        ((Vector) (this.tableName_attrName.get(tableName))).add(attrName);
                    }

                    attrID = (short) (((DataUnit) attrRecord.get(1)).getLongData());
                    // When tableName is null, string concatenation produces a key that starts with
                    // "null", such as "null$attr".
                    this.attrName_attrID.put(tableName + SEP + attrName, attrID);
                    this.attrID_attrName.put(tableID + SEP + attrID, attrName);

                    // Column index 2 is read again as the English name, so English names and
                    // attribute names are the same value in these maps.
                    attrName_ENG = ((DataUnit) attrRecord.get(2)).getStringData();
                    attrName_CN = ((DataUnit) attrRecord.get(3)).getStringData();

                    this.attrNameENG_attrNameCN.put(tableName + SEP + attrName_ENG, attrName_CN);
                    this.attrNameCN_attrNameENG.put(tableName + SEP + attrName_CN, attrName_ENG);

                    // The table and attribute IDs are reread as int for the type, display, menu
                    // and reference keys. For IDs within short range, these keys equal the ones
                    // callers build from short or int arguments.
                    tid = (int) (((DataUnit) attrRecord.get(0)).getLongData());
                    aid = (int) (((DataUnit) attrRecord.get(1)).getLongData());

                    attributeType = (byte) (((DataUnit) attrRecord.get(4)).getLongData());
                    this.attrName_attrType.put(tid + SEP + aid, Byte.valueOf(attributeType));

                    displayType = (byte) (((DataUnit) attrRecord.get(5)).getLongData());
                    this.attrName_displayType.put(tid + SEP + aid, Byte.valueOf(displayType));

                    menuName = ((DataUnit) attrRecord.get(6)).getStringData();
                    this.attrName_menuName.put(tid + SEP + aid, menuName);

                    specialAttr = (byte) (((DataUnit) attrRecord.get(7)).getLongData());
                    this.attrOfTable_SpecialAttr.put(tid + SEP + aid, Byte.valueOf(specialAttr));

                    editProp = (byte) (((DataUnit) attrRecord.get(8)).getLongData());
                    this.attrName_editProp.put(tid + SEP + aid, Byte.valueOf(editProp));

                    referTable = (int) (((DataUnit) attrRecord.get(9)).getLongData());
                    this.attrName_referTable.put(tid + SEP + aid, Integer.valueOf(referTable));

                    referData = (byte) (((DataUnit) attrRecord.get(10)).getLongData());
                    this.attrName_referData.put(tid + SEP + aid, Byte.valueOf(referData));

                    referField = (int) (((DataUnit) attrRecord.get(11)).getLongData());
                    this.attrName_referField.put(tid + SEP + aid, Integer.valueOf(referField));
                }
                System.out.print("   ");
            } catch (MidLayerAccessException e) {
                // Any read failure nulls all thirteen maps, so callers see them as not loaded and
                // the next lookup retries.
                this.attrName_attrID = null;
                this.attrID_attrName = null;
                this.attrNameCN_attrNameENG = null;
                this.attrNameENG_attrNameCN = null;
                this.attrName_attrType = null;
                this.attrName_displayType = null;
                this.attrName_menuName = null;
                this.attrOfTable_SpecialAttr = null;
                this.attrName_editProp = null;
                this.attrName_referTable = null;
                this.attrName_referData = null;
                this.attrName_referField = null;
                this.tableName_attrName = null;
                // The field is static though written through the instance, so one failure in any
                // domain sets it for all domains; nothing in this class sets it back to false.
                this.errorFlog = true;
                e.printStackTrace();
            }
        }
    }

    /********************************************主菜单***************************************/
    public static String getMenuName(short aid, int tid) {
        // Returns an attribute's menu name by attribute ID and table ID, or null on a miss.
        return getIDTool(DomainManager.getLocalDomain()).calMenuName(aid, tid);
    }

    public static String getMenuName(String domainTag, short aid, int tid) {
        return getIDTool(domainTag).calMenuName(aid, tid);
    }

    /**
     * 由域ID获取域的菜单名
     *
     * @parameter aid 域ID
     * @parameter tid 表号
     * @return 菜单名
     */
    private String calMenuName(short aid, int tid) {
        boolean isDebug = SystemConfig.getRunningState().equals("true") ? true : false;

        Object menuName = null;

        String tableName = null;

        tableName = domainTag == null ? "local" : domainTag;

        // For front-end tables, the domain tag held in tableName is replaced by the resolved table
        // name before the schema read.
        if (this.isFromCIME(tid)) {
            tableName = getTableName(tableName, (short) tid);
            if (this.fes_attrName_menuName.get(tid + SEP + aid) == null) {
                initFesAttr_ID_Name(tableName);
            }
            menuName = this.fes_attrName_menuName.get(tid + SEP + aid);
        } else {
            // Menu names for other tables come from the column-info load, index 6 of each record.
            if (attrName_menuName == null) {
                initAttr_ID_Name();
            }
            menuName = this.attrName_menuName == null ? null : this.attrName_menuName.get(tid + SEP + aid);
        }

        if (menuName == null) {
            if (isDebug) {
                System.out.println("IDTool：查询’" + tid + "‘号表的'" + aid + "'号域的域名失败");
            }
            return (null);
        }

        return (String) menuName;
    }

    /********************************************应用环境***************************************/
    /**
     * 获取应用环境下的应用名
     *
     * @parameter contextID 应用环境ID
     * @return 应用名队列
     */
    public static Vector<String> getAppsOfContext(int contextID) {
        // Reads app_name from the realtime "public" database of the local domain on every call,
        // with no caching. It passes the column "context" and the decimal text of contextID as the
        // condition arguments.
        Vector<String> ci = new Vector<String>();
        ci.add("app_name");
        String handle = DataClient.RTDBOpen(DomainManager.getLocalDomain(), Context.REALTIME, "public", null);
        Vector<Vector<DataUnit>> rows = new Vector<Vector<DataUnit>>();
        try {
            rows = DataClient.RTDBRead(handle, "mng_sys_distributing_info", ci,
                                       "context", String.valueOf(contextID));
        } catch (MidLayerAccessException e) {
            e.printStackTrace();
        }
        // A failed read leaves rows as the empty Vector created above, so the result is an empty
        // list rather than null.
        Vector<String> apps = new Vector<String>();
        int size = rows.size();
        for (int i = 0; i < size; i++) {
            Vector<DataUnit> row = rows.get(i);
            apps.add(row.get(0).getStringData());
        }

        return apps;
    }

    /**
     * 获取系统应用的所有英文表名
     *
     * @param sysAppName 系统应用
     * @return 英文表名队列
     */
    private Vector<String> getTableNameEngofApp(String sysAppName) {
        // Collects the English names of tables whose stored application type passes
        // MenuTool.maskTrue against the app's numeric value. Hashtable key order is unspecified,
        // so the result is not sorted.
        if ((tableID_AppType == null) || (tableName_AppType == null) || (tableID_tableName == null) ||
                (tableName_tableID == null) || (tableName_tableNameCN == null) ||
                (tableNameCN_tableName == null)) {
            initTable_ID_Name_AppType();
        }

        //名称含pas时按pas处理
        String strApp_name;
        if (sysAppName.contains("pas")) {
            strApp_name = "pas";
        } else {
            // Any name not containing "pas" is first mapped from its display value to an internal
            // app name; a name with no match is used unchanged.
            strApp_name = getAppNameBySysAppName(sysAppName);
            System.out.println(strApp_name);
        }
        // MenuTool.getActualValue turns the app name into the number given to maskTrue. A result
        // of -1 skips the scan and gives an empty list.
        int tempInt = MenuTool.getActualValue("应用类型", strApp_name);
        Vector<String> tempV = new Vector<String>();

        if (tempInt != -1 && tableID_AppType != null && tableID_AppType.size() > 0) {
            Number temp;
            for (Enumeration e = tableID_AppType.keys(); e.hasMoreElements();) {
                temp = (Number)e.nextElement( );

                // Stored types are Number, so the value goes through its text form to get the int
                // that maskTrue takes.
                if (MenuTool.maskTrue(new Integer(tableID_AppType.get(temp).toString()).intValue(), tempInt)) {
                    // Resolves the name in the local domain, which is the domain
                    // getTableNamesOfAppEng uses for this instance.
                    tempV.add(getTableName(temp.shortValue()));
                }
            }
        }
        return tempV;
    }

    /**
     * 获取系统应用的所有中文表名
     *
     * @param sysAppName 系统应用
     * @return 中文表名队列
     */
    private Vector<String> getTablesNameChnOfApp(String sysAppName) {

        if ((tableID_AppType == null) || (tableName_AppType == null) || (tableID_tableName == null) ||
                (tableName_tableID == null) || (tableName_tableNameCN == null) ||
                (tableNameCN_tableName == null)) {
            initTable_ID_Name_AppType();
        }

        //名称含pas时按pas处理
        String strApp_name;
        // Uses the same selection as getTableNameEngofApp but returns Chinese names, with an extra
        // filter when the app's value is 10.
        if (sysAppName.contains("pas")) {
            strApp_name = "pas";
        } else {
            strApp_name = getAppNameBySysAppName(sysAppName);
            System.out.println(strApp_name);
        }
        int tempInt = MenuTool.getActualValue("应用类型", strApp_name);
        Enumeration e;
        Vector<String> tempV = new Vector<String>();

        if (tempInt != -1 && tableID_AppType != null && tableID_AppType.size() > 0) {
            Number temp;

            for (e = tableID_AppType.keys(); e.hasMoreElements();) {
                temp = (Number)e.nextElement( );

                if (MenuTool.maskTrue(new Integer(tableID_AppType.get(temp).toString()).intValue(), tempInt)) {
                    //应用类型为10时，仅在具有ZMETER权限时列出ZMETER类型的表格
                    if (tempInt == 10) {

                        // With value 10, a table is listed only if its own stored type is exactly
                        // 0x200 and getApp_is_zmeter() returns "1"; any other table that passes
                        // the mask is skipped. For any other value, every table passing maskTrue
                        // is listed.
                        int ad = new Integer(tableID_AppType.get(temp).toString()).intValue();
                        if (DataBasePanelDataZertu.getApp_is_zmeter().equals("1") && ad == 0x200) {

                            // Both names are resolved in this instance's domain.
                            tempV.add(getTableNameCN(domainTag, calTableName(temp.shortValue())));
                        }
                    } else {
                        tempV.add(getTableNameCN(domainTag, calTableName(temp.shortValue())));
                    }
                }
            }
        }
        return tempV;
    }

    /**
     * @param domainTag
     * @param contextName
     * @param dbname
     * @param table_name
     * @return 表的id与描述.
     */

    public static Hashtable<String, String> getTable_ID_DESCR(String domainTag, String contextName, String dbname,
                                                              String table_name) {
        return getIDTool(domainTag).calTable_ID_DESCR(contextName, dbname, table_name);
    }

    /**
     * @param contextName
     * @param dbname
     * @param refer_table_name
     * @return 参照表的id与描述.
     */
    public static Hashtable<String, String> getReference_ID_DESCR(String contextName, String dbname,
                                                                  String refer_table_name) {
        return getIDTool(DomainManager.getLocalDomain()).calTable_ID_DESCR(contextName, dbname,
                                                                           refer_table_name);
    }

    private Hashtable<String, String> calTable_ID_DESCR(String contextName, String dbname, String table_name) {
        // Results are cached under context + "_" + database + "_" + table name, such as
        // "ctx_db_tbl", and a hit skips the database entirely.
        Hashtable<String, String> usedTable = tableName_table_id_descr.get(contextName + "_" + dbname + "_" +
                table_name);
        if (usedTable != null) {
            return usedTable;
        } else {
            return initTable_ID_DESCR(contextName, dbname, table_name);
        }
    }

    private Hashtable<String, String> initTable_ID_DESCR(String contextName, String dbname, String tablename) {

        // The handle is opened with this instance's domain tag, so getReference_ID_DESCR, which
        // uses the local instance, reads the local domain.
        String handle = DataClient.RTDBOpen(domainTag, contextName, dbname, null);
        Vector<String> fields = new Vector<String>();
        fields.add("id");
        Hashtable<String, String> infoTable = new Hashtable<String, String>();
        {

            Vector<String> ids = new Vector<String>();
            Vector rows = new Vector();
            try {
                // The first pass collects each row's id as text, in row order.
                rows = DataClient.RTDBRead(handle, tablename, fields);
                for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
                    Vector row = (Vector)iterator.next();
                    ids.add(((DataUnit) row.get(0)).toString());
                }

                // Descriptions are fetched in one call for all ids and paired by position, so des
                // must list them in the same order as ids.
                Vector des = DataClient.RTDBGetDesc(handle, ids);

                for (int i = 0; i < ids.size(); i++) {
                    infoTable.put(ids.get(i).toString(), ((DataUnit) des.get(i)).getStringData());
                }
            } catch (MidLayerAccessException e) {
                e.printStackTrace();
                // On failure the partly filled table is returned without caching, so the next call
                // reads again.
                return infoTable;
            }
        }
        // A successful read is cached, so later calls return it without reading again.
        tableName_table_id_descr.put(contextName + "_" + dbname + "_" + tablename, infoTable);

        return infoTable;
    }

    /**
     * 获取表格类型
     *
     * @param DomainTag
     * @param TagTable  英文表名
     * @return int 表格类型，失败为-1
     */
    public static int getTableType(String DomainTag, String TagTable) {
        // Returns -1 when no row matches the English name or the read fails. Otherwise it returns
        // the first row's table_type.
        int getTableType = -1;
        Vector<String> TableType = new Vector<String>(1);
        TableType.add("table_type");
        Vector rows = new Vector();
        try {
            // This read passes the domain tag directly, instead of a handle from RTDBOpen as the
            // other DataClient reads here do.
            rows = DataClient.RTDBRead(DomainTag, "sys_table_info", TableType, "table_name_eng",
                                       TagTable);
            if (rows.size() > 0) {
                Vector TagTypeID = (Vector)rows.get(0);
                getTableType = (int) ((DataUnit) TagTypeID.get(0)).getLongData();
            }
        } catch (MidLayerAccessException e) {
            System.err.println(DomainTag + "获取" + TagTable + "表格类型错误");
        }
        return getTableType;
    }

    /**
     * 测试入口
     *
     * @param args an array of <code>String</code>
     */
    public static void main(String[] args) {
        // Manual check: prints the local region ID for the English name "EB" and the context names
        // of app "scada".
        System.out.println("regionid ====" + IDTool.getRegionIDByRegionNameEN("local", "EB"));
        System.out.println(IDTool.getContextNamesOfApp("scada"));
    }

    /**
     * 将系统应用名称转化为内部应用名称
     *
     * @param sysAppName
     * @return 内部应用名称，未找到时返回原名称
     */
    private static String getAppNameBySysAppName(String sysAppName) {

        // Starts from the given name, so a name with no matching entry comes back unchanged.
        String strApp_namedest = sysAppName;
        //遍历系统应用信息，按显示值查找内部应用名
        for (Menu_info menu_info : (List<Menu_info>) (List) Menu_info.getAllsysAppInfo()) {
            // The first entry whose display value equals the name wins, and its internal app name
            // is returned.
            if (sysAppName.equals(menu_info.getValue())) {
                strApp_namedest = menu_info.getAppName();
                break;
            }
        }
        return strApp_namedest;
    }


}
