package standin;

import java.io.File;
import java.io.IOException;

/**
 * Starts the stand-in server once per test JVM, on the sample home the tests run with.
 */
public class StandIn {

	private static StandInServer server;

	public static synchronized StandInServer start() throws IOException {
		if (server == null) {
			StandInServer started = new StandInServer(new File(System.getProperty("user.home")));
			started.start();
			server = started;
		}
		return server;
	}
}
