package support;

import static agency.message.perm.PermAgencyTest.code;
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import agency.message.base.DataUnit;
import agency.message.perm.PermStaticFinals;
import standin.StandIn;

/** The privilege wrappers against the privilege server stand-in (stubs/data/priv.properties). */
public class DataClientPermTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void wrappersPassUserPasswordAndFunction() throws Exception {
		assertEquals(0, code(DataClient.isUserValid("local", "u1", "pw1", null, "realtime", true), 0));
		assertEquals(PermStaticFinals.P_INVALID, code(DataClient.isUserValid("local", "u1", "pw2", null, "realtime", true), 0));
		assertEquals(PermStaticFinals.P_PERMIT, code(DataClient.hasGivenFunc("local", "u1", "pw1", null, "realtime", "f", true, 3), 0));
		Vector column = DataClient.hasTabColSpeAttr("local", "u1", "f", "pw1", null, "realtime", "breaker", "k", "status", "v", true, 2);
		assertEquals(PermStaticFinals.P_FORBID, code(column, 1));
		assertEquals(PermStaticFinals.P_COL_QUERYONLY, code(column, 2));
		assertEquals(PermStaticFinals.P_REP_READONLY, code(DataClient.hasRepSpeAttr("local", "realtime", "u1", "pw1", null, "daily", 1, true), 2));
		assertEquals(PermStaticFinals.P_GRH_READONLY, code(DataClient.hasGrhSpeAttr("local", "realtime", "u1", "pw1", null, "main", 1, true), 1));
		Vector info = DataClient.getGivenUserInfo("local", "u2", "f", false);
		assertEquals("46,u2,Engineer,operator engineer", ((DataUnit) info.get(1)).getStringData());
	}
}
