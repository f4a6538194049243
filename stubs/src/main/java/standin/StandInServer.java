package standin;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the control system's servers, which can't be had here. It reads the same
 * port.properties and locator.properties as the client, listens on 127.0.0.1 on the port of every
 * service that has a handler, and answers each request from what was asked and what is stored.
 * <p>
 * Service-bus services (frame: 16-byte head, then the body) implement {@link BusService}; the
 * proxy entry "procxy" unwraps the security and domain tags of a foreign-domain frame and hands
 * the body to the bus named in the domain tag. Services with their own protocol implement
 * {@link RawService} and get the socket.
 * <p>
 * Usage: {@code java standin.StandInServer <home>}
 */
public class StandInServer {

	/** A service on the service bus: answers the body of one request frame. */
	public interface BusService {
		byte[] reply(Request request) throws IOException;
	}

	/** A service with its own protocol: serves one connection. */
	public interface RawService {
		void serve(Socket socket) throws IOException;
	}

	/** One request frame, with the tags of a foreign-domain request (null for a local one). */
	public static class Request {
		public String busName;
		public String domain;
		public String sysName;
		public String appName;
		public byte[] body;

		/** The body as a big-endian stream, in the DataUnit encoding the client writes. */
		public DataInputStream in() {
			return new DataInputStream(new java.io.ByteArrayInputStream(body));
		}
	}

	/** The home folder the client reads (user.home of the client) */
	private final File home;

	private final File mmiFiles;

	/** service name -> handler (BusService or RawService) */
	private final Map<String, Object> services = new HashMap<String, Object>();

	public StandInServer(File home) throws IOException {
		this.home = home;
		Properties system = new Properties();
		InputStream in = new FileInputStream(new File(home, "conf/system.properties"));
		system.load(in);
		in.close();
		mmiFiles = new File(home, "bin/" + system.getProperty("mmiworkingdir") + "/conf/mmifiles");
		services.put("locator", new LocatorService(new File(mmiFiles, "locator.properties")));
	}

	public File getHome() {
		return home;
	}

	/**
	 * Binds every configured port that has a handler and serves it on background threads.
	 */
	public void start() throws IOException {
		Map<String, Integer> ports = readPorts(new File(mmiFiles, "port.properties"), 1, 0);
		ports.putAll(readPorts(new File(mmiFiles, "locator.properties"), 4, 0));
		for (Map.Entry<String, Integer> e : ports.entrySet()) {
			String name = e.getKey();
			if (services.containsKey(name) || "procxy".equals(name)) {
				listen(name, e.getValue());
			}
		}
	}

	/** name -> port of a "---" separated file, the port in field portField */
	private static Map<String, Integer> readPorts(File file, int portField, int nameField) throws IOException {
		Map<String, Integer> ports = new HashMap<String, Integer>();
		BufferedReader reader = new BufferedReader(new FileReader(file));
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			String[] fields = line.split("---");
			if (fields.length > portField && !line.startsWith("#")) {
				ports.put(fields[nameField], Integer.valueOf(fields[portField].trim()));
			}
		}
		reader.close();
		return ports;
	}

	private void listen(final String name, int port) throws IOException {
		final ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		daemon(new Runnable() {
			public void run() {
				while (true) {
					try {
						final Socket socket = server.accept();
						daemon(new Runnable() {
							public void run() {
								serve(name, socket);
							}
						});
					} catch (IOException e) {
						e.printStackTrace();
						return;
					}
				}
			}
		});
	}

	private static void daemon(Runnable r) {
		Thread t = new Thread(r);
		t.setDaemon(true);
		t.start();
	}

	private void serve(String name, Socket socket) {
		try {
			Object service = services.get(name);
			if (service instanceof RawService) {
				((RawService) service).serve(socket);
			} else {
				serveFrames(name, socket);
			}
		} catch (IOException e) {
			// the client closed the connection
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Serves request frames until the client closes: 16-byte head (int32 length, 5 shorts, short
	 * link), then the body; on procxy the body is preceded by the security and domain tags.
	 */
	private void serveFrames(String name, Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		while (true) {
			int length = in.readInt();
			in.skipBytes(12);
			Request request = new Request();
			request.busName = name;
			if ("procxy".equals(name)) {
				in.readFully(new byte[in.readInt()]);
				byte[] tag = new byte[in.readInt()];
				in.readFully(tag);
				String[] parts = new String(tag, "UTF-8").split("/");
				request.domain = parts[0];
				request.sysName = parts[1];
				request.appName = parts[2];
				request.busName = parts[3];
				request.body = new byte[in.readInt()];
			} else {
				request.body = new byte[length];
			}
			in.readFully(request.body);
			BusService service = (BusService) services.get(request.busName);
			if (service == null) {
				throw new IOException("no stand-in for bus " + request.busName);
			}
			byte[] reply = service.reply(request);
			out.writeInt(reply.length);
			out.write(new byte[12]);
			out.write(reply);
			out.flush();
		}
	}

	/** Reads a fixed-length, NUL-padded string field. */
	public static String readString(DataInputStream in, int length) throws IOException {
		byte[] b = new byte[length];
		in.readFully(b);
		int end = 0;
		while (end < length && b[end] != 0) {
			end++;
		}
		return new String(b, 0, end);
	}

	/** Writes a string into a fixed-length, NUL-padded field. */
	public static void writeString(DataOutputStream out, String s, int length) throws IOException {
		byte[] b = new byte[length];
		byte[] text = s.getBytes();
		System.arraycopy(text, 0, b, 0, Math.min(text.length, length));
		out.write(b);
	}

	public static void main(String[] args) throws Exception {
		new StandInServer(new File(args[0])).start();
		System.out.println("stand-in server running for " + args[0]);
		Thread.sleep(Long.MAX_VALUE);
	}
}
