package agency.message.logserv;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import agency.exception.DataFaultException;
import standin.StandIn;

/** Against the log query stand-in and its stubs/data/log.txt. */
public class LogServiceTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	private static LogQueryTimeCondition times(Long... times) {
		return new LogQueryTimeCondition(new Vector<Long>(Arrays.asList(times)));
	}

	@Test
	public void queriesTheLogByTimeAndNames() throws Exception {
		ArrayList<LogQueryCondition> conditions = new ArrayList<LogQueryCondition>();
		conditions.add(times(1000L, 2000L));
		conditions.add(new LogQueryContextCondition(new Vector<String>(Arrays.asList("realtime"))));
		assertEquals("1000---scd1---info---realtime---public---middata---middata started\n"
				+ "1500---scd2---warning---realtime---scada---scada_srv---link 3 down\n",
				new LogService().logQuery(conditions, "local").getStringData());

		conditions.add(new LogQueryNodeCondition(new Vector<String>(Arrays.asList("scd2", "scd9"))));
		conditions.add(new LogQueryProcessCondition(new Vector<String>(Arrays.asList("scada_srv"))));
		assertEquals("1500---scd2---warning---realtime---scada---scada_srv---link 3 down\n",
				new LogService().logQuery(conditions, "local").getStringData());
	}

	@Test
	public void refusedQueryThrowsTheServersText() throws Exception {
		ArrayList<LogQueryCondition> conditions = new ArrayList<LogQueryCondition>();
		conditions.add(times(1000L));
		try {
			new LogService().logQuery(conditions, "local");
			throw new AssertionError("no DataFaultException");
		} catch (DataFaultException e) {
			assertEquals("a time condition needs a start and an end", e.getMessage());
		}
	}
}
