package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import agency.message.base.ByteTool;
import agency.message.base.DataUnit;
import standin.Tables.Column;
import standin.Tables.Table;

/**
 * Stand-in for the real-time data service "middata" on the service bus (RandomData), answering
 * from {@link Tables}. Request body: i8 pricode, i8 seccode, i32 context id, i32 app id, i32 0,
 * i32 table id, i16 body length, then the request: pricode 1 reads (seccode 1 table, 12 columns,
 * 13 by one condition, 14 distinct values, 15 distinct values by a condition, 16 by keys, 17 by
 * several conditions), 2 update by key, 3 delete (2 by keys, 3 all rows), 4 append, 5 schema (0),
 * record count (1), key id descriptions (3, 4 from several apps), 6 fuzzy query, 7 SQL. Context
 * and app pick nothing: every request sees the same tables. Values go typed by the table's
 * columns, strings at their column width. Replies begin with an i16 code; an error (any other
 * pricode, an unknown table or column, a failing statement) is i16 -1, i32 length, text.
 */
public class MiddataService implements StandInServer.BusService {

	private final Tables tables;

	public MiddataService(Tables tables) {
		this.tables = tables;
	}

	public byte[] reply(StandInServer.Request request) throws IOException {
		DataInputStream in = request.in();
		byte pricode = in.readByte();
		byte seccode = in.readByte();
		in.skipBytes(12);
		int tableId = in.readInt();
		in.readShort();
		Vector<DataUnit> out = new Vector<DataUnit>();
		try {
			switch (pricode) {
			case 1:
				read(tables.table(tableId), seccode, in, out);
				break;
			case 2:
				update(tables.table(tableId), in, out);
				break;
			case 3:
				remove(tables.table(tableId), seccode, in, out);
				break;
			case 4:
				append(tables.table(tableId), in, out);
				break;
			case 5:
				describe(tableId, seccode, in, out);
				break;
			case 6:
				fuzzy(tables.table(tableId), in, out);
				break;
			case 7:
				succeed(out, tables.execute(StandInServer.readString(in, in.readInt())));
				break;
			default:
				throw new IllegalArgumentException("no service for pricode " + pricode);
			}
		} catch (RuntimeException | SQLException e) {
			fail(out, pricode == 5 && seccode == 1, e.getMessage());
		} catch (IOException e) {
			fail(out, pricode == 5 && seccode == 1, "request body too short");
		}
		return ByteTool.toByte(out);
	}

	private void read(Table t, byte seccode, DataInputStream in, Vector<DataUnit> out) throws IOException, SQLException {
		StringBuilder where = new StringBuilder();
		List<Object> params = new ArrayList<Object>();
		if (seccode == 16) {
			// any of k keys, each one value per key column
			for (int k = in.readInt(); k > 0; k--) {
				where.append(where.length() == 0 ? "(" : " or (").append(Tables.equal(t.keys())).append(")");
				for (Column c : t.keys()) {
					params.add(Tables.read(in, c));
				}
			}
			if (where.length() == 0) {
				where.append("1 = 0");
			}
		} else if (seccode == 13 || seccode == 15) {
			Column c = t.column(in.readInt());
			where.append(Tables.q(c.name)).append(" = ?");
			params.add(Tables.read(in, c));
		} else if (seccode == 17) {
			List<Column> conditions = new ArrayList<Column>();
			for (int m = in.readInt(); m > 0; m--) {
				conditions.add(t.column(in.readInt()));
			}
			where.append(Tables.equal(conditions));
			for (Column c : conditions) {
				params.add(Tables.read(in, c));
			}
		}
		List<Column> columns = seccode == 1 ? t.columns : columns(t, in, in.readShort());
		rows(out, columns, tables.select(t, columns, seccode == 14 || seccode == 15, where.length() == 0 ? null : where.toString(), params, false));
	}

	/** n column ids; none means every column */
	private static List<Column> columns(Table t, DataInputStream in, int n) throws IOException {
		List<Column> columns = new ArrayList<Column>();
		for (int i = 0; i < n; i++) {
			columns.add(t.column(in.readInt()));
		}
		return columns.isEmpty() ? t.columns : columns;
	}

