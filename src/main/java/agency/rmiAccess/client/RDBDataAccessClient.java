/*
 * Forwards a database command string with its database type and name to the RDBDataAccessService
 * at the configured server IP and port, and returns the service's Vector reply.
 */
package agency.rmiAccess.client;

import agency.MidLayerAccessException;
import agency.RMIConfig;

import java.rmi.RemoteException;
import java.util.Vector;

import support.interoper.ServiceManager;
import support.interoper.ServiceNotFoundException;

public class RDBDataAccessClient {

    public static Vector RDBCommand(String aPictureInformation, String aDatabaseType, String aDatabaseName) throws MidLayerAccessException
	{
        Vector refreshData = null;
		try
		{
			// Four slots are allocated but only three are filled, so the fourth is sent as null.
			Object[] rdbCommandObject = new Object[4];
			rdbCommandObject[0] = aPictureInformation;
			rdbCommandObject[1] = aDatabaseType;
			rdbCommandObject[2] = aDatabaseName;
			refreshData = (Vector) ServiceManager.lookupService(
					RMIConfig.getRDB_DATA_ACCESS_SERVER_IP(), RMIConfig.getRDB_DATA_ACCESS_PORT(), "RDBDataAccessService")
					.invoke("RDBCommand_String_String_String", rdbCommandObject);
		}
		catch (ServiceNotFoundException snfEx)
		{
			// Lookup and remote failures are only printed, and the method then returns null, so
			// callers see null as the failure signal.
			snfEx.printStackTrace();
		}
		catch (RemoteException rmtEx)
		{
			rmtEx.printStackTrace();
		}

		return refreshData;
	}
}
