/*
 * Loads application families and their applications from conf/app_define.sys and answers lookups
 * by application name or ID. The list is built once by init, on the first call to the synchronized
 * getAllAppFamilys, and every static lookup walks it family by family. The domain argument does
 * not affect which file is read, since init always uses the local domain. Each App links back to
 * its family, and the lookups return the shared App objects themselves.
 */
package context;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.DomainManager;

import java.util.ArrayList;
import java.util.Iterator;

import support.SystemConfig;
import support.iniDocment.IniProperties;

public class AppFamily {

	/**
	 * Stays null until init runs, and is never reset here once set, so a read that fails partway
	 * leaves a partial list that later calls reuse.
	 */
	private static ArrayList<AppFamily> allAppFamilys = null;

	/**
	 * 应用族名称，比如:DEV
	 */
	private String appFamilyName;
	/**
	 * 应用族ID，比如:1
	 */
	private int appFamilyID;

	/**
	 * 是否在图模中显示：0：不显示；1：显示
	 */
	private int switch_in_graph;
	/**
	 * 是否在搜索中显示：0：不显示；1：显示
	 */
	private int switch_in_search;

	/**
	 * 此应用族的应用总数
	 */
	private int app_num;

	/**
	 * 此应用族的所有应用
	 */
	private ArrayList<App> apps = new ArrayList<App>();

	/**
	 * Lazy load under the class lock, so concurrent first calls run init only once.
	 */
	public static synchronized ArrayList<AppFamily> getAllAppFamilys(String domain) {
		if (allAppFamilys == null) {
			init();
		}
		return allAppFamilys;
	}

	public static App getApp(String domain, String appName) {
		Iterator it1 = getAllAppFamilys(domain).iterator();
		while (it1.hasNext()) {
			AppFamily af = (AppFamily) it1.next();
			ArrayList<App> apps = af.getApps();
			for(App app: apps) {
				// Stored names are lower-cased by init, so the match ignores case; the first match
				// across families wins.
				if (app.getAppName().equalsIgnoreCase(appName)) {
					return app;
				}
			}
		}
		return null;

	}

	public static App getApp(String domain, int appId) {
		Iterator it1 = getAllAppFamilys(domain).iterator();
		while (it1.hasNext()) {
			AppFamily af = (AppFamily) it1.next();
			ArrayList<App> apps = af.getApps();
			for(App app: apps) {
				if (app.getAppID()==appId) {
					return app;
				}
			}
		}
		return null;

	}

	/**
	 * Resolves the application to its family name, then returns that family's ID;
	 * Integer.MAX_VALUE means the application or family was not found.
	 */
	public static int getType(String domain, String appName) {
		int type = Integer.MAX_VALUE;
		String familyAppName = getAppName(domain, appName);
		Iterator it1 = getAllAppFamilys(domain).iterator();
		while (it1.hasNext()) {
			AppFamily af = (AppFamily) it1.next();
			if (af.getAppFamilyName().equalsIgnoreCase(familyAppName)) {
				type = af.getAppFamilyID();
				break;
			}
		}
		return type;
	}

	public static String getAppName(String domain, String appName) {
		String familyAppName = "";
		Iterator it1 = getAllAppFamilys(domain).iterator();
		while (it1.hasNext()) {
			AppFamily af = (AppFamily) it1.next();
			ArrayList<App> apps = af.getApps();
			for(App app: apps) {
				if (app.getAppName().equalsIgnoreCase(appName)) {
					familyAppName = af.getAppFamilyName();
					// This break leaves only the inner loop, so later families are still scanned
					// and the last family holding the name wins.
					break;
				}
			}
		}
		return familyAppName;
	}

	public static void init() {
		allAppFamilys = new ArrayList<AppFamily>();
		try {
			IniProperties props = SystemConfig.getInIConfig(DomainManager.getLocalDomain(), "conf/app_define.sys", false);
			// Keys are numbered from 1, so af_num 2 reads af_no1, af_name1, af_no2 and af_name2.
			int numberOfAppFamily = Integer.parseInt((String) props.getValueBySectionName("app_family", "af_num").get(0));
			for (int i = 1; i < numberOfAppFamily + 1; i++) {
				int appFamilyID = Integer.parseInt((String) props.getValueBySectionName("app_family", "af_no" + i).get(0));
				String appFamilyName = (String) props.getValueBySectionName("app_family", "af_name" + i).get(0);
				AppFamily af = new AppFamily(appFamilyID, appFamilyName);
				// AF_DEV conf/app_define.sys
				int numberOfApp = Integer.parseInt((String) props.getValueBySectionName("AF_" + appFamilyName, "app_num")
						.get(0));
				for (int j = 1; j < numberOfApp + 1; j++) {
					int appID = Integer.parseInt((String) props.getValueBySectionName("AF_" + appFamilyName, "app_no"
							+ j).get(0));
					String appName = ((String) props.getValueBySectionName("AF_" + appFamilyName, "app_name" + j).get(0))
							.toLowerCase();
					String appDescr = (String) props.getValueBySectionName("AF_" + appFamilyName, "app_disp" + j).get(0);
					App app = new App(appID, appName, appDescr);
					app.setAppFamily(af);
					af.addApp(app);
				}
				// A family is added only after all its applications load; an exception inside
				// stops the loop, and families added before it remain in the list.
				allAppFamilys.add(af);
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

	public AppFamily(int appFamilyID, String appFamilyName) {
		super();
		this.appFamilyID = appFamilyID;
		this.appFamilyName = appFamilyName;
	}

	public String getAppFamilyName() {
		return appFamilyName;
	}

	public void setAppFamilyName(String appFamilyName) {
		this.appFamilyName = appFamilyName;
	}

	public int getAppFamilyID() {
		return appFamilyID;
	}

	public void setAppFamilyID(int appFamilyID) {
		this.appFamilyID = appFamilyID;
	}

	/**
	 * switch_in_graph, switch_in_search and app_num are not filled by init and stay 0 unless set
	 * through these setters.
	 */
	public int getSwitch_in_graph() {
		return switch_in_graph;
	}

	public void setSwitch_in_graph(int switch_in_graph) {
		this.switch_in_graph = switch_in_graph;
	}

	public int getSwitch_in_search() {
		return switch_in_search;
	}

	public void setSwitch_in_search(int switch_in_search) {
		this.switch_in_search = switch_in_search;
	}

	public int getApp_num() {
		return app_num;
	}

	public void setApp_num(int app_num) {
		this.app_num = app_num;
	}

	public ArrayList<App> getApps() {
		return apps;
	}

	public void setApps(ArrayList<App> apps) {
		this.apps = apps;
	}

	public void addApp(App app) {
		this.apps.add(app);
	}

	public static void main(String[] args) {
		System.out.print(getAllAppFamilys(DomainManager.getLocalDomain()));
	}
}
