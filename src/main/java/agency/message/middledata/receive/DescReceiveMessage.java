/*
 * Reads a list of fixed-width strings: head code, a count, then that many strings of
 * MENU_NAME_STRING_LENGTH characters each, returned as a Vector of DataUnits. A negative head code
 * makes it consume the error text and throw DataFaultException with that code.
 */
package agency.message.middledata.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;
import agency.message.middledata.MiddleDataStaticFinals;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class DescReceiveMessage implements MessageToReceive {
	private short headCode = -1;

	private int keyidCount = -1;

	/**
	 * Kept across calls, so reusing the object appends to the previous result.
	 */
	private Vector<DataUnit> data = new Vector<DataUnit>();

	public DescReceiveMessage() {
	}

	public Object readData(InputStream input, int position) throws IOException,
			DataFaultException {
		BufferTool reader = new BufferTool(input);

		DataUnit du = new DataUnit((short) 3, -1L);
		reader.read(du);
		setHeadCode((short) du.getLongData());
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
		setKeyidCount((int) du.getLongData());

		// A count of 0 or less reads nothing, and a fresh object then returns an empty Vector.
		for (int i = 0; i < keyidCount; i++) {
			DataUnit rdu = new DataUnit("");
			rdu.setDataLength(MiddleDataStaticFinals.MENU_NAME_STRING_LENGTH);
			reader.read(rdu);

			data.add(rdu);
		}

		return data;
	}

	public short getHeadCode() {
		return headCode;
	}

	public void setHeadCode(short headCode) {
		this.headCode = headCode;
	}

	public int getKeyidCount() {
		return keyidCount;
	}

	public void setKeyidCount(int keyidCount) {
		this.keyidCount = keyidCount;
	}
}
