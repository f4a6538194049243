package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the log query service (bus logquery). A request is a byte type (1 = query), a byte
 * condition count, then per condition the bytes type (0 time, 1 node, 2 priority, 3 context,
 * 4 application, 5 process), value count, data type and data length, and the values (8-byte times,
 * or blank-padded strings of the data length). The reply is a byte status (0 = success), an int
 * length and the text: the rows of log.txt in the data folder that meet every condition (a time
 * condition is a start and an end; a string condition lists the accepted values, empty = any), one
 * a line; or the reason the query was refused.
 */
public class LogQueryService implements StandInServer.BusService {

	private final File logFile;

	public LogQueryService(File logFile) {
		this.logFile = logFile;
	}

	public byte[] reply(StandInServer.Request request) throws IOException {
		DataInputStream in = request.in();
		String error = in.readByte() != 1 ? "unknown request type" : null;
		List<Object[]> conditions = new ArrayList<Object[]>();
		for (int n = in.readByte(); n > 0 && error == null; n--) {
			int type = in.readByte();
			int count = in.readByte();
			in.readByte();
			int length = in.readByte();
			Object[] values = new Object[count];
			for (int i = 0; i < count; i++) {
				values[i] = type == 0 ? (Object) in.readLong() : StandInServer.readString(in, length).trim();
			}
			if (type == 0 && count != 2) {
				error = "a time condition needs a start and an end";
			}
			conditions.add(new Object[] { type, values });
		}
		StringBuilder text = new StringBuilder();
		for (String line : Files.readAllLines(logFile.toPath())) {
			String[] row = line.split("---");
			if (error == null && !line.startsWith("#") && row.length == 7 && matches(row, conditions)) {
				text.append(line).append('\n');
			}
		}
		byte[] message = (error == null ? text.toString() : error).getBytes("UTF-8");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(error == null ? 0 : 1);
		out.writeInt(message.length);
		out.write(message);
		return bytes.toByteArray();
	}

	private static boolean matches(String[] row, List<Object[]> conditions) {
		for (Object[] condition : conditions) {
			int type = (Integer) condition[0];
			Object[] values = (Object[]) condition[1];
			if (type == 0) {
				long time = Long.parseLong(row[0]);
				if (time < (Long) values[0] || time > (Long) values[1]) {
					return false;
				}
			} else {
				boolean any = false;
				for (Object value : values) {
					any |= value.equals("") || value.equals(row[type]);
				}
				if (!any) {
					return false;
				}
			}
		}
		return true;
	}
}
