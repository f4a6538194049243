package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;

public class DataClientSqlTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	private static Vector<String> row(Object... fields) {
		Vector<String> row = new Vector<String>();
		for (Object f : fields) {
			row.add(String.valueOf(f));
		}
		return row;
	}

	@Test
	public void rdbCommandAndCountsGoThroughTheHistoryServer() throws Exception {
		DataClient.RDBCommand("create table SysConfig.counttest(name varchar(8), kind int)");
		DataClient.RDBCommand("insert into SysConfig.counttest values('a', 1), ('b', 2), ('c', 2)");
		assertEquals("b", DataClient.RDBCommand("select name from SysConfig.counttest where kind = 2 order by name")
				.get(0).get(0).toString());
		assertEquals(3, DataClient.countTable("SysConfig", "counttest"));
		assertEquals(2, DataClient.countTableByAttrib("SysConfig", "counttest", "kind", 2));
	}

	@Test
	public void historyHelpersSendRowsAndReadTheCurveServersRows() throws Exception {
		Vector rows = new Vector();
		rows.add(row(5000, 1.25, 0));
		rows.add(row(6000, 2.5, 1));
		Vector stored = DataClient.contactServer("update$^#$load$^#$9$^#$2", rows);
		assertEquals(Arrays.asList(row(2)), stored);
		assertEquals(Arrays.asList(row(6000, 2.5, 1)), DataClient.getHisData("select$^#$load$^#$9$^#$5500$^#$7000"));
	}

	@Test
	public void aPasswordIsRefused() {
		// the mask of the stored passwords is not in the first commit, so no password can match
		assertFalse(CustomUtilities.checkPassword("operator", "stored"));
		assertFalse(CustomUtilities.checkPassword("nobody", "x"));
	}
}
