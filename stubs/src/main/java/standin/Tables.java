package standin;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import agency.message.base.DataUnit;

/**
 * The tables of the stand-in's real-time database, loaded from the data folder. Each file
 * {@code <table name>.tbl} holds one table, UTF-8, fields separated by one tab; lines starting
 * with {@code #} are comments and blank lines are skipped:
 * <pre>
 * 400                                          the table id (sys_table_info.table_id)
 * 1:id:15:8:1  2:name:1:32:0  4:status:4:4:0   one field per column: id:name:type:length:key
 * 112589990684262401  1号开关  1                one line per row, the values in header order
 * </pre>
 * id is the column id (sys_column_info.column_id), name the column name, type the DataUnit type
 * code (1 string, 2 int8, 3 int16, 4 int32, 5 time as int64, 6 float, 7 double, 15 key id as
 * int64), length the bytes of a value on the wire (a string's field width, else the width of
 * the type) and key 1 for the key columns, which count in header order. An empty number is 0.
 * <p>
 * The rows live in an in-memory H2 database, one SQL table per file with the columns under
 * their names, so the client's SQL reads and changes the same rows as its other requests. Rows
 * keep the order in which they were added; a row's position in that order is its record
 * number. A table the client reads by name (not only by id) also needs its rows in
 * sys_table_info and sys_column_info.
 */
public class Tables {

	public static class Column {
		public final int id;
		public final String name;
		public final short type;
		public final int length;
		public final boolean key;

		Column(String spec) {
			String[] f = spec.split(":");
			id = Integer.parseInt(f[0]);
			name = f[1];
			type = Short.parseShort(f[2]);
			length = Integer.parseInt(f[3]);
			key = "1".equals(f[4]);
		}
	}

	public static class Table {
		public final int id;
		public final String name;
		public final List<Column> columns = new ArrayList<Column>();

		Table(int id, String name) {
			this.id = id;
			this.name = name;
		}

		public Column column(int id) {
			for (Column c : columns) {
				if (c.id == id) {
					return c;
				}
			}
			throw new IllegalArgumentException(name + " has no column " + id);
		}

		public Column column(String name) {
			for (Column c : columns) {
				if (c.name.equals(name)) {
					return c;
				}
			}
			throw new IllegalArgumentException(this.name + " has no column " + name);
		}

		public List<Column> keys() {
			List<Column> keys = new ArrayList<Column>();
			for (Column c : columns) {
				if (c.key) {
					keys.add(c);
				}
			}
			return keys;
		}
	}

	private final Connection db;

	private final Map<Integer, Table> byId = new HashMap<Integer, Table>();

	private final Map<String, Table> byName = new HashMap<String, Table>();

	public Tables(File dir) throws IOException {
		try {
			db = DriverManager.getConnection("jdbc:h2:mem:;DATABASE_TO_LOWER=TRUE");
			File[] files = dir.listFiles();
			Arrays.sort(files);
			for (File f : files) {
				if (f.getName().endsWith(".tbl")) {
					load(f);
				}
			}
		} catch (SQLException e) {
			throw new IOException(e);
		}
	}

