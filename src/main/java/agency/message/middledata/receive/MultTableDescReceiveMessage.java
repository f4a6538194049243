/*
 * Reads key descriptions grouped per application: head code, an application count, then for each
 * application a key count followed by that many KEYID_DESC_STRING_LENGTH strings. It returns a
 * Vector with one inner Vector per application, in stream order. A negative head code consumes the
 * error text and throws DataFaultException with the code.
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

public class MultTableDescReceiveMessage implements MessageToReceive {
	private short headCode = -1;

	private int keyidCount = -1;

	private int appCount = -1 ;
	
	private Vector<Vector<DataUnit>> data = new Vector<Vector<DataUnit>>();

	public MultTableDescReceiveMessage() {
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
		DataUnit lu = null;

		du = new DataUnit((short) 4, -1L);
		reader.read(du);
		appCount = (int)du.getLongData();

		int keyCount = - 1;
		Vector<DataUnit> v = null;
		// Each application adds a vector even when it has no keys, so index i of the result stays
		// aligned with the i-th application; for example, key counts 3 and 0 give [[a, b, c], []].
		for(int i = 0 ;i < appCount; i++){
			du = new DataUnit((short) 4, -1L);
			reader.read(du);
			keyCount = (int) du.getLongData();
			v = new Vector<DataUnit>();
			for(int k = 0; k < keyCount; k++){
				DataUnit rdu = new DataUnit("");
				rdu.setDataLength(MiddleDataStaticFinals.KEYID_DESC_STRING_LENGTH);
				reader.read(rdu);
				v.add(rdu);
			}
			data.add(v);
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
