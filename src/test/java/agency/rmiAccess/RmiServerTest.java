package agency.rmiAccess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import agency.FileAccess;
import agency.RandomDataAccess;
import agency.RMIConfig;
import agency.RecordingRefresher;
import agency.message.base.DataUnit;
import agency.message.midhs.MidhsData;
import agency.message.midhs.MidhsService;
import agency.rmiAccess.client.DynamicDataAccessClient;
import agency.rmiAccess.client.HistoryAccessClient;
import agency.rmiAccess.client.RDBDataAccessClient;
import agency.rmiAccess.client.RandomDataAccessClient;
import standin.Child;
import standin.StandIn;
import support.interoper.RemoteMessageListener;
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
		final BlockingQueue<Serializable> registered = new LinkedBlockingQueue<Serializable>();
		int id = ServiceManager.addMessageListener(new RemoteMessageListener() {
			public void remoteMessageReceived(Serializable name) {
				registered.add(name);
			}
		}, "serviceRegistered");
		Child flash = new Child(Child.home("SERVER"), "agency.rmiAccess.ServerTest", "type:flash");
		try {
			// the ports of rmiconfig.flash.properties
			await(21015, "DynamicDataAccessService");
			assertEquals("[DynamicDataAccessService, flag]", names(21015));
			assertFalse(ServiceManager.checkRegistry(21011));
			// a bind on a port of its own is no launched application's service: nobody is told
			assertNull(registered.poll(1, TimeUnit.SECONDS));
		} finally {
			flash.kill();
			ServiceManager.removeMessageListener(id);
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

	@Test
	public void historySqlAndRecordCallsGoThroughTheServer() throws Exception {
		MidhsData p = new MidhsData();
		p.setXValue(4000L);
		p.setYValue(4.5f);
		MidhsService.updateCurveData("local", "realtime", "rmi", 3L, new Vector<MidhsData>(Arrays.asList(p)));
		assertEquals("[[4000, 4.5, 0]]", String.valueOf(HistoryAccessClient.historyAccess("select$^#$rmi$^#$3$^#$0$^#$9000")));

		Vector rows = RDBDataAccessClient.RDBCommand("select templet_name from hisdb.alarm.alarm_login_index where table_name = 'yx_soe_2013_11'", "hisdb", null);
		assertEquals("yx_model", ((DataUnit) ((Vector) rows.get(0)).get(0)).getStringData());

		assertEquals("[[2号开关, 1]]", RandomDataAccessClient.oodbRead("local,realtime,public,null", "breaker", 1, 1,
				new Vector(Arrays.asList("name")), null, null).toString());
		assertEquals("a,b,c", RandomDataAccessClient.oodbCreateId("a", "b", "c", null));
	}

	/** this JVM's home says SOLO; each class read it into this flag at class load */
	private static void rmiClient(Class<?> type, boolean on) throws Exception {
		Field flag = type.getDeclaredField("isRMIClient");
		flag.setAccessible(true);
		flag.set(null, on);
	}

	@Test
	public void fileCallsTakeTheServer() throws Exception {
		rmiClient(FileAccess.class, true);
		try {
			assertTrue(FileAccess.SOCKET_CreateSet(null, "rmi", "station", null));
			assertTrue(FileAccess.SOCKET_CreateSubSet(null, "rmi", "north", "rw", null));
			assertTrue(FileAccess.SOCKET_saveAs(null, "rmi", "north", "r.epp", "stR", "r".getBytes(), null));
			assertEquals("stR", FileAccess.SOCKET_get_station_name(null, "r.epp", null));
			assertEquals("[[r.epp, rmi, stR]]", FileAccess.SOCKET_DisplayStName(null, "rmi", "mac", null).toString());
			assertEquals("[r.epp]", FileAccess.SOCKET_getAllSetNames(null, "x", null).get("rmi").toString());
			assertEquals(1, FileAccess.SOCKET_SoeHisCommand(null, "1709280000", "1709290000", 1, 5, null).size());
			FileAccess.SOCKET_writeFile(null, new Vector(Arrays.asList("written", "once")), null);
			// sent by the server alone, not a second time past the RMI call; read back through it
			Vector lines = new Vector();
			FileAccess.SOCKET_readFile(null, lines, null);
			assertEquals(Arrays.asList("written once "), lines);
		} finally {
			rmiClient(FileAccess.class, false);
		}
	}

	@Test
	public void aSchemaIsReadByTheServerAlone() throws Exception {
		rmiClient(RandomDataAccess.class, true);
		try {
			// the server reads and keeps it; past the RMI call nothing is read on this side
			assertNull(RandomDataAccess.oodbGetSchema("local", "realtime", "planvalue", null).get(0));
		} finally {
			rmiClient(RandomDataAccess.class, false);
		}
	}

	@Test
	public void picturesAndImagesComeIntoTheClientsFolder() throws Exception {
		String dir = System.getProperty("user.home") + "/rmi/";
		new File(dir).mkdirs();
		byte[] content = "<pic name=\"rmi\"/>".getBytes();
		rmiClient(FileAccess.class, true);
		try {
			assertTrue(FileAccess.SOCKET_saveAs(null, "rmiset", "none", "rmi.g", "stR", content, null));
			// without the 7-byte end mark
			FileAccess.SOCKET_readFile(null, "rmiset", "rmi.g", dir, "read.g", null);
			assertArrayEquals(content, Files.readAllBytes(new File(dir, "read.g").toPath()));
			File got = (File) FileAccess.SOCKET_DOWNLOAD_PIC(null, "guodiao scada", "rmi.g", "rmiset", "node1", null, dir, "down.g").get(0);
			assertArrayEquals(content, Files.readAllBytes(got.toPath()));
			assertEquals(Long.parseLong(FileAccess.SOCKET_get_file_time("rmiset", "rmi.g", null)) * 1000, got.lastModified());
			FileAccess.SOCKET_getImages(null, null, dir, null);
			assertArrayEquals(FileAccess.SOCKET_openImage(null, "grid.svg", null), Files.readAllBytes(new File(dir, "grid.svg").toPath()));
		} finally {
			rmiClient(FileAccess.class, false);
		}
	}
}
