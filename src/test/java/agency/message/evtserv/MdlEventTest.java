package agency.message.evtserv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import agency.message.evtserv.evtrecv.EvtRecvDispatcher;
import agency.message.evtserv.evtrecv.EvtRecvListener;
import agency.message.evtserv.evtsender.EvtSenderService;
import agency.util.Common;
import mdl.MDLInputStream;
import mdl.MDLOutputStream;
import standin.StandIn;
import support.DataClient;

public class MdlEventTest {

	@Test
	public void sentEventReachesTheReceiveListeners() throws Exception {
		StandIn.start();
		final BlockingQueue<short[]> received = new ArrayBlockingQueue<short[]>(10);
		EvtRecvDispatcher.getInstance().addEvtRecvListener(new EvtRecvListener() {
			public void evtRecvPerformed(short eventid, MDLInputStream in) {
				received.add(new short[] { eventid, in.read_short(), (short) in.read_int() });
			}
		}, null, null, null, null);
		Thread recv = new Thread() {
			public void run() {
				try {
					DataClient.recvEvent("local", "realtime", "node1");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		recv.setDaemon(true);
		recv.start();

		MDLOutputStream mdl = new MDLOutputStream();
		mdl.write_short((short) 5);
		mdl.write_int(42);
		DataClient.sendEvent("local", "AVCE_MMI_USR1", "realtime", 250, mdl);

		short[] event = received.poll(10, TimeUnit.SECONDS);
		assertNotNull("no event arrived", event);
		assertEquals(Common.getEventID("AVCE_MMI_USR1"), event[0]);
		assertEquals(5, event[1]);
		assertEquals(42, event[2]);
		// the event server refuses an event it has no id for
		assertFalse(EvtSenderService.send("local", "realtime", "NO_SUCH_EVENT", 250, mdl, null));
	}
}
