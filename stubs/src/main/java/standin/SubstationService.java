package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;

/**
 * Stand-in for the substation file service ("substation_srv"). The request is a bus frame with
 * the security and domain tags of a foreign domain (the client names the domain "substation"):
 * 16-byte head, int32 and tag, int32 and domain tag, int32 and body. The body is
 * {@code SOA://ftp(gfilename=<name>,update_mode=1,time=<secs>)}; the file is folder/substation/<name>.
 * The reply is a bus head and int32 1, int32 modification time in seconds and the content; or
 * int32 2 when the time sent is the file's; or int32 1060 when there is no such file.
 */
public class SubstationService implements StandInServer.RawService {

	private final File folder;

	public SubstationService(File root) {
		this.folder = new File(root, "substation");
	}

	public void serve(Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		in.skipBytes(16);
		in.readFully(new byte[in.readInt()]);
		in.readFully(new byte[in.readInt()]);
		byte[] body = new byte[in.readInt()];
		in.readFully(body);
		String request = new String(body);
		String name = request.substring(request.indexOf("gfilename=") + 10, request.indexOf(','));
		long time = Long.parseLong(request.substring(request.indexOf("time=") + 5, request.lastIndexOf(')')));

		File f = new File(folder, name);
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(reply);
		if (!f.isFile()) {
			data.writeInt(1060);
		} else if (f.lastModified() / 1000 == time) {
			data.writeInt(2);
		} else {
			data.writeInt(1);
			data.writeInt((int) (f.lastModified() / 1000));
			data.write(Files.readAllBytes(f.toPath()));
		}
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		out.writeInt(reply.size());
		out.write(new byte[12]);
		out.write(reply.toByteArray());
		out.flush();
	}
}
