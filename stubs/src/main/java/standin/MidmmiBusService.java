package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the picture data service midmmi on the service bus, as MmiWorkThread uses it
 * (located through locator.properties "midmmi"). A request is a frame (16-byte head, the int
 * length first) holding byte command (1 subscribe, 4 unsubscribe), s40 system, application and
 * picture, long call id, byte flush cycle (s), short item count and int body length; a subscribe
 * adds short 1, s40 application, short table count, per table short table id and short record
 * count, per record int record id, short field count and short field ids.
 * <p>
 * A subscription gets its values at once and again each flush cycle until it is unsubscribed:
 * a frame of int body length, short 1, long call id, short item count, then per item short
 * point id (its place in the request, from 0), short type&lt;&lt;12|size and the value (type
 * codes: string 1, byte 2, short 3, int 4, long 5, float 6, double 7), read from
 * stubs/data/midmmi.properties under "table.record.field" at each sending; a field not there
 * goes with type 0 and no value.
 */
public class MidmmiBusService implements StandInServer.RawService {

	public void serve(Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		Map<Long, MidmmiService.Feed> feeds = new HashMap<Long, MidmmiService.Feed>();
		try {
			while (true) {
				int length = in.readInt();
				in.readFully(new byte[12]);
				byte command = in.readByte();
				in.readFully(new byte[120]);
				final long callId = in.readLong();
				int cycle = in.readByte();
				in.readFully(new byte[6]);
				final List<String> fields = new ArrayList<String>();
				if (length > 136) {
					in.readFully(new byte[42]);
					for (int tables = in.readShort(); tables > 0; tables--) {
						short table = in.readShort();
						for (int records = in.readShort(); records > 0; records--) {
							int record = in.readInt();
							for (int n = in.readShort(); n > 0; n--) {
								fields.add(table + "." + record + "." + in.readShort());
							}
						}
					}
				}
				MidmmiService.Feed feed = feeds.remove(callId);
				if (feed != null) {
					feed.change(true, true);
				}
				if (command == 1) {
					feed = new MidmmiService.Feed(out, cycle) {
						byte[] frame() throws IOException {
							return busFrame(callId, fields);
						}
					};
					feeds.put(callId, feed);
					feed.start();
				}
			}
		} finally {
			for (MidmmiService.Feed feed : feeds.values()) {
				feed.change(true, true);
			}
		}
	}

	private static byte[] busFrame(long callId, List<String> fields) throws IOException {
		Properties data = MidmmiService.data();
		ByteArrayOutputStream items = new ByteArrayOutputStream();
		DataOutputStream item = new DataOutputStream(items);
		for (int id = 0; id < fields.size(); id++) {
			String[] value = MidmmiService.value(data, fields.get(id));
			byte[] b = value == null ? new byte[0] : MidmmiService.bytes(value);
			item.writeShort(id);
			item.writeShort((value == null ? 0 : MidmmiService.TYPES.indexOf(value[0]) + 1) << 12 | b.length);
			item.write(b);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream frame = new DataOutputStream(bytes);
		frame.writeInt(16 + items.size());
		frame.write(new byte[12]);
		frame.writeInt(12 + items.size());
		frame.writeShort(1);
		frame.writeLong(callId);
		frame.writeShort(fields.size());
		items.writeTo(frame);
		return bytes.toByteArray();
	}
}
