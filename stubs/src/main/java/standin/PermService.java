package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;
import mdl.priv_server.TColSpeInfo2;
import mdl.priv_server.TColSpeInfoVec;
import mdl.priv_server.TColSpeInfoVecHelper;
import mdl.priv_server.TFuncListVecMHelper;
import mdl.priv_server.TFuncPriv;
import mdl.priv_server.TFuncPrivVecM;
import mdl.priv_server.TFuncPrivVecMHelper;
import mdl.priv_server.TUserName;
import mdl.priv_server.TUserNameVec;
import mdl.priv_server.TUserNameVecHelper;

/**
 * Stand-in for the privilege server (bus priv_server or perm_server). A request is the client's
 * endian byte, the int function number and the function's fields, a string being a byte length
 * and the bytes (a few functions send one bare string); the reply is an endian byte, the int
 * return code (PermStaticFinals.P_*) and the function's results. Users, the rights of their roles,
 * groups and special attributes come from priv.properties in the data folder.
 */
public class PermService implements StandInServer.BusService {

	private static final int NORMAL = 0, FORBID = 1, PERMIT = 2, NO_USER = 3, NO_FUNC = 4, INVALID = 11,
			EXPIRE = 12, HAS_SPE = 14, NO_SPEATTR = 100;

	/** width of a user name in lists */
	private static final int NAME_LENGTH = 64;

	private final Properties data = new Properties();

	public PermService(File file) throws IOException {
		Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
		data.load(reader);
		reader.close();
	}

