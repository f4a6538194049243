/*
 * Exports an RMI object whose invoke calls pass straight to the Operate given at construction.
 */
package support.interoper;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class ServiceImpl extends UnicastRemoteObject implements Service{
	
	private Operate operate = null; 
	
	/**
	 * The implicit UnicastRemoteObject constructor exports this object, which is why this can
	 * throw RemoteException.
	 */
	public ServiceImpl(Operate operate) throws RemoteException {
		this.operate = operate;
	}

	@Override
	public Serializable invoke(String operation, Serializable d1) throws RemoteException {
		return operate.invoke(operation, d1);
	}

}
