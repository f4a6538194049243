/*
 * Parses a table result from a stream: a head code, then record count, record length and attribute
 * count, then one descriptor per attribute, then the rows. The descriptors' type and width decide
 * how each column of each row is read, so the whole header must be parsed before any row. A
 * negative head code marks an error reply, which is consumed and thrown as DataFaultException. The
 * result is a Vector of rows, each a Vector of DataUnits.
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

public class DataReceiveMessage implements MessageToReceive {
	private short headCode = -1;

	private int recordCount = -1;

	private short recordLength = -1;

	private short attrCount = -1;

	private short[][] attrTypeLength = null;

	/**
	 * Never cleared, so a second readData on the same object appends its rows after the first
	 * call's.
	 */
	private Vector data = new Vector();

	public DataReceiveMessage() {
	}

	public Object readData(InputStream input, int position) throws IOException,
			DataFaultException {
		BufferTool reader = new BufferTool(input);

		DataUnit du = new DataUnit((short) 3, -1L);
		reader.read(du);
		setHeadCode((short) du.getLongData());
		if (headCode < 0) {
			// The error text is read off the stream before throwing, so the stream is left past
			// the whole error reply.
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
		setRecordCount((int) du.getLongData());

		du = new DataUnit((short) 3, -1L);
		reader.read(du);
		setRecordLength((short) du.getLongData());

		du = new DataUnit((short) 3, -1L);
		reader.read(du);
		setAttrCount((short) du.getLongData());

		attrTypeLength = new short[attrCount][2];
		for (int i = 0; i < attrCount; i++) {
			DataUnit stringDu = new DataUnit((short) 1, -1L);
			stringDu.setDataLength(MiddleDataStaticFinals.STRING_LENGTH);
			reader.read(stringDu);
			String attrName = stringDu.getStringData();

			du = new DataUnit((short) 3, -1L);
			reader.read(du);
			byte attrType = (byte) du.getLongData();

			du = new DataUnit((short) 3, -1L);
			reader.read(du);
			short offset = (short) du.getLongData();

			du = new DataUnit((short) 3, -1L);
			reader.read(du);
			short attrLength = (short) du.getLongData();

			// Slot 0 holds attribute i's type and slot 1 its width; column i of every row is read
			// with these.
			attrTypeLength[i][0] = attrType;
			attrTypeLength[i][1] = attrLength;
		}

		// Each row reads one unit per attribute in descriptor order; for example, 3 records with 2
		// attributes read 6 units into 3 row vectors.
		for (int row = 0; row < recordCount; row++) {
			Vector record = new Vector();

			for (int column = 0; column < attrTypeLength.length; column++) {
				du = new DataUnit(attrTypeLength[column][0], -1L);
				du.setDataLength(attrTypeLength[column][1]);
				reader.read(du);

				record.add(du);
			}
			data.add(record);
		}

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

	public void setRecordCount(int count) {
		this.recordCount = count;
	}

	public short getRecordLength() {
		return recordLength;
	}

	public void setRecordLength(short recordLength) {
		this.recordLength = recordLength;
	}

	public short getAttrCount() {
		return attrCount;
	}

	public void setAttrCount(short attrCount) {
		this.attrCount = attrCount;
	}
}