	public byte[] reply(StandInServer.Request request) throws IOException {
		DataInputStream in = request.in();
		in.readByte();
		int func = in.readInt();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(1);
		String user;
		int rc;
		switch (func) {
		case 1: // isUserValid: user, user id, password, node, node id, has password
		case 4: { // getGivenUserInfo: user, password, node id, has password
			user = str(in);
			if (func == 1) {
				in.readInt();
			}
			String password = str(in);
			if (func == 1) {
				str(in);
			}
			in.readLong();
			rc = check(user, password, in.readByte() == 1);
			out.writeInt(rc);
			if (func == 4) {
				String[] u = user(user);
				writeText(out, rc == NORMAL ? u[1] + "," + user + "," + u[2] + "," + u[3] : "", false);
			}
			break;
		}
		case 2: // getUserAliasByName: bare user
			user = bare(in);
			rc = user(user) == null ? NO_USER : NORMAL;
			out.writeInt(rc);
			writeText(out, rc == NORMAL ? user(user)[2] : "", true);
			break;
		case 3: { // hasGivenFunc: user, id, password, area, node, node id, function, has password
			user = str(in);
			in.readInt();
			String password = str(in);
			str(in);
			str(in);
			in.readLong();
			int funcId = in.readInt();
			out.writeInt(grant(user, password, in.readByte() == 1, "func:" + funcId));
			break;
		}
		case 5: // hasTabColSpeAttr: user, id, password, area, node, node id, table, table id, column, column id,
				// function, has password
		case 6: { // hasRepSpeAttr: user, id, password, area, node id, report, function, has password
			user = str(in);
			in.readInt();
			String password = str(in);
			str(in);
			String attribute;
			if (func == 5) {
				str(in);
				in.readLong();
				attribute = "tabcol:" + str(in);
				in.readInt();
				attribute += ":" + str(in);
				in.readInt();
			} else {
				in.readLong();
				attribute = "report:" + str(in);
			}
			String right = "func:" + in.readInt();
			rc = check(user, password, in.readByte() == 1);
			out.writeInt(rc);
			out.writeShort(rc == NORMAL ? grant(user, password, false, right) : FORBID);
			out.writeShort(spe(user, attribute));
			break;
		}
		case 7: { // hasGrhSpeAttr: user, id, password, area, node id, graph, has password
			user = str(in);
			in.readInt();
			String password = str(in);
			str(in);
			in.readLong();
			String graph = str(in);
			out.writeInt(check(user, password, in.readByte() == 1));
			out.writeShort(spe(user, "graph:" + graph));
			break;
		}
		case 8: // isUserHasTabColSpe, isUserHasGrhSpe: bare user
		case 9:
			user = bare(in);
			out.writeInt(user(user) == null ? NO_USER
					: attributes(user, func == 8 ? "tabcol:" : "graph:").isEmpty() ? NO_SPEATTR : HAS_SPE);
			break;
		case 10: // isRoleHasGivenFunc: role, function
			out.writeInt(words(data.getProperty("role." + str(in))).contains("func:" + in.readInt()) ? PERMIT : FORBID);
			break;
		case 11: { // hasTabColSpeInfo: user, id, password, node, node id, table, table id, has password
			user = str(in);
			in.readInt();
			String password = str(in);
			str(in);
			in.readLong();
			String table = str(in);
			in.readInt();
			out.writeInt(check(user, password, in.readByte() == 1));
			out.writeShort(spe(user, "tabcol:" + table + ":*"));
			List<TColSpeInfo2> columns = new ArrayList<TColSpeInfo2>();
			for (String[] a : attributes(user, "tabcol:" + table + ":")) {
				String[] column = data.getProperty("column." + table + "." + a[2], "0,").split(",");
				if (!a[2].equals("*")) {
					columns.add(new TColSpeInfo2(Integer.parseInt(column[0]), column[1], a[2], Integer.parseInt(a[3])));
				}
			}
			MDLOutputStream mdl = new MDLOutputStream();
			TColSpeInfoVecHelper.write(mdl, new TColSpeInfoVec(columns.toArray(new TColSpeInfo2[0])));
			writeBlock(out, mdl);
			break;
		}
		case 12: { // hasGivenFuncsWithFlag: user, id, password, node, node id, functions, special type, has password
			user = str(in);
			in.readInt();
			String password = str(in);
			str(in);
			in.readLong();
			byte[] list = new byte[in.readInt()];
			in.readFully(list);
			int[] funcs = TFuncListVecMHelper.read(new MDLInputStream(list, list.length)).items;
			int speType = in.readInt();
			rc = check(user, password, in.readByte() == 1);
			out.writeInt(rc);
			TFuncPriv[] privs = new TFuncPriv[rc == NORMAL ? funcs.length : 0];
			for (int i = 0; i < privs.length; i++) {
				privs[i] = new TFuncPriv(funcs[i], grant(user, password, false, "func:" + funcs[i]));
			}
			MDLOutputStream mdl = new MDLOutputStream();
			TFuncPrivVecMHelper.write(mdl, new TFuncPrivVecM(privs));
			writeBlock(out, mdl);
			String kind = speType == 20 ? "tabcol:" : speType == 21 ? "graph:" : "report:";
			out.writeInt(rc != NORMAL || attributes(user, kind).isEmpty() ? NO_SPEATTR : HAS_SPE);
			writeText(out, rc == NORMAL ? user(user)[2] : "", true);
			break;
		}
		case 15: // hasPrcdSpeAttr, hasAtvdSpeAttr: user, record or value
		case 16:
			user = str(in);
			out.writeInt(user(user) == null ? NO_USER : NORMAL);
			out.writeShort(spe(user, (func == 15 ? "prcd:" : "atvd:") + str(in)));
			break;
		case 17: // whoHasPrcdSpeAttr, whoHasAtvdSpeAttr: record or value, flag
		case 18: {
			String attr = (func == 17 ? "prcd:" : "atvd:") + str(in);
			short flag = in.readShort();
			List<String> users = new ArrayList<String>();
			for (String each : names("user.")) {
				if (spe(each, attr) == flag) {
					users.add(each);
				}
			}
			out.writeInt(NORMAL);
			writeUsers(out, users);
			break;
		}
		case 19: // isValidGroup: bare group
			out.writeInt(data.getProperty("group." + bare(in)) != null ? NORMAL : FORBID);
			break;
		case 20: // isUserInGroup: user, group
			user = str(in);
			out.writeInt(user(user) == null ? NO_USER
					: words(data.getProperty("group." + str(in))).contains(user) ? NORMAL : FORBID);
			break;
		case 21: { // getGroupMembers: group
			String members = data.getProperty("group." + str(in));
			out.writeInt(members != null ? NORMAL : FORBID);
			writeUsers(out, new ArrayList<String>(words(members)));
			break;
		}
		case 22: // hasGivenOperate: user, password, node, operation, area, has password
		case 23: // hasGivenPicture, hasGivenContext, hasGivenInterface: user, password, node, name, has password
		case 24:
		case 25:
		case 26: // hasGivenRegion: user, password, node, region, region type, has password
		case 27: { // hasGivenToken: user, password, node, token, flag, has password
			user = str(in);
			String password = str(in);
			str(in);
			String right = str(in);
			String[] kinds = { "operate:", "picture:", "context:", "interface:", "region:", "token:" };
			if (func == 22 || func == 27) {
				right += ":" + in.readInt();
			} else if (func == 26) {
				right = str(in) + ":" + right + ":";
			}
			right = kinds[func - 22] + right;
			boolean hasPassword = in.readByte() == 1;
			rc = grant(user, password, hasPassword, right);
			if (func == 26 && rc == FORBID) {
				for (String each : rights(user)) {
					rc = each.startsWith(right) ? PERMIT : rc;
				}
			}
			out.writeInt(rc);
			break;
		}
		case 28: { // getUsersByOperate: operation, area
			String right = "operate:" + str(in) + ":" + in.readInt();
			List<String> users = new ArrayList<String>();
			for (String each : names("user.")) {
				if (rights(each).contains(right)) {
					users.add(each);
				}
			}
			out.writeInt(NORMAL);
			writeNames(out, users);
			break;
		}
		case 30: { // hasGivenRegions: user, password, node, has password, ids
			user = str(in);
			String password = str(in);
			str(in);
			rc = check(user, password, in.readByte() == 1);
			out.writeInt(rc);
			if (rc == NORMAL) {
				TreeSet<Long> held = new TreeSet<Long>();
				for (String each : rights(user)) {
					String[] r = each.split(":");
					if (r[0].equals("region")) {
						held.add(Long.valueOf(r[3]));
					}
				}
				List<Long> granted = new ArrayList<Long>();
				for (int n = in.readInt(); n > 0; n--) {
					long id = in.readLong();
					if (held.contains(id)) {
						granted.add(id);
					}
				}
				out.writeInt(granted.size());
				for (long id : granted) {
					out.writeLong(id);
				}
			}
			break;
		}
		case 34: { // getGivenRegionInfo: user, region type
			user = str(in);
			String type = str(in);
			List<String> regions = new ArrayList<String>();
			for (String each : rights(user)) {
				String[] r = each.split(":");
				if (r[0].equals("region") && r[1].equals(type)) {
					regions.add(r[2]);
				}
			}
			out.writeInt(user(user) == null ? NO_USER : NORMAL);
			out.writeInt(regions.isEmpty() ? 0 : 1);
			if (!regions.isEmpty()) {
				writeNames(out, regions);
			}
			break;
		}
		default:
			out.writeInt(NO_FUNC);
		}
		return bytes.toByteArray();
	}

