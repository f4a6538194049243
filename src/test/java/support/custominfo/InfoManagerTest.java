package support.custominfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Color;

import org.junit.BeforeClass;
import org.junit.Test;

import pictureeditor.fig.StaticFinals;
import standin.StandIn;

/** Reference data read from the stand-in's tables basevoltage, color_config, electric_island and others. */
public class InfoManagerTest {

	static final String KV220 = String.valueOf((1001L << 48) + 2);

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void referenceDataIsReadOnceThroughTheDataClient() {
		VoltageInfoSet voltages = (VoltageInfoSet) InfoManager.getInfoSet("local", "VoltageInfo");
		VoltageInfo kv220 = voltages.get(KV220);
		assertEquals("220kV", kv220.getCnName());
		assertEquals(new Color(0x800080), kv220.getVolColor());
		assertEquals(2.5f, kv220.getBaseCurrency(), 0);
		assertSame(kv220, voltages.getVoltagleInfoByCnName("220kV"));
		assertSame(voltages, InfoManager.getInfoSet("local", "realtime", "VoltageInfo"));

		StatusInfoSet status = (StatusInfoSet) InfoManager.getInfoSet("local", "StatusInfo");
		StatusInfo second = status.getStatusInfo(1, 2);
		assertEquals(new Color(0x0000FF), second.getFillColor());
		assertEquals(4, second.getBlinkUpWhichColor());
		assertEquals(StaticFinals.NO_PAINT, second.getBlinkDownWhichColor());
		// statuses 1, 2 and 3 set: the lowest priority value wins
		assertSame(second, status.getPriorityStatusInfo(1, 7));
		assertSame(status.getStatusInfo(1, 3), status.getPriorityStatusInfo(1, 4));
		// a 64-bit mask reaches status 40, whose priority value 0 wins
		assertSame(status.getStatusInfo(1, 40), status.getPriorityStatusInfo(1, (1L << 39) | 7L));
		assertNull(status.getStatusInfo(2, 2));

		assertEquals("SCADA_SET", PrivInfoSet.getPrivInfo("SCADA_SET").getFuncName());
		assertNull(PrivInfoSet.getPrivInfo("NONE"));
		DomainInfo county = (DomainInfo) ((DomainInfoSet) InfoManager.getInfoSet("local", "DomainInfo")).getDomainInfoList().get(1);
		assertEquals("地调", county.getName());

		assertEquals("220kV", CustomInfoManager.getCustomInfo("local", "realtime", "scada", "basevoltage", KV220).getValue("name").getStringData());
	}

	@Test
	public void anIslandsLineAndFillTakeTheirOwnMarkers() {
		IslandInfoSet islands = (IslandInfoSet) InfoManager.getInfoSet("local", "IslandInfo");
		IslandInfo one = islands.get("1");
		assertEquals(3, one.getShowWhichStrokeColor());
		assertEquals(Color.RED, one.getStrokeColor());
		assertEquals(StaticFinals.DEFAULT_COLOR, one.getShowWhichFillColor());
		IslandInfo two = islands.get("2");
		assertEquals(StaticFinals.VOLTAGE_COLOR, two.getShowWhichStrokeColor());
		assertEquals(3, two.getShowWhichFillColor());
		assertEquals(Color.GREEN, two.getFillColor());
	}
}
