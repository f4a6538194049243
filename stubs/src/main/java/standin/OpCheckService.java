package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the operation-ticket check service (OpCheckSvr). A request is the NUL-padded
 * decimal fields command code (4), equipment id (8), begin status (4) and end status (4). The
 * reply is the ASCII fields command code (4), result type (4) and content (256): the rule of
 * opcheck.txt in the data folder for the equipment and the two statuses, or result type 2 when
 * there is none.
 */
public class OpCheckService implements StandInServer.BusService {

	private final File ruleFile;

	public OpCheckService(File ruleFile) {
		this.ruleFile = ruleFile;
	}

	public byte[] reply(StandInServer.Request request) throws IOException {
		DataInputStream in = request.in();
		String command = StandInServer.readString(in, 4);
		String equipment = StandInServer.readString(in, 8);
		String begin = StandInServer.readString(in, 4);
		String end = StandInServer.readString(in, 4);
		String type = "2";
		String content = "no rule for " + equipment + " from " + begin + " to " + end;
		for (String line : StandInServer.lines(ruleFile)) {
			String[] f = line.split("---");
			if (f.length == 5 && f[0].equals(equipment) && f[1].equals(begin) && f[2].equals(end)) {
				type = f[3];
				content = f[4];
			}
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		StandInServer.writeString(out, command, 4);
		StandInServer.writeString(out, type, 4);
		StandInServer.writeString(out, content, 256);
		return bytes.toByteArray();
	}
}
