package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the picture file server ("filetran"). One request line per connection (a save
 * reads the content and a confirmation after it), answered from the folder it serves:
 * <ul>
 * <li>pic/&lt;set&gt;/[&lt;subset&gt;/]&lt;picture&gt;: the picture library; a set's type is in
 * its file ".type"; picture names are unique in the library, a version is a modification time
 * in seconds;</li>
 * <li>image/&lt;name&gt;: the images;</li>
 * <li>alarm.txt: alarm rows of 191 bytes (sequence 8, text 73, station 12, time 25, bay 16,
 * object 14, other 23 and 20); soe.txt: SOE rows {@code <table> <epoch secs> <device> <text>}.</li>
 * </ul>
 * Check-outs (the node holding a picture), the stations of pictures and the lines written with
 * "writefile" are kept in memory. Fields are read at the places the client writes them: after
 * "&lt;command&gt; &lt;type&gt; &lt;time&gt;" a picture key takes two words; takeout, perm and a
 * short deletepicture name set, picture, subset, node; takein names set, subset, picture, node.
 * Heads are padded with spaces: a picture opened for display gets "notcontrol &lt;secs&gt;"
 * ("control" while taken out), other opens "&lt;length&gt; &lt;secs&gt;"; readfile ends the
 * content with the 7-byte mark "end###\n".
 */
public class FileTranService implements StandInServer.RawService {

	private final File library;

	private final File root;

	/** picture -> node that took it out */
	private final Map<String, String> owners = new HashMap<String, String>();

	/** picture -> station */
	private final Map<String, String> stations = new HashMap<String, String>();

	private final List<String> written = new ArrayList<String>();

	public FileTranService(File root) {
		this.root = root;
		this.library = new File(root, "pic");
	}

	public void serve(Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		OutputStream out = socket.getOutputStream();
		String line = readLine(in);
		if (line != null) {
			synchronized (this) {
				answer(line.split(" +"), in, out);
			}
			out.flush();
		}
	}