	private void load(File file) throws IOException, SQLException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		Table table = null;
		try {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				if (line.startsWith("#") || line.trim().length() == 0) {
					continue;
				}
				String[] fields = line.split("\t", -1);
				if (table == null) {
					table = new Table(Integer.parseInt(line.trim()), file.getName().replaceAll("\\.tbl$", ""));
				} else if (table.columns.isEmpty()) {
					StringBuilder create = new StringBuilder();
					for (String spec : fields) {
						Column c = new Column(spec);
						table.columns.add(c);
						create.append(create.length() == 0 ? "" : ", ").append(q(c.name)).append(' ').append(sqlType(c));
					}
					update("create table " + q(table.name) + " (" + create + ")");
					byId.put(table.id, table);
					byName.put(table.name, table);
				} else {
					List<Object> values = new ArrayList<Object>();
					for (int i = 0; i < table.columns.size(); i++) {
						values.add(parse(table.columns.get(i), fields[i]));
					}
					insert(table, values);
				}
			}
		} finally {
			reader.close();
		}
	}

	private static String sqlType(Column c) {
		switch (c.type) {
		case 1:
			return "varchar(" + c.length + ")";
		case 5:
		case 15:
			return "bigint";
		case 6:
			return "real";
		case 7:
			return "double";
		default:
			return "int";
		}
	}

	/** A quoted SQL name */
	public static String q(String name) {
		return "\"" + name + "\"";
	}

	public Table table(int id) {
		Table t = byId.get(id);
		if (t == null) {
			throw new IllegalArgumentException("no table " + id);
		}
		return t;
	}

	public Table table(String name) {
		Table t = byName.get(name);
		if (t == null) {
			throw new IllegalArgumentException("no table " + name);
		}
		return t;
	}

	/** The value of a column from its text: a string as it is, a number parsed (empty is 0) */
	public static Object parse(Column c, String text) {
		if (c.type == 1) {
			return text;
		}
		String t = text.trim().length() == 0 ? "0" : text.trim();
		return c.type == 6 || c.type == 7 ? (Object) Double.valueOf(t) : (Object) Long.valueOf(t);
	}

	/** Reads a value of a column in the DataUnit encoding (big-endian, strings of the column width) */
	public static Object read(DataInputStream in, Column c) throws IOException {
		switch (c.type) {
		case 1:
			return StandInServer.readString(in, c.length);
		case 2:
			return (long) in.readByte();
		case 3:
			return (long) in.readShort();
		case 4:
			return (long) in.readInt();
		case 6:
			return (double) in.readFloat();
		case 7:
			return in.readDouble();
		default:
			return in.readLong();
		}
	}

	/** A value of a column as the DataUnit the client reads */
	public static DataUnit unit(Column c, Object value) {
		if (c.type == 1) {
			DataUnit u = new DataUnit(String.valueOf(value));
			u.setDataLength(c.length);
			return u;
		}
		if (c.type == 6 || c.type == 7) {
			return new DataUnit(c.type, ((Number) value).doubleValue());
		}
		return new DataUnit(c.type, ((Number) value).longValue());
	}

	/**
	 * Selects columns of the rows that match a condition, in row order; with position, each row
	 * ends with its record number.
	 *
	 * @param where an SQL condition over quoted column names with ? for the values, or null
	 */
	public synchronized List<Object[]> select(Table t, List<Column> columns, boolean distinct, String where, List<Object> params,
			boolean position) throws SQLException {
		StringBuilder sql = new StringBuilder(distinct ? "select distinct " : "select ");
		for (Column c : columns) {
			sql.append(q(c.name)).append(", ");
		}
		sql.append(position ? "\"_pos\"" : "0").append(" from ").append(numbered("*", t));
		if (where != null) {
			sql.append(" where ").append(where);
		}
		if (!distinct) {
			sql.append(" order by \"_pos\"");
		}
		PreparedStatement ps = prepare(sql.toString(), params);
		ResultSet rs = ps.executeQuery();
		List<Object[]> rows = new ArrayList<Object[]>();
		while (rs.next()) {
			Object[] row = new Object[columns.size() + (position ? 1 : 0)];
			for (int i = 0; i < row.length; i++) {
				Object v = rs.getObject(i + 1);
				row[i] = v instanceof Number && !(v instanceof Double || v instanceof Float) ? (Object) ((Number) v).longValue()
						: v instanceof Number ? (Object) ((Number) v).doubleValue() : v;
			}
			rows.add(row);
		}
		ps.close();
		return rows;
	}

	/** A subquery of the table's rows in row order: the select list and each row's record number "_pos" */
	static String numbered(String select, Table t) {
		return "(select " + select + ", row_number() over (order by _rowid_) - 1 \"_pos\" from " + q(t.name) + ")";
	}

	/** Runs an SQL statement with its values and gives the count of rows it changed */
	public synchronized int update(String sql, Object... params) throws SQLException {
		PreparedStatement ps = prepare(sql, Arrays.asList(params));
		try {
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	public int insert(Table t, List<Object> values) throws SQLException {
		StringBuilder marks = new StringBuilder();
		for (int i = 0; i < values.size(); i++) {
			marks.append(i == 0 ? "?" : ", ?");
		}
		return update("insert into " + q(t.name) + " values (" + marks + ")", values.toArray());
	}

	/** Runs the client's SQL: the count of rows a query gives, or the count it changed */
	public synchronized int execute(String sql) throws SQLException {
		PreparedStatement ps = db.prepareStatement(sql);
		try {
			if (!ps.execute()) {
				return ps.getUpdateCount();
			}
			int n = 0;
			for (ResultSet rs = ps.getResultSet(); rs.next();) {
				n++;
			}
			return n;
		} finally {
			ps.close();
		}
	}

	/** The first value of a query's first row as text, or null without a row */
	public synchronized String text(String sql, Object... params) throws SQLException {
		PreparedStatement ps = prepare(sql, Arrays.asList(params));
		try {
			ResultSet rs = ps.executeQuery();
			return rs.next() ? String.valueOf(rs.getObject(1)) : null;
		} finally {
			ps.close();
		}
	}

	private PreparedStatement prepare(String sql, List<Object> params) throws SQLException {
		PreparedStatement ps = db.prepareStatement(sql);
		for (int i = 0; params != null && i < params.size(); i++) {
			ps.setObject(i + 1, params.get(i));
		}
		return ps;
	}

	/** A condition "a"=? and "b"=? over columns */
	public static String equal(List<Column> columns) {
		StringBuilder w = new StringBuilder();
		for (Column c : columns) {
			w.append(w.length() == 0 ? "" : " and ").append(q(c.name)).append(" = ?");
		}
		return w.toString();
	}
}
