package agency;

/**
 * port.properties中的一行：service---port---ip---timeout[---socketInfoClass]
 */
public class PortInfo {

	private String serviceName;

	private int port;

	private String IP;

	private int timeOut;

	private String socketInfoClassName;

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getIP() {
		return IP;
	}

	public void setIP(String ip) {
		IP = ip;
	}

	public int getTimeOut() {
		return timeOut;
	}

	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}

	public String getSocketInfoClassName() {
		return socketInfoClassName;
	}

	public void setSocketInfoClassName(String socketInfoClassName) {
		this.socketInfoClassName = socketInfoClassName;
	}
}