	private void answer(String[] t, DataInputStream in, OutputStream out) throws IOException {
		String cmd = t[0];
		if (cmd.equals("openbrowserpicture") && t.length == 7) {
			File f = picture(t[6]);
			if (f == null) {
				out.write(field("filenoexist", 50));
			} else {
				out.write(field((owners.containsKey(f.getName()) ? "control " : "notcontrol ") + secs(f), 50));
				out.write(Files.readAllBytes(f.toPath()));
			}
		} else if (cmd.equals("openbrowserpicture") || cmd.equals("readfile") && t.length > 1 || cmd.equals("readtime")) {
			// a download names the picture; readfile and readtime name <set>/<picture>
			File f = cmd.equals("openbrowserpicture") ? picture(t[5]) : new File(library, t[t.length - 1]);
			if (f == null || !f.isFile()) {
				out.write(field("filenoexist", 25));
				return;
			}
			out.write(field("ok", 25));
			out.write(field("" + secs(f), 25));
			if (!cmd.equals("readtime")) {
				out.write(Files.readAllBytes(f.toPath()));
			}
			if (cmd.equals("readfile")) {
				out.write("end###\n".getBytes());
			}
		} else if (cmd.equals("openpicture")) {
			File f = picture(t[6]);
			byte[] data = f == null ? null : Files.readAllBytes(f.toPath());
			out.write(field(f == null ? "filenoexist" : data.length + " " + secs(f), 50));
			if (f != null) {
				out.write(data);
			}
		} else if (cmd.equals("picturecompare")) {
			File f = picture(t[7]);
			long from = Long.parseLong(t[2]);
			long to = Long.parseLong(t[3]);
			out.write(f != null && (secs(f) <= from || secs(f) > to) ? '0' : '1');
		} else if (cmd.equals("getfiletime")) {
			File f = picture(t[3]);
			println(out, "" + (f == null ? 0 : secs(f)));
		} else if (cmd.equals("displayallset") || cmd.equals("getallset")) {
			for (File set : list(library)) {
				if (cmd.equals("getallset")) {
					println(out, set.getName());
					println(out, type(set));
				} else {
					println(out, set.getName() + " " + type(set));
				}
			}
			println(out, "#");
		} else if (cmd.equals("allsetstructure")) {
			for (File set : list(library)) {
				println(out, set.getName());
			}
			println(out, "#");
			for (File set : list(library)) {
				println(out, "setname:" + set.getName());
				for (File f : list(set)) {
					if (f.isDirectory()) {
						println(out, "# " + f.getName());
						for (File p : list(f)) {
							println(out, p.getName());
						}
						println(out, "*");
					} else {
						println(out, f.getName());
					}
				}
				println(out, "@@");
			}
			println(out, "end###");
		} else if (cmd.equals("openset")) {
			for (File f : list(new File(library, t[4]))) {
				if (f.isDirectory()) {
					println(out, "# " + f.getName());
					for (File p : list(f)) {
						println(out, p.getName() + " " + owner(p.getName()));
					}
					println(out, "* *");
				} else {
					println(out, f.getName() + " " + owner(f.getName()));
				}
			}
			println(out, "@@");
		} else if (cmd.equals("displayfiledirstname")) {
			for (File f : pictures(new File(library, t[3]), new ArrayList<File>())) {
				println(out, f.getName() + " " + t[3] + " " + station(f.getName()));
			}
			println(out, "#");
		} else if (cmd.equals("getstationname")) {
			println(out, station(t[3]));
		} else if (cmd.equals("takeout") || cmd.equals("takein") || cmd.equals("perm")) {
			String name = cmd.equals("takein") ? t[5] : t[4];
			String node = t[6];
			String owner = owners.get(name);
			boolean free = owner == null || owner.equals(node);
			if (cmd.equals("perm")) {
				println(out, free ? "permission" : "nopermission");
			} else if (picture(name) == null) {
				println(out, "filenoexist");
			} else if (cmd.equals("takeout") && free) {
				owners.put(name, node);
				println(out, "success");
			} else if (cmd.equals("takein") && owner != null && free) {
				owners.remove(name);
				println(out, "success");
			} else {
				println(out, "failure");
			}
		} else if (cmd.equals("deletepicture")) {
			File f = picture(t.length == 7 ? t[4] : t[5]);
			println(out, f != null && f.delete() ? "success" : "filenoexist");
		} else if (cmd.equals("deletedir") || cmd.equals("deleteset")) {
			File dir = cmd.equals("deletedir") ? new File(new File(library, t[3]), t[5]) : new File(library, t[3]);
			if (!dir.isDirectory() || !list(dir).isEmpty()) {
				println(out, dir.isDirectory() ? "notempty" : "filenoexist");
				return;
			}
			new File(dir, ".type").delete();
			println(out, dir.delete() ? "success" : "notempty");
		} else if (cmd.equals("createset") || cmd.equals("createsubset")) {
			File dir = cmd.equals("createset") ? new File(library, t[3]) : new File(new File(library, t[3]), t[4]);
			if (!dir.mkdirs()) {
				println(out, "exist");
				return;
			}
			if (cmd.equals("createset")) {
				Files.write(new File(dir, ".type").toPath(), t[4].getBytes());
			}
			println(out, "success");
		} else if (cmd.equals("save") || cmd.equals("saveas")) {
			// save: key, node, set, picture, station, length; saveas of a node adds the station
			// list and a flag; the short saveas: set, station, subset, picture, host, length (the
			// picture goes into the subset when the set has it)
			boolean shortForm = cmd.equals("saveas") && t.length == 10;
			String name = shortForm ? t[6] : t[7];
			String node = t[5];
			File f = picture(name);
			if (cmd.equals("save") && owners.containsKey(name) && !owners.get(name).equals(node)) {
				println(out, "nopermission");
				return;
			}
			if (cmd.equals("save")) {
				println(out, owners.containsKey(name) ? "ownersave" : "save");
			} else if (f != null) {
				println(out, "overwrite");
				if (!readLine(in).trim().equals("yes")) {
					return;
				}
			} else {
				println(out, "insert");
			}
			byte[] data = new byte[Integer.parseInt(shortForm ? t[8] : t[9])];
			in.readFully(data);
			if (f == null) {
				File set = new File(library, shortForm ? t[3] : t[6]);
				f = new File(shortForm && new File(set, t[5]).isDirectory() ? new File(set, t[5]) : set, name);
			}
			FileAdmService.writeVersioned(f, data);
			stations.put(name, shortForm ? t[4] : t[8]);
			println(out, "finish");
		} else if (cmd.equals("copysave")) {
			File from = picture(t[3]);
			if (from == null) {
				println(out, "filenoexist");
				return;
			}
			File to = picture(t[4]);
			if (to != null) {
				println(out, "overwrite");
				if (!readLine(in).trim().equals("yes")) {
					return;
				}
			}
			FileAdmService.writeVersioned(to != null ? to : new File(from.getParentFile(), t[4]), Files.readAllBytes(from.toPath()));
			println(out, "success");
		} else if (cmd.equals("modifystationname")) {
			if (picture(t[6]) == null) {
				println(out, "filenotexist");
			} else if (station(t[6]).equals(t[3])) {
				stations.put(t[6], t[4]);
				println(out, "success");
			} else {
				println(out, "failure");
			}
		} else if (cmd.equals("displayimage")) {
			List<File> images = list(new File(root, "image"));
			println(out, "" + images.size());
			for (File f : images) {
				println(out, f.getName() + " " + secs(f));
			}
			println(out, "#");
		} else if (cmd.equals("openimage")) {
			File f = new File(new File(root, "image"), t[3]);
			out.write(field(f.isFile() ? "" + f.length() : "filenoexist", 50));
			if (f.isFile()) {
				out.write(Files.readAllBytes(f.toPath()));
			}
		} else if (cmd.equals("getAllImages")) {
			// one head per image asked for: D <secs> <length> and the bytes, or N when the
			// client's copy is current or the image is gone
			for (String line = readLine(in); line != null && !line.equals("###"); line = readLine(in)) {
				String[] image = line.split(" ");
				File f = new File(new File(root, "image"), image[0]);
				if (f.isFile() && Math.abs(secs(f) - Long.parseLong(image[1])) > 1) {
					out.write(field("D " + secs(f) + " " + f.length(), 50));
					out.write(Files.readAllBytes(f.toPath()));
				} else {
					out.write(field("N", 50));
				}
				out.flush();
			}
		} else if (cmd.equals("getalmfile")) {
			alarms(t, out);
		} else if (cmd.equals("soehis")) {
			soe(t, out);
		} else if (cmd.equals("getVersion")) {
			println(out, "version 1");
		} else if (cmd.equals("writefile")) {
			written.add(readLine(in));
		} else if (cmd.equals("readfile")) {
			StringBuilder lines = new StringBuilder();
			for (String line : written) {
				lines.append(line).append('\n');
			}
			out.write(lines.toString().getBytes());
		} else {
			println(out, "failure");
		}
	}

