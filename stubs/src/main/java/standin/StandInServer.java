package standin;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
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
 * {@link RawService} and get the socket. Services that the client locates (locator.properties)
 * and services it addresses directly (port.properties) are registered apart, as one name may
 * stand in both files for different protocols.
 * <p>
 * Usage: {@code java standin.StandInServer <home>}
 */
public class StandInServer {

	/** A service on the service bus: answers the body of one request frame (null: no answer). */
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

	private final File mmiFiles;

	/** The host programs on the local default registry, started with the servers */
	public final AppManager appManager = new AppManager();
	public final PictureBrowser browser = new PictureBrowser();

	/** located service name -> handler (BusService or RawService) */
	private final Map<String, Object> located = new HashMap<String, Object>();

	/** directly addressed service name -> handler (BusService or RawService) */
	private final Map<String, Object> direct = new HashMap<String, Object>();

	public StandInServer(File home) throws IOException {
		File data = dataDir();
		Properties system = new Properties();
		InputStream in = new FileInputStream(new File(home, "conf/system.properties"));
		system.load(in);
		in.close();
		mmiFiles = new File(home, "bin/" + system.getProperty("mmiworkingdir") + "/conf/mmifiles");
		direct.put("locator", new LocatorService(new File(mmiFiles, "locator.properties")));
		Tables tables = new Tables(data);
		direct.put("middata", new OodbService(tables));
		direct.put("namingserv", new NamingService(tables));
		direct.put("gisservice", new GisService());
		direct.put("123telcomSourceCode", new TelcomSourceService(new File(data, "telcomSourceCode.txt")));
		direct.put("123ccdSourceCode", new CcdSourceService(new File(data, "ccdSourceCode.txt")));
		direct.put("abctase2", new Tase2Service());
		HistoryService history = new HistoryService(new File(data, "midhs.sql"));
		located.put("midhs", history);
		direct.put("middlecurve", new MiddlecurveService(history));
		located.put("priv_server", new PermService(new File(data, "priv.properties")));
		located.put("logquery", new LogQueryService(new File(data, "log.txt")));
		located.put("pas_dsacomp", new MessageService());
		located.put("ctrl_srv", new CtrlService(new File(data, "ctrl_keys.txt")));
		located.put("VerifyOptRule_scada", new VerifyOptService(new File(data, "verifyopt.txt"), "scada"));
		located.put("VerifyOptRule_case", new VerifyOptService(new File(data, "verifyopt.txt"), "scada_case"));
		located.put("OpCheckSvr", new OpCheckService(new File(data, "opcheck.txt")));
		located.put("oper_case", new OperCaseService(new File(data, "oper_case.properties")));
		direct.put("midmmi", new MidmmiService());
		located.put("midmmi", new MidmmiBusService());
		File files = FileAdmService.workingCopy(new File(data, "files"), new File(home, "standin/files"));
		FileAdmService fileAdm = new FileAdmService(files);
		located.put("ftpserv", fileAdm.bus());
		located.put("fileserv", fileAdm.bus());
		direct.put("fileadm", fileAdm);
		direct.put("substation_srv", new SubstationService(files));
		direct.put("filetran", new FileTranService(files));
		for (String name : new String[] { "midbrowser", "midbrow_pdr", "midbrow_dts", "midbrow_test" }) {
			located.put(name, new MidBrowService());
		}
		EvtServer evtServer = new EvtServer();
		located.put("evt_sender", evtServer.sender());
		located.put("evt_recv", evtServer.receiver());
		// the data server: remote commands (pricode 0x10), the rest to its other handler
		located.put("middata", new CommandService((MidBrowService) located.get("midbrowser"), new MiddataService(tables)));
		direct.put("servlocator", new ResourceAgentService(new File(mmiFiles, "port.properties"),
				new File(mmiFiles, "../cfgfiles/resource.properties")));
		direct.put("scd1", new HeartbeatService());
		direct.put("scd2", new HeartbeatService());
		for (String line : lines(new File(data, "picbrowser.txt"))) {
			if (!line.startsWith("#")) {
				browser.setContext(line.split(","));
			}
		}
	}

