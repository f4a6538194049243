package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.h2.tools.RunScript;

import agency.message.midhs.MidhsData;

/**
 * Stand-in for the history server (bus "midhs"). Its store is an in-memory H2 database named hisdb
 * in Oracle mode (so hisdb.schema.table names and TO_DATE work), seeded from midhs.sql in the data
 * folder; curve points are kept in its table midhs_curve. A request starts with an int32 code:
 * <ul>
 * <li>1, SQL: int appsid, 32 reserved bytes, int length, the SQL, which is run as given. Reply: int
 * error number, 1024-byte error text (nothing follows on an error), int line, 300-byte file name,
 * int rows, int columns, per column a 128-byte name, int type and int length, then the values by
 * the DataUnit type codes (1 string of the column length, 3 short, 4 int, 15 long, 6 float, 7
 * double).</li>
 * <li>100, curve select: 36 reserved bytes, 128-byte curve type, long id, int interval, long start,
 * long end, int sample type. Reply: int 0, int n, then n times int valid (1), int quality, float y,
 * int 0, long x for the stored points with start &lt;= x &lt;= end.</li>
 * <li>101, curve update: 36 reserved bytes, 128-byte curve type, long id, int n, then n times float
 * y, long x, int quality. The points are stored, replacing a point at the same x. Reply: int 0.</li>
 * </ul>
 */
public class HistoryService implements StandInServer.BusService {

	private final Connection db;

	public HistoryService(File seed) throws IOException {
		Reader reader = new InputStreamReader(new FileInputStream(seed), "UTF-8");
		try {
			db = DriverManager.getConnection("jdbc:h2:mem:hisdb;MODE=Oracle");
			RunScript.execute(db, reader);
		} catch (SQLException e) {
			throw new IOException(e);
		} finally {
			reader.close();
		}
	}

	public byte[] reply(StandInServer.Request request) throws IOException {
		DataInputStream in = request.in();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		int code = in.readInt();
		if (code == 1) {
			in.readInt();
			in.skipBytes(32);
			byte[] sql = new byte[in.readInt()];
			in.readFully(sql);
			sql(new String(sql), out);
			return bytes.toByteArray();
		}
		in.skipBytes(36);
		String curveType = StandInServer.readString(in, 128);
		long id = in.readLong();
		try {
			if (code == 100) {
				in.readInt();
				List<MidhsData> points = points(curveType, id, in.readLong(), in.readLong());
				out.writeInt(0);
				out.writeInt(points.size());
				for (MidhsData p : points) {
					out.writeInt(1);
					out.writeInt(p.getQuality());
					out.writeFloat(p.getYValue());
					out.writeInt(0);
					out.writeLong(p.getXValue());
				}
			} else {
				int n = in.readInt();
				for (int i = 0; i < n; i++) {
					MidhsData p = new MidhsData();
					p.setYValue(in.readFloat());
					p.setXValue(in.readLong());
					p.setQuality(in.readInt());
					store(curveType, id, p);
				}
				out.writeInt(0);
			}
		} catch (SQLException e) {
			throw new IOException(e);
		}
		return bytes.toByteArray();
	}

	/** The stored points of a curve with start <= x <= end, by x. */
	synchronized List<MidhsData> points(String curveType, long id, long start, long end) throws SQLException {
		PreparedStatement st = db.prepareStatement(
				"select x, y, quality from midhs_curve where curve_type = ? and id = ? and x between ? and ? order by x");
		try {
			st.setString(1, curveType);
			st.setLong(2, id);
			st.setLong(3, start);
			st.setLong(4, end);
			ResultSet rs = st.executeQuery();
			List<MidhsData> points = new ArrayList<MidhsData>();
			while (rs.next()) {
				MidhsData p = new MidhsData();
				p.setValidFlag(1);
				p.setXValue(rs.getLong(1));
				p.setYValue(rs.getFloat(2));
				p.setQuality(rs.getInt(3));
				points.add(p);
			}
			return points;
		} finally {
			st.close();
		}
	}

	synchronized void store(String curveType, long id, MidhsData p) throws SQLException {
		PreparedStatement st = db.prepareStatement("merge into midhs_curve key(curve_type, id, x) values(?, ?, ?, ?, ?)");
		try {
			st.setString(1, curveType);
			st.setLong(2, id);
			st.setLong(3, p.getXValue());
			st.setFloat(4, p.getYValue());
			st.setInt(5, p.getQuality());
			st.executeUpdate();
		} finally {
			st.close();
		}
	}

	private synchronized void sql(String sql, DataOutputStream out) throws IOException {
		List<Vector<Object>> rows = new ArrayList<Vector<Object>>();
		String[] names = new String[0];
		int[] types = new int[0];
		int[] lengths = new int[0];
		try {
			Statement st = db.createStatement();
			try {
				if (st.execute(sql)) {
					ResultSet rs = st.getResultSet();
					ResultSetMetaData meta = rs.getMetaData();
					int columns = meta.getColumnCount();
					names = new String[columns];
					types = new int[columns];
					lengths = new int[columns];
					for (int i = 0; i < columns; i++) {
						names[i] = meta.getColumnLabel(i + 1);
						types[i] = type(meta.getColumnType(i + 1), meta.getScale(i + 1));
						lengths[i] = types[i] == 1 ? 1 : 0;
					}
					while (rs.next()) {
						Vector<Object> row = new Vector<Object>();
						for (int i = 0; i < columns; i++) {
							if (types[i] == 1) {
								String s = rs.getString(i + 1) == null ? "" : rs.getString(i + 1);
								lengths[i] = Math.max(lengths[i], s.getBytes().length);
								row.add(s);
							} else {
								row.add(rs.getObject(i + 1));
							}
						}
						rows.add(row);
					}
				}
			} finally {
				st.close();
			}
		} catch (SQLException e) {
			out.writeInt(e.getErrorCode());
			StandInServer.writeString(out, e.getMessage(), 1024);
			return;
		}
		out.writeInt(0);
		out.write(new byte[1024]);
		out.writeInt(0);
		out.write(new byte[300]);
		out.writeInt(rows.size());
		out.writeInt(names.length);
		for (int i = 0; i < names.length; i++) {
			StandInServer.writeString(out, names[i], 128);
			out.writeInt(types[i]);
			out.writeInt(lengths[i]);
		}
		for (Vector<Object> row : rows) {
			for (int i = 0; i < names.length; i++) {
				Object value = row.get(i);
				Number n = value instanceof Number ? (Number) value : Integer.valueOf(0);
				switch (types[i]) {
				case 3:
					out.writeShort(n.shortValue());
					break;
				case 4:
					out.writeInt(n.intValue());
					break;
				case 15:
					out.writeLong(n.longValue());
					break;
				case 6:
					out.writeFloat(n.floatValue());
					break;
				case 7:
					out.writeDouble(n.doubleValue());
					break;
				default:
					StandInServer.writeString(out, (String) value, lengths[i]);
				}
			}
		}
	}

	/** The DataUnit type code of a column; other than numbers, everything goes as a string. */
	private static int type(int sqlType, int scale) {
		switch (sqlType) {
		case Types.TINYINT:
		case Types.SMALLINT:
			return 3;
		case Types.INTEGER:
			return 4;
		case Types.BIGINT:
			return 15;
		case Types.REAL:
			return 6;
		case Types.FLOAT:
		case Types.DOUBLE:
			return 7;
		case Types.DECIMAL:
		case Types.NUMERIC:
			return scale == 0 ? 15 : 7;
		default:
			return 1;
		}
	}
}
