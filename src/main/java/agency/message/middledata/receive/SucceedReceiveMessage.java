/*
 * Reads a short acknowledgement: a head code and, on success, a length. The returned Vector holds
 * the head code as a Short, then the length as an Integer.
 */
package agency.message.middledata.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class SucceedReceiveMessage implements MessageToReceive {
	private short headCode = -1;

	private int length = -1;

	private Vector data = new Vector();

	public Object readData(InputStream input, int position) throws IOException,
			DataFaultException {
		BufferTool reader = new BufferTool(input);

		DataUnit du = new DataUnit((short) 3, -1L);
		reader.read(du);
		setHeadCode((short) du.getLongData());
		// The head code is added before the error check, so a failing reply still leaves it in
		// data before DataFaultException is thrown.
		data.add(new Short(getHeadCode()));
		if (headCode < 0) {
			DataUnit lu = new DataUnit((short) 4, -1L);
			reader.read(lu);
			int length = (int) lu.getLongData();
			DataUnit rdu = new DataUnit("");
			rdu.setDataLength(length);
			reader.read(rdu);
			throw new DataFaultException(headCode);
		}
		du = new DataUnit((short) 4, -1L);
		reader.read(du);
		setLength((int) du.getLongData());
		// On success the result is [headCode, length], for example [0, 12] for a head code of 0
		// and a length of 12.
		data.add(new Integer(getLength()));

		return data;
	}

	public short getHeadCode() {
		return headCode;
	}

	public void setHeadCode(short headCode) {
		this.headCode = headCode;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

}
