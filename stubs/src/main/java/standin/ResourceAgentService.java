package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the resource agent "servlocator". Requests (big-endian, strings 40 bytes
 * NUL-padded) follow one another on a connection: int32 code, then
 * <ul>
 * <li>1 (10 = refresh): depart, node, standby node, module, service (10 adds node, source). Answer:
 * int32 ok, node, standby node, module, service, the node serving it, its IP, int32 port (or ok 0
 * and -2 no such node, -5 no such service);</li>
 * <li>3: node, standby node, module, service, host alias. Answer: int32 1, alias, its IP, int32
 * port of the service (-1 if unknown); or int32 0, int32 length, text;</li>
 * <li>2: as 3. Answer: int32 1, int32 status (1 if the service runs at the alias' IP);</li>
 * <li>8: answer int32 1, int32 n, n times name, IP: the nodes of resource.properties;</li>
 * <li>9: node, service. Answer int32 1, int32 n, n times node, standby node, module, service and
 * int32 status, for the rows of resource.properties naming the node.</li>
 * </ul>
 * Services and node names take IP and port from port.properties, other host names from the
 * resolver; resource.properties (cfgfiles) lists "node standby-node module" rows.
 */
public class ResourceAgentService implements StandInServer.RawService {

	private final File portFile;

	private final File resourceFile;

	public ResourceAgentService(File portFile, File resourceFile) {
		this.portFile = portFile;
		this.resourceFile = resourceFile;
	}

	public void serve(Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		while (true) {
			int code = in.readInt();
			if (code == 1 || code == 10) {
				StandInServer.readString(in, 40);
				String[] key = { read(in), read(in), read(in), read(in) };
				if (code == 10) {
					in.skipBytes(80);
				}
				String[] service = entry(key[3]);
				String node = ip(key[0]) != null ? key[0] : key[1];
				String ip = ip(node);
				out.writeInt(service != null && ip != null ? 1 : 0);
				for (String s : key) {
					StandInServer.writeString(out, s, 40);
				}
				StandInServer.writeString(out, node, 40);
				StandInServer.writeString(out, String.valueOf(ip), 40);
				out.writeInt(service == null ? -5 : ip == null ? -2 : Integer.parseInt(service[1]));
			} else if (code == 2 || code == 3) {
				in.skipBytes(120);
				String[] service = entry(read(in));
				String alias = read(in);
				String ip = ip(alias);
				if (ip == null) {
					text(out, "no such node " + alias);
				} else if (code == 3) {
					out.writeInt(1);
					StandInServer.writeString(out, alias, 40);
					StandInServer.writeString(out, ip, 40);
					out.writeInt(service == null ? -1 : Integer.parseInt(service[1]));
				} else {
					out.writeInt(1);
					out.writeInt(service != null && ip.equals(ip(service[2])) ? 1 : 0);
				}
			} else if (code == 8) {
				Set<String> nodes = new LinkedHashSet<String>();
				for (String[] row : rows()) {
					nodes.add(row[0]);
					nodes.add(row[1]);
				}
				out.writeInt(1);
				out.writeInt(nodes.size());
				for (String node : nodes) {
					StandInServer.writeString(out, node, 40);
					StandInServer.writeString(out, String.valueOf(ip(node)), 40);
				}
			} else if (code == 9) {
				String node = read(in);
				String name = read(in);
				String[] service = entry(name);
				List<String[]> found = new ArrayList<String[]>();
				for (String[] row : rows()) {
					if (row[0].equals(node) || row[1].equals(node)) {
						found.add(row);
					}
				}
				out.writeInt(1);
				out.writeInt(found.size());
				for (String[] row : found) {
					for (int i = 0; i < 3; i++) {
						StandInServer.writeString(out, row[i], 40);
					}
					StandInServer.writeString(out, name, 40);
					out.writeInt(service != null && service[2].equals(ip(node)) ? 1 : 0);
				}
			} else {
				text(out, "unknown request " + code);
			}
			out.flush();
		}
	}

	private static String read(DataInputStream in) throws IOException {
		return StandInServer.readString(in, 40).trim();
	}

	private static void text(DataOutputStream out, String text) throws IOException {
		out.writeInt(0);
		out.writeInt(text.getBytes().length);
		out.write(text.getBytes());
	}

	/** The IP of a node: its port.properties entry, else the resolver; null if unknown. */
	private String ip(String node) throws IOException {
		String[] entry = entry(node);
		if (entry != null) {
			return entry[2];
		}
		try {
			return node.length() == 0 ? null : InetAddress.getByName(node).getHostAddress();
		} catch (IOException e) {
			return null;
		}
	}

	/** The port.properties entry (name, port, IP, timeout) of a name, or null */
	private String[] entry(String name) throws IOException {
		for (String[] f : lines(portFile, "---")) {
			if (f.length > 2 && f[0].equals(name)) {
				return f;
			}
		}
		return null;
	}

	private List<String[]> rows() throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] f : lines(resourceFile, "\\s+")) {
			if (f.length >= 3) {
				rows.add(f);
			}
		}
		return rows;
	}

	private static List<String[]> lines(File file, String separator) throws IOException {
		List<String[]> lines = new ArrayList<String[]>();
		for (String line : StandInServer.lines(file)) {
			lines.add(line.trim().split(separator));
		}
		return lines;
	}
}
