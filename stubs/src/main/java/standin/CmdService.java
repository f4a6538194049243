package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Properties;

import agency.util.Common;

/**
 * Stand-in for the remote commands on the middata bus (pricode 0x10, seccode 0x10): byte pricode,
 * byte seccode, int32 sysID, appID, 0, tableID, int16 command length, server (40), user (40), the
 * command, int32 timeout. Other middata requests go to the handler registered before this one.
 * <p>
 * The one program it runs is the reserve monitor tool (its name from the classpath resource
 * agency/reserve/reserve_mon_tool_cfg.properties): "tool 1 total dest" checks a formula, "tool 2
 * app op str" operates on the real-time database (app 1 or 2; op 1 insert, 2 update, 3 delete).
 * It answers int16 1, int32 0 and reports the outcome as event RES_NOTIFY_TYPE on the midbrowser
 * service: int16 msg_type (the command type), int16 result (1 done, 0 refused), char
 * content[1024]. Any other command answers int16 0, int32 length and the error text.
 */
public class CmdService implements StandInServer.BusService {

	private static final String[] OPERATIONS = { "insert", "update", "delete" };

	private final MidBrowService events;

	private final StandInServer.BusService next;

	private final String tool;

	public CmdService(MidBrowService events, StandInServer.BusService next) throws IOException {
		this.events = events;
		this.next = next;
		Properties p = new Properties();
		p.load(getClass().getResourceAsStream("/agency/reserve/reserve_mon_tool_cfg.properties"));
		tool = p.getProperty("reserve_mon_tool_Path");
	}

	public byte[] reply(StandInServer.Request request) throws IOException {
		DataInputStream in = request.in();
		if (in.readByte() != 0x10 || in.readByte() != 0x10) {
			if (next == null) {
				throw new IOException("no stand-in for this middata request");
			}
			return next.reply(request);
		}
		in.skipBytes(16);
		byte[] cmd = new byte[in.readShort()];
		in.skipBytes(80);
		in.readFully(cmd);
		String[] args = new String(cmd).trim().split("\\s+");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		if (!args[0].equals(tool)) {
			byte[] text = (args[0] + ": command not found").getBytes();
			out.writeShort(0);
			out.writeInt(text.length);
			out.write(text);
			return bytes.toByteArray();
		}
		out.writeShort(1);
		out.writeInt(0);
		reserveMonitor(args);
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
		byte[] text = new byte[1024];
		byte[] b = content.getBytes();
		System.arraycopy(b, 0, text, 0, Math.min(b.length, text.length));
		out.write(text);
		events.push(Common.getEventID("RES_NOTIFY_TYPE"), body.toByteArray());
	}
}
