package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import standin.Tables.Column;
import standin.Tables.Table;

/**
 * Stand-in for the naming service "namingserv" (agency.NamingServ, port.properties), answering
 * from {@link Tables}; the stations are the rows of the substation table. Request: i8 7, i8
 * library, four 40-byte strings, i16 length, then by library: 1 i32 n+1 and n station names (no
 * names: the station names; else the voltage levels of those stations); 3 i32 kind, a 40-byte
 * table name and a 40-byte name (the rows of that table with that name; a table that does not
 * exist gets the special reply -5); 4 i32 limit (0 none), i32 kind, lists (i32 count, 40-byte
 * strings) of names, paths, codes, groups and, when kind is not 4, extras, a 40-byte table name,
 * conditions (i32 count; 40-byte column, i32 comparison -2 &lt; to 2 &gt; where 1 on a string
 * is "like", 40-byte value) and a list of columns to order by: the rows of that table whose name
 * is among the names (when there are names) and that meet the conditions. Paths, codes, groups
 * and extras select nothing here. Replies are tables as in {@link OodbService}, without record
 * numbers; -5 and errors carry i32 length and text.
 */
public class NamingService implements StandInServer.RawService {

	private final Tables tables;

	public NamingService(Tables tables) {
		this.tables = tables;
	}

	public void serve(Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		while (true) {
			in.readByte();
			byte library = in.readByte();
			in.skipBytes(160);
			in.readShort();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			try {
				answer(library, in, new DataOutputStream(reply));
			} catch (RuntimeException | SQLException e) {
				reply.reset();
				OodbService.fail(new DataOutputStream(reply), -1, e.getMessage());
			}
			out.write(reply.toByteArray());
			out.flush();
		}
	}

	private void answer(byte library, DataInputStream in, DataOutputStream out) throws IOException, SQLException {
		List<Object> params = new ArrayList<Object>();
		if (library == 1) {
			Table stations = tables.table("substation");
			List<String> names = list(in, in.readInt() - 1);
			List<Column> columns = Collections.singletonList(stations.column(names.isEmpty() ? "name" : "voltage"));
			params.addAll(names);
			OodbService.table(out, columns, tables.select(stations, columns, !names.isEmpty(), names.isEmpty() ? null : among("name", names), params, false));
		} else if (library == 3) {
			in.readInt();
			String table = StandInServer.readString(in, 40);
			params.add(StandInServer.readString(in, 40));
			Table t;
			try {
				t = tables.table(table);
			} catch (IllegalArgumentException e) {
				OodbService.fail(out, -5, e.getMessage());
				return;
			}
			OodbService.table(out, t.columns, tables.select(t, t.columns, false, "\"name\" = ?", params, false));
		} else if (library == 4) {
			int limit = in.readInt();
			int kind = in.readInt();
			List<String> names = list(in, in.readInt());
			for (int i = kind != 4 ? 4 : 3; i > 0; i--) {
				list(in, in.readInt());
			}
			final Table t = tables.table(StandInServer.readString(in, 40));
			StringBuilder where = new StringBuilder(names.isEmpty() ? "1 = 1" : among("name", names));
			params.addAll(names);
			OodbService.conditions(in, t, where, params);
			final List<String> orders = list(in, in.readInt());
			List<Object[]> rows = tables.select(t, t.columns, false, where.toString(), params, false);
			Collections.sort(rows, new Comparator<Object[]>() {
				public int compare(Object[] a, Object[] b) {
					for (String order : orders) {
						int i = t.columns.indexOf(t.column(order));
						int c = ((Comparable) a[i]).compareTo(b[i]);
						if (c != 0) {
							return c;
						}
					}
					return 0;
				}
			});
			OodbService.table(out, t.columns, limit > 0 && rows.size() > limit ? rows.subList(0, limit) : rows);
		} else {
			throw new IllegalArgumentException("no library " + library);
		}
	}

	private static List<String> list(DataInputStream in, int n) throws IOException {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < n; i++) {
			list.add(StandInServer.readString(in, 40));
		}
		return list;
	}

	/** "column" in (?, ?, …) */
	private static String among(String column, List<String> values) {
		StringBuilder s = new StringBuilder(Tables.q(column)).append(" in (");
		for (int i = 0; i < values.size(); i++) {
			s.append(i == 0 ? "?" : ", ?");
		}
		return s.append(")").toString();
	}
}
