/*
 * Describes the system's operating contexts (realtime, plan, study and so on) and which
 * applications run in each. The static list is read once from the context_define section of
 * conf/app_define.sys, together with the current system ID from system_define. Each Context then
 * lazily loads its applications from the realtime database table mng_sys_distributing_info,
 * matched to App definitions through AppFamily. Lookups by name or ID go through getAllContexts,
 * and the overloads without a domain use the local domain.
 */
package context;

import agency.MidLayerAccessException;
import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.DataUnit;
import agency.message.base.DomainManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

import support.DataClient;
import support.SystemConfig;
import support.iniDocment.IniProperties;

public class Context implements Serializable {

	public static String REALTIME = "realtime";
	public static String PLAN = "plan";
	public static String STUDY = "study";
	public static String TEST = "test";
	public static String PDR = "pdr";
	public static String DTS = "dts";
	public static String OTS = "ots";

	/**
	 * Null until a load succeeds; init assigns it only after every entry is read, so a failed read
	 * leaves it null and the next call tries again.
	 */
	private static ArrayList<Context> allContexts = null;
	/**
	 * Starts at 0 and is replaced by init; getAppsLocal compares each row's system_id with it.
	 */
	static Integer currentSystemId = 0;

	public static synchronized ArrayList<Context> getAllContexts(String domain) {
		if (allContexts == null) {
			init(domain);
		}
		// While loading keeps failing, callers get an empty list rather than null.
		return allContexts != null ? allContexts : new ArrayList<Context>();
	}

	public static Context getContext(String domain, String contextName) {
		ArrayList<Context> context = getAllContexts(domain);
		for (Context temp : context) {
			// Matches the lower-case names produced by getContextName, such as realtime,
			// case-sensitively.
			if (contextName.equals(temp.getContextName())) {
				return temp;
			}
		}
		return null;
	}

	public static Context getContext(String domain, int contextId) {
		ArrayList<Context> context = getAllContexts(domain);
		for (Context temp : context) {
			if (contextId == temp.getContextId()) {
				return temp;
			}
		}
		return null;
	}
	
	public static ArrayList<Context> getAllContexts() {
		return getAllContexts(DomainManager.getLocalDomain());
	}

	public static Context getContext(String contextName) {
		return getContext(DomainManager.getLocalDomain(),contextName);
	}

	public static Context getContext(int contextId) {
		return getContext(DomainManager.getLocalDomain(),contextId);
	}

	public static void init(String domain) {
		ArrayList<Context> loaded = new ArrayList<Context>();
		try {
			IniProperties props = SystemConfig.getInIConfig(domain,
					"conf/app_define.sys", false);
			// conf/app_define.sys
			int numberContext = Integer.parseInt((String) props
					.getValueBySectionName("context_define", "context_num")
					.get(0));
			for (int i = 1; i < numberContext + 1; i++) {
				int contextNo = Integer.parseInt((String) props
						.getValueBySectionName("context_define",
								"context_no" + i).get(0));
				String contextDescr = (String) props
						.getValueBySectionName("context_define",
								"context_name" + i).get(0);
				// The stored name is derived from the description text, so a description outside
				// the seven known ones gets the name "error context descr".
				Context context = new Context(contextNo, getContextName(contextDescr), contextDescr);
				loaded.add(context);
			}
			allContexts = loaded;
			
			try {
				currentSystemId = Integer.parseInt((String) props
						.getValueBySectionName("system_define",
								"system_id").get(0));
				System.out.println("当前系统ID是："+currentSystemId);
			} catch (Exception e) {
				currentSystemId = 0;
				System.out.println("conf/app_define.sys文件中没有配置[system_define]及system_id，所以默认为0【实时系统】");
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
	}

	/**
	 * Maps each of seven fixed description strings to the matching name constant declared above.
	 */
	public static String getContextName(String contextDescr) {
		if ("实时态".equals(contextDescr)) {
			return "realtime";
		} else if ("规划态".equals(contextDescr)) {
			return "plan";
		} else if ("研究态".equals(contextDescr)) {
			return "study";
		} else if ("测试态".equals(contextDescr)) {
			return "test";
		} else if ("反演态".equals(contextDescr)) {
			return "pdr";
		} else if ("培训态".equals(contextDescr)) {
			return "dts";
		} else if ("操作票".equals(contextDescr)) {
			return "ots";
		}
		return "error context descr";
	}

	public Context(int contextID, String contextName, String contextDescr) {
		super();
		this.contextID = contextID;
		this.contextName = contextName;
		this.contextDescr = contextDescr;
	}

	/** 态类型名称,比如:realtime */
	private String contextName;
	/** 态类型ID比如:0 */
	private int contextID;
	/** 态类型描述，比如:实时态 */
	private String contextDescr;

	public String getContextName() {
		return contextName;
	}

	public void setContextName(String contextName) {
		this.contextName = contextName;
	}

	public int getContextId() {
		return this.contextID;
	}

	public void setContextID(int ContextID) {
		this.contextID = ContextID;
	}

	public String getDescr() {
		return contextDescr;
	}

	public void setDescr(String contextDescr) {
		this.contextDescr = contextDescr;
	}

	public String getNodeName() {
		return null;
	}

	@Override
	public String toString() {
		return getDescr();
	}

	public ArrayList<App> getApps(String domain) {
		// The first result is kept for this instance even when empty, so later calls never query
		// the database again.
		if (apps == null) {
			apps = getAppsLocal(domain);
		}
		return apps;
	}

	public ArrayList<App> getAppsLocal(String domain) {
		ArrayList<App> list = new ArrayList<App>();
		String rtdb = "";
		// The substation domain opens the local realtime database; any other domain is opened by
		// its own name.
		if (domain != null && domain.equals("substation")) {
			rtdb = DataClient.RTDBOpen("local", Context.REALTIME, "public",
					null);
		}else {
			rtdb = DataClient.RTDBOpen(domain, Context.REALTIME, "public",
					null);
		}
		try {
			Vector colName = new Vector();
			colName.add("app_id");
			colName.add("cold_node_16");
			colName.add("system_id");
			// Reads the rows whose context column equals this context's ID. Columns come back in
			// the order requested, so index 0 is app_id, 1 is cold_node_16 and 2 is system_id.
			Vector data = DataClient.RTDBRead(rtdb,
					"mng_sys_distributing_info", colName,"context", getContextId()+"");
			for (int i = 0; i < data.size(); i++) {
				Vector rowData = (Vector) data.get(i);
				// Without a configured system id every row is taken
				if(currentSystemId != null && ((int) (((DataUnit) rowData.get(2))).getLongData() != currentSystemId.intValue())) {
					continue;
				}
				// getApp returns the cached App itself, so this context takes its own copy before
				// the node ID is set on it.
				App app = AppFamily.getApp(domain,(int) (((DataUnit) rowData.get(0)))
						.getLongData());
				if(app != null) {
					app = new App(app.getAppID(), app.getAppName(), app.getAppDescr());
					// The node ID is parsed from the text of the cold_node_16 value; a non-numeric
					// value throws NumberFormatException.
					app.setOccupiedNodeID(Long.parseLong(((DataUnit)rowData.get(1)).toString()));;
					list.add(app);
				}
			}
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
		}
		return list;
	}

	private ArrayList<App> apps;

	public static void main(String[] args) {
		System.out.print(getAllContexts("local"));
	}
}
