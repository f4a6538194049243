package support.midEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import agency.CStruct;
import dts.uipanels.plan.PlanBatchDefinePanel;
import mdl.plan_up_data.PlanSavePkg;
import mdl.plan_up_data.TFutSmpDataInfo;
import mdl.plan_up_data.TFutSmpDataValue;
import standin.Child;
import standin.StandIn;
import support.DataClient;
import support.midEvent.eventdefine.receive.PDR_SELECT_SCEN_END;
import support.midEvent.eventdefine.receive.PDR_SET_STTIME_END;
import support.midEvent.eventdefine.sendevent.HIS_PDR_PAUSE;
import support.midEvent.eventdefine.sendevent.HIS_PDR_SCALE;

public class MidEventTest {

	/** Events the listeners got, each checked to arrive on the Swing thread */
	private final BlockingQueue<MidEvent> received = new ArrayBlockingQueue<MidEvent>(10);

	private final MidEventListener listener = new MidEventListener() {
		public void midEventPerformed(MidEvent event) {
			if (SwingUtilities.isEventDispatchThread()) {
				received.add(event);
			}
		}
	};

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	private static <T extends DefaultMidEvent> T event(T event, String context, String name) {
		event.setEventInfo(new MidEventInfo(context, "node1", "u1", name, -1));
		return event;
	}

	private MidEvent next() throws InterruptedException {
		MidEvent event = received.poll(10, TimeUnit.SECONDS);
		assertNotNull("no event arrived", event);
		return event;
	}

	@Test
	public void listenerGetsTheValuesASenderSent() throws Exception {
		MidEventDispatcher.getInstance().addMidEventListener(listener,
				event(new PDR_SELECT_SCEN_END(), "realtime", "PDR_SELECT_SCEN_END"));
		HIS_PDR_SCALE scale = event(new HIS_PDR_SCALE(), "realtime", "PDR_SELECT_SCEN_END");
		scale.setType(2);
		scale.setStep(7);
		DataClient.sendEvent(scale);

		PDR_SELECT_SCEN_END end = (PDR_SELECT_SCEN_END) next();
		assertEquals(2, end.getResult());
		assertEquals(7, end.getCmdType());
	}

	@Test
	public void eventWithoutContentGoesThroughTheProxy() throws Exception {
		// HIS_PDR_PAUSE has no content; PDR_SET_STTIME_END has no fields
		MidEventDispatcher.getInstance().addMidEventListener(listener,
				event(new PDR_SET_STTIME_END(), "realtime", "PDR_SET_STTIME_END"));
		DataClient.sendEvent("remote", event(new HIS_PDR_PAUSE(), "realtime", "PDR_SET_STTIME_END"));

		assertTrue(next() instanceof PDR_SET_STTIME_END);
	}

	/** A receive event of one int, registered under its event name */
	static class IntEvent extends DefaultMidEvent {
		int value;

		public void registerEvent() {
			CStruct.registerStructType(getEventInfo().getEventName(), "int value;");
		}

		public MidEvent genMidEvent(CStruct in) {
			value = in.getInt("value");
			return this;
		}
	}

	@Test
	public void aNameInsideAnotherRegisteredNameIsStillRequested() throws Exception {
		MidEventDispatcher dispatcher = MidEventDispatcher.getInstance();
		dispatcher.addMidEventListener(listener, event(new IntEvent(), "pdr", "AGC_MT_SET_EXEC"));
		HIS_PDR_SCALE scale = event(new HIS_PDR_SCALE(), "pdr", "AGC_MT_SET_EXEC");
		scale.setType(1);
		DataClient.sendEvent(scale);
		assertEquals(1, ((IntEvent) next()).value);

		// the pdr event socket is open now: this name is requested on it or never
		dispatcher.addMidEventListener(listener, event(new IntEvent(), "pdr", "MT_SET_EXEC"));
		scale = event(new HIS_PDR_SCALE(), "pdr", "MT_SET_EXEC");
		scale.setType(3);
		DataClient.sendEvent(scale);
		IntEvent got = (IntEvent) next();
		assertEquals("MT_SET_EXEC", got.getEventInfo().getEventName());
		assertEquals(3, got.value);
	}

	/**
	 * Registers listeners in three contexts at once, as a program starting does, sends realtime and
	 * pdr the event named args[0] and prints "got &lt;context&gt; &lt;ms since the start&gt;" for
	 * each arriving.
	 */
	public static void main(String[] args) throws Exception {
		final long start = System.currentTimeMillis();
		MidEventListener printer = new MidEventListener() {
			public void midEventPerformed(MidEvent event) {
				System.out.println("got " + event.getEventInfo().getContextName() + " " + (System.currentTimeMillis() - start));
			}
		};
		for (String context : new String[] { "realtime", "pdr", "dts" }) {
			MidEventDispatcher.getInstance().addMidEventListener(printer, event(new IntEvent(), context, args[0]));
		}
		DataClient.sendEvent(event(new HIS_PDR_SCALE(), "realtime", args[0]));
		DataClient.sendEvent(event(new HIS_PDR_SCALE(), "pdr", args[0]));
	}

