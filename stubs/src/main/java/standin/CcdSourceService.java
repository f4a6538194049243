package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * Stand-in for a front end's source-code service (port.properties entry
 * {@code <node><zone><sub>ccdSourceCode}). The client sends a type code as one text line; the
 * service sends the text of every line of ccdSourceCode.txt ({@code <code> <text>}) with that
 * code, one line each, and closes.
 */
public class CcdSourceService implements StandInServer.RawService {

	private final File dataFile;

	public CcdSourceService(File dataFile) {
		this.dataFile = dataFile;
	}

	public void serve(Socket socket) throws IOException {
		String code = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine().trim();
		PrintWriter out = new PrintWriter(socket.getOutputStream());
		for (String line : StandInServer.lines(dataFile)) {
			if (line.startsWith(code + " ")) {
				out.println(line.substring(code.length() + 1));
			}
		}
		out.flush();
	}
}
