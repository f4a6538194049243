package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.util.List;

import agency.message.midhs.MidhsData;

/**
 * Stand-in for the curve server on the middlecurve text link: GB2312 lines, fields split by
 * "$^#$". Its rows come from the curve points of the history stand-in's store. Commands:
 * <ul>
 * <li>select$^#$curve type$^#$id$^#$start$^#$end: one row x$^#$y$^#$quality per stored point with
 * start &lt;= x &lt;= end.</li>
 * <li>update$^#$curve type$^#$id$^#$n: an empty result; then n rows $^#$x$^#$y$^#$quality are read
 * and stored, and the result is one row, the number of points the curve then holds.</li>
 * </ul>
 * A result is "@RESULT$^#$SUCCEED$^#$rows", the rows, "@RETEND"; any other command, or one that
 * can't be carried out, gets "@RESULT$^#$FAILED", the error number -1 and "@RETEND".
 */
public class MiddlecurveService implements StandInServer.RawService {

	private static final String SEPA = "$^#$";

	private final HistoryService store;

	public MiddlecurveService(HistoryService store) {
		this.store = store;
	}

	public void serve(Socket socket) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "GB2312"));
		Writer out = new OutputStreamWriter(socket.getOutputStream(), "GB2312");
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			String[] f = line.split("\\$\\^#\\$");
			StringBuilder rows = new StringBuilder();
			int n = 0;
			try {
				long id = Long.parseLong(f[2]);
				if (f[0].equals("select")) {
					for (MidhsData p : store.points(f[1], id, Long.parseLong(f[3]), Long.parseLong(f[4]))) {
						rows.append(p.getXValue() + SEPA + p.getYValue() + SEPA + p.getQuality() + "\n");
						n++;
					}
				} else if (f[0].equals("update")) {
					out.write("@RESULT" + SEPA + "SUCCEED" + SEPA + "0\n@RETEND\n");
					out.flush();
					for (int i = Integer.parseInt(f[3]); i > 0; i--) {
						String[] r = in.readLine().split("\\$\\^#\\$");
						MidhsData p = new MidhsData();
						p.setXValue(Long.parseLong(r[1]));
						p.setYValue(Float.parseFloat(r[2]));
						p.setQuality(Integer.parseInt(r[3]));
						store.store(f[1], id, p);
					}
					List<MidhsData> all = store.points(f[1], id, Long.MIN_VALUE, Long.MAX_VALUE);
					rows.append(all.size() + "\n");
					n = 1;
				} else {
					throw new IllegalArgumentException(f[0]);
				}
				out.write("@RESULT" + SEPA + "SUCCEED" + SEPA + n + "\n" + rows + "@RETEND\n");
			} catch (Exception e) {
				out.write("@RESULT" + SEPA + "FAILED\n-1\n@RETEND\n");
			}
			out.flush();
		}
	}
}
