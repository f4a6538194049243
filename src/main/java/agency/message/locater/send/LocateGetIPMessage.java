/*
 * Builds the request that asks for a server's IP: a type-4 unit carrying code 4, then the server
 * name with a declared length of 40. The order in which the units are added is the wire order.
 */
package agency.message.locater.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class LocateGetIPMessage extends SimpleMessage {

	/**
	 * Fixed at 4 with no setter, so every instance sends the same request code.
	 */
	private int code = 4;
	private String serverName=null;
	
	@Override
	public Vector convertData() {
		//first code then server name
		Vector ret = new Vector();
		
		//code 32bits
		DataUnit codeUnit = new DataUnit((short) 4, code);
		ret.add(codeUnit);
		
		//serverName = 40bytes
		DataUnit serverNameUnit = new DataUnit(serverName);
		serverNameUnit.setDataLength(40);
		ret.add(serverNameUnit);
		
		return ret;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	
}
