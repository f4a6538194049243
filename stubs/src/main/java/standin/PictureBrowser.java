package standin;

import java.io.Serializable;
import java.rmi.RemoteException;

import support.interoper.Operate;
import support.interoper.ServiceManager;

/**
 * Stand-in for the picture browser, a host program, as far as this code asks it: the RMI service
 * "picbrowser" on the local default registry, whose "getCurrentContext" answers the browser's
 * current context id, node, BOB, context name and OS type, joined by commas.
 */
public class PictureBrowser implements Operate {

	private String[] context;

	public PictureBrowser(String... context) {
		this.context = context;
	}

	/** What the browser now shows: context id, node, BOB, context name, OS type */
	public void setContext(String... context) {
		this.context = context;
	}

	/** Registers "picbrowser", creating the local default registry unless there is one. */
	public void start() throws RemoteException {
		registry();
		ServiceManager.registerService("picbrowser", this);
	}

	public Serializable invoke(String method, Serializable data) {
		if ("getCurrentContext".equals(method)) {
			return String.join(",", context);
		}
		return null;
	}

	/** Creates the local default registry (ServiceManager.createRegistry) unless there is one. */
	static void registry() throws RemoteException {
		if (!ServiceManager.checkRegistry(ServiceManager.getDefaultPort())) {
			ServiceManager.createRegistry();
		}
	}
}
