package agency.rmiAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import agency.FileAccess;
import agency.RMIConfig;
import standin.StandIn;
import support.interoper.ServiceManager;

/**
 * FileAccess in RMI client mode against FileAccessServer in ServerTest, which runs in a child JVM
 * on a copy of the home with TYPE=SERVER and reaches the stand-in's picture server itself.
 */
public class FileAccessRmiTest {

	private static Process server;

	@BeforeClass
	public static void startServer() throws Exception {
		StandIn.start();
		final Path home = new File(System.getProperty("user.home")).toPath();
		final Path serverHome = new File("target/rmi-server-home").toPath();
		try (Stream<Path> files = Files.walk(home)) {
			for (Iterator<Path> i = files.iterator(); i.hasNext();) {
				Path from = i.next();
				Path to = serverHome.resolve(home.relativize(from).toString());
				if (Files.isDirectory(from)) {
					Files.createDirectories(to);
				} else {
					Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
		Path config = serverHome.resolve("bin/mmiexec/conf/cfgfiles/rmiconfig.properties");
		Files.write(config, new String(Files.readAllBytes(config)).replace("TYPE=SOLO", "TYPE=SERVER").getBytes());
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Duser.home=" + serverHome.toAbsolutePath(),
				"-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), ServerTest.class.getName())
				.redirectErrorStream(true).redirectOutput(serverHome.resolve("server.log").toFile()).start();
		for (int i = 0; ; i++) {
			try {
				ServiceManager.lookupService(RMIConfig.getFILE_ACCESS_SERVER_IP(), RMIConfig.getFILE_ACCESS_PORT(), "FileAccessServer");
				return;
			} catch (Exception e) {
				if (i == 150) {
					throw e;
				}
				Thread.sleep(200);
			}
		}
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.destroy();
		server.waitFor();
	}

	/** this JVM's home says SOLO; FileAccess read it into this flag at class load */
	private static void rmiClient(boolean on) throws Exception {
		Field flag = FileAccess.class.getDeclaredField("isRMIClient");
		flag.setAccessible(true);
		flag.set(null, on);
	}

	@Test
	public void fileCallsTakeTheRmiServer() throws Exception {
		rmiClient(true);
		try {
			assertTrue(FileAccess.SOCKET_CreateSet(null, "rmi", "station", null));
			assertTrue(FileAccess.SOCKET_CreateSubSet(null, "rmi", "north", "rw", null));
			assertTrue(FileAccess.SOCKET_saveAs(null, "rmi", "north", "r.epp", "stR", "r".getBytes(), null));
			assertEquals("stR", FileAccess.SOCKET_get_station_name(null, "r.epp", null));
			assertEquals("[[r.epp, rmi, stR]]", FileAccess.SOCKET_DisplayStName(null, "rmi", "mac", null).toString());
			assertEquals("[r.epp]", FileAccess.SOCKET_getAllSetNames(null, "x", null).get("rmi").toString());
			assertEquals(1, FileAccess.SOCKET_SoeHisCommand(null, "1709280000", "1709290000", 1, 5, null).size());
			FileAccess.SOCKET_writeFile(null, new Vector(Arrays.asList("written", "once")), null);
		} finally {
			rmiClient(false);
		}
		// sent by the server alone, not a second time past the RMI call
		Vector lines = new Vector();
		FileAccess.SOCKET_readFile(null, lines, null);
		assertEquals(Arrays.asList("written once "), lines);
	}
}
