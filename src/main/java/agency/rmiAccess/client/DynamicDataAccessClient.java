/*
 * Client calls to DynamicDataAccessService, looked up on each call at the dynamic access host and
 * port from RMIConfig. Every method wraps its arguments in an Object array, invokes the remote
 * method named by its Java name plus parameter types, and casts or unboxes the reply. Lookup and
 * remote failures are printed, and the method falls back to a default. That default is false for
 * the boolean calls, -1 for allocCallID, an empty string for the two name queries, and nothing for
 * the void ones. The refresher calls send plain values rather than the MMIRefresher object itself.
 */
package agency.rmiAccess.client;

import agency.MMIRefresher;
import agency.RMIConfig;

import java.io.IOException;
import java.net.Socket;
import java.rmi.RemoteException;
import java.util.Vector;

import support.interoper.ServiceManager;
import support.interoper.ServiceNotFoundException;

public class DynamicDataAccessClient {

	/**
	 * (Client)
	 * 
	 * @param rowField
	 * @param params
	 * @param txnString
	 * @param refresher
	 */
	public static void restartBOBRefresher(Vector rowField, Vector params, String txnString, MMIRefresher refresher){
		Object [] objs=new Object[4];
		objs[0]=rowField;
		objs[1]=params;
		objs[2]=txnString;
		// The refresher stays on the client (it is not serializable); the server restarts with none.
		objs[3]=null;
		try {
			// No value is returned, so a failure here shows only in the printed stack trace.
			ServiceManager.lookupService(RMIConfig.getDYNAMIC_ACCESS_SERVER_IP(),RMIConfig.getDYNAMIC_ACCESS_PORT(),"DynamicDataAccessService").invoke("restartBOBRefresher_Vector_Vector_String_MMIRefresher",objs);
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * (Client)
	 * 
	 * @param rowField
	 * @param params
	 * @param txnString
	 * @param refresher
	 */
	public static boolean requestAndRegisterBOBRefresher(Vector rowField, Vector params, String txnString, MMIRefresher refresher){
		boolean successful=false;
		Object [] objs=new Object[5];
		objs[0]=rowField;
		objs[1]=params;
		objs[2]=txnString;
		// The server receives this client's default server IP and the refresher's call ID as text;
		// for example, ID 7 is sent as "7". A null refresher throws NullPointerException before
		// any remote call is made.
		objs[3]=RMIConfig.getDEFAULT_SERVER_IP();
		objs[4]=refresher.getCallID()+"";
		try {
			// Only the two caught exceptions fall back to false. A null reply throws
			// NullPointerException from booleanValue to the caller, and the same holds for the
			// other Boolean and Integer calls except isAlive.
			successful=((Boolean)ServiceManager.lookupService(RMIConfig.getDYNAMIC_ACCESS_SERVER_IP(),RMIConfig.getDYNAMIC_ACCESS_PORT(),"DynamicDataAccessService").invoke("requestAndRegisterBOBRefresher_Vector_Vector_String_MMIRefresher",objs)).booleanValue();
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return successful;
	}
	
	/**
	 * (Client)
	 * 
	 * @param params
	 * @param txnString
	 * @return
	 */
	public static boolean clearAndDeregisterBOBRefresher(Vector params, String txnString){
		boolean successful=false;
		Object [] objs=new Object[3];
		objs[0]=params;
		objs[1]=txnString;
		try {
			successful=((Boolean)ServiceManager.lookupService(RMIConfig.getDYNAMIC_ACCESS_SERVER_IP(),RMIConfig.getDYNAMIC_ACCESS_PORT(),"DynamicDataAccessService").invoke("clearAndDeregisterBOBRefresher_Vector_String",objs)).booleanValue();
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return successful;
	}
	
	/**
	 * (Client)
	 * 
	 * @param params
	 * @param txnString
	 * @return
	 */
	public static String getServerAddress(Vector params,String txnString){
		// Starts empty so a failed lookup returns an empty string rather than null; a null reply
		// still yields null.
		String ip=new String();
		Object[] objs=new Object[2]; 
		objs[0]=params;
		objs[1]=txnString;
		try {
			ip=(String)ServiceManager.lookupService(RMIConfig.getDYNAMIC_ACCESS_SERVER_IP(),RMIConfig.getDYNAMIC_ACCESS_PORT(),"DynamicDataAccessService").invoke("getServerAddress_Vector_String",objs);
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ip;
	}
	
	
	/**
	 * (Client)
	 * 
	 * @param params
	 * @param txnString
	 * @return
	 */
	public static String getServerNodeName(Vector params,String txnString){
		// Same defaults as getServerAddress.
		String serverNodeName=new String();
		Object[] objs=new Object[2]; 
		objs[0]=params;
		objs[1]=txnString;
		try {
			serverNodeName=(String)ServiceManager.lookupService(RMIConfig.getDYNAMIC_ACCESS_SERVER_IP(),RMIConfig.getDYNAMIC_ACCESS_PORT(),"DynamicDataAccessService").invoke("getServerNodeName_Vector_String",objs);
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return serverNodeName;
	}
	
	
	/**
	 * asks the dynamic access service to close the given socket
	 * 
	 * @param socket
	 * @throws IOException 
	 */
	public synchronized static void closeServer(Socket socket) throws IOException {
		// Synchronized on the class, so concurrent closeServer calls in this JVM reach the service
		// one at a time.
		Object[] objs=new Object[2];
		objs[0]=socket;
		try {
			ServiceManager.lookupService(RMIConfig.getDYNAMIC_ACCESS_SERVER_IP(),RMIConfig.getDYNAMIC_ACCESS_PORT(),"DynamicDataAccessService").invoke("closeServer_Socket",objs);
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public static int allocCallID(){
		// Stays -1 when the lookup or call fails.
		int id=-1;
		Object[] objs=new Object[1];
		try {
			id=((Integer)ServiceManager.lookupService(RMIConfig.getDYNAMIC_ACCESS_SERVER_IP(),RMIConfig.getDYNAMIC_ACCESS_PORT(),"DynamicDataAccessService").invoke("allocCallID",objs)).intValue();
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return id;
	}
	
	public static boolean pauseBOBRefresher(Vector params, String txnString){
		// A failed call and a false reply both give false, so callers cannot tell them apart.
		boolean pauseOK=false;
		Object[] objs=new Object[3];
		objs[0]=params;
		objs[1]=txnString;
		try {
			pauseOK=((Boolean)ServiceManager.lookupService(RMIConfig.getDYNAMIC_ACCESS_SERVER_IP(),RMIConfig.getDYNAMIC_ACCESS_PORT(),"DynamicDataAccessService").invoke("pauseBOBRefresher_Vector_String",objs)).booleanValue();
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return pauseOK;
	}
	
	public static boolean resumeBOBRefresher(Vector params, String txnString){
		// As with pause, false covers both a failed call and a false reply.
		boolean resumeOK=false;
		Object[] objs=new Object[3];
		objs[0]=params;
		objs[1]=txnString;
		try {
			resumeOK=((Boolean)ServiceManager.lookupService(RMIConfig.getDYNAMIC_ACCESS_SERVER_IP(),RMIConfig.getDYNAMIC_ACCESS_PORT(),"DynamicDataAccessService").invoke("resumeBOBRefresher_Vector_String",objs)).booleanValue();
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return resumeOK;
	}
	
	public static boolean isAlive(){
		boolean alive=false;
		try {
			// Invoked with a null argument array. Any failure, including a null or non-Boolean
			// reply, is caught below and leaves alive false.
			alive=((Boolean)ServiceManager.lookupService(RMIConfig.getDYNAMIC_ACCESS_SERVER_IP(),RMIConfig.getDYNAMIC_ACCESS_PORT(),"DynamicDataAccessService").invoke("isAlive",null)).booleanValue();
			if(alive){
				alive=true;
			}
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return alive;
	}
	
}
