package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the heartbeat receiver of a server (scd1, scd2): each connection carries byte 1 and
 * the node name in 10 bytes, NUL-padded. The node names are recorded in order of arrival.
 */
public class HeartbeatService implements StandInServer.RawService {

	private final List<String> beats = new ArrayList<String>();

	public void serve(Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		while (in.readByte() == 1) {
			String node = StandInServer.readString(in, 10);
			synchronized (beats) {
				beats.add(node);
			}
		}
	}

	/** The node names of the heartbeats received so far */
	public List<String> getBeats() {
		synchronized (beats) {
			return new ArrayList<String>(beats);
		}
	}
}
