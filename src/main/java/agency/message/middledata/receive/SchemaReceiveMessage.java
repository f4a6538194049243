/*
 * Reads a table schema into a DBSchema: head code, record count, record length and attribute
 * count, then one descriptor per attribute. Each descriptor becomes a Vector laid out as
 * DBSchema's accessors expect: name, ID, data type, length, offset, key flag, display flag, cname
 * and dictionary value at indexes 0 to 8. For application ID 400000, when
 * ServiceBusManager.MIDMMI_FES_FLAG is set, five more fields follow each descriptor at indexes 9
 * to 13. A negative head code throws DataFaultException carrying the error text.
 */
package agency.message.middledata.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.middledata.DBSchema;
import agency.message.middledata.MiddleDataStaticFinals;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class SchemaReceiveMessage implements MessageToReceive {

	private short headCode = -1;

	private int recordCount = -1;

	private short recordLength = -1;

	private short attrCount = -1;

	private DBSchema schema = new DBSchema();

	/**
	 * Stays 0 with the no-argument constructor, so the extra fields are then never read.
	 */
	private int appID = 0;

	public SchemaReceiveMessage() {
	}

	public SchemaReceiveMessage(int appID) {
		this.appID = appID;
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
			// The exception carries the error text read just above rather than the head code.
			throw new DataFaultException(rdu.getStringData());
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

		for (int i = 0; i < getAttrCount(); i++) {
			Vector attr = new Vector();

			DataUnit stringDu = new DataUnit("");
			stringDu.setDataLength(MiddleDataStaticFinals.STRING_LENGTH);
			reader.read(stringDu);
			attr.add(stringDu);

			// These six type-3 units fill indexes 1 to 6, which getIDByIndex, getDataType,
			// getDataLength, getOffset, getIsKey and getDisplay read back.
			du = new DataUnit((short) 3, -1L);
			reader.read(du);
			attr.add(du);

			du = new DataUnit((short) 3, -1L);
			reader.read(du);
			attr.add(du);

			du = new DataUnit((short) 3, -1L);
			reader.read(du);
			attr.add(du);

			du = new DataUnit((short) 3, -1L);
			reader.read(du);
			attr.add(du);

			du = new DataUnit((short) 3, -1L);
			reader.read(du);
			attr.add(du);

			du = new DataUnit((short) 3, -1L);
			reader.read(du);
			attr.add(du);

			stringDu = new DataUnit("");
			stringDu.setDataLength(MiddleDataStaticFinals.CN_STRING_LENGTH);
			reader.read(stringDu);
			attr.add(stringDu);

			stringDu = new DataUnit("");
			stringDu.setDataLength(MiddleDataStaticFinals.STRING_LENGTH);
			reader.read(stringDu);
			attr.add(stringDu);

			// 前置机应用的模式带有附加字段
			if (appID == 400000 && ServiceBusManager.MIDMMI_FES_FLAG) {
				// Reads are sequential, so the flag and app ID must match what the stream holds;
				// otherwise every later descriptor is read from the wrong position.
				stringDu = new DataUnit("");
				stringDu
						.setDataLength(MiddleDataStaticFinals.KEYID_DESC_STRING_LENGTH);
				reader.read(stringDu);
				attr.add(stringDu);

				du = new DataUnit((short) 4, -1L);
				reader.read(du);
				attr.add(du);

				du = new DataUnit((short) 2, -1L);
				reader.read(du);
				attr.add(du);

				du = new DataUnit((short) 4, -1L);
				reader.read(du);
				attr.add(du);

				du = new DataUnit((short) 3, -1L);
				reader.read(du);
				attr.add(du);

			}

			// Descriptors are added in stream order, so DBSchema index i is the i-th attribute,
			// and DBSchema's lookups by ID scan index 1 of each one.
			schema.add(attr);

		}
		return schema;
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
