package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the TASE.2 (ICCP) link configuration server (port.properties entry
 * {@code <server>tase2}). Requests are fixed buffers: byte 0 = 14, bytes 1-5 server name, byte 6
 * op, byte 7 group or link number, bytes 8-9 payload length, payload from byte 10. Ops: 0 read
 * info (360000 bytes), 1 save info (360000, 72-byte rows, length low byte first), 2 read link
 * (313), 3 save link (313, the 303-byte ctrl_center), 4 read group (313), 5 save group (4500,
 * 30-byte ids, length low byte first), 6 finish link (313, nothing stored). It keeps the info rows,
 * the link and the groups of each server in memory: saves replace them, reads send them back as
 * recv_data records (int data_num, int num, the row from its infoId on), the ctrl_center, or
 * trangroup records (little-endian count, group number, id[30]).
 */
public class Tase2Service implements StandInServer.RawService {

	private final Map<String, List<byte[]>> infos = new HashMap<String, List<byte[]>>();

	private final Map<String, byte[]> links = new HashMap<String, byte[]>();

	private final Map<String, List<byte[]>> groups = new HashMap<String, List<byte[]>>();

	public void serve(Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		while (true) {
			byte[] head = new byte[10];
			in.readFully(head);
			int op = head[6];
			byte[] buf = Arrays.copyOf(head, op <= 1 ? 360000 : op == 5 ? 4500 : 313);
			in.readFully(buf, 10, buf.length - 10);
			int end = 1;
			while (end < 6 && head[end] != 0) {
				end++;
			}
			String server = new String(head, 1, end - 1);
			String group = server + "/" + head[7];
			int low = head[8] & 0xff, high = head[9] & 0xff;
			synchronized (this) {
				if (op == 0) {
					List<byte[]> rows = infos.get(server);
					int n = rows == null ? 0 : rows.size();
					for (int k = 0; k < Math.max(n, 1); k++) {
						out.writeInt(n == 0 ? 0 : k + 1);
						out.writeInt(n);
						out.write(n == 0 ? new byte[68] : Arrays.copyOfRange(rows.get(k), 4, 72));
					}
				} else if (op == 1) {
					infos.put(server, rows(buf, 72, (low + high * 256) / 72));
				} else if (op == 2) {
					byte[] link = links.get(server);
					out.write(link == null ? new byte[303] : link);
				} else if (op == 3) {
					links.put(server, Arrays.copyOfRange(buf, 10, 313));
				} else if (op == 4) {
					List<byte[]> ids = groups.get(group);
					int n = ids == null ? 0 : ids.size();
					for (int k = 0; k < Math.max(n, 1); k++) {
						out.write(new byte[] { (byte) Math.max(n, 1), (byte) (n >> 8), 0, 0, head[7] });
						out.write(n == 0 ? new byte[30] : ids.get(k));
					}
				} else if (op == 5) {
					groups.put(group, rows(buf, 30, (low + high * 256) / 30));
				}
			}
			out.flush();
		}
	}

	/** n rows of the given size from byte 10 of the request */
	private static List<byte[]> rows(byte[] buf, int size, int n) {
		List<byte[]> rows = new ArrayList<byte[]>();
		for (int i = 0; i < n; i++) {
			rows.add(Arrays.copyOfRange(buf, 10 + i * size, 10 + (i + 1) * size));
		}
		return rows;
	}
}
