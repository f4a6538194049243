package agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

import standin.StandIn;

public class MMIRefresherManagerTest {

	private static final String NODE = RecordingRefresher.NODE;

	@Test
	public void soloPictureGetsTheStandInValuesUntilCleared() throws Exception {
		StandIn.start();
		MMIRefresherManager manager = MMIRefresherManager.getMMIRefresherManager();
		RecordingRefresher r = new RecordingRefresher(MMIRefresherManager.allocCallID());
		assertTrue(manager.requestAndRegisterBOBRefresher(r.info(MMIRefresher.SEND), RecordingRefresher.DATA, NODE, r));
		assertEquals(RecordingRefresher.VALUES, next(r));
		assertEquals("127.0.0.1", manager.getServerAddress(r.info(MMIRefresher.SEND), NODE));

		assertTrue(manager.pauseBOBRefresher(r.info(MMIRefresher.PAUSE), NODE));
		quiet(r, 2500);
		// a restart sends the picture anew, so values come though it was paused
		manager.restartBOBRefresher(r.info(MMIRefresher.SEND), RecordingRefresher.DATA, NODE, r);
		assertEquals(RecordingRefresher.VALUES, next(r));
		assertTrue(manager.pauseBOBRefresher(r.info(MMIRefresher.PAUSE), NODE));
		quiet(r, 1500);
		assertTrue(manager.resumeBOBRefresher(r.info(MMIRefresher.RESEND), NODE));
		assertEquals(RecordingRefresher.VALUES, next(r));

		assertTrue(manager.clearAndDeregisterBOBRefresher(r.info(MMIRefresher.CLEAR), NODE));
		assertNull(manager.getServerAddress(r.info(MMIRefresher.SEND), NODE));
	}

	private static String next(RecordingRefresher r) throws InterruptedException {
		return String.valueOf(r.rows.poll(10, TimeUnit.SECONDS));
	}

	/** Drops what came so far; nothing more may come within millis. */
	private static void quiet(RecordingRefresher r, long millis) throws InterruptedException {
		r.rows.clear();
		assertNull(r.rows.poll(millis, TimeUnit.MILLISECONDS));
	}
}
