package agency;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A picture's refresher that keeps what it is handed. Run as a program, it is a picture of an
 * RMI client: it takes the commands request, pause, resume, restart and clear on its input and
 * prints each answer and each refresh on a line.
 */
public class RecordingRefresher implements MMIRefresher {

	/** the picture's fields: breaker1 status and p, line2 missing */
	public static final Vector DATA = new Vector(Arrays.asList(row("breaker1", "status"), row("breaker1", "p"),
			row("line2", "missing")));

	/** what the stand-in's data gives for DATA: [id, value, type] per field */
	public static final String VALUES = "[[0, 1, 5], [1, 12.5, 3], [2, error, 1]]";

	public static final String NODE = "127.0.0.1";

	public final BlockingQueue<Vector> rows = new LinkedBlockingQueue<Vector>();

	private final long callID;

	public RecordingRefresher(long callID) {
		this.callID = callID;
	}

	private static Vector row(String object, String field) {
		return new Vector(Arrays.asList("area", "station", "bay", object, field));
	}

	/** The picture information with this command, interval 1 s */
	public Vector info(byte command) {
		return new Vector(Arrays.asList(String.valueOf(command), "pic", "", "pic.g", String.valueOf(callID), "1", "", "0"));
	}

	public void reportException(MidLayerAccessException exceptPair) {
	}

	public void refreshData(Vector dataVector) {
		rows.add(dataVector);
	}

	public long getCallID() {
		return callID;
	}

	public boolean startGetBOBData() {
		return true;
	}

	public boolean stopGetBOBData() {
		return true;
	}

	public boolean restartGetBOBData() {
		return true;
	}

	public static void main(String[] args) throws Exception {
		MMIRefresherManager manager = MMIRefresherManager.getMMIRefresherManager();
		final RecordingRefresher r = new RecordingRefresher(MMIRefresherManager.allocCallID());
		Thread printer = new Thread() {
			public void run() {
				try {
					while (true) {
						System.out.println("refresh " + r.rows.take());
					}
				} catch (InterruptedException e) {
				}
			}
		};
		printer.setDaemon(true);
		printer.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.equals("request")) {
				System.out.println("request " + manager.requestAndRegisterBOBRefresher(r.info(SEND), DATA, NODE, r));
			} else if (line.equals("pause")) {
				System.out.println("pause " + manager.pauseBOBRefresher(r.info(PAUSE), NODE));
			} else if (line.equals("resume")) {
				System.out.println("resume " + manager.resumeBOBRefresher(r.info(RESEND), NODE));
			} else if (line.equals("restart")) {
				manager.restartBOBRefresher(r.info(SEND), DATA, NODE, r);
				System.out.println("restart");
			} else if (line.equals("clear")) {
				System.out.println("clear " + manager.clearAndDeregisterBOBRefresher(r.info(CLEAR), NODE));
			}
		}
		System.exit(0);
	}
}
