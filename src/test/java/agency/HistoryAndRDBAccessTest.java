package agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import agency.message.base.DataUnit;
import standin.StandIn;

public class HistoryAndRDBAccessTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void rdbCommandRunsTheNormalisedSqlOnTheHistoryServer() throws Exception {
		String sql = RDBDataAccess.convertSQL(
				"select table_name from hisdb..alarm.alarm_login_index where templet_name = 'yc..model' or templet_name = 'yc_model'");
		assertEquals("select table_name from hisdb.alarm.alarm_login_index where templet_name = 'yc..model' or templet_name = 'yc_model'", sql);
		Vector rows = RDBDataAccess.RDBCommand("hisdb", sql, null);
		assertEquals(1, rows.size());
		assertEquals("yc_soe_2013_12", ((DataUnit) ((Vector) rows.get(0)).get(0)).getStringData());
	}

	@Test
	public void anErrorReplyEndsInAnExceptionWithItsNumber() {
		try {
			HistoryAccess.historyAccess("nosuchcommand");
			fail();
		} catch (MidLayerAccessException e) {
			// the stand-in answers an unknown command with error number -1
			assertEquals(MidLayerAccessException.getErrorDescr(-1), e.getMessage());
		}
	}
}
