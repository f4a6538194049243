package standin;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import support.interoper.Operate;
import support.interoper.ServiceManager;

/**
 * Stand-in for the picture browser, a host program, as far as this code asks it: the RMI service
 * "picbrowser" on the local default registry, whose "getCurrentContext" answers the browser's
 * current context id, node, BOB, context name and OS type, joined by commas, and whose
 * "openPicture" and "openPictureInGc" record the picture asked for and answer true. ServiceManager
 * keeps the first object registered under a name, so every instance shares this state.
 */
public class PictureBrowser implements Operate {

	private static String[] context;

	/** The pictures asked for, as "method [params]" */
	public static final BlockingQueue<String> opened = new LinkedBlockingQueue<String>();

	public PictureBrowser(String... context) {
		PictureBrowser.context = context;
	}

	/** What the browser now shows: context id, node, BOB, context name, OS type */
	public void setContext(String... context) {
		PictureBrowser.context = context;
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
		if (method.startsWith("openPicture")) {
			opened.add(method + " " + Arrays.toString((String[]) data));
			return Boolean.TRUE;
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
