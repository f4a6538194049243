package support.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class JDBCOperationTest {

	@Test
	public void queriesAndUpdatesTheConfiguredDatabase() {
		// null arguments keep the settings of mmifiles/jdbc.properties
		Operation op = JDBCOperation.getJDBCOperation(null, null, null, null);
		assertEquals("org.h2.Driver", JDBCConnection.getDriver());
		op.execute("create table jdbctest(id int, name varchar(8))");
		assertEquals(2, op.execute("insert into jdbctest values(1, 'ab  '), (2, null)"));
		assertEquals(Arrays.asList(Arrays.asList("1", "ab"), Arrays.asList("2", "")),
				op.query("select id, name from jdbctest order by id"));
	}

	@Test
	public void aLostConnectionIsOpenedAgain() {
		Operation op = JDBCOperation.getJDBCOperation(null, null, null, null);
		op.execute("shutdown");
		// the failed query reconnects with the last settings
		assertTrue(op.query("select 1").isEmpty());
		assertEquals(Arrays.asList(Arrays.asList("1")), op.query("select 1"));
	}
}
