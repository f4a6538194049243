/*
 * Forwards commands to a service named CmdAccessClientService, found through ServiceManager
 * without a host or port. Each forwarding method packs its arguments in declaration order into an
 * Object array, boxing returnType as an Integer. It then invokes a remote method named by the Java
 * name plus its parameter types joined by underscores. Lookup and remote failures are printed, not
 * rethrown, so callers see null or nothing.
 */
package agency.rmiAccess.client;

import agency.MidLayerAccessException;

import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.Vector;

import support.interoper.ServiceManager;
import support.interoper.ServiceNotFoundException;

public class CmdAccessClient {

	public static Vector remoteCommand (String objType, String objName,String cmd, int returnType)
		throws MidLayerAccessException{
		Vector retV=null;
		Object [] params=new Object[4];
		params[0]=objType;
		params[1]=objName;
		params[2]=cmd;
		params[3]=new Integer(returnType);
		try {
			// Only the two caught exceptions are absorbed; a reply that is not a Vector throws
			// ClassCastException to the caller.
			retV=(Vector)ServiceManager.lookupService("CmdAccessClientService").invoke("remoteCommand_String_String_String_int",params);
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Null either after a failure or when the service replies null.
		return retV;
	}
    
    public static Vector remoteCommandT(String qStr, String newName, String cmd, int returnType, Vector pStrings)
	throws MidLayerAccessException{
    	
    	Vector retV=null;
		Object [] params=new Object[5];
		params[0]=qStr;
		params[1]=newName;
		params[2]=cmd;
		params[3]=new Integer(returnType);
		params[4]=pStrings;
		try {
			retV=(Vector)ServiceManager.lookupService("CmdAccessClientService").invoke("remoteCommandT_String_String_String_int_Vector",params);
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return retV;
    }
    
    public static InputStream remoteCommand (String objType, String objName,String cmd, String fileName, int returnType)
	throws MidLayerAccessException{
    	// Returns null with no remote call, as does the six-argument remoteCommandT.
    	return null;
    }
    
    public static InputStream remoteCommandT(String qStr, String newName, String cmd, String fileName, int returnType, Vector pStrings)
	throws MidLayerAccessException{
    	return null;
    }
    
    public static Vector remote(String command, String object, String cmd, int returnType, Vector cmdParam)
	throws MidLayerAccessException{
    	
    	Vector retV=null;
		Object [] params=new Object[5];
		params[0]=command;
		params[1]=object;
		params[2]=cmd;
		params[3]=new Integer(returnType);
		params[4]=cmdParam;
		try {
			// Same call shape as remoteCommandT, differing only in the remote method name.
			retV=(Vector)ServiceManager.lookupService("CmdAccessClientService").invoke("remote_String_String_String_int_Vector",params);
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return retV;
    }
    
    public static void send(Vector objInput, String functionName, Vector data_sets)
	throws MidLayerAccessException{
    	
    	Object [] params=new Object[3];
		params[0]=objInput;
		params[1]=functionName;
		params[2]=data_sets;
		try {
			// The reply, if any, is discarded.
			ServiceManager.lookupService("CmdAccessClientService").invoke("send_Vector_String_Vector",params);
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
    }

}