	/** The handler of a located service, for a look at what it recorded. */
	public Object located(String name) {
		return located.get(name);
	}

	/** The handler of a directly addressed service, for a look at what it recorded. */
	public Object direct(String name) {
		return direct.get(name);
	}

	/** The folder of the stand-in's data (system property standin.data, default stubs/data) */
	public static File dataDir() {
		return new File(System.getProperty("standin.data", "stubs/data"));
	}

	/**
	 * Binds every configured port that has a handler and serves it on background threads, and
	 * starts the application manager and the picture browser.
	 */
	public void start() throws IOException {
		Map<Integer, Object> ports = new HashMap<Integer, Object>();
		for (Map.Entry<String, Integer> e : readPorts(new File(mmiFiles, "locator.properties"), 4).entrySet()) {
			if (located.containsKey(e.getKey())) {
				ports.put(e.getValue(), located.get(e.getKey()));
			}
		}
		for (Map.Entry<String, Integer> e : readPorts(new File(mmiFiles, "port.properties"), 1).entrySet()) {
			if (direct.containsKey(e.getKey())) {
				ports.put(e.getValue(), direct.get(e.getKey()));
			} else if ("procxy".equals(e.getKey())) {
				ports.put(e.getValue(), null);
			}
		}
		for (Map.Entry<Integer, Object> e : ports.entrySet()) {
			listen(e.getKey(), e.getValue());
		}
		appManager.start();
		browser.start();
	}

	/** name -> port of a "---" separated file, the name first and the port in field portField */
	private static Map<String, Integer> readPorts(File file, int portField) throws IOException {
		Map<String, Integer> ports = new HashMap<String, Integer>();
		for (String line : lines(file)) {
			String[] fields = line.split("---");
			if (fields.length > portField && !line.startsWith("#")) {
				ports.put(fields[0], Integer.valueOf(fields[portField].trim()));
			}
		}
		return ports;
	}

	/** The lines of a text file in the platform's charset */
	static List<String> lines(File file) throws IOException {
		return Files.readAllLines(file.toPath(), Charset.defaultCharset());
	}

	/**
	 * @param service the handler of the port; null for the proxy entry
	 */
	private void listen(int port, final Object service) throws IOException {
		final ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		daemon(new Runnable() {
			public void run() {
				while (true) {
					try {
						final Socket socket = server.accept();
						daemon(new Runnable() {
							public void run() {
								serve(service, socket);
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

	private void serve(Object service, Socket socket) {
		try {
			if (service instanceof RawService) {
				((RawService) service).serve(socket);
			} else {
				serveFrames((BusService) service, socket);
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
	 * link), then the body; on procxy (service null) the body is preceded by the security and
	 * domain tags, and the bus named in the domain tag answers.
	 */
	private void serveFrames(BusService service, Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		if (service == null) {
			// the event services' text frames reach the proxy without bus head or tags; they
			// name no context and go to midbrowser
			in.mark(5);
			in.readInt();
			boolean text = in.read() == '@';
			in.reset();
			if (text) {
				((MidBrowService) located.get("midbrowser")).serve(in, socket);
				return;
			}
		}
		while (true) {
			int length = in.readInt();
			in.skipBytes(12);
			Request request = new Request();
			BusService answering = service;
			if (service == null) {
				in.readFully(new byte[in.readInt()]);
				byte[] tag = new byte[in.readInt()];
				in.readFully(tag);
				String[] parts = new String(tag, "UTF-8").split("/");
				request.domain = parts[0];
				request.sysName = parts[1];
				request.appName = parts[2];
				request.busName = parts[3];
				request.body = new byte[in.readInt()];
				answering = (BusService) located.get(request.busName);
			} else {
				request.body = new byte[length];
			}
			in.readFully(request.body);
			if (answering == null) {
				throw new IOException("no stand-in for bus " + request.busName);
			}
			byte[] reply = answering.reply(request);
			if (reply == null) {
				continue; // a request with no response data
			}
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
