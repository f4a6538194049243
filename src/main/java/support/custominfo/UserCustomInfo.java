/*
 * Holds one user's startup settings read from user_custom by UserCustomInfoSet: user name, overall
 * run mode, program number and graph name.
 */
package support.custominfo;

/**
 * The int fields start at -1 and the String fields at null until set.
 */
public class UserCustomInfo extends Info {
	/**
	 * 用户名 
	 */
	private String user_name = null;
	/**
	 * 软件整体运行模式 
	 */
	private int context = -1;
	/**
	 * 程序编号
	 */
	private int app_id = -1;
	
	
	/**
	 * 图形名称 
	 */
	private String graph_name = null;

	public static String getInfoName(){
			return "UserCustomInfo";
	}

	public int getApp_id() {
		return app_id;
	}

	public void setApp_id(int app_id) {
		this.app_id = app_id;
	}

	public int getContext() {
		return context;
	}

	public void setContext(int context) {
		this.context = context;
	}


	public String getGraph_name() {
		return graph_name;
	}

	public void setGraph_name(String graph_name) {
		this.graph_name = graph_name;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}


}