	@Test
	public void contextsRegisteredTogetherGetTheirFirstEventsAtOnce() throws Exception {
		// Each locates its own service, so none waits 5 s for a second connect. The receive threads
		// meet in a fresh JVM, but only by chance (the fault showed in 2 of 3 runs): three JVMs, each
		// with an event no other test listens to.
		for (String name : new String[] { "AVCE_MMI_PARA_HH", "AVCE_MMI_PARA_KD", "AVCE_MMI_PARA_ZD" }) {
			Child child = new Child(Child.home("SOLO"), "support.midEvent.MidEventTest", name);
			try {
				assertTrue(Long.parseLong(child.expect("got ").split(" ")[2]) < 5000);
				assertTrue(Long.parseLong(child.expect("got ").split(" ")[2]) < 5000);
			} finally {
				child.kill();
			}
		}
	}

	@Test
	public void planPackageHoldsTheSamplesOfModifiedRows() throws Exception {
		PlanBatchDefinePanel panel = new PlanBatchDefinePanel();
		PlanBatchDefinePanel.colMap.put("K", "c0;c1;c2;c3");
		Vector row = new Vector(Arrays.asList("100", "7", "n", "0", null, "K", 12.5, true));
		panel.getSelDataIRecods().add(row);
		Vector unchanged = new Vector(Arrays.asList("200", "7", "m", "0", null, "K", 1.0, false));
		panel.getSelDataIRecods().add(unchanged);

		PlanSavePkg pkg = new SaveDataToRTDB(panel).getMessagedata();
		assertEquals(1035, pkg.getPackage_head().getPackage_type());
		TFutSmpDataInfo[] infos = pkg.getData_para().getSeq_sample_data().getValue();
		assertEquals(1, infos.length);
		assertEquals(100, infos[0].getKey_id().value);
		TFutSmpDataValue[] samples = infos[0].getSeq_sample_value().getValue();
		assertEquals(4, samples.length);
		for (int i = 0; i < 4; i++) {
			assertEquals(i * 21600, samples[i].getSample_time());
			assertEquals(12.5f, samples[i].getSample_value(), 0);
			assertEquals(31, samples[i].getSample_status());
		}
		// the row is no longer marked modified: a second package leaves it out
		assertFalse((Boolean) row.get(7));
		assertEquals(0, new SaveDataToRTDB(panel).getMessagedata().getData_para().getSeq_sample_data()
				.getValue().length);
	}

	@Test
	public void planValueOfTypeOneEndsTheDayOfItsPlansTypeZeroPoints() throws Exception {
		PlanBatchDefinePanel panel = new PlanBatchDefinePanel();
		PlanBatchDefinePanel.colMap.put("H", "h0;h1");
		panel.getSelDataIRecods().add(new Vector(Arrays.asList("300", "7", "p", "1", null, "H", 1234.456, true)));
		TFutSmpDataInfo[] infos = new SaveDataToRTDB(panel).getMessagedata().getData_para().getSeq_sample_data()
				.getValue();
		// planvalue's row of plan 7 and data type 0, then the point itself
		assertEquals(2, infos.length);
		assertEquals(115404740451368961L, infos[0].getKey_id().value);
		TFutSmpDataValue end = infos[0].getSeq_sample_value().getValue()[0];
		assertEquals(86400, end.getSample_time());
		assertEquals(1234.46f, end.getSample_value(), 0);
		assertEquals(300, infos[1].getKey_id().value);
	}

	@Test
	public void aCurveTypeSharingColumnNamesTakesItsTimesFromItsOwnColumns() throws Exception {
		PlanBatchDefinePanel panel = new PlanBatchDefinePanel();
		PlanBatchDefinePanel.colMap.put("A", "c0;c1;c2;c3");
		PlanBatchDefinePanel.colMap.put("S", "c2;c3");
		panel.getSelDataIRecods().add(new Vector(Arrays.asList("500", "7", "s", "0", null, "S", 3.0, true)));
		TFutSmpDataValue[] samples = new SaveDataToRTDB(panel).getMessagedata().getData_para().getSeq_sample_data()
				.getValue()[0].getSeq_sample_value().getValue();
		assertEquals(2, samples.length);
		assertEquals(43200, samples[1].getSample_time());
		assertEquals(3.0f, samples[1].getSample_value(), 0);
	}

	@Test
	public void aRowWithoutItsPlanRowLeavesTheEarlierRowsModified() throws Exception {
		PlanBatchDefinePanel panel = new PlanBatchDefinePanel();
		PlanBatchDefinePanel.colMap.put("K", "c0;c1;c2;c3");
		Vector row = new Vector(Arrays.asList("100", "7", "n", "0", null, "K", 12.5, true));
		panel.getSelDataIRecods().add(row);
		// planvalue holds no row of plan 9
		panel.getSelDataIRecods().add(new Vector(Arrays.asList("400", "9", "q", "1", null, "K", 2.0, true)));
		try {
			new SaveDataToRTDB(panel).getMessagedata();
			fail("no package without the plan's row");
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("q"));
		}
		// still marked: the next package takes it again
		assertTrue((Boolean) row.get(7));
	}
}
