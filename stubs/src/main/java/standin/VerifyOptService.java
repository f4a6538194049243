package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the switch-operation verification services (VerifyOptRule_scada for target scada,
 * VerifyOptRule_case for scada_case). A request is the NUL-padded fields command type (64),
 * station id (20), equipment id (20) and on/off (4). The reply is the ASCII fields result (4),
 * retcode (4) and text (128): CMD_ConnectVerify is answered 0/0; CMD_VerifyOptRule by the rule of
 * verifyopt.txt in the data folder for the target, station, equipment and on/off, or retcode 2
 * when none holds; any other command or body is refused with result -1.
 */
public class VerifyOptService implements StandInServer.BusService {

	private final File ruleFile;

	private final String target;

	public VerifyOptService(File ruleFile, String target) {
		this.ruleFile = ruleFile;
		this.target = target;
	}

	public byte[] reply(StandInServer.Request request) throws IOException {
		String[] answer;
		if (request.body.length != 108) {
			answer = new String[] { "-1", "2", "bad request length " + request.body.length };
		} else {
			DataInputStream in = request.in();
			String command = StandInServer.readString(in, 64);
			String station = StandInServer.readString(in, 20);
			String equipment = StandInServer.readString(in, 20);
			String onOff = StandInServer.readString(in, 4);
			if (command.equals("CMD_ConnectVerify")) {
				answer = new String[] { "0", "0", "connected" };
			} else if (command.equals("CMD_VerifyOptRule")) {
				answer = new String[] { "0", "2", "no rule for " + equipment + " " + onOff };
				for (String line : StandInServer.lines(ruleFile)) {
					String[] f = line.split("---");
					if (f.length == 7 && f[0].equals(target) && (f[1].equals("*") || f[1].equals(station))
							&& f[2].equals(equipment) && f[3].equals(onOff)) {
						answer = new String[] { f[4], f[5], f[6] };
					}
				}
			} else {
				answer = new String[] { "-1", "2", "unknown command " + command };
			}
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		StandInServer.writeString(out, answer[0], 4);
		StandInServer.writeString(out, answer[1], 4);
		StandInServer.writeString(out, answer[2], 128);
		return bytes.toByteArray();
	}
}
