package support.interoper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.Serializable;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import standin.AppManager;
import standin.Child;
import standin.PictureBrowser;
import standin.StandIn;

public class ServiceManagerTest {

	private final BlockingQueue<Serializable> received = new LinkedBlockingQueue<Serializable>();

	@Test
	public void commandLineAndCallsReachARegisteredService() throws Exception {
		if (!ServiceManager.checkRegistry(ServiceManager.getDefaultPort())) {
			assertTrue(ServiceManager.createRegistry());
		}
		assertTrue(ServiceManager.registerService("echo", new Operate() {
			public Serializable invoke(String method, Serializable data) {
				String call = method + " " + (data instanceof String[] ? Arrays.toString((String[]) data) : data);
				received.add(call);
				return call;
			}
		}));
		assertTrue(Arrays.asList(ServiceManager.getAllServiceNames()).containsAll(Arrays.asList("flag", "MessageService", "echo")));

		ServiceManager.main(new String[] { "echo", "basic", "x", "y" });
		assertEquals("basic [x, y]", received.poll());
		ServiceManager.main(new String[] { "-s", "echoApp", "echo", "5", "m", "z" });
		assertEquals("m [z]", received.poll());
		assertEquals("basic hi", ServiceManager.invoke("127.0.0.1", ServiceManager.getDefaultPort(), "echo", "basic", "hi"));

		assertTrue(ServiceManager.unregisterService("echo"));
		try {
			ServiceManager.invoke("echo", "basic", "hi");
			fail();
		} catch (ServiceNotFoundException e) {
		}
	}

	@Test
	public void messagesReachTheListenersOfTheirType() throws Exception {
		if (!ServiceManager.checkRegistry(ServiceManager.getDefaultPort())) {
			assertTrue(ServiceManager.createRegistry());
		}
		int id = ServiceManager.addMessageListener(new RemoteMessageListener() {
			public void remoteMessageReceived(Serializable message) {
				received.add(message);
			}
		}, "t1");
		assertTrue(id > 0);
		assertTrue(ServiceManager.sendMessage("t2", "other"));
		assertTrue(ServiceManager.sendMessage("t1", "payload"));
		assertEquals("payload", received.poll(5, TimeUnit.SECONDS));
		assertTrue(ServiceManager.removeMessageListener(id));
		ServiceManager.sendMessage("t1", "late");
		assertNull(received.poll(1, TimeUnit.SECONDS));
	}

	@Test
	public void applicationManagerGetsStartExitLaunchAndOpen() throws Exception {
		AppManager manager = StandIn.start().appManager;
		ServiceManager.sendMessageToAppManageService("loadApp", "picbrowser", new String[] { "p1" });
		assertEquals("[loadApp#PictureBrowser#p1]", next(manager, 1));
		ServiceManager.exitAppManageService();
		assertEquals("[EXIT, exit]", next(manager, 2));
		ServiceManager.startAppManageService();
		assertEquals("[launch 应用程序管理 []]", next(manager, 1));
		ServiceManager.restartAppManageService();
		assertEquals("[EXIT, exit, launch 应用程序管理 []]", next(manager, 3));
		// the -s form launches the application of a service that is not there, calls it once it is up, and ends
		Child child = new Child(Child.home("SOLO"), "support.interoper.ServiceManager", "-s", "curveviewer", "curveviewer", "60", "openCurve", "t");
		try {
			assertEquals("[curveviewer openCurve [t], launch curveviewer []]", next(manager, 2));
			child.expect("curveviewer openCurve [t]");
			assertTrue(child.ends(5000));
		} finally {
			child.kill();
		}
	}

	@Test
	public void aPictureOpensInTheBrowser() throws Exception {
		StandIn.start();
		// the command line prints the browser's current context, from the stand-in's data
		Child child = new Child(Child.home("SOLO"), "support.interoper.ServiceManager", "picbrowser", "getCurrentContext");
		child.expect("realtime,node1,scada,realtime,scada");
		assertTrue(child.ends(5000));
		assertTrue(ServiceManager.openPicture(2, "uri", "p1", "0", true, null, "a=1"));
		assertEquals("openPictureInGc [2, uri, p1, 0, true, null, a=1]", PictureBrowser.opened.poll());
	}

	@Test
	public void anApplicationThatRegistersBeforeTheWaitEndsIt() throws Exception {
		if (!ServiceManager.checkRegistry(ServiceManager.getDefaultPort())) {
			assertTrue(ServiceManager.createRegistry());
		}
		Registry registry = LocateRegistry.getRegistry(ServiceManager.getDefaultPort());
		Service console = Arrays.asList(registry.list()).contains("mmiconsole") ? (Service) registry.lookup("mmiconsole") : null;
		// a console whose application is up, and has said so, before the launch returns
		registry.rebind("mmiconsole", new ServiceImpl(new Operate() {
			public Serializable invoke(String method, Serializable data) {
				ServiceManager.registerService("quick", new Operate() {
					public Serializable invoke(String method, Serializable data) {
						return "up";
					}
				});
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
				return Boolean.TRUE;
			}
		}));
		try {
			long start = System.currentTimeMillis();
			assertEquals("up", ServiceManager.invoke("quickApp", "quick", "basic", null, 10));
			assertTrue(System.currentTimeMillis() - start < 5000);
		} finally {
			if (console != null) registry.rebind("mmiconsole", console);
		}
	}

	/** The next n things the application manager was asked, sorted */
	private static String next(AppManager manager, int n) throws InterruptedException {
		String[] next = new String[n];
		for (int i = 0; i < n; i++) {
			next[i] = manager.received.poll(5, TimeUnit.SECONDS);
		}
		Arrays.sort(next);
		return Arrays.toString(next);
	}
}
