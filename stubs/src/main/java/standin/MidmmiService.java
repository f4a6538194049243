package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the picture data service midmmi as ReceiveMmiThread uses it (port.properties
 * "midmmi"; raw, no length prefix). A request is byte command (1 send, 2 pause, 3 resend, 4
 * clear), s40 picture name, desk, picture file and comment, short call id, byte interval (s),
 * short row count, int tree length and the tree: on each of four levels down to the object a
 * short count of entries, each an s40 name followed by the next level; below an object a short
 * count of s40 field names.
 * <p>
 * A sent picture gets its values at once and again each interval, none while paused (a resend
 * goes on) and no more once cleared: int length, short 1, short call id, short field count, then per field
 * short id (its place in the request, from 0), short type&lt;&lt;12|length and the value, read
 * from stubs/data/midmmi.properties under "object.field" as "type value" at each sending; a
 * field not there, or of type long, goes with length 0.
 */
public class MidmmiService implements StandInServer.RawService {

	/** value types of the data file; the bus form sends index+1 as its type code */
	static final List<String> TYPES = Arrays.asList("string", "byte", "short", "int", "long", "float", "double");

	/** the raw form's type code per entry of TYPES (0: none) */
	private static final int[] RAW_TYPES = { 1, 7, 6, 5, 0, 3, 4 };

	public void serve(Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		Map<Short, Feed> feeds = new HashMap<Short, Feed>();
		try {
			while (true) {
				byte command = in.readByte();
				in.readFully(new byte[160]);
				final short callId = in.readShort();
				int interval = in.readByte();
				in.readShort();
				byte[] tree = new byte[in.readInt()];
				in.readFully(tree);
				boolean drop = command == 1 || command == 4;
				Feed feed = drop ? feeds.remove(callId) : feeds.get(callId);
				if (feed != null) {
					feed.change(command == 2, drop);
				}
				if (command == 1) {
					final List<String> fields = new ArrayList<String>();
					readTree(new DataInputStream(new ByteArrayInputStream(tree)), 0, null, fields);
					feed = new Feed(out, interval) {
						byte[] frame() throws IOException {
							return rawFrame(callId, fields);
						}
					};
					feeds.put(callId, feed);
					feed.start();
				}
			}
		} finally {
			for (Feed feed : feeds.values()) {
				feed.change(true, true);
			}
		}
	}

	/** Adds "object.field" for each field below this level (0 = the top, 4 = the fields). */
	private static void readTree(DataInputStream in, int level, String object, List<String> fields) throws IOException {
		int count = in.readShort();
		for (int i = 0; i < count; i++) {
			String name = StandInServer.readString(in, 40);
			if (level == 4) {
				fields.add(object + "." + name);
			} else {
				readTree(in, level + 1, name, fields);
			}
		}
	}

	private static byte[] rawFrame(short callId, List<String> fields) throws IOException {
		Properties data = data();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream body = new DataOutputStream(bytes);
		body.writeShort(1);
		body.writeShort(callId);
		body.writeShort(fields.size());
		for (int id = 0; id < fields.size(); id++) {
			String[] value = value(data, fields.get(id));
			int type = value == null ? 0 : RAW_TYPES[TYPES.indexOf(value[0])];
			byte[] b = type == 0 ? new byte[0] : bytes(value);
			body.writeShort(id);
			body.writeShort((type == 0 ? 1 : type) << 12 | b.length);
			body.write(b);
		}
		return withLength(bytes.toByteArray());
	}

	static byte[] withLength(byte[] body) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(body.length);
		out.write(body);
		return bytes.toByteArray();
	}

	/** The values of the stand-in, read anew at each sending */
	static Properties data() throws IOException {
		Properties data = new Properties();
		InputStream in = new FileInputStream(new File(StandInServer.dataDir(), "midmmi.properties"));
		try {
			data.load(in);
		} finally {
			in.close();
		}
		return data;
	}

	/** {type, value} stored under key, or null */
	static String[] value(Properties data, String key) {
		String value = data.getProperty(key);
		return value == null ? null : value.trim().split(" ", 2);
	}

	/** The value in its type's width, big-endian; a string as its bytes */
	static byte[] bytes(String[] value) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		String v = value[1];
		switch (TYPES.indexOf(value[0])) {
		case 0: out.write(v.getBytes()); break;
		case 1: out.writeByte(Byte.parseByte(v)); break;
		case 2: out.writeShort(Short.parseShort(v)); break;
		case 3: out.writeInt(Integer.parseInt(v)); break;
		case 4: out.writeLong(Long.parseLong(v)); break;
		case 5: out.writeFloat(Float.parseFloat(v)); break;
		case 6: out.writeDouble(Double.parseDouble(v)); break;
		default: throw new IOException("unknown type " + value[0]);
		}
		return bytes.toByteArray();
	}

	/** Sends a subscription's frame now and again each interval until it is dropped. */
	abstract static class Feed extends Thread {
		private volatile boolean paused;
		private volatile boolean dropped;
		private final DataOutputStream out;
		private final int interval;

		Feed(DataOutputStream out, int interval) {
			this.out = out;
			this.interval = Math.max(interval, 1);
			setDaemon(true);
		}

		abstract byte[] frame() throws IOException;

		/** Takes effect before any further frame goes out. */
		void change(boolean paused, boolean dropped) {
			synchronized (out) {
				this.paused = paused;
				this.dropped = dropped;
			}
		}

		public void run() {
			try {
				while (!dropped) {
					byte[] frame = frame();
					synchronized (out) {
						if (!paused && !dropped) {
							out.write(frame);
							out.flush();
						}
					}
					Thread.sleep(interval * 1000L);
				}
			} catch (Exception e) {
				// the client closed the connection
			}
		}
	}
}
