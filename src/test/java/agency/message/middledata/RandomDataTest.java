package agency.message.middledata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static support.CustomTableTest.B;
import static support.CustomTableTest.S;
import static support.CustomTableTest.v;

import java.util.Arrays;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import agency.exception.DataFaultException;
import agency.message.base.DataUnit;
import standin.StandIn;

public class RandomDataTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	/** the rows as text, columns joined by "|" */
	static String text(Vector<? extends Vector> rows) {
		StringBuilder s = new StringBuilder();
		for (Vector row : rows) {
			for (int i = 0; i < row.size(); i++) {
				s.append(i == 0 ? "" : "|").append(row.get(i));
			}
			s.append(";");
		}
		return s.toString();
	}

	@Test
	public void readsTablesByNameAndById() throws Exception {
		assertEquals(B + 1 + "|1号开关|" + (S + 1) + "|1|12.5|1700000000;", text(new Vector(RandomData.ReadTb("local", "realtime", "public", null, "breaker").subList(0, 1))));
		assertEquals("1|1号开关;0|2号开关;1|3号开关;", text(RandomData.ReadTbMa("local", "realtime", "public", null, "breaker", v("status", "name"))));
		assertEquals("1号开关;2号开关;3号开关;", text(RandomData.oodbReadTbMa("local", 1, 300000, null, 400, v(2))));
		assertEquals("3号开关;", text(RandomData.ReadRk("local", "realtime", "public", null, "breaker", v(v(String.valueOf(B + 3))), v("name"))));
		assertEquals("1号开关;3号开关;", text(RandomData.ReadRaMa("local", "realtime", "public", null, "breaker", "status", "1", v("name"))));
		assertEquals("3号开关;", text(RandomData.ReadRaMa("local", "realtime", "public", null, "breaker", v("status", "st_id"), v("1", String.valueOf(S + 2)), v("name"))));
		// a time column as the condition
		assertEquals("2号开关;", text(RandomData.ReadRaMa("local", "realtime", "public", null, "breaker", "change_time", "1700000100", v("name"))));
		assertEquals(2, RandomData.ReadDistinctAttrValues("local", "realtime", "public", null, "breaker", "status").size());
		assertEquals(2, RandomData.oodbReadDistinctAttrValues("local", 1, 300000, null, 400, 3).size());
		assertEquals(S + 1 + ";", text(RandomData.ReadDistinctAttrValues("local", "realtime", "public", null, "breaker", "st_id", "status", "0")));

		// the name overload turns each condition's attribute name into its id, in place
		Vector<Vector> conditions = v(v("name", (byte) 0, "3号"));
		assertEquals("3号开关;", text(RandomData.oodbFuzzyQuery("local", "realtime", "public", null, "breaker", v("name"), conditions)));
		assertEquals(2, conditions.get(0).get(0));
		assertEquals("1号开关;3号开关;", text(RandomData.oodbFuzzyQuery("local", 1, 300000, null, 400, v(2), v(v(5, (byte) 1, "12.5")))));

		DBSchema schema = RandomData.GetSchema("local", "realtime", "public", null, "breaker");
		assertEquals("st_id", schema.getAttrName(3));
		assertEquals(15, schema.getDataType(3));
		assertEquals(32, schema.getDataLength(2));
		assertEquals(8, schema.getOffset(2));
		assertEquals("开关状态", schema.getCname(4));
		assertEquals(Arrays.asList((short) 1), schema.getKeyAttrIDs());
		assertEquals("3;", text(v(RandomData.GetRecordCount("local", "realtime", "public", null, "breaker"))));

		assertEquals("开关表 1号开关.开关状态;", text(v(RandomData.getDesc("local", "realtime", "public", null, v(String.valueOf(B + 1 + (4L << 32)))))));
		Vector<Vector<DataUnit>> descs = RandomData.getDesc("local", v("realtime", "realtime"), v("public", "scada"), null,
				v(v(String.valueOf(B + 2)), v(String.valueOf(S + 2), String.valueOf(B + 9))));
		assertEquals("开关表 2号开关;厂站表 南湖变|;", text(descs));
	}

	@Test
	public void changesRecordsAndRunsSql() throws Exception {
		Vector record = v(v("id", "7"), v("content", "巡视"), v("op_time", "1700000300"));
		assertEquals("[0, 1]", RandomData.InsertTail("local", "realtime", "public", null, "op_record", v(record)).toString());
		RandomData.UpdateRk("local", "realtime", "public", null, "op_record", v("7"), v(v("content", "巡视完毕")));
		assertEquals("巡视完毕;", text(RandomData.ReadRk("local", "realtime", "public", null, "op_record", v(v("7")), v("content"))));
		assertEquals("[0, 2]", RandomData.oodbSql("local", null, 1, 300000, 402, "select * from op_record where op_time >= 1700000000").toString());
		assertEquals("[0, 1]", RandomData.Removerk("local", "realtime", "public", null, "op_record", v(v("7"))).toString());
		assertEquals("[0, 1]", RandomData.RemoveTB("local", "realtime", "public", null, "op_record").toString());
		assertEquals("0;", text(v(RandomData.GetRecordCount("local", "realtime", "public", null, "op_record"))));
		RandomData.oodbSql("local", null, 1, 300000, 402, "insert into op_record values (1, '系统启动', 1700000000)");
	}

	@Test
	public void errorRepliesThrow() throws Exception {
		try {
			RandomData.oodbReadTbMa("local", 1, 300000, null, 400, v(99));
			fail();
		} catch (DataFaultException e) {
		}
		try {
			RandomData.oodbSql("local", null, 1, 300000, 402, "select nosuchcolumn from op_record");
			fail();
		} catch (DataFaultException e) {
		}
	}
}
