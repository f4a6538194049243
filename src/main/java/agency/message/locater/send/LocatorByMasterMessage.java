/*
 * Builds the locate request with code 3: the code, the service name with a declared length of 40,
 * and the system and application ids. Per the field comment that is 4+40+4+4 = 52 bytes, the same
 * as the first four units of the code-7 request without server name and net mask.
 */
package agency.message.locater.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class LocatorByMasterMessage extends SimpleMessage {

	/**
	 * send message:
	 * code=4bytes
	 * serviceName=40
	 * sys=4
	 * app=4
	 */
	private int code = 3;
	private String serviceName = null;
	/**
	 * Both ids default to -1 and are sent as -1 unless set before convertData.
	 */
	private int sysID =-1;
	private int appID = -1;
	
	public Vector convertData() {
		//code + serviceName + sysid + appid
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

}
