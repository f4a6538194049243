package agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static support.CustomTableTest.B;
import static support.CustomTableTest.S;
import static support.CustomTableTest.v;

import java.util.Arrays;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import agency.rmiAccess.client.RandomDataAccessClient;
import standin.StandIn;
import support.DataClient;

public class RandomDataAccessTest {

	static final String DBID = "local,realtime,public,null";

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void readsRecordsOverTheOlderProtocol() throws Exception {
		assertEquals("id,1,20,20;name,1,32,32;st_id,1,20,20;status,5,4,4;current,3,4,4;change_time,1,20,20",
				RandomDataAccess.oodbGetSchema("local", "realtime", "breaker", null).get(0));
		// by record number, each row ending with its number
		assertEquals(v(v(String.valueOf(B + 2), "2号开关", String.valueOf(S + 1), "0", "0.0", "1700000100", "1")),
				RandomDataAccess.oodbRead(DBID, "breaker", 1, 1, null, null, null));
		assertEquals("[[1号开关, 0], [2号开关, 1]]", RandomDataAccess.oodbRead(DBID, "breaker", 0, 1, v("name"), null, null).toString());
		// to the last record: the record count comes over the bus
		assertEquals("[[3号开关, 2]]", RandomDataAccess.oodbRead(DBID, "breaker", 2, -1, v("name"), null, null).toString());
		assertEquals("[[3]]", RandomDataAccess.oodbGetrecnum(DBID, "breaker").toString());
		// by a column value, with the value typed by the cached schema
		Vector row = (Vector) RandomDataAccess.oodbRead(DBID, "breaker", -1, -1, null, "name", "2号开关").get(0);
		assertEquals(Arrays.asList("2号开关", "1"), Arrays.asList(row.get(1), row.get(6)));
		// with columns, and by several values: over the bus
		assertEquals("[[1号开关], [3号开关]]", RandomDataAccess.oodbRead(DBID, "breaker", -1, -1, v("name"), "status", "1").toString());
		assertEquals("[[1号开关], [3号开关]]", RandomDataAccess.oodbRead(DBID, "breaker", v("status"), v("1"), v("name")).toString());
		assertEquals("[[1号开关, 0], [3号开关, 2]]",
				RandomDataAccess.oodbFuzzyquery(DBID, "breaker", v("name"), v(v("name", "like", "号"), v("current", ">", "10"))).toString());
		// the breakers of a station, through st_id's reference to substation
		assertEquals("[[3号开关, 2]]", RandomDataAccess.oodbReadRelattr(DBID, "breaker", "substation", "st_id", S + 2, v("name")).toString());
		assertEquals(2, DataClient.RTDBGet_ph(DBID, "breaker", String.valueOf(B + 3)));
	}

	@Test
	public void changesRecordsByNumberAndByKey() throws Exception {
		RandomDataAccess.oodbInsertlogic(DBID, "op_record", 1, v(v("8", "交接班", "1700000400")));
		RandomDataAccess.oodbUpdaterp(DBID, "op_record", 1, v("content"), v("交接完毕"));
		assertEquals("[[8, 交接完毕, 1]]", RandomDataAccess.oodbRead(DBID, "op_record", 1, 1, v("id", "content"), null, null).toString());
		RandomDataAccess.oodbInserttail(DBID, "op_record", v(v("9", "巡视", "1700000500")));
		RandomDataAccess.oodbUpdaterk(DBID, "op_record", "9", v("content"), v("巡视完毕"));
		assertEquals("[[巡视完毕, 2]]", RandomDataAccess.oodbRead(DBID, "op_record", 2, 2, v("content"), null, null).toString());
		RandomDataAccess.oodbRemoverk(DBID, "op_record", "9");
		RandomDataAccess.oodbRemoverp(DBID, "op_record", 1, 1);
		assertEquals("[[1]]", RandomDataAccess.oodbGetrecnum(DBID, "op_record").toString());
		// an error reply: no such record
		assertEquals(-1, DataClient.RTDBGet_ph(DBID, "op_record", "8"));
		// a double column, written as 8 bytes
		RandomDataAccess.oodbInserttail(DBID, "line", v(v("3", "丙线", "12.5", "0"), v("4", "丁线", "", "0")));
		RandomDataAccess.oodbUpdaterk(DBID, "line", "1", v("load"), v("7.75"));
		assertEquals("[[7.75, 0], [0.0, 1], [12.5, 2], [0.0, 3]]", RandomDataAccess.oodbRead(DBID, "line", 0, -1, v("load"), null, null).toString());
	}

	@Test(expected = MidLayerAccessException.class)
	public void anUpdateOfATableWithoutASchemaEndsInAnError() throws Exception {
		RandomDataAccess.oodbUpdaterp(DBID, "no_such_table", 1, v("content"), v("交接完毕"));
	}

	@Test
	public void aMiddleLayerServerThatCannotBeReachedIsAnError() throws Exception {
		// no RMI middle-layer server runs for this JVM's home
		try {
			RandomDataAccessClient.oodbRead(DBID, "breaker", 1, 1, v("name"), null, null);
			fail();
		} catch (MidLayerAccessException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("RandomDataAccessService"));
		}
	}
}
