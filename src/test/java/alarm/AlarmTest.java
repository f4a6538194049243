package alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;

public class AlarmTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void alarmTablesAreLookedUpInTheLoginIndex() {
		// the tables whose time range overlaps the asked one, of the given model
		List<String> tables = AlarmLoginIndexDAO.getAlarmTableName("2013/11/20 01:00:00", "2013/12/05 01:00:00", "yx_model");
		Collections.sort(tables);
		assertEquals(Arrays.asList("yx_soe_2013_11", "yx_soe_2013_12"), tables);
		assertTrue(AlarmLoginIndexDAO.getAlarmTableName("2014/01/01 01:00:00", "2014/01/02 01:00:00", "yx_model").isEmpty());

		assertEquals("yc_model", AlarmLoginIndexDAO.getModelTableName("yc_soe_2013_12"));
		assertEquals("", AlarmLoginIndexDAO.getModelTableName("no'table"));
	}

	@Test
	public void autoStartComesFromTheAlarmClientConfig() {
		assertTrue(AlarmClientBean.isAutoStart());
	}
}
