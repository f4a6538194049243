/*
 * Builds a request whose payload is a domain tag followed by a slash-separated path of system
 * name, application name and service bus name, with each piece as one DataUnit. The fields are set
 * through the setters before convertData is called.
 */
package agency.message.base.servicebus;

import agency.message.base.DataUnit;
import agency.message.base.MessageToSend;

import java.util.Vector;

public class DomainTagMessage implements MessageToSend {
	/** 域标志 */
	private String domainTag;

	/** 服务总线名称 */
	private String serviceBusName;
	private String sysName;
	private String appName;

	/**
	 * Always yields seven units in fixed order. For example, tag "T", system "s", application "a"
	 * and bus "b" give T, "/", s, "/", a, "/", b; a field left unset is still passed to its
	 * DataUnit.
	 */
	public Vector<DataUnit> convertData() {
		Vector vector = new Vector();

		vector.add(new DataUnit(domainTag));

		vector.add(new DataUnit("/"));
		vector.add(new DataUnit(this.sysName));
		vector.add(new DataUnit("/"));
		vector.add(new DataUnit(this.appName));
		vector.add(new DataUnit("/"));
		vector.add(new DataUnit(serviceBusName));

		return vector;
	}

	public String getDomainTag() {
		return domainTag;
	}

	public void setDomainTag(String domainTag) {
		this.domainTag = domainTag;
	}

	public String getServiceBusName() {
		return serviceBusName;
	}

	public void setServiceBusName(String serviceBusName) {
		this.serviceBusName = serviceBusName;
	}

	public String getSysName() {
		return this.sysName;
	}

	public void setSysName(String sysName) {
		this.sysName = sysName;
	}

	public String getAppName() {
		return this.appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}
}
