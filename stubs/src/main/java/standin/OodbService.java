package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.Tables.Column;
import standin.Tables.Table;

/**
 * Stand-in for the data service's older socket protocol (agency.RandomDataAccess, the
 * port.properties entry "middata"), answering from {@link Tables}. Request: i8 op, i8 sub, three
 * 40-byte strings (dbid parts; the last is the table) for 1/3 read by a column value, 2/1 update
 * at a record number, 3/1 remove from one record number to another, 4/2 append; else four (the
 * table the last one, or for 5/0 the third): 1/4 read a count of records from a record number,
 * 1/10 read the records that refer to a record of another table (through sys_column_info's
 * reference_table), 6/2 fuzzy query, 5/2 record number of a key, 5/0 schema. Then i16 length and
 * the body; numbers big-endian, values by column as below. Replies: 5/0 i16 1, i32 records, i16
 * record length, i16 columns, per column a 40-byte name, i16 type, i16 length, i16 width; the
 * others a table, i16 1, i32 records, i16 record length, i16 columns, per column a 40-byte name,
 * i16 type, i16 size, i16 0, then the values, reads with the record number (i32) after each
 * record. Errors: i16 -1, i32 length, text. A column's type on this protocol: strings 1 at their
 * width, int8 8, int16 6, int32 5, float 3, double 4, int64 1 as 20 characters of decimal text.
 */
public class OodbService implements StandInServer.RawService {

	private final Tables tables;

	public OodbService(Tables tables) {
		this.tables = tables;
	}

	public void serve(Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		while (true) {
			byte op = in.readByte();
			byte sub = in.readByte();
			String[] head = new String[(op == 1 && sub == 3) || op == 2 || op == 3 || op == 4 ? 3 : 4];
			for (int i = 0; i < head.length; i++) {
				head[i] = StandInServer.readString(in, 40);
			}
			in.readShort();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			try {
				answer(op, sub, tables.table(op == 5 && sub == 0 ? head[2] : head[head.length - 1]), in, new DataOutputStream(reply));
			} catch (RuntimeException | SQLException e) {
				reply.reset();
				fail(new DataOutputStream(reply), -1, e.getMessage());
			}
			out.write(reply.toByteArray());
			out.flush();
		}
	}

	private void answer(byte op, byte sub, Table t, DataInputStream in, DataOutputStream out) throws IOException, SQLException {
		List<Object> params = new ArrayList<Object>();
		if (op == 5 && sub == 0) {
			out.writeShort(1);
			out.writeInt(tables.select(t, Collections.<Column> emptyList(), false, null, null, false).size());
			head(out, t.columns);
			for (Column c : t.columns) {
				StandInServer.writeString(out, c.name, 40);
				out.writeShort(code(c));
				out.writeShort(size(c));
				out.writeShort(size(c));
			}
		} else if (op == 1 && sub == 4) {
			params.add(in.readInt());
			params.add((Integer) params.get(0) + in.readInt());
			table(out, t.columns, tables.select(t, t.columns, false, "\"_pos\" >= ? and \"_pos\" < ?", params, true));
		} else if (op == 1 && sub == 3) {
			Column c = t.column(StandInServer.readString(in, 40));
			params.add(read(in, c));
			table(out, t.columns, tables.select(t, t.columns, false, Tables.q(c.name) + " = ?", params, true));
		} else if (op == 1 && sub == 10) {
			Table other = tables.table(StandInServer.readString(in, 40));
			String value = StandInServer.readString(in, 40);
			String column = tables.text("select column_name_eng from sys_column_info where table_id = ? and reference_table = ?", t.id, other.id);
			if (column == null) {
				throw new IllegalArgumentException(t.name + " refers to no record of " + other.name);
			}
			if (value.length() > 0) {
				params.add(Tables.parse(t.column(column), value));
			}
			table(out, t.columns, tables.select(t, t.columns, false, value.length() == 0 ? null : Tables.q(column) + " = ?", params, true));
		} else if (op == 6 && sub == 2) {
			StringBuilder where = new StringBuilder("1 = 1");
			conditions(in, t, where, params);
			List<Column> columns = new ArrayList<Column>();
			for (int n = in.readInt(); n > 0; n--) {
				columns.add(t.column(StandInServer.readString(in, 40)));
			}
			table(out, columns.isEmpty() ? t.columns : columns, tables.select(t, columns.isEmpty() ? t.columns : columns, false, where.toString(), params, true));
		} else if (op == 5 && sub == 2) {
			Column key = t.keys().get(0);
			params.add(Tables.parse(key, StandInServer.readString(in, 40)));
			List<Object[]> rows = tables.select(t, Collections.<Column> emptyList(), false, Tables.q(key.name) + " = ?", params, true);
			if (rows.isEmpty()) {
				throw new IllegalArgumentException("no record " + params.get(0) + " in " + t.name);
			}
			count(out, "ph", ((Number) rows.get(0)[0]).intValue());
		} else if (op == 2 && sub == 1) {
			int position = in.readInt();
			StringBuilder set = new StringBuilder();
			for (int n = in.readInt(); n > 0; n--) {
				Column c = t.column(StandInServer.readString(in, 40));
				set.append(set.length() == 0 ? "" : ", ").append(Tables.q(c.name)).append(" = ?");
				params.add(read(in, c));
			}
			params.add(position);
			count(out, "count", tables.update("update " + Tables.q(t.name) + " set " + set + " where _rowid_ = " + rowAt(t, "= ?"), params.toArray()));
		} else if (op == 3 && sub == 1) {
			int from = in.readInt();
			int to = in.readInt();
			count(out, "count", tables.update("delete from " + Tables.q(t.name) + " where _rowid_ in " + rowAt(t, "between ? and ?"), from, to));
		} else if (op == 4 && sub == 2) {
			in.readInt();
			int n = in.readInt();
			for (int i = 0; i < n; i++) {
				List<Object> values = new ArrayList<Object>();
				for (Column c : t.columns) {
					values.add(read(in, c));
				}
				tables.insert(t, values);
			}
			count(out, "count", n);
		} else {
			throw new IllegalArgumentException("no request " + op + "/" + sub);
		}
	}