	/**
	 * getalmfile set subset startDate endDate startTime endTime station filter: the rows of
	 * alarm.txt whose time lies in the range, of the station and holding the filter text ("null"
	 * for any station or text).
	 */
	private void alarms(String[] t, OutputStream out) throws IOException {
		File f = new File(root, "alarm.txt");
		if (!f.isFile()) {
			println(out, "filenotexist");
			return;
		}
		println(out, "success");
		String from = t[3] + " " + t[5];
		String to = t[4] + " " + t[6];
		for (String row : Files.readAllLines(f.toPath())) {
			byte[] b = row.getBytes();
			String station = new String(b, 81, 12).trim();
			String time = new String(b, 93, 25).trim();
			if (time.compareTo(from) >= 0 && time.compareTo(to) <= 0 && (t[7].equals("null") || t[7].equals(station))
					&& (t[8].equals("null") || row.contains(t[8]))) {
				println(out, row);
			}
		}
	}

	/**
	 * soehis begin end from count: the rows of soe.txt from begin to end (epoch seconds or
	 * yyyy-MM-dd), skipping the first "from" of them and giving at most "count".
	 */
	private void soe(String[] t, OutputStream out) throws IOException {
		File f = new File(root, "soe.txt");
		if (!f.isFile()) {
			println(out, "filenotexist");
			return;
		}
		println(out, "success");
		int skip = Integer.parseInt(t[3]);
		int count = Integer.parseInt(t[4]);
		for (String row : Files.readAllLines(f.toPath())) {
			long time = Long.parseLong(row.split(" +")[1]);
			if (time >= epoch(t[1]) && time <= epoch(t[2]) && skip-- <= 0 && count-- > 0) {
				println(out, row);
			}
		}
	}

	private static long epoch(String s) throws IOException {
		if (s.matches("\\d+")) {
			return Long.parseLong(s);
		}
		try {
			return new SimpleDateFormat("yyyy-MM-dd").parse(s).getTime() / 1000;
		} catch (ParseException e) {
			throw new IOException(e);
		}
	}

	private File picture(String name) {
		for (File f : pictures(library, new ArrayList<File>())) {
			if (f.getName().equals(name)) {
				return f;
			}
		}
		return null;
	}

	private static List<File> pictures(File dir, List<File> found) {
		for (File f : list(dir)) {
			if (f.isDirectory()) {
				pictures(f, found);
			} else {
				found.add(f);
			}
		}
		return found;
	}

	/** the entries of a folder by name, without the hidden ones */
	private static List<File> list(File dir) {
		List<File> entries = new ArrayList<File>();
		File[] files = dir.listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File f : files) {
				if (!f.getName().startsWith(".")) {
					entries.add(f);
				}
			}
		}
		return entries;
	}

	private static String type(File set) throws IOException {
		File type = new File(set, ".type");
		return type.isFile() ? new String(Files.readAllBytes(type.toPath())).trim() : "0";
	}

	private String owner(String name) {
		return owners.containsKey(name) ? owners.get(name) : "nobody";
	}

	private String station(String name) {
		return stations.containsKey(name) ? stations.get(name) : "nostation";
	}

	private static long secs(File f) {
		return f.lastModified() / 1000;
	}

	/** a text padded with spaces to a fixed width */
	private static byte[] field(String s, int width) {
		byte[] b = new byte[width];
		Arrays.fill(b, (byte) ' ');
		byte[] text = s.getBytes();
		System.arraycopy(text, 0, b, 0, Math.min(text.length, width));
		return b;
	}

	private static void println(OutputStream out, String line) throws IOException {
		out.write((line + "\n").getBytes());
	}

	/** one line read byte by byte, so that the bytes after it stay in the stream */
	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int c = in.read(); c != '\n'; c = in.read()) {
			if (c < 0) {
				return line.size() == 0 ? null : line.toString();
			}
			if (c != '\r') {
				line.write(c);
			}
		}
		return line.toString();
	}
}
