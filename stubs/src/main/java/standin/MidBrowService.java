package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for an event service of the midbrowser family (midbrowser, midbrow_pdr, midbrow_dts,
 * midbrow_test; one instance each). Each request is int32 length, then a GB2312 text line whose
 * fields are split by "$^#$":
 * <ul>
 * <li>"@COMDEXEC@RECVEVENT", user, " ", event id: subscribes the connection to the event id; the
 * connection stays open for more requests and for the events pushed to it;</li>
 * <li>"@COMDEXEC@SENDEVENT", user, server, event id, channel, then pairs of type code and value:
 * sends an event; the client closes after it.</li>
 * </ul>
 * A sent event goes to every connection subscribed to its id as one record: int32 event id, the
 * values laid out as a C struct (big-endian, each value aligned to its size; codes 1 string, 2
 * byte, 3 short, 4 int, 6 float, 7 double, 15 long), then "$^#$". An event sent while no
 * connection subscribes to its id waits for the first subscriber, since clients subscribe from
 * their own thread.
 */
public class MidBrowService implements StandInServer.RawService {

	private static final String SEP = "$^#$";

	/** event id -> streams of the subscribed connections */
	private final Map<Integer, List<OutputStream>> subscribers = new HashMap<Integer, List<OutputStream>>();

	/** event id -> records sent before anyone subscribed */
	private final Map<Integer, List<byte[]>> waiting = new HashMap<Integer, List<byte[]>>();

	public void serve(Socket socket) throws IOException {
		serve(new BufferedInputStream(socket.getInputStream()), socket);
	}

	/** Serves requests read from in (the proxy has already looked at its first bytes). */
	public void serve(InputStream in, Socket socket) throws IOException {
		DataInputStream data = new DataInputStream(in);
		OutputStream out = socket.getOutputStream();
		while (true) {
			data.readInt();
			ByteArrayOutputStream line = new ByteArrayOutputStream();
			for (int b = data.read(); b != '\n'; b = data.read()) {
				if (b < 0) {
					throw new IOException("end of stream in a request");
				}
				line.write(b);
			}
			String[] f = line.toString("GB2312").split(Pattern.quote(SEP), -1);
			int id = Integer.parseInt(f[3].trim());
			if (f[0].equals("@COMDEXEC@RECVEVENT")) {
				subscribe(id, out);
			} else if (f[0].equals("@COMDEXEC@SENDEVENT")) {
				push(id, struct(f, 5));
			}
		}
	}

	/** The (code, value) pairs from fields[from] on, laid out as a C struct. */
	private static byte[] struct(String[] fields, int from) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		for (int i = from; i + 1 < fields.length; i += 2) {
			String value = fields[i + 1];
			switch (Integer.parseInt(fields[i])) {
			case 1:
				out.write(value.getBytes("GB2312"));
				break;
			case 2:
				out.writeByte(Integer.parseInt(value));
				break;
			case 3:
				align(out, 2);
				out.writeShort(Integer.parseInt(value));
				break;
			case 4:
				align(out, 4);
				out.writeInt(Integer.parseInt(value));
				break;
			case 6:
				align(out, 4);
				out.writeFloat(Float.parseFloat(value));
				break;
			case 7:
				align(out, 8);
				out.writeDouble(Double.parseDouble(value));
				break;
			case 15:
				align(out, 8);
				out.writeLong(Long.parseLong(value));
				break;
			default:
				throw new IOException("unknown type code " + fields[i]);
			}
		}
		return bytes.toByteArray();
	}

	private static void align(DataOutputStream out, int size) throws IOException {
		while (out.size() % size != 0) {
			out.write(0);
		}
	}

	/**
	 * Sends an event with the given struct body to the connections subscribed to its id.
	 */
	public synchronized void push(int id, byte[] body) throws IOException {
		ByteArrayOutputStream record = new ByteArrayOutputStream();
		new DataOutputStream(record).writeInt(id);
		record.write(body);
		record.write(SEP.getBytes());
		List<OutputStream> to = subscribers.get(id);
		if (to == null || to.isEmpty()) {
			List<byte[]> w = waiting.get(id);
			if (w == null) {
				waiting.put(id, w = new ArrayList<byte[]>());
			}
			w.add(record.toByteArray());
			return;
		}
		for (OutputStream out : new ArrayList<OutputStream>(to)) {
			try {
				out.write(record.toByteArray());
				out.flush();
			} catch (IOException e) {
				to.remove(out);
			}
		}
	}

	private synchronized void subscribe(int id, OutputStream out) throws IOException {
		List<OutputStream> to = subscribers.get(id);
		if (to == null) {
			subscribers.put(id, to = new ArrayList<OutputStream>());
		}
		if (!to.contains(out)) {
			to.add(out);
		}
		List<byte[]> w = waiting.remove(id);
		if (w != null) {
			for (byte[] record : w) {
				out.write(record);
			}
			out.flush();
		}
	}
}
