package agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.CustomTableTest.B;
import static support.CustomTableTest.S;
import static support.CustomTableTest.v;

import java.io.OutputStream;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;

public class NamingServTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void queriesTheNamingService() throws Exception {
		assertEquals("[[北郊变], [南湖变]]", NamingServ.oodbGetSt(null).toString());
		assertEquals("[[110kV]]", NamingServ.oodbGetVollevel(v("南湖变"), null).toString());
		assertEquals("[[" + (B + 2) + ", 2号开关, " + (S + 1) + ", 0, 0.0, 1700000100]]",
				NamingServ.oodbGetNaming("breaker", "2号开关", null).toString());
		assertEquals("[[2号开关], [1号开关], [3号开关]]", project(NamingServ.oodbCondGet(0, 4, null, null, null, null, null,
				v(v("current", ">=", "0")), v("current"), "breaker", null).toString()));
		assertEquals(1, NamingServ.oodbCondGet(4, 1, v("1号开关", "2号开关"), null, null, null, null, null, null, "breaker", null).size());
		// no such kind of object: the special reply, an empty result
		assertTrue(NamingServ.oodbGetNaming("analog", "x", null).isEmpty());
	}

	@Test(timeout = 10000)
	public void aQueryAnsweredWithAnErrorEachTimeEndsAfterItsRetries() throws Exception {
		// no such table: every attempt gets the error reply
		assertTrue(NamingServ.oodbCondGet(4, 1, v("1号开关"), null, null, null, null, null, null, "no_such_table", null).isEmpty());
	}

	static String project(String rows) {
		return rows.replaceAll("\\[\\d+, (\\S+), [^\\]]*\\]", "[$1]");
	}

	@Test
	public void aRetriedQueryReturnsItsAnswer() throws Exception {
		// a connection whose next reply is the error to an unknown request: the query is retried
		Socket stale = new Socket("127.0.0.1", SocketConnectBase.getPort("namingserv"));
		OutputStream out = stale.getOutputStream();
		out.write(new byte[] { 7, 9 });
		out.write(new byte[162]);
		NamingServ.socket = stale;
		try {
			assertEquals("[[北郊变], [南湖变]]", NamingServ.oodbGetSt(null).toString());
		} finally {
			stale.close();
			NamingServ.socket = null;
		}
	}
}
