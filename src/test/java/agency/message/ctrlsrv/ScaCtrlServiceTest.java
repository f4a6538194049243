package agency.message.ctrlsrv;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;
import standin.StandIn;

/** Against the ctrl_srv stand-in and the keys of stubs/data/ctrl_keys.txt. */
public class ScaCtrlServiceTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void heldKeyLetsTheControlEventThrough() throws Exception {
		MDLOutputStream event = new MDLOutputStream();
		event.write_int(42);
		MDLInputStream reply = (MDLInputStream) ScaCtrlService.sendAndReceiveByKey("local", "realtime", "public",
				"cert-u2".getBytes(), "ALARM_LINE", event);
		// the event number of resources/eventId.properties, and the user the key belongs to
		assertEquals(1, reply.read_int());
		assertEquals("u2", reply.read_string());
	}

	@Test
	public void otherKeyIsRefusedWithItsCode() throws Exception {
		assertEquals("-104", ScaCtrlService.sendAndReceiveByKey("local", "realtime", "public", "forged".getBytes(),
				"ALARM_LINE", new MDLOutputStream()));
		assertEquals("校验用户信息失败", ScaCtrlService.getScaCtrlFeedbackMsg(-104));
	}
}
