package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.CustomTableTest.B;
import static support.CustomTableTest.S;
import static support.CustomTableTest.v;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import agency.message.base.KeyID;
import standin.StandIn;
import support.rtdbptr.RTDBPointer;
import support.rtdbptr.RTDBPropertyPointer;

public class RTDBTest {

	static final String DBID = DataClient.RTDBOpen("local", "realtime", "public", null);

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	static String text(Vector rows) {
		StringBuilder s = new StringBuilder();
		for (Object row : rows) {
			s.append(row instanceof Vector ? ((Vector) row).toString() : row).append(";");
		}
		return s.toString();
	}

	@Test
	public void readsThroughTheDataClient() throws Exception {
		assertEquals("local,realtime,public,null", DBID);
		assertEquals(3, DataClient.RTDBRead(DBID, "breaker").size());
		assertEquals("[1号开关];[2号开关];[3号开关];", text(DataClient.RTDBRead(DBID, "breaker", v("name"))));
		assertEquals("2号开关", DataClient.RTDBRead(DBID, "breaker", String.valueOf(B + 2)).get(1).getStringData());
		assertEquals("[2号开关];", text(DataClient.RTDBRead(DBID, "breaker", v("name"), "status", 0)));
		assertEquals("[1号开关];[3号开关];", text(DataClient.RTDBReadMultiRecord(DBID, "breaker", v(String.valueOf(B + 1), String.valueOf(B + 3)), v("name"))));
		assertEquals(30.25, DataClient.RTDBRead(DBID, new KeyID(B + 3 + (5L << 32))).getDoubleData(), 0);
		assertEquals("[1号开关];[3号开关];", text(DataClient.RTDBFuzzyQuery(DBID, "breaker", v("name"), v(v("status", (byte) 1, "1")))));
		assertEquals(2, DataClient.RTDBReadDistinctAttrValues(DBID, "breaker", "st_id").size());
		assertEquals(3, DataClient.RTDBGetRecordNum(DBID, "breaker"));
		assertEquals(2, DataClient.RTDBRead(DBID, "breaker", 1, 2).size());
		assertEquals("change_time", DataClient.RTDBGetSchema(DBID, "breaker").getAttrName(6));
		assertEquals("厂站表 北郊变", DataClient.RTDBGetDesc(DBID, v(String.valueOf(S + 1))).get(0).toString());

		RTDBAttribute status = DataClient.getRTDBAttribute(DBID, "breaker", "status");
		assertEquals("开关状态", status.getMenuName());
		assertEquals("分", status.getMasks().get(0L));
		assertEquals("合", status.getMasks().get(1L));
		assertEquals(6, DataClient.getRTDBAttribute(DBID, "breaker").size());

		kd.dbmmi.database.RTDBAttribute stId = DataClient.getRTDBAttribute1(DBID, "breaker", "st_id");
		assertEquals("st_id", stId.getName());
		assertEquals("public", stId.getParent().getParent().toString());
	}

	@Test
	public void aRemovalTakesTheCountOfRecordsFromItsNumberOn() throws Exception {
		int count = DataClient.RTDBGetRecordNum(DBID, "op_record");
		DataClient.RTDBInsert(DBID, "op_record", count, v(v("21", "甲", "1700000600"), v("22", "乙", "1700000700")));
		// one record, the last: as the grid removes each deleted row
		DataClient.RTDBRemove(DBID, "op_record", count + 1, 1);
		assertEquals(count + 1, DataClient.RTDBGetRecordNum(DBID, "op_record"));
		DataClient.RTDBRemove(DBID, "op_record", count, 1);
		assertEquals(count, DataClient.RTDBGetRecordNum(DBID, "op_record"));
	}

	@Test
	public void tablesMissingFromTheDictionaryHaveNoAttributes() {
		assertTrue(DataClient.getRTDBAttribute(DBID, "sys_menu_info").isEmpty());
		assertTrue(DataClient.getRTDBAttribute1(DBID, "sys_menu_info").isEmpty());
	}

	@Test
	public void propertiesOfTwoPointersComeBackInTheirOwnColumns() throws Exception {
		// 甲线's flags (2) and id (1) taken as record numbers of breaker and substation
		RTDBPointer breaker = new RTDBPointer("flags", DBID, "breaker");
		RTDBPointer station = new RTDBPointer("id", DBID, "substation");
		Vector rows = DataClient.RTDBRead(DBID, "line", v(new RTDBPropertyPointer(breaker, "name"),
				new RTDBPropertyPointer(station, "name"), new RTDBPropertyPointer(breaker, "status")), 0, 1);
		assertEquals("[3号开关, 南湖变, 1, 0];", text(rows));
	}
}