	/** A string field: byte length (-1 for a null string), then the bytes. */
	private static String str(DataInputStream in) throws IOException {
		int length = in.readByte();
		byte[] b = new byte[length == -1 ? 0 : length & 0xFF];
		in.readFully(b);
		return new String(b);
	}

	/** The rest of the body as one string, the form of the one-field requests. */
	private static String bare(DataInputStream in) throws IOException {
		byte[] b = new byte[in.available()];
		in.readFully(b);
		return new String(b);
	}

	/** password, id, alias, roles[, expired] of a user, or null */
	private String[] user(String name) {
		String line = data.getProperty("user." + name);
		return line == null ? null : line.split(",");
	}

	/** P_NORMAL, or why the user may not go on */
	private int check(String user, String password, boolean hasPassword) {
		String[] u = user(user);
		if (u == null) {
			return NO_USER;
		}
		if (u.length > 4 && u[4].equals("expired")) {
			return EXPIRE;
		}
		return hasPassword && !u[0].equals(password) ? INVALID : NORMAL;
	}

	/** the user check, then P_PERMIT or P_FORBID by the rights of the user's roles */
	private int grant(String user, String password, boolean hasPassword, String right) {
		int rc = check(user, password, hasPassword);
		return rc != NORMAL ? rc : rights(user).contains(right) ? PERMIT : FORBID;
	}

	private TreeSet<String> rights(String user) {
		TreeSet<String> rights = new TreeSet<String>();
		String[] u = user(user);
		for (String role : u == null ? new String[0] : u[3].split(" ")) {
			rights.addAll(words(data.getProperty("role." + role)));
		}
		return rights;
	}

	/** special attributes of the user starting with prefix, split at ':' */
	private List<String[]> attributes(String user, String prefix) {
		List<String[]> found = new ArrayList<String[]>();
		for (String each : words(data.getProperty("spe." + user))) {
			if (each.startsWith(prefix)) {
				found.add(each.split(":"));
			}
		}
		return found;
	}

	/** the flag of one special attribute, or P_NO_SPEATTR */
	private short spe(String user, String attribute) {
		for (String[] a : attributes(user, attribute + ":")) {
			return Short.parseShort(a[a.length - 1]);
		}
		return NO_SPEATTR;
	}

	private static TreeSet<String> words(String line) {
		TreeSet<String> words = new TreeSet<String>();
		if (line != null && line.trim().length() > 0) {
			words.addAll(Arrays.asList(line.trim().split(" +")));
		}
		return words;
	}

	private TreeSet<String> names(String prefix) {
		TreeSet<String> names = new TreeSet<String>();
		for (String key : data.stringPropertyNames()) {
			if (key.startsWith(prefix)) {
				names.add(key.substring(prefix.length()));
			}
		}
		return names;
	}

	/** a text with its length as one byte (short) or as an int */
	private static void writeText(DataOutputStream out, String text, boolean byteLength) throws IOException {
		byte[] b = text.getBytes();
		if (byteLength) {
			out.writeByte(b.length);
		} else {
			out.writeInt(b.length);
		}
		out.write(b);
	}

	/** an MDL block with its int length */
	private static void writeBlock(DataOutputStream out, MDLOutputStream mdl) throws IOException {
		out.writeInt(mdl.getLength());
		out.write(mdl.getData());
	}

	/** TUserNameVec of the users, each name 64 chars */
	private static void writeUsers(DataOutputStream out, List<String> users) throws IOException {
		TUserName[] names = new TUserName[users.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = new TUserName(Arrays.copyOf(users.get(i).toCharArray(), NAME_LENGTH));
		}
		MDLOutputStream mdl = new MDLOutputStream();
		TUserNameVecHelper.write(mdl, new TUserNameVec(names));
		writeBlock(out, mdl);
	}

	/** count, item length and the names padded to it */
	private static void writeNames(DataOutputStream out, List<String> names) throws IOException {
		out.writeInt(names.size());
		out.writeInt(NAME_LENGTH);
		for (String name : names) {
			StandInServer.writeString(out, name, NAME_LENGTH);
		}
	}
}