	private void update(Table t, DataInputStream in, Vector<DataUnit> out) throws IOException, SQLException {
		List<Object> keys = new ArrayList<Object>();
		for (Column c : t.keys()) {
			keys.add(Tables.read(in, c));
		}
		StringBuilder set = new StringBuilder();
		List<Object> params = new ArrayList<Object>();
		for (int n = in.readInt(); n > 0; n--) {
			Column c = t.column(in.readInt());
			set.append(set.length() == 0 ? "" : ", ").append(Tables.q(c.name)).append(" = ?");
			params.add(Tables.read(in, c));
		}
		params.addAll(keys);
		succeed(out, tables.update("update " + Tables.q(t.name) + " set " + set + " where " + Tables.equal(t.keys()), params.toArray()));
	}

	private void remove(Table t, byte seccode, DataInputStream in, Vector<DataUnit> out) throws IOException, SQLException {
		if (seccode == 3) {
			succeed(out, tables.update("delete from " + Tables.q(t.name)));
			return;
		}
		int removed = 0;
		for (int k = in.readInt(); k > 0; k--) {
			List<Object> keys = new ArrayList<Object>();
			for (Column c : t.keys()) {
				keys.add(Tables.read(in, c));
			}
			removed += tables.update("delete from " + Tables.q(t.name) + " where " + Tables.equal(t.keys()), keys.toArray());
		}
		succeed(out, removed);
	}

	private void append(Table t, DataInputStream in, Vector<DataUnit> out) throws IOException, SQLException {
		int r = in.readInt();
		for (int i = 0; i < r; i++) {
			List<Object> values = new ArrayList<Object>();
			for (Column c : t.columns) {
				values.add(Tables.read(in, c));
			}
			tables.insert(t, values);
		}
		succeed(out, r);
	}

	/** Conditions (column id, comparison 2 &gt; … -2 &lt;, value as text); on a string "=" means "contains" */
	private void fuzzy(Table t, DataInputStream in, Vector<DataUnit> out) throws IOException, SQLException {
		StringBuilder where = new StringBuilder();
		List<Object> params = new ArrayList<Object>();
		for (int c = in.readInt(); c > 0; c--) {
			Column column = t.column(in.readInt());
			int logic = in.readInt();
			String value = StandInServer.readString(in, 40);
			where.append(where.length() == 0 ? "" : " and ").append(Tables.q(column.name));
			if (column.type == 1 && logic == 0) {
				where.append(" like ?");
				params.add("%" + value + "%");
			} else {
				where.append(new String[] { " < ?", " <= ?", " = ?", " >= ?", " > ?" }[logic + 2]);
				params.add(Tables.parse(column, value));
			}
		}
		List<Column> columns = columns(t, in, in.readInt());
		rows(out, columns, tables.select(t, columns, false, where.length() == 0 ? null : where.toString(), params, false));
	}

	private void describe(int tableId, byte seccode, DataInputStream in, Vector<DataUnit> out) throws IOException, SQLException {
		if (seccode == 0) {
			schema(tables.table(tableId), out);
		} else if (seccode == 1) {
			Table t = tables.table(tableId);
			succeed(out, tables.select(t, new ArrayList<Column>(), false, null, null, false).size());
		} else if (seccode == 3) {
			int n = in.readInt();
			succeed(out, n);
			for (int i = 0; i < n; i++) {
				out.add(text(describe(in.readLong()), 64));
			}
		} else {
			int m = in.readInt();
			int[] counts = new int[m];
			for (int i = 0; i < m; i++) {
				in.skipBytes(8);
				counts[i] = in.readInt();
			}
			succeed(out, m);
			for (int k : counts) {
				out.add(new DataUnit((short) 4, k));
				for (int i = 0; i < k; i++) {
					out.add(text(describe(in.readLong()), 64));
				}
			}
		}
	}

