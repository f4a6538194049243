package agency.message.locater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.InputStream;

import org.junit.Test;

import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.MessageToReceive;
import agency.message.base.servicebus.CycleIPServiceBus;
import agency.message.locater.send.LocateGetIPMessage;
import standin.StandIn;

public class LocatorTest {

	@Test
	public void locatesByConfigFileThenByLocatorService() throws Exception {
		// no entry for app 1: the app 0 default of the system is taken
		LocatorResult fromFile = Locator.getLocatorResult("middata", 1, 1, null, null);
		assertEquals("127.0.0.1:17201", fromFile.toString());

		StandIn.start();
		Locator.switchConfigStrategy(false);
		try {
			LocatorResult fromService = Locator.getLocatorResult("middata", "realtime", "scada", null, null);
			assertEquals("127.0.0.1", fromService.getIP());
			assertEquals(17201, fromService.getPort());
			// a node name sends the longer request, answered the same way
			assertEquals(17201, Locator.getLocatorResult("middata", 1, 100000, "localhost", "255.0.0.0").getPort());
			assertEquals("127.0.0.1", Locator.getServerIP("scada", "realtime", "localhost").getIP());
			// the service answers a failure, which the buses test before connecting
			assertFalse(Locator.getLocatorResult("nosuchservice", "realtime", "scada", null, null).isSuccess());
		} finally {
			Locator.switchConfigStrategy(true);
		}
	}

	@Test(expected = LocatorException.class)
	public void configFileRefusesAnUnknownSystem() throws Exception {
		Locator.getLocatorResult("middata", 9, 0, null, null);
	}

	@Test(expected = ServiceConnectionException.class)
	public void aProxyFaultIsThrownNotAnEmptyReply() throws Exception {
		StandIn.start();
		LocateGetIPMessage ask = new LocateGetIPMessage();
		ask.setServerName("localhost");
		new CycleIPServiceBus(-1, -1, -1, "locator").sendAndReceive(ask, new MessageToReceive() {
			public Object readData(InputStream in, int headMessageLength) throws ProxyFaultException {
				throw new ProxyFaultException("proxy could not forward");
			}
		});
	}
}
