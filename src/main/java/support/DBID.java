package support;

/**
 * 实时库标识：域、态（系统）、应用和服务器名，由"domain,context,app,server"分解而来。
 */
public class DBID {

	private String domain;

	private String sysName;

	private String appName;

	private String serverName;

	public DBID(String domain, String sysName, String appName, String serverName) {
		this.domain = domain;
		this.sysName = sysName;
		this.appName = appName;
		this.serverName = serverName;
	}

	public String getDomain() {
		return domain;
	}

	public String getSysName() {
		return sysName;
	}

	public String getAppName() {
		return appName;
	}

	public String getServerName() {
		return serverName;
	}
}
