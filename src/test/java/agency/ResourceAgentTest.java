package agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

import standin.HeartbeatService;
import standin.StandIn;
import standin.StandInServer;

public class ResourceAgentTest {

	@Test
	public void heartbeatsAndResourceAgentRequests() throws Exception {
		StandInServer server = StandIn.start();
		Heart.nodeName = "beatnode";
		Heart heart = new Heart();
		heart.setDaemon(true);
		heart.start();

		// a host alias goes to the resource agent, which resolves it and gives the service's port
		assertEquals(Arrays.asList("localhost", "127.0.0.1", "17001"),
				ServLocator.socketInformation("scd1,scd2,scada,middata", "localhost"));
		// a name the agent does not know is its error, not an empty answer
		try {
			ServLocator.getIp("nosuchnode.invalid");
			fail();
		} catch (MidLayerAccessException e) {
			assertEquals("no such node nosuchnode.invalid", e.getMessage());
		}
		assertEquals(Arrays.asList(Arrays.asList("scd1", "127.0.0.1"), Arrays.asList("scd2", "127.0.0.1")),
				ServLocator.ipRequest());
		assertEquals(Arrays.asList(Arrays.asList("scd1", "scd2", "scada", "middata", "1")),
				ServLocator.ipServiceRequest("scd2", "middata"));
		// the rows of resource.properties are fetched in one go, each with the agent's answer
		ServLocator.resource(null, null, null);
		assertEquals("scd1,127.0.0.1,17001", SocketThread.data.get("scd1,scd2,scada,middata"));
		assertEquals("scd1,127.0.0.1,17101", SocketThread.data.get("scd1,scd2,scada,midmmi"));

		for (String scd : new String[] { "scd1", "scd2" }) {
			HeartbeatService beats = (HeartbeatService) server.direct(scd);
			for (int i = 0; i < 50 && !beats.getBeats().contains("beatnode"); i++) {
				Thread.sleep(100);
			}
			assertTrue(scd + " got " + beats.getBeats(), beats.getBeats().contains("beatnode"));
		}
	}
}
