package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import mdl.MDLOutputStream;

/**
 * Stand-in for the security-verified control service (ctrl_srv). The client first sends its key
 * bytes raw; the service answers a little-endian int: 0 when the key is one it holds (ctrl_keys.txt
 * in the data folder), else -104 (user check failed) and it closes. On 0 the client sends one bus
 * frame whose body is the little-endian event number and the event's MDL bytes; the answer is a bus
 * frame with an MDL block of the event number and the key's user.
 */
public class CtrlService implements StandInServer.RawService {

	private final File keyFile;

	public CtrlService(File keyFile) {
		this.keyFile = keyFile;
	}

	public void serve(Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		byte[] buffer = new byte[1024];
		int n = in.read(buffer);
		String user = n > 0 ? find(new String(buffer, 0, n)) : null;
		out.writeInt(Integer.reverseBytes(user != null ? 0 : -104));
		out.flush();
		if (user == null) {
			return;
		}
		int length = in.readInt();
		in.skipBytes(12);
		byte[] body = new byte[length];
		in.readFully(body);
		MDLOutputStream mdl = new MDLOutputStream();
		mdl.write_int(ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN).getInt());
		mdl.write_string(user);
		out.writeInt(mdl.getLength());
		out.write(new byte[12]);
		out.write(mdl.getData());
		out.flush();
	}

	/** the user of a key held, or null */
	private String find(String key) throws IOException {
		for (String line : StandInServer.lines(keyFile)) {
			String[] f = line.split("---");
			if (f.length == 2 && f[0].equals(key)) {
				return f[1];
			}
		}
		return null;
	}
}
