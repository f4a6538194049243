package agency;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.StandIn;

public class TelcomInfoAccessTest {

	@Before
	public void open() throws Exception {
		StandIn.start();
		TelcomInfoAccess.openInfoSocket("abc", "127.0.0.1");
	}

	@After
	public void close() throws Exception {
		TelcomInfoAccess.closeInfoReceive();
	}

	@Test(timeout = 20000)
	public void savesAndReadsTheInfoTable() throws Exception {
		DefaultTableModel table = new DefaultTableModel(new Object[][] {
				{ "1", "YC.a", "ab", "模拟量", "是", "未共享", "p1" },
				{ "2", "YX.b", "cde", "状态量", "完成", "已共享", "p2" } }, new Object[7]);
		TelcomInfoAccess.saveInfo("abc", table, "127.0.0.1", null);
		TelcomInfoAccess.readInfo("abc", "127.0.0.1", null);
		// every record is numbered with the count handed in
		assertEquals(Arrays.asList("3", "YC.a", "ab", "模拟量", "是", "未共享", "p1",
				"3", "YX.b", "cde", "状态量", "完成", "已共享", "p2"),
				TelcomInfoAccess.parseServerInfo(3, "abc", "127.0.0.1"));
	}

	@Test(timeout = 20000)
	public void savesAndReadsTheLinkAndItsGroups() throws Exception {
		String[] keys = { "local_name", "localname", "remotename", "iccpversion", "bilateraltableid",
				"localdomainname", "remotedomainname", "shortestinterval", "requesttimeout", "replytimeout",
				"linkname", "localarname", "remotearname1", "remotearname2", "bufferinterval", "integrityinterval" };
		String[] values = { "L", "local", "remote", "v2", "bt", "ld", "rd", "5", "6", "7",
				"link", "lar", "rar1", "rar2", "8", "300" };
		Hashtable link = new Hashtable();
		Hashtable expected = new Hashtable();
		for (int i = 0; i < keys.length; i++) {
			link.put("text" + (i + 1), values[i]);
			expected.put(keys[i], values[i]);
		}
		TelcomInfoAccess.saveLink(link, "abc", "127.0.0.1", null);
		TelcomInfoAccess.finishLink(1, "abc", "127.0.0.1", null);
		TelcomInfoAccess.readGroupLink("abc", "127.0.0.1", null);
		assertEquals(expected, TelcomInfoAccess.parseLinkInfo(0, "abc", "127.0.0.1"));

		// an empty group answers one blank record, which gives no ids
		TelcomInfoAccess.requestGroupData(1, "abc", "127.0.0.1", null);
		assertEquals(new Vector(), TelcomInfoAccess.readGroupData(null, "127.0.0.1"));
		// saved under the group number of the reply; 150 bytes are sent as 22 + 1 * 128
		DefaultTableModel ids = new DefaultTableModel(new Object[][] { { "g1" }, { "g2" }, { "g3" }, { "g4" },
				{ "g5" } }, new Object[1]);
		TelcomInfoAccess.saveGroupData("abc", ids, "127.0.0.1", null);
		TelcomInfoAccess.requestGroupData(1, "abc", "127.0.0.1", null);
		Vector got = TelcomInfoAccess.readGroupData(null, "127.0.0.1");
		assertEquals(Arrays.asList(new Vector(Arrays.asList("g1")), new Vector(Arrays.asList("g2")),
				new Vector(Arrays.asList("g3")), new Vector(Arrays.asList("g4")), new Vector(Arrays.asList("g5"))), got);
	}
}
