package pictureeditor.browser.control;

/**
 * 画面订阅实时数据的请求信息：所属域、态、应用、画面名、命令、流水号与刷新周期。
 */
public class MMIInformation {

	private String domain;

	private String sysName;

	private String appName;

	private String picName;

	/** 1 订阅，4 注销 */
	private byte command;

	private long callID;

	/** 数据刷新周期（秒） */
	private int flushCycle;

	public MMIInformation(String domain, String sysName, String appName, String picName, int flushCycle) {
		this.domain = domain;
		this.sysName = sysName;
		this.appName = appName;
		this.picName = picName;
		this.flushCycle = flushCycle;
	}

	public String getDomain() {
		return domain;
	}

	public String getSysName() {
		return sysName;
	}

	public void setSysName(String sysName) {
		this.sysName = sysName;
	}

	public String getAppName() {
		return appName;
	}

	public String getPicName() {
		return picName;
	}

	public byte getCommand() {
		return command;
	}

	public void setCommand(byte command) {
		this.command = command;
	}

	public long getCallID() {
		return callID;
	}

	public void setCallID(long callID) {
		this.callID = callID;
	}

	public int getFlushCycle() {
		return flushCycle;
	}

	@Override
	public String toString() {
		return "命令:" + command + " 域:" + domain + " 态:" + sysName + " 应用:" + appName + " 画面:" + picName
				+ " 流水号:" + callID + " 刷新周期:" + flushCycle;
	}
}