	/**
	 * Reads conditions (i32 count; 40-byte column, i32 comparison -2 &lt; to 2 &gt; where 1 on a
	 * string is "like", 40-byte value) and appends them to the condition and their values to params
	 */
	static void conditions(DataInputStream in, Table t, StringBuilder where, List<Object> params) throws IOException {
		for (int n = in.readInt(); n > 0; n--) {
			Column c = t.column(StandInServer.readString(in, 40));
			int logic = in.readInt();
			String value = StandInServer.readString(in, 40);
			where.append(" and ").append(Tables.q(c.name));
			if (c.type == 1 && logic == 1) {
				where.append(" like ?");
				params.add("%" + value + "%");
			} else {
				where.append(new String[] { " < ?", " <= ?", " = ?", " >= ?", " > ?" }[logic + 2]);
				params.add(Tables.parse(c, value));
			}
		}
	}

	/** The _rowid_ of each record whose position meets the condition (its values the last parameters) */
	private static String rowAt(Table t, String condition) {
		return "(select \"_id\" from " + Tables.numbered("_rowid_ \"_id\"", t) + " where \"_pos\" " + condition + ")";
	}

	/** A table of one int column and one row */
	private static void count(DataOutputStream out, String name, int value) throws IOException {
		out.writeShort(1);
		out.writeInt(1);
		out.writeShort(4);
		out.writeShort(1);
		StandInServer.writeString(out, name, 40);
		out.writeShort(5);
		out.writeShort(4);
		out.writeShort(0);
		out.writeInt(value);
	}

	/** A table of the rows; with their record numbers when the rows carry them last */
	static void table(DataOutputStream out, List<Column> columns, List<Object[]> rows) throws IOException {
		out.writeShort(1);
		out.writeInt(rows.size());
		head(out, columns);
		for (Column c : columns) {
			StandInServer.writeString(out, c.name, 40);
			out.writeShort(code(c));
			out.writeShort(size(c));
			out.writeShort(0);
		}
		for (Object[] row : rows) {
			for (int i = 0; i < columns.size(); i++) {
				write(out, columns.get(i), row[i]);
			}
			if (row.length > columns.size()) {
				out.writeInt(((Number) row[columns.size()]).intValue());
			}
		}
	}

	private static void head(DataOutputStream out, List<Column> columns) throws IOException {
		int length = 0;
		for (Column c : columns) {
			length += size(c);
		}
		out.writeShort(length);
		out.writeShort(columns.size());
	}

	static void fail(DataOutputStream out, int status, String message) throws IOException {
		byte[] text = String.valueOf(message).getBytes();
		out.writeShort(status);
		out.writeInt(text.length);
		out.write(text);
	}

	static int code(Column c) {
		switch (c.type) {
		case 2:
			return 8;
		case 3:
			return 6;
		case 4:
			return 5;
		case 6:
			return 3;
		case 7:
			return 4;
		default:
			return 1;
		}
	}

	static int size(Column c) {
		return c.type == 5 || c.type == 15 ? 20 : c.length;
	}

	static Object read(DataInputStream in, Column c) throws IOException {
		return c.type == 5 || c.type == 15 ? Tables.parse(c, StandInServer.readString(in, 20)) : Tables.read(in, c);
	}

	static void write(DataOutputStream out, Column c, Object value) throws IOException {
		switch (c.type) {
		case 2:
			out.writeByte(((Number) value).intValue());
			break;
		case 3:
			out.writeShort(((Number) value).intValue());
			break;
		case 4:
			out.writeInt(((Number) value).intValue());
			break;
		case 6:
			out.writeFloat(((Number) value).floatValue());
			break;
		case 7:
			out.writeDouble(((Number) value).doubleValue());
			break;
		default:
			StandInServer.writeString(out, String.valueOf(value), size(c));
		}
	}
}
