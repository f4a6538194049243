package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Stand-in for the locator service. Requests have no bus head: int32 code, then for code 3 the
 * service name (40 bytes) and int32 sysID, appID; code 7 adds node and net mask (40 bytes each);
 * code 4 asks for the IP of a node (40 bytes). The answer comes from locator.properties
 * (service---sysID---appID---ip---port; an exact appID first, else appID 0): int32 1, server name
 * (40), IP (16), int32 port; or int32 0, int32 length, error text.
 */
public class LocatorService implements StandInServer.RawService {

	private final File locatorFile;

	public LocatorService(File locatorFile) {
		this.locatorFile = locatorFile;
	}

	public void serve(Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		while (true) {
			int code = in.readInt();
			String service;
			String ip = null;
			int port = 0;
			if (code == 4) {
				service = StandInServer.readString(in, 40);
				ip = InetAddress.getByName(service).getHostAddress();
			} else {
				service = StandInServer.readString(in, 40);
				int sysID = in.readInt();
				int appID = in.readInt();
				if (code == 7) {
					StandInServer.readString(in, 40);
					StandInServer.readString(in, 40);
				}
				String[] found = find(service, sysID, appID);
				if (found != null) {
					ip = found[3];
					port = Integer.parseInt(found[4].trim());
				}
			}
			if (ip != null) {
				out.writeInt(1);
				StandInServer.writeString(out, service, 40);
				StandInServer.writeString(out, ip, 16);
				out.writeInt(port);
			} else {
				byte[] text = ("no " + service).getBytes();
				out.writeInt(0);
				out.writeInt(text.length);
				out.write(text);
			}
			out.flush();
		}
	}

	private String[] find(String service, int sysID, int appID) throws IOException {
		String[] fallback = null;
		for (String line : StandInServer.lines(locatorFile)) {
			String[] f = line.split("---");
			if (f.length < 5 || !f[0].equals(service) || Integer.parseInt(f[1]) != sysID) {
				continue;
			}
			if (Integer.parseInt(f[2]) == appID) {
				return f;
			}
			if (Integer.parseInt(f[2]) == 0 && fallback == null) {
				fallback = f;
			}
		}
		return fallback;
	}
}
