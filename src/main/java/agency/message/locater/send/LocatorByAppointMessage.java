/*
 * Builds the locate request with code 7, adding code, service name, system id, application id,
 * server name and net mask to the Vector in that wire order. Strings get a declared length of 40
 * and the ids are type-4 units, which by the field comments totals 4+40+4+4+40+40 = 132 bytes.
 */
package agency.message.locater.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class LocatorByAppointMessage extends SimpleMessage {

	private int code = 7;
	private String serviceName = null;
	/**
	 * sysID and appID stay -1 unless a setter runs before convertData, and -1 is then sent as is.
	 */
	private int sysID =-1;
	private int appID = -1;
	private String serverName;
	private String netMask;
	
	public Vector convertData() {
		//code + serviceName + sysid + appid + serverName + netMask
		Vector data = new Vector();
		
		//first code
		DataUnit codeUnit = new DataUnit((short) 4, code);
		data.add(codeUnit);
		
		//then serviceName 40 bytes
		DataUnit serviceNameUnit = new DataUnit(serviceName);
		serviceNameUnit.setDataLength(40);
		data.add(serviceNameUnit);
		
		//then sys id:32 bits
		DataUnit sysIDUnit = new DataUnit((short) 4, sysID);
		data.add(sysIDUnit);
		
		//then app id 32 bits
		DataUnit appIDUnit = new DataUnit((short) 4, appID);
		data.add(appIDUnit);
		
		//serverName=40bytes
		if(serverName == null)serverName = "";
		DataUnit serverNameUnit = new DataUnit(serverName);
		serverNameUnit.setDataLength(40);
		data.add(serverNameUnit);
		
		//netMask=40bytes
		if(netMask == null)netMask = "";
		DataUnit netMaskUnit = new DataUnit(netMask);
		netMaskUnit.setDataLength(40);
		data.add(netMaskUnit);
		
			
		return data;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public int getSysID() {
		return sysID;
	}

	public void setSysID(int sysID) {
		this.sysID = sysID;
	}

	public int getAppID() {
		return appID;
	}

	public void setAppID(int appID) {
		this.appID = appID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getNetMask() {
		return netMask;
	}

	public void setNetMask(String netMask) {
		this.netMask = netMask;
	}

}
