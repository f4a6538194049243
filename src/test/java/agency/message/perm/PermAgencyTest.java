package agency.message.perm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import agency.message.base.DataUnit;
import agency.message.perm.receive.GetUserAliasByNameReceiveMessage;
import mdl.priv_server.TColSpeInfo2;
import mdl.priv_server.TFuncPriv;
import mdl.priv_server.TUserName;
import standin.StandIn;

/** Against the privilege server stand-in and its stubs/data/priv.properties. */
public class PermAgencyTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	public static long code(Vector v, int i) {
		return ((DataUnit) v.get(i)).getLongData();
	}

	private static String[] names(Object users) {
		TUserName[] items = (TUserName[]) users;
		String[] names = new String[items.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = new String(items[i].user_name).trim();
		}
		return names;
	}

	@Test
	public void checksTheUser() throws Exception {
		assertEquals(0, code(PermAgency.isUserValid("u1", null, "pw1", "n1", null, true), 0));
		assertEquals(PermStaticFinals.P_INVALID, code(PermAgency.isUserValid("u1", "45", "bad", "n1", "7", true), 0));
		assertEquals(0, code(PermAgency.isUserValid("u1", null, "bad", "n1", null, false), 0));
		assertEquals(PermStaticFinals.P_NO_USER, code(PermAgency.isUserValid("nobody", null, "", "n1", null, false), 0));
		assertEquals(PermStaticFinals.P_EXPIRE, code(PermAgency.isUserValid("u3", null, "pw3", "n1", null, true), 0));
		Vector alias = PermAgency.getUserAliasByName("u2");
		assertEquals("Engineer", ((DataUnit) alias.get(1)).getStringData());
		// the return code comes first, then the user's information
		Vector info = PermAgency.getGivenUserInfo("u1", "pw1", "0", true);
		assertEquals(0, code(info, 0));
		assertEquals("45,u1,Operator One,operator", ((DataUnit) info.get(1)).getStringData());
		assertEquals(PermStaticFinals.P_INVALID, code(PermAgency.getGivenUserInfo("u1", "bad", "0", true), 0));
	}

	@Test
	public void readsAnAliasOfMoreThan127Bytes() throws Exception {
		StringBuilder alias = new StringBuilder();
		while (alias.length() < 130) {
			alias.append("Night shift engineer ");
		}
		alias.setLength(130);
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(reply);
		out.writeByte(0);
		out.writeInt(0);
		out.writeByte(alias.length());
		out.writeBytes(alias.toString());
		Vector v = (Vector) new GetUserAliasByNameReceiveMessage().readData(new ByteArrayInputStream(reply.toByteArray()), reply.size());
		assertEquals(alias.toString(), ((DataUnit) v.get(1)).getStringData());
	}

	@Test
	public void grantsTheRightsOfTheUsersRoles() throws Exception {
		assertEquals(PermStaticFinals.P_PERMIT, code(PermAgency.hasGivenFunc("u1", null, "pw1", null, "n1", null, true, 3), 0));
		assertEquals(PermStaticFinals.P_FORBID, code(PermAgency.hasGivenFunc("u1", "45", "pw1", "a1", "n1", "7", true, 2), 0));
		assertEquals(PermStaticFinals.P_PERMIT, code(PermAgency.isRoleHasGivenFunc("engineer", 2), 0));
		assertEquals(PermStaticFinals.P_PERMIT, code(PermAgency.hasGivenOperate("u1", "pw1", "n1", "open", 1, true), 0));
		assertEquals(PermStaticFinals.P_FORBID, code(PermAgency.hasGivenOperate("u1", "pw1", "n1", "open", 2, true), 0));
		assertEquals(PermStaticFinals.P_PERMIT, code(PermAgency.hasGivenPicture("u1", "pw1", "n1", "main.pic", true), 0));
		assertEquals(PermStaticFinals.P_PERMIT, code(PermAgency.hasGivenContext("u1", "pw1", "n1", "realtime", true), 0));
		assertEquals(PermStaticFinals.P_FORBID, code(PermAgency.hasGivenInterface("u1", "pw1", "n1", "report", true), 0));
		assertEquals(PermStaticFinals.P_PERMIT, code(PermAgency.hasGivenToken("u1", "pw1", "n1", "tok_1", 2, true), 0));
		assertEquals(PermStaticFinals.P_PERMIT, code(PermAgency.hasGivenRegion("u1", "pw1", "n1", "st2", "st", true), 0));
		assertEquals(PermStaticFinals.P_FORBID, code(PermAgency.hasGivenRegion("u1", "pw1", "n1", "st2", "bay", true), 0));

		Vector regions = PermAgency.hasGivenRegions("u2", "pw2", "n1", new Vector<Long>(Arrays.asList(101L, 201L, 999L)), true);
		assertEquals(3, regions.size());
		assertEquals(101, code(regions, 1));
		assertEquals(201, code(regions, 2));

		Vector flags = PermAgency.hasGivenFuncsWithFlag("u1", 0, "pw1", "n1", 0L, new int[] { 1, 2, 3 }, 22, true);
		TFuncPriv[] privs = (TFuncPriv[]) flags.get(1);
		assertEquals(3, privs.length);
		assertEquals(2, privs[1].func_id);
		assertEquals(PermStaticFinals.P_FORBID, privs[1].priv);
		assertEquals(PermStaticFinals.P_PERMIT, privs[2].priv);
		assertEquals(PermStaticFinals.P_HAS_SPE, flags.get(2));
		assertEquals("Operator One", ((DataUnit) flags.get(3)).getStringData());
	}

	@Test
	public void readsSpecialAttributes() throws Exception {
		Vector column = PermAgency.hasTabColSpeAttr("u1", null, "pw1", "", "n1", null, "breaker", "3", "status", "2", true, 3);
		assertEquals(PermStaticFinals.P_PERMIT, code(column, 1));
		assertEquals(PermStaticFinals.P_COL_QUERYONLY, code(column, 2));
		Vector report = PermAgency.hasRepSpeAttr("u1", "45", "pw1", "", "7", "daily", 2, true);
		assertEquals(PermStaticFinals.P_FORBID, code(report, 1));
		assertEquals(PermStaticFinals.P_REP_READONLY, code(report, 2));
		assertEquals(PermStaticFinals.P_GRH_READONLY, code(PermAgency.hasGrhSpeAttr("u1", null, "pw1", "", null, "main", 0, true), 1));
		assertEquals(PermStaticFinals.P_NO_SPEATTR, code(PermAgency.hasGrhSpeAttr("u2", null, "pw2", "", null, "main", 0, true), 1));

		Vector table = PermAgency.hasTabColSpeInfo("u1", 0, "pw1", "n1", 0L, "breaker", 0, true);
		assertEquals((short) PermStaticFinals.P_COL_ADDDEL, table.get(1));
		TColSpeInfo2[] columns = (TColSpeInfo2[]) table.get(2);
		assertEquals(1, columns.length);
		assertEquals(2, columns[0].col_id);
		assertEquals("status", columns[0].col_eng);
		assertEquals(PermStaticFinals.P_COL_QUERYONLY, columns[0].spe_info);

		assertEquals(PermStaticFinals.P_HAS_SPE, code(PermAgency.isUserHasTabColSpe("u1"), 0));
		assertEquals(PermStaticFinals.P_NO_SPEATTR, code(PermAgency.isUserHasGrhSpe("u2"), 0));
		assertEquals(121, code(PermAgency.hasPrcdSpeAttr("u2", "prcd_1"), 1));
		assertEquals(PermStaticFinals.P_NO_SPEATTR, code(PermAgency.hasAtvdSpeAttr("u2", "atvd_1"), 1));
	}

	@Test
	public void listsUsersAndGroups() throws Exception {
		assertArrayEquals(new String[] { "u1", "u2" }, names(PermAgency.whoHasPrcdSpeAttr("prcd_1", (short) 121).get(1)));
		assertArrayEquals(new String[] { "u1" }, names(PermAgency.whoHasAtvdSpeAttr("atvd_1", (short) 123).get(1)));
		assertArrayEquals(new String[] { "u1", "u2" }, names(PermAgency.getGroupMembers("grp_1").get(1)));
		assertEquals(0, code(PermAgency.isValidGroup("grp_2"), 0));
		assertEquals(PermStaticFinals.P_FORBID, code(PermAgency.isValidGroup("grp_9"), 0));
		assertEquals(PermStaticFinals.P_FORBID, code(PermAgency.isUserInGroup("u1", "grp_2"), 0));
		assertEquals(Arrays.asList("u1", "u2", "u3"), PermAgency.getUsersByOperate("open", 1).get(1));

		Vector regions = PermAgency.getGivenRegionInfo("u1", "st");
		assertEquals(1, code(regions, 1));
		assertEquals(Arrays.asList("st1", "st2"), regions.get(2));
		assertEquals(2, PermAgency.getGivenRegionInfo("u1", "bay").size());
	}

	@Test
	public void describesCodesAndKeepsTheLastLogin() {
		assertEquals("用户具有指定功能", PermStaticFinals.getCodeString(PermStaticFinals.P_PERMIT));
		assertEquals("", PermStaticFinals.getCodeString(15));
		PermAgency.writeCurLoginFile("u1", "pw1");
		assertArrayEquals(new String[] { "u1", "pw1" }, PermAgency.readCurLoginFile());
		PermAgency.writeCurLoginFile(null, "pw1");
		assertArrayEquals(new String[] { null, null }, PermAgency.readCurLoginFile());
	}
}
