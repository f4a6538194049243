package agency.message.midhs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import agency.exception.DataFaultException;
import agency.message.base.DataUnit;
import standin.StandIn;

public class MidhsServiceTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	private static Vector<Vector<DataUnit>> sql(String sql) throws Exception {
		return MidhsService.sqlCommand("local", "realtime", 1, sql, null);
	}

	@Test
	public void sqlCommandReturnsTypedRows() throws Exception {
		assertTrue(sql("create table sqltest(id int, name varchar(16), v double)").isEmpty());
		sql("insert into sqltest values(1, 'ab', 1.5), (2, '变电站', 2.25)");
		Vector<Vector<DataUnit>> rows = sql("select id, name, v from sqltest order by id");
		assertEquals(2, rows.size());
		assertEquals("ab", rows.get(0).get(1).toString());
		assertEquals(2, rows.get(1).get(0).getLongData());
		assertEquals("变电站", rows.get(1).get(1).getStringData());
		assertEquals(2.25, rows.get(1).get(2).getDoubleData(), 0);
	}

	@Test
	public void curvePointsAreWrittenBackAndSelectedByTime() throws Exception {
		Vector<MidhsData> points = new Vector<MidhsData>();
		for (int i = 1; i <= 3; i++) {
			MidhsData p = new MidhsData();
			p.setXValue(i * 1000L);
			p.setYValue(i + 0.5f);
			p.setQuality(i);
			points.add(p);
		}
		assertTrue(MidhsService.updateCurveData("local", "realtime", MidhsCurveStaticFinals.RTDB_SINGLE, 7L, points));

		Vector result = MidhsService.receiveCurveData("local", "realtime", MidhsCurveStaticFinals.RTDB_SINGLE, 7L, 1,
				1500L, 3000L, 0);
		assertEquals(0, ((Vector) result.get(0)).get(0));
		assertEquals(2, ((Vector) result.get(1)).get(0));
		MidhsData first = (MidhsData) result.get(2);
		assertEquals(1, first.getValidFlag());
		assertEquals(2000L, first.getXValue());
		assertEquals(2.5f, first.getYValue(), 0);
		assertEquals(2, first.getQuality());
		assertEquals(3000L, ((MidhsData) result.get(3)).getXValue());
	}

	@Test
	public void aServerErrorIsThrownAndTheLinkStaysInStep() throws Exception {
		try {
			sql("select * from nosuchtable");
			fail();
		} catch (DataFaultException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("NOSUCHTABLE"));
		}
		// the reader stopped after the error text, which is where the reply ended
		assertEquals("operator", sql("select username from SysConfig.mmiuser").get(0).get(0).getStringData());
	}
}
