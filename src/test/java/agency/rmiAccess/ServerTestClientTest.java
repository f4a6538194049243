package agency.rmiAccess;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import agency.RMIConfig;
import agency.message.base.DataUnit;
import agency.message.midhs.MidhsData;
import agency.message.midhs.MidhsService;
import agency.rmiAccess.client.HistoryAccessClient;
import agency.rmiAccess.client.RDBDataAccessClient;
import standin.StandIn;
import support.interoper.ServiceManager;
import support.interoper.ServiceNotFoundException;

/**
 * The RMI middle-layer server in its own JVM (TYPE=SERVER), reached by the RMI clients of this JVM;
 * its history and SQL calls go on to the stand-in.
 */
public class ServerTestClientTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void historyAndSqlCallsGoThroughTheRmiServer() throws Exception {
		StandIn.start();
		File home = folder.newFolder("home");
		FileUtils.copyDirectory(new File(System.getProperty("user.home")), home);
		File rmiconfig = new File(home, "bin/mmiexec/conf/cfgfiles/rmiconfig.properties");
		FileUtils.writeStringToFile(rmiconfig,
				FileUtils.readFileToString(rmiconfig, "UTF-8").replace("TYPE=SOLO", "TYPE=SERVER"), "UTF-8");
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Duser.home=" + home, "-cp", System.getProperty("java.class.path"), ServerTest.class.getName());
		pb.redirectErrorStream(true);
		pb.redirectOutput(folder.newFile("server.log"));
		Process server = pb.start();
		try {
			// the history service is the last one the server binds
			for (int i = 0;; i++) {
				try {
					ServiceManager.lookupService("127.0.0.1", RMIConfig.getHISTORY_ACCESS_SERVER_PORT(), "HistoryAccessService");
					break;
				} catch (ServiceNotFoundException e) {
					if (i == 100) {
						throw e;
					}
					Thread.sleep(200);
				}
			}
			MidhsData p = new MidhsData();
			p.setXValue(4000L);
			p.setYValue(4.5f);
			MidhsService.updateCurveData("local", "realtime", "rmi", 3L, new Vector<MidhsData>(Arrays.asList(p)));
			assertEquals("[[4000, 4.5, 0]]", String.valueOf(HistoryAccessClient.historyAccess("select$^#$rmi$^#$3$^#$0$^#$9000")));

			Vector rows = RDBDataAccessClient.RDBCommand("select templet_name from hisdb.alarm.alarm_login_index where table_name = 'yx_soe_2013_11'", "hisdb", null);
			assertEquals("yx_model", ((DataUnit) ((Vector) rows.get(0)).get(0)).getStringData());
		} finally {
			server.destroy();
			server.waitFor();
		}
	}
}
