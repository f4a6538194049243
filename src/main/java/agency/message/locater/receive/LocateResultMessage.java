/*
 * Decodes a locator reply from a stream into one LocatorResult wrapped in a Vector. readData first
 * reads a type-4 code unit. When that code equals SUCESS, it reads a server name of length 40, an
 * IP of length 16 and a type-4 port. Otherwise it reads a type-4 length followed by an error
 * description of that many bytes. Each decoded value goes into this object's fields through the
 * setters and is also copied into the LocatorResult, so the getters reflect the last reply read.
 */
package agency.message.locater.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;
import agency.message.locater.LocatorResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class LocateResultMessage implements MessageToReceive {

	
	/**
	 * Only this code value selects the server, IP and port layout; any other value, including the
	 * default 0, is read as an error reply.
	 */
	public static final int SUCESS = 1;
	
	private int code = 0;
	private String serverName=null;
	private String IP = null;
	private int port = -1;
	private String errDescr = null;
	
	
	/**
	 * The local DataUnit variables share names with the fields, so the branch test must use
	 * this.code, which setCode fills from the first unit just before the test.
	 */
	public Object readData(InputStream in, int length) throws IOException,
			DataFaultException {

		Vector ret = new Vector();
		
		LocatorResult lResult = new LocatorResult();
		
		BufferTool tool = new BufferTool(in);

		DataUnit code = new DataUnit((short) 4,(long) -1);
		
		tool.read(code);
		
		setCode((int)code.getLongData());
		
		if(this.code == SUCESS){
			lResult.setSuccess(true);
			
			DataUnit serverName = new DataUnit((short) 1, (long)-1);
			serverName.setDataLength(40);
			tool.read(serverName);
			setServerName(serverName.getStringData());
			lResult.setServerName(getServerName());
			
			DataUnit IP = new DataUnit((short) 1, (long)-1);
			IP.setDataLength(16);
			tool.read(IP);
			setIP(IP.getStringData());
			lResult.setIP(getIP());
			
			DataUnit port = new DataUnit((short) 4, (long)-1);
			tool.read(port);
			setPort((int)port.getLongData());
			lResult.setPort(getPort());
			
		}else{
			lResult.setSuccess(false);
			
			
			DataUnit errDLength = new DataUnit((short) 4, (long)-1);
			tool.read(errDLength);
			long rawLength = errDLength.getLongData();
			// Rejects a negative length, and also one larger than the length argument when that
			// argument is non-negative; for example, length 100 with rawLength 120 throws, while
			// length -1 skips the upper bound.
			if (rawLength < 0 || (length >= 0 && rawLength > length)) {
				throw new IOException("invalid error description length: " + rawLength);
			}
			// When length is non-negative, the check keeps rawLength within an int, so this cast
			// keeps its value.
			int dLength = (int)rawLength;
			
			DataUnit errDescr = new DataUnit((short) 1, (long)-1);
			errDescr.setDataLength(dLength);
			tool.read(errDescr);
			setErrDescr(errDescr.getStringData());
			lResult.setErrDescr(getErrDescr());
		}
		
		// Whichever branch ran, the returned Vector holds exactly one LocatorResult.
		ret.add(lResult);
		
		return ret;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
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

	public String getErrDescr() {
		return errDescr;
	}

	public void setErrDescr(String errDescr) {
		this.errDescr = errDescr;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

}