	/**
	 * i32 rows, i16 record length, i16 columns, per column: name, id, type, length, offset, key
	 * flag, display type, Chinese name, dictionary (the last three from sys_column_info).
	 */
	private void schema(Table t, Vector<DataUnit> out) throws SQLException {
		succeed(out, tables.select(t, new ArrayList<Column>(), false, null, null, false).size());
		head(out, t.columns);
		int offset = 0;
		for (Column c : t.columns) {
			out.add(text(c.name, 40));
			out.add(new DataUnit((short) 3, c.id));
			out.add(new DataUnit((short) 3, c.type));
			out.add(new DataUnit((short) 3, c.length));
			out.add(new DataUnit((short) 3, offset));
			out.add(new DataUnit((short) 3, c.key ? 1 : 0));
			String display = tables.text("select display_type from sys_column_info where table_id = ? and column_id = ?", t.id, c.id);
			out.add(new DataUnit((short) 3, display == null ? 0 : Integer.parseInt(display)));
			String cname = tables.text("select column_name_chn from sys_column_info where table_id = ? and column_id = ?", t.id, c.id);
			out.add(text(cname == null ? c.name : cname, 80));
			out.add(text("", 40));
			offset += c.length;
		}
	}

	/**
	 * The description of a key id: the table's Chinese name, a space and the record's first
	 * string value (the record of the key id's table, region and number in the first key
	 * column), then a dot and the column's Chinese name when the key id names a column; empty
	 * when there is no such record.
	 */
	private String describe(long keyId) throws SQLException {
		short tableId = (short) (keyId >>> 48);
		short columnId = (short) (keyId >>> 32);
		Table t;
		try {
			t = tables.table(tableId);
		} catch (IllegalArgumentException e) {
			return "";
		}
		Column name = null;
		for (Column c : t.columns) {
			if (c.type == 1 && name == null) {
				name = c;
			}
		}
		if (name == null) {
			return "";
		}
		List<Column> columns = new ArrayList<Column>();
		columns.add(name);
		List<Object> record = new ArrayList<Object>();
		record.add(keyId & ~(0xFFFFL << 32));
		List<Object[]> rows = tables.select(t, columns, false, Tables.q(t.keys().get(0).name) + " = ?", record, false);
		if (rows.isEmpty()) {
			return "";
		}
		String text = tables.text("select table_name_chn from sys_table_info where table_id = ?", t.id) + " " + rows.get(0)[0];
		if (columnId != 0) {
			text += "." + tables.text("select column_name_chn from sys_column_info where table_id = ? and column_id = ?", t.id, columnId);
		}
		return text;
	}

	/** Rows: i16 0, i32 rows, i16 record length, i16 columns, per column name, type, offset, length; the values */
	private static void rows(Vector<DataUnit> out, List<Column> columns, List<Object[]> rows) {
		succeed(out, rows.size());
		head(out, columns);
		int offset = 0;
		for (Column c : columns) {
			out.add(text(c.name, 40));
			out.add(new DataUnit((short) 3, c.type));
			out.add(new DataUnit((short) 3, offset));
			out.add(new DataUnit((short) 3, c.length));
			offset += c.length;
		}
		for (Object[] row : rows) {
			for (int i = 0; i < columns.size(); i++) {
				out.add(Tables.unit(columns.get(i), row[i]));
			}
		}
	}

	/** record length and column count */
	private static void head(Vector<DataUnit> out, List<Column> columns) {
		int length = 0;
		for (Column c : columns) {
			length += c.length;
		}
		out.add(new DataUnit((short) 3, length));
		out.add(new DataUnit((short) 3, columns.size()));
	}

	private static DataUnit text(String s, int length) {
		DataUnit u = new DataUnit(s);
		u.setDataLength(length);
		return u;
	}

	private static void succeed(Vector<DataUnit> out, int count) {
		out.add(new DataUnit((short) 3, 0));
		out.add(new DataUnit((short) 4, count));
	}

	/** The error reply; the record count's reader has no error branch and gets -1 as the count */
	private static void fail(Vector<DataUnit> out, boolean count, String message) {
		out.clear();
		out.add(new DataUnit((short) 3, -1));
		byte[] text = String.valueOf(message).getBytes();
		out.add(new DataUnit((short) 4, count ? -1 : text.length));
		if (!count) {
			out.add(text(String.valueOf(message), text.length));
		}
	}
}
