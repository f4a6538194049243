package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import agency.util.Common;

/**
 * Stand-in for the remote-command part of the data server (bus middata, pricode 0x10, seccode
 * 0x10). A request is the 20-byte head (byte pricode, byte seccode, int sysID, int appID, int 0,
 * int tableID, short command length) and the body (server name 40, user name 40, the command, int
 * timeout). Other middata requests go to the handler it was given. It records each command and
 * answers return_id 1 with the command's number in its record; an empty command or a length that
 * does not match the body is refused with return_id 0 and the reason as text.
 * <p>
 * The one program it runs is the reserve monitor tool (its name from the classpath resource
 * agency/reserve/reserve_mon_tool_cfg.properties): "tool 1 total dest" checks a formula, "tool 2
 * app op str" operates on the real-time database (app 1 or 2; op 1 insert, 2 update, 3 delete).
 * It reports the outcome as event RES_NOTIFY_TYPE on the midbrowser service: int16 msg_type (the
 * command type), int16 result (1 done, 0 refused), char content[1024].
 */
public class CommandService implements StandInServer.BusService {

	private static final String[] OPERATIONS = { "insert", "update", "delete" };

	/** commands received, oldest first: server, user, command, timeout */
	private final List<String[]> commands = new ArrayList<String[]>();

	private final MidBrowService events;

	private final StandInServer.BusService next;

	private final String tool;

	public CommandService(MidBrowService events, StandInServer.BusService next) throws IOException {
		this.events = events;
		this.next = next;
		Properties p = new Properties();
		p.load(getClass().getResourceAsStream("/agency/reserve/reserve_mon_tool_cfg.properties"));
		tool = p.getProperty("reserve_mon_tool_Path");
	}

	public byte[] reply(StandInServer.Request request) throws IOException {
		DataInputStream in = request.in();
		int pricode = in.readByte();
		int seccode = in.readByte();
		if (pricode != 0x10 || seccode != 0x10) {
			return next.reply(request);
		}
		in.skipBytes(16);
		int length = in.readShort();
		String error = null;
		if (length <= 0 || request.body.length != 20 + 80 + length + 4) {
			error = "bad command length " + length;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		if (error != null) {
			out.writeShort(0);
			out.writeInt(error.length());
			out.writeBytes(error);
			return bytes.toByteArray();
		}
		String server = StandInServer.readString(in, 40);
		String user = StandInServer.readString(in, 40);
		byte[] command = new byte[length];
		in.readFully(command);
		synchronized (commands) {
			commands.add(new String[] { server, user, new String(command), String.valueOf(in.readInt()) });
			out.writeShort(1);
			out.writeInt(commands.size());
		}
		String[] args = new String(command).trim().split("\\s+");
		if (args[0].equals(tool)) {
			reserveMonitor(args);
		}
		return bytes.toByteArray();
	}

	private void reserveMonitor(String[] args) throws IOException {
		int type = args.length > 1 ? Integer.parseInt(args[1]) : 0;
		String content;
		boolean done;
		if (type == 1) {
			done = args.length == 4;
			content = done ? "formula " + args[2] + " = " + args[3] : "usage: 1 total dest";
		} else {
			int app = args.length == 5 ? Integer.parseInt(args[2]) : 0;
			int op = args.length == 5 ? Integer.parseInt(args[3]) : 0;
			done = (app == 1 || app == 2) && op >= 1 && op <= 3;
			content = done ? OPERATIONS[op - 1] + " " + args[4] : "usage: 2 app(1-2) op(1-3) str";
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(body);
		out.writeShort(type);
		out.writeShort(done ? 1 : 0);
		StandInServer.writeString(out, content, 1024);
		events.push(Common.getEventID("RES_NOTIFY_TYPE"), body.toByteArray());
	}

	/** The last command received: server, user, command, timeout; null before any. */
	public String[] last() {
		synchronized (commands) {
			return commands.isEmpty() ? null : commands.get(commands.size() - 1);
		}
	}
}
