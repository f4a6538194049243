package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the remote-command part of the data server (bus middata, pricode 0x10). A request
 * is the 20-byte head (byte pricode, byte seccode, int sysID, int appID, int 0, int tableID, short
 * command length) and the body (server name 40, user name 40, the command, int timeout). It runs
 * nothing: it records the command and answers return_id 1 with the command's number in its record;
 * an empty command, a length that does not match the body or another request is refused with
 * return_id 0 and the reason as text.
 */
public class CommandService implements StandInServer.BusService {

	/** commands received, oldest first: server, user, command, timeout */
	private final List<String[]> commands = new ArrayList<String[]>();

	public byte[] reply(StandInServer.Request request) throws IOException {
		DataInputStream in = request.in();
		int pricode = in.readByte();
		int seccode = in.readByte();
		in.skipBytes(16);
		int length = in.readShort();
		String error = null;
		if (pricode != 0x10 || seccode != 0x10) {
			error = "not a remote command";
		} else if (length <= 0 || request.body.length != 20 + 80 + length + 4) {
			error = "bad command length " + length;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		if (error != null) {
			out.writeShort(0);
			out.writeInt(error.length());
			out.writeBytes(error);
		} else {
			String server = StandInServer.readString(in, 40);
			String user = StandInServer.readString(in, 40);
			byte[] command = new byte[length];
			in.readFully(command);
			synchronized (commands) {
				commands.add(new String[] { server, user, new String(command), String.valueOf(in.readInt()) });
				out.writeShort(1);
				out.writeInt(commands.size());
			}
		}
		return bytes.toByteArray();
	}

	/** The last command received: server, user, command, timeout; null before any. */
	public String[] last() {
		synchronized (commands) {
			return commands.isEmpty() ? null : commands.get(commands.size() - 1);
		}
	}
}
