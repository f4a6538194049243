/*
 * RMI remote interface that runs a named operation with a serializable argument and result.
 */
package support.interoper;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface Service extends Remote{
	public Serializable invoke(String operation , Serializable param) throws RemoteException;
}
