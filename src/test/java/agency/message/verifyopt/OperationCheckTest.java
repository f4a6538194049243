package agency.message.verifyopt;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import agency.message.base.DataUnit;
import agency.message.opchecksvr.OpCheckSvrRuleAgency;
import agency.message.operateticket.OperTicketAgency;
import standin.StandIn;

/**
 * Switch-operation verification, operation-ticket check and cases, against their stand-ins and
 * stubs/data/verifyopt.txt, opcheck.txt and oper_case.properties.
 */
public class OperationCheckTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	private static String texts(Vector<DataUnit> v) {
		StringBuilder s = new StringBuilder();
		for (DataUnit unit : v) {
			s.append(unit.getData()).append('|');
		}
		return s.toString();
	}

	@Test
	public void verifiesSwitchOperationsByTarget() throws Exception {
		// a null station id keeps the fields after it in place
		assertEquals("0|1|earthing switch eq1e is closed|",
				texts(VerifyOptAgency.getVerifyOptResult("CMD_VerifyOptRule", null, "eq1", 1, "scada")));
		assertEquals("0|0|eq1 may close in the case|",
				texts(VerifyOptAgency.getVerifyOptResult("CMD_VerifyOptRule", "st1", "eq1", 1, "scada_case")));
		assertEquals("0|2|no rule for eq2 1|",
				texts(VerifyOptAgency.getVerifyOptResult("CMD_VerifyOptRule", "st1", "eq2", 1, "scada")));
	}

	@Test
	public void checksOperationTickets() throws Exception {
		// the equipment id is cut to its first 8 digits
		assertEquals("12|0|pass|", texts(OpCheckSvrRuleAgency.getOpCheckSvrResult(12, 12345678901L, 0, 1, "scada")));
		assertEquals("7|1|line still loaded|", texts(OpCheckSvrRuleAgency.getOpCheckSvrResult(7, 12345678L, 1, 0, "scada")));
	}

	@Test
	public void opensAndDeletesACase() throws Exception {
		Vector<DataUnit> opened = OperTicketAgency.sendMessage(100000, 2, new int[] { 100000, 500000 }, 1);
		assertEquals(1, opened.get(0).getLongData());
		int mode = (int) opened.get(1).getLongData();
		int caseId = (int) opened.get(2).getLongData();
		assertEquals(0, OperTicketAgency.sendDelMessage(mode, 100000, caseId).get(0).getLongData());
		assertEquals(-1, OperTicketAgency.sendDelMessage(mode, 100000, caseId).get(0).getLongData());
		assertEquals(0, OperTicketAgency.sendMessage(100000, 1, new int[] { 7 }, 1).get(0).getLongData());
	}
}
