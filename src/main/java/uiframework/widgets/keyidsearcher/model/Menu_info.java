package uiframework.widgets.keyidsearcher.model;

import java.util.ArrayList;
import java.util.List;

import context.App;
import context.AppFamily;
import agency.message.base.DomainManager;

/**
 * 系统应用信息：显示值（应用描述）与内部应用名的对应，来自conf/app_define.sys。
 */
public class Menu_info {

	private String value;

	private String appName;

	private Menu_info(String value, String appName) {
		this.value = value;
		this.appName = appName;
	}

	public static List getAllsysAppInfo() {
		List<Menu_info> list = new ArrayList<Menu_info>();
		for (AppFamily af : AppFamily.getAllAppFamilys(DomainManager.getLocalDomain())) {
			for (App app : af.getApps()) {
				list.add(new Menu_info(app.getAppDescr(), app.getAppName()));
			}
		}
		return list;
	}

	public String getValue() {
		return value;
	}

	public String getAppName() {
		return appName;
	}
}
