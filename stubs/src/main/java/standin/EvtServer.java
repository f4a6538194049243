package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the event server of MDL-encoded events: evt_sender queues events, evt_recv streams
 * them.
 * <p>
 * evt_sender (service bus): int32 context id, channel, event id, operCode (1 = TCP: int32 length
 * and the node name follow), then the MDL bytes of the event. It answers int32 0 and queues the
 * event, or -1 and drops it when the event id is unknown (negative).
 * <p>
 * evt_recv: the request is a bus frame whose body is MDL, big-endian and without head: int32
 * operCode, uint32 n, n int32 channels. The connection then gets the queued events of those
 * channels that no connection got yet, oldest first, and each one queued later (a client that
 * reconnects does not get its events twice): bus head (int32 length, 12 zero bytes), the
 * 16-byte little-endian message-bus head (short length, serv = channel, seq, event; byte domain,
 * context; short stid, dtid; byte verCoding, remain), then the MDL bytes as sent.
 */
public class EvtServer {

	/** queued events: {context, channel, event} and the MDL bytes */
	private final List<int[]> heads = new ArrayList<int[]>();

	private final List<byte[]> bodies = new ArrayList<byte[]>();

	/** whether a connection got the event */
	private final List<Boolean> delivered = new ArrayList<Boolean>();

	public StandInServer.BusService sender() {
		return new StandInServer.BusService() {
			public byte[] reply(StandInServer.Request request) throws IOException {
				DataInputStream in = request.in();
				int[] head = { in.readInt(), in.readInt(), in.readInt() };
				if (in.readInt() == 1) {
					in.skipBytes(in.readInt());
				}
				byte[] mdl = new byte[in.available()];
				in.readFully(mdl);
				ByteArrayOutputStream reply = new ByteArrayOutputStream();
				new DataOutputStream(reply).writeInt(head[2] < 0 ? -1 : 0);
				if (head[2] >= 0) {
					synchronized (heads) {
						heads.add(head);
						bodies.add(mdl);
						delivered.add(false);
						heads.notifyAll();
					}
				}
				return reply.toByteArray();
			}
		};
	}

	public StandInServer.RawService receiver() {
		return new StandInServer.RawService() {
			public void serve(Socket socket) throws IOException {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				in.skipBytes(16);
				in.readInt();
				Set<Integer> channels = new HashSet<Integer>();
				for (int n = in.readInt(); n > 0; n--) {
					channels.add(in.readInt());
				}
				DataOutputStream out = new DataOutputStream(socket.getOutputStream());
				int start;
				synchronized (heads) {
					start = heads.size();
				}
				for (int next = 0;; next++) {
					int[] head;
					byte[] mdl;
					boolean send;
					synchronized (heads) {
						while (next >= heads.size()) {
							try {
								heads.wait();
							} catch (InterruptedException e) {
								throw new IOException(e);
							}
						}
						head = heads.get(next);
						mdl = bodies.get(next);
						send = channels.contains(head[1]) && (next >= start || !delivered.get(next));
						if (send) {
							delivered.set(next, true);
						}
					}
					if (send) {
						out.writeInt(16 + mdl.length);
						out.write(new byte[12]);
						out.writeShort(Short.reverseBytes((short) mdl.length));
						out.writeShort(Short.reverseBytes((short) head[1]));
						out.writeShort(Short.reverseBytes((short) next));
						out.writeShort(Short.reverseBytes((short) head[2]));
						out.writeByte(0);
						out.writeByte(head[0]);
						out.write(new byte[6]);
						out.write(mdl);
						out.flush();
					}
				}
			}
		};
	}
}
