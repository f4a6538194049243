package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;

/**
 * Stand-in for a front end's packet source (port.properties entry
 * {@code <node><zone><sub>telcomSourceCode}). On each connection it pushes one 13348-byte
 * shmstruct per line of telcomSourceCode.txt (big-endian: int up_down_flag @0, packet_num @4,
 * packet_length @8, content @12, int datatype @1036, data_type @1040, int datarecordnum @1056,
 * data @1060 with record k of 12 bytes at 12k for k from 0: short extend_id, float value @4,
 * byte quality @8, byte point @9), then keeps the connection until the client closes it.
 */
public class TelcomSourceService implements StandInServer.RawService {

	private final File dataFile;

	public TelcomSourceService(File dataFile) {
		this.dataFile = dataFile;
	}

	public void serve(Socket socket) throws IOException {
		OutputStream out = socket.getOutputStream();
		for (String line : StandInServer.lines(dataFile)) {
			if (!line.startsWith("#")) {
				out.write(packet(line.trim().split(" +")));
			}
		}
		out.flush();
		InputStream in = socket.getInputStream();
		while (in.read() != -1) {
		}
	}

	private static byte[] packet(String[] f) {
		ByteBuffer b = ByteBuffer.allocate(13348);
		b.putInt(0, Integer.parseInt(f[0]));
		b.putInt(4, Integer.parseInt(f[1]));
		int length = f[4].length() / 2;
		b.putInt(8, length);
		for (int i = 0; i < length; i++) {
			b.put(12 + i, (byte) Integer.parseInt(f[4].substring(2 * i, 2 * i + 2), 16));
		}
		b.putInt(1036, Integer.parseInt(f[2]));
		byte[] type = f[3].getBytes();
		for (int i = 0; i < type.length && i < 14; i++) {
			b.put(1040 + i, type[i]);
		}
		b.putInt(1056, f.length - 5);
		for (int k = 1; k <= f.length - 5; k++) {
			String[] r = f[4 + k].split(":");
			int at = 1060 + 12 * (k - 1);
			b.putShort(at, Short.parseShort(r[0]));
			b.putFloat(at + 4, Float.parseFloat(r[1]));
			b.put(at + 8, Byte.parseByte(r[2]));
			b.put(at + 9, Byte.parseByte(r[3]));
		}
		return b.array();
	}
}
