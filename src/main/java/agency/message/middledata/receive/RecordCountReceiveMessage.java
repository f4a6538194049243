/*
 * Reads a head code and then a record count, returning a Vector that holds the count's DataUnit;
 * the count is also kept for getRecordCount.
 */
package agency.message.middledata.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class RecordCountReceiveMessage implements MessageToReceive {

	private short headCode = -1;

	private int recordCount = -1;

	/**
	 * Kept across calls, so a reused object returns the count units of every call.
	 */
	private Vector data = new Vector();

	public RecordCountReceiveMessage() {
	}

	public Object readData(InputStream input, int position) throws IOException,
			DataFaultException {
		BufferTool reader = new BufferTool(input);

		DataUnit du = new DataUnit((short) 3, -1L);
		reader.read(du);
		setHeadCode((short) du.getLongData());

		// Here the head code is only stored, and the count is read next whatever its value.
		du = new DataUnit((short) 4, -1L);
		reader.read(du);
		setRecordCount((int) du.getLongData());

		data.add(du);

		return data;
	}

	public short getHeadCode() {
		return headCode;
	}

	public void setHeadCode(short headCode) {
		this.headCode = headCode;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

}
