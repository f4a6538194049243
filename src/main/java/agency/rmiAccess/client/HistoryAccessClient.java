package agency.rmiAccess.client;

import agency.RMIConfig;

import java.rmi.RemoteException;
import java.util.Vector;

import support.interoper.ServiceManager;
import support.interoper.ServiceNotFoundException;

public class HistoryAccessClient {

	/**
	 * Requests the history log of the given file from the history access service.
	 * 
	 * @param fileName
	 * @return
	 */
	public static Vector historyAccess(String fileName){
		// Returns null when the history service cannot be found or the call fails; the error is
		// only printed.
		Vector v=null;
		Object[] obs=new Object[1];
		obs[0]=fileName;
		
		try {
			// Uses the HISTORY host and port from RMIConfig and the key "historyAccess_String".
			v=(Vector)ServiceManager.lookupService(RMIConfig.getHISTORY_ACCESS_SERVER_IP(),RMIConfig.getHISTORY_ACCESS_SERVER_PORT(),"HistoryAccessService").invoke("historyAccess_String",obs);
		} catch (ServiceNotFoundException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return v;
	}
}
