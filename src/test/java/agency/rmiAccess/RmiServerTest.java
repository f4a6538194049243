package agency.rmiAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import agency.RMIConfig;
import agency.RecordingRefresher;
import agency.rmiAccess.client.DynamicDataAccessClient;
import standin.Child;
import standin.StandIn;
import support.interoper.ServiceManager;

/**
 * The RMI middle-layer server started as a program, reached from this JVM and from a CLIENT-mode
 * JVM.
 */
public class RmiServerTest {

	private static Child server;

	@BeforeClass
	public static void startServer() throws Exception {
		StandIn.start();
		server = new Child(Child.home("SERVER"), "agency.rmiAccess.ServerTest", "-debugthread", "DEBUG:DEBUG_MMI");
		await(RMIConfig.getHISTORY_ACCESS_SERVER_PORT(), "HistoryAccessService");
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.kill();
	}

	/** Waits up to 20 s until the registry on port lists name. */
	private static void await(int port, String name) throws InterruptedException {
		for (int i = 0; i < 200 && !names(port).contains(name); i++) {
			Thread.sleep(100);
		}
	}

	private static String names(int port) {
		if (!ServiceManager.checkRegistry(port)) {
			return "";
		}
		String[] names = ServiceManager.getAllServiceNames(port);
		Arrays.sort(names);
		return Arrays.toString(names);
	}

	@Test
	public void aSecondJvmReachesEveryService() throws Exception {
		assertEquals("[RandomDataAccessService, flag]", names(RMIConfig.getRANDOM_DATA_ACCESS_PORT()));
		assertEquals("[RDBDataAccessService, flag]", names(RMIConfig.getRDB_DATA_ACCESS_PORT()));
		assertEquals("[FileAccessServer, flag]", names(RMIConfig.getFILE_ACCESS_PORT()));
		assertEquals("[flag]", names(RMIConfig.getEVT_ACCESS_PORT()));
		assertEquals("[DynamicDataAccessService, flag]", names(RMIConfig.getDYNAMIC_ACCESS_PORT()));
		assertEquals("[HistoryAccessService, flag]", names(RMIConfig.getHISTORY_ACCESS_SERVER_PORT()));
		assertTrue(DynamicDataAccessClient.isAlive());
		// -debugthread lists the live threads
		server.expect("   serverdebug   main");
	}

	@Test
	public void flashStartsOnlyTheDynamicService() throws Exception {
		Child flash = new Child(Child.home("SERVER"), "agency.rmiAccess.ServerTest", "type:flash");
		try {
			// the ports of rmiconfig.flash.properties
			await(21015, "DynamicDataAccessService");
			assertEquals("[DynamicDataAccessService, flag]", names(21015));
			assertFalse(ServiceManager.checkRegistry(21011));
		} finally {
			flash.kill();
		}
	}

	@Test
	public void clientPictureGetsTheValuesThroughTheServer() throws Exception {
		Child client = new Child(Child.home("CLIENT"), "agency.RecordingRefresher");
		try {
			client.send("request");
			assertEquals("request true", client.expect("request"));
			assertEquals("refresh " + RecordingRefresher.VALUES, client.expect("refresh"));
			// DEBUG:DEBUG_MMI shows the request on the server
			server.expect("pictureInformation :[1, pic");

			client.send("pause");
			assertEquals("pause true", client.expect("pause"));
			client.quiet("refresh", 2500);
			client.send("restart");
			client.expect("restart");
			assertEquals("refresh " + RecordingRefresher.VALUES, client.expect("refresh"));
			client.send("pause");
			client.expect("pause");
			client.quiet("refresh", 1500);
			client.send("resume");
			assertEquals("resume true", client.expect("resume"));
			assertEquals("refresh " + RecordingRefresher.VALUES, client.expect("refresh"));

			client.send("clear");
			assertEquals("clear true", client.expect("clear"));
		} finally {
			client.kill();
		}
	}
}
