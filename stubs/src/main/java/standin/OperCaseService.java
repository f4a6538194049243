package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Stand-in for the operation-ticket case service (oper_case). Open (byte endian, int 1, int app,
 * int count, count ints of ticket apps, int app family) opens a case when the app and every ticket
 * app may open cases (oper_case.properties in the data folder) and answers byte 1, int retcode 1,
 * int window (mode) id, int case id; else retcode 0. Delete (byte endian, int 2, int mode id, int
 * app, int case id) answers byte 1, int retcode 0 when it closed that case, else -1.
 */
public class OperCaseService implements StandInServer.BusService {

	private final List<String> apps;

	private int nextCase;

	private int windows;

	/** open cases: "mode app case" */
	private final Set<String> cases = new HashSet<String>();

	public OperCaseService(File file) throws IOException {
		Properties data = new Properties();
		InputStream in = new FileInputStream(file);
		data.load(in);
		in.close();
		apps = Arrays.asList(data.getProperty("apps").trim().split(" +"));
		nextCase = Integer.parseInt(data.getProperty("first_case").trim());
	}

	public synchronized byte[] reply(StandInServer.Request request) throws IOException {
		DataInputStream in = request.in();
		in.readByte();
		int func = in.readInt();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(1);
		if (func == 1) {
			int app = in.readInt();
			boolean allowed = apps.contains(String.valueOf(app));
			int count = in.readInt();
			for (int i = 0; i < count; i++) {
				allowed &= apps.contains(String.valueOf(in.readInt()));
			}
			allowed &= count > 0 && in.readInt() > 0;
			int mode = allowed ? ++windows : 0;
			int caseId = allowed ? nextCase++ : 0;
			if (allowed) {
				cases.add(mode + " " + app + " " + caseId);
			}
			out.writeInt(allowed ? 1 : 0);
			out.writeInt(mode);
			out.writeInt(caseId);
		} else {
			boolean removed = func == 2 && cases.remove(in.readInt() + " " + in.readInt() + " " + in.readInt());
			out.writeInt(removed ? 0 : -1);
		}
		return bytes.toByteArray();
	}
}
