package agency.message.locater;

/**
 * 定位结果：服务所在的IP和端口。
 */
public class LocatorResult {

	private boolean success;

	private String serverName;

	private String IP;

	private int port;

	/** 定位所用的域（division）号 */
	private int division;

	private String errDescr;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getIP() {
		return IP;
	}

	public void setIP(String ip) {
		IP = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setDivision(int division) {
		this.division = division;
	}

	public void setErrDescr(String errDescr) {
		this.errDescr = errDescr;
	}

	/**
	 * 定位刷新线程只在结果变化时替换缓存，故按成功标志、IP和端口比较。
	 */
	public boolean equals(Object o) {
		if (!(o instanceof LocatorResult)) {
			return false;
		}
		LocatorResult r = (LocatorResult) o;
		return success == r.success && port == r.port && (IP == null ? r.IP == null : IP.equals(r.IP));
	}

	public int hashCode() {
		return (IP == null ? 0 : IP.hashCode()) * 31 + port;
	}

	public String toString() {
		return success ? IP + ":" + port : "定位失败:" + errDescr;
	}
}
