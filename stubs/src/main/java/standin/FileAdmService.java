package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the file administrator ("fileadm", its own socket) and for the file service
 * buses ("ftpserv", "fileserv"), which all serve one folder. A request is the fileadm frame: 15
 * characters of space-padded decimal length, then the XML (operate_type, file_name,
 * create_date, option, size; host_name, user_name, lock_time for locks; new_file_name for a
 * copy; one file_name per file for a publish). The content of a create (7) or save (14) follows
 * the frame in the same bus body, or on the fileadm socket until the client pauses. A file's
 * version is its modification time in seconds, and every write advances it by at least one
 * second. Locks and read-only marks are kept in memory. The reply is XML: result, or
 * reason_code and reason_string (codes of DataModle.ErrorCode), version, and file info blocks;
 * a get (3) answers with the same 15-character frame holding result and size, then the bytes.
 */
public class FileAdmService implements StandInServer.RawService {

	private final File root;

	/** path -> {host, user, lock time} */
	private final Map<String, String[]> locks = new HashMap<String, String[]>();

	/** paths set read-only (op 22) */
	private final Set<String> readOnly = new HashSet<String>();

	public FileAdmService(File root) {
		this.root = root;
	}

	/**
	 * A fresh copy of the data folder under the home, so that what the clients store changes
	 * neither the shipped data nor a later run.
	 */
	public static File workingCopy(File data, File copy) throws IOException {
		delete(copy);
		copy.mkdirs();
		File[] children = data.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			if (children[i].isDirectory()) {
				workingCopy(children[i], new File(copy, children[i].getName()));
			} else {
				Files.copy(children[i].toPath(), new File(copy, children[i].getName()).toPath());
			}
		}
		return copy;
	}

	private static void delete(File f) {
		File[] children = f.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		f.delete();
	}

	/** the same service on a file service bus */
	public StandInServer.BusService bus() {
		return new StandInServer.BusService() {
			public byte[] reply(StandInServer.Request request) throws IOException {
				DataInputStream in = request.in();
				String xml = readFrame(in);
				byte[] content = new byte[in.available()];
				in.readFully(content);
				return answer(xml, content);
			}
		};
	}

	public void serve(Socket socket) throws IOException {
		InputStream in = socket.getInputStream();
		String xml = readFrame(new DataInputStream(in));
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		String op = tag(xml, "operate_type");
		if ("7".equals(op) || "14".equals(op)) {
			socket.setSoTimeout(300);
			byte[] b = new byte[8192];
			try {
				for (int n = in.read(b); n > 0; n = in.read(b)) {
					content.write(b, 0, n);
				}
			} catch (SocketTimeoutException e) {
				// the client has sent all and waits for the reply
			}
		}
		socket.getOutputStream().write(answer(xml, content.toByteArray()));
	}

	private static String readFrame(DataInputStream in) throws IOException {
		byte[] length = new byte[15];
		in.readFully(length);
		byte[] xml = new byte[Integer.parseInt(new String(length).trim())];
		in.readFully(xml);
		return new String(xml);
	}

	synchronized byte[] answer(String xml, byte[] content) throws IOException {
		int op = Integer.parseInt(tag(xml, "operate_type"));
		String name = tag(xml, "file_name");
		File f = file(name);
		String lockKey = f.getPath();
		switch (op) {
		case 3:
			if (!f.isFile()) {
				return frame(error(1060, "nofile"));
			}
			byte[] data = Files.readAllBytes(f.toPath());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(frame("<XML><result>1</result><size>" + data.length + "</size></XML>"));
			out.write(data);
			return out.toByteArray();
		case 5:
			return text(f.exists() ? ok(info(f)) : error(1060, "nofile"));
		case 6:
			return text(f.exists() ? ok("<File_Info>" + info(f) + "</File_Info>") : error(1060, "nofile"));
		case 7:
			if (f.exists()) {
				return text(error(1051, "fileexist"));
			}
			return text(write(f, content));
		case 14:
			if (readOnly.contains(lockKey)) {
				return text(error(1052, "readonly"));
			}
			return text(write(f, content));
		case 8:
		case 9:
			if (readOnly.contains(lockKey)) {
				return text(error(1061, "readonly"));
			}
			return text(f.isFile() && f.delete() ? ok("") : error(1060, "nofile"));
		case 10:
			return text(f.exists() ? ok(lockInfo(lockKey)) : error(1060, "nofile"));
		case 11:
		case 12:
			String host = tag(xml, "host_name");
			String user = tag(xml, "user_name");
			String[] lock = locks.get(lockKey);
			if (lock != null && !(lock[0].equals(host) && lock[1].equals(user)) || op == 12 && lock == null) {
				return text(error(1050, lock == null ? "notlocked" : "lockedby " + lock[1]));
			}
			if (op == 11) {
				locks.put(lockKey, new String[] { host, user, tag(xml, "lock_time") });
			} else {
				locks.remove(lockKey);
			}
			return text(ok(""));
		case 13:
			locks.remove(lockKey);
			return text(ok(""));
		case 15:
			return text(f.isFile() ? ok("<version>" + f.lastModified() / 1000 + "</version>") : error(1060, "nofile"));
		case 16:
			File[] children = f.listFiles();
			if (children == null) {
				return text(error(1057, "nodir"));
			}
			Arrays.sort(children);
			StringBuilder list = new StringBuilder();
			for (int i = 0; i < children.length; i++) {
				list.append("<File_Info>").append(info(children[i])).append("</File_Info>");
			}
			return text(ok(list.toString()));
		case 17:
			return text(f.isDirectory() && f.delete() ? ok("") : error(1054, "cannotdelete"));
		case 18:
			return text(f.mkdirs() ? ok("") : error(1053, "cannotcreate"));
		case 19:
			File target = file(tag(xml, "new_file_name"));
			if (!f.isFile()) {
				return text(error(1060, "nofile"));
			}
			target.getParentFile().mkdirs();
			Files.copy(f.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return text(ok("<version>" + target.lastModified() / 1000 + "</version>"));
		case 20:
			for (String rest = xml; rest.indexOf("<file_name>") >= 0; rest = rest.substring(rest.indexOf("</file_name>") + 1)) {
				if (!file(tag(rest, "file_name")).isFile()) {
					return text(error(1060, "nofile " + tag(rest, "file_name")));
				}
			}
			return text(ok(""));
		case 22:
		case 23:
			if (!f.exists()) {
				return text(error(1060, "nofile"));
			}
			if (op == 22) {
				readOnly.add(lockKey);
			} else {
				readOnly.remove(lockKey);
			}
			return text(ok(""));
		default:
			return text(error(1058, "unknown operation " + op));
		}
	}

	private File file(String name) {
		return new File(root, name.startsWith("/") ? name.substring(1) : name);
	}

	private String write(File f, byte[] content) throws IOException {
		return ok("<version>" + writeVersioned(f, content) + "</version>");
	}

	/** writes a file; each write advances its version by at least one second; gives the new version */
	static long writeVersioned(File f, byte[] content) throws IOException {
		long version = f.lastModified() / 1000;
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), content);
		f.setLastModified(Math.max(System.currentTimeMillis() / 1000, version + 1) * 1000);
		return f.lastModified() / 1000;
	}

	private String info(File f) {
		String relative = root.toURI().relativize(f.getParentFile().toURI()).getPath();
		long secs = f.lastModified() / 1000;
		return "<file_name>" + f.getName() + "</file_name><dir_name>/" + relative + "</dir_name><is_dir>"
				+ (f.isDirectory() ? 1 : 0) + "</is_dir><create_date>" + secs + "</create_date><version>" + secs
				+ "</version><size>" + (f.isFile() ? f.length() : 0) + "</size>" + lockInfo(f.getPath());
	}

	private String lockInfo(String lockKey) {
		String[] lock = locks.get(lockKey);
		if (lock == null) {
			return "<is_locked>0</is_locked>";
		}
		return "<is_locked>1</is_locked><host_name>" + lock[0] + "</host_name><user_name>" + lock[1]
				+ "</user_name><lock_time>" + lock[2] + "</lock_time>";
	}

	private static String ok(String rest) {
		return "<XML><result>1</result>" + rest + "</XML>";
	}

	private static String error(int code, String reason) {
		return "<XML><result>0</result><reason_code>" + code + "</reason_code><reason_string>" + reason
				+ "</reason_string></XML>";
	}

	private static byte[] text(String xml) {
		return xml.getBytes();
	}

	private static byte[] frame(String xml) {
		return (String.format("%15d", xml.getBytes().length) + xml).getBytes();
	}

	static String tag(String xml, String name) {
		int start = xml.indexOf("<" + name + ">");
		if (start < 0) {
			return null;
		}
		start += name.length() + 2;
		return xml.substring(start, xml.indexOf("</" + name + ">", start));
	}
}
