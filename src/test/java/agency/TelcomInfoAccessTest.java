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
		// one row a record, numbered from the count handed in
		assertEquals(Arrays.asList(Arrays.asList("3", "YC.a", "ab", "模拟量", "是", "未共享", "p1"),
				Arrays.asList("4", "YX.b", "cde", "状态量", "完成", "已共享", "p2")),
				TelcomInfoAccess.parseServerInfo(3, "abc", "127.0.0.1"));
	}

	@Test(timeout = 20000)
	public void aShorterSaveAfterReadTypeLeavesNothingOfTheLonger() throws Exception {
		// readType closes the link; the next save opens it again
		TelcomInfoAccess.readType("abc", "127.0.0.1", null);
		TelcomInfoAccess.saveInfo("abc", new DefaultTableModel(new Object[][] {
				{ "1", "YC.line7.P", "ab", "模拟量", "是", "未共享", "peerA" } }, new Object[7]), "127.0.0.1", null);
		TelcomInfoAccess.saveInfo("abc", new DefaultTableModel(new Object[][] {
				{ "1", "YC.l7", "ab", "模拟量", "是", "未共享", "pB" } }, new Object[7]), "127.0.0.1", null);
		TelcomInfoAccess.readInfo("abc", "127.0.0.1", null);
		assertEquals(Arrays.asList(Arrays.asList("1", "YC.l7", "ab", "模拟量", "是", "未共享", "pB")),
				TelcomInfoAccess.parseServerInfo(1, "abc", "127.0.0.1"));
	}

	@Test(timeout = 20000)
	public void aRequestAfterOneForALongerServerNameNamesOnlyItsOwn() throws Exception {
		// the link is to abc's server; the other names go in the requests
		TelcomInfoAccess.readGroupLink("abc", "127.0.0.1", null);
		TelcomInfoAccess.parseLinkInfo(0, "abc", "127.0.0.1");
		Hashtable link = new Hashtable();
		for (int i = 1; i <= 16; i++) {
			link.put("text" + i, "5");
		}
		TelcomInfoAccess.saveLink(link, "abcde", "127.0.0.1", null);
		TelcomInfoAccess.saveInfo("abcde", new DefaultTableModel(new Object[][] {
				{ "1", "YC.e", "ab", "模拟量", "是", "未共享", "pE" } }, new Object[7]), "127.0.0.1", null);
		TelcomInfoAccess.requestGroupData(1, "abcde", "127.0.0.1", null);
		TelcomInfoAccess.readGroupData(null, "127.0.0.1");
		TelcomInfoAccess.saveGroupData("abcde", new DefaultTableModel(new Object[][] { { "gE" }, { "gF" } }, new Object[1]), "127.0.0.1", null);

		TelcomInfoAccess.readInfo("ab", "127.0.0.1", null);
		assertEquals("", ((Vector) TelcomInfoAccess.parseServerInfo(0, "ab", "127.0.0.1").get(0)).get(1));
		TelcomInfoAccess.readGroupLink("ab", "127.0.0.1", null);
		assertEquals("", TelcomInfoAccess.parseLinkInfo(0, "ab", "127.0.0.1").get("linkname"));
		TelcomInfoAccess.requestGroupData(1, "abcde", "127.0.0.1", null);
		assertEquals(2, TelcomInfoAccess.readGroupData(null, "127.0.0.1").size());
		TelcomInfoAccess.requestGroupData(1, "ab", "127.0.0.1", null);
		assertEquals(new Vector(), TelcomInfoAccess.readGroupData(null, "127.0.0.1"));
	}

	@Test(timeout = 20000)
	public void savesAndReadsTheLinkAndItsGroups() throws Exception {
		String[] keys = { "local_name", "localname", "remotename", "iccpversion", "bilateraltableid",
				"localdomainname", "remotedomainname", "shortestinterval", "requesttimeout", "replytimeout",
				"linkname", "localarname", "remotearname1", "remotearname2", "bufferinterval", "integrityinterval" };
		String[] values = { "L", "local", "remote", "v2", "bt", "ld", "rd", "5", "6", "7",
				"link", "lar", "rar1", "rar2", "8", "900" };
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
		// saved under the group number of the reply; 130 ids (a count byte above 127) are sent as
		// 3900 = 60 + 15 * 256 bytes
		DefaultTableModel ids = new DefaultTableModel(0, 1);
		Vector expectedIds = new Vector();
		for (int i = 0; i < 130; i++) {
			ids.addRow(new Object[] { "g" + i });
			expectedIds.add(new Vector(Arrays.asList("g" + i)));
		}
		TelcomInfoAccess.saveGroupData("abc", ids, "127.0.0.1", null);
		TelcomInfoAccess.requestGroupData(1, "abc", "127.0.0.1", null);
		assertEquals(expectedIds, TelcomInfoAccess.readGroupData(null, "127.0.0.1"));
	}
}
