/*
 * Reads replies in substation mode. readData handles GetFile and GetData results: it reads a
 * return flag, then a version and a payload on success, a marker on flag 2, or throws
 * MidFileServException for any other flag. readMMIData reads the flag and, on success, four
 * counted sections of records, turning each field into a string. Both read the stream strictly in
 * order, so the unit sizes and the order of the sections must match the sender.
 */
package agency.message.fileserv.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.ByteTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * 用于变电站模式下读取GetFile和GetData后的返回值 *
 */
public class ReceiveMessageSubStation implements MessageToReceive {
	/**
	 * Same meaning as in GetFileReceiveMessage: 1 reads the payload as a string, 0 reads it as raw
	 * bytes in packs.
	 */
	private int transfer_type = 0;
	/**
	 * Subtracted from the total length to leave the payload size, covering the flag unit and the
	 * version unit read before the payload.
	 */
	private static final int readGFileLength = 8;
	private static final int readGDataLength = 4;
	private static final int packSize = 1024 * 1024;
	private static final int numLength = 4;

	private static final int idLength = 2;

	private static final int analogLength = 4;
	private static final int analogAdd = 1;

	private static final int pointLength = 1;

	/**
	 * 返回从前置端数据读取后的处理结果（vector）
	 * 
	 * @param stream
	 *            数据流
	 * @param length
	 *            流长度
	 * @return vector所包含的元素为一个两元素（文件版本号、数据）的Vector
	 * @throws DataFaultException
	 *             数据缺失
	 * @throws IOException
	 *             数据读入错误
	 */
	public Object readData(InputStream stream, int length)
			throws DataFaultException, IOException {
		Vector vector = new Vector();
		BufferTool tool = new BufferTool(stream);
		int retVal;
		long dataLen;
		{
			DataUnit unit = new DataUnit((short) 4, -1L);
			tool.read(unit);
			retVal = (int) unit.getLongData();
		}
		// With length 1,000,008 the payload is 1,000,000 bytes; a length below 8 is rejected only
		// on the success path.
		dataLen = length - readGFileLength;

		if (retVal == 1) {
			if (dataLen < 0) {
				throw new DataFaultException("Invalid data length: " + dataLen);
			}
			{
				// The second unit on the success path; per the Javadoc it is the file version, and
				// it becomes the first element of the result.
				DataUnit unit = new DataUnit((short) 4, -1L);
				tool.read(unit);
				Vector vector1 = new Vector();
				vector1.add(unit);
				vector.add(vector1);
			}
			if (transfer_type == 1) {
				{
					DataUnit unit = new DataUnit("");
					unit.setDataLength((int) dataLen);
					tool.read(unit);
					Vector vector1 = new Vector();

					vector1.add(unit);

					vector.add(vector1);

				}
			} else if (transfer_type == 0) {
				// Same chunking as GetFileReceiveMessage: full 1 MiB packs, then the remainder,
				// all joined into one byte array.
				int packCount = (int) dataLen / packSize;
				{
					DataUnit unit = null;
					if (packCount == 0) {
						byte[] byteData = new byte[(int) dataLen];
						unit = new DataUnit(byteData);
						tool.read(unit);
					} else {
						byte[] byteData1 = new byte[0];
						unit = new DataUnit(byteData1);
						for (int packIndex = 0; packIndex < packCount; packIndex++) {
							byte[] byteDataB = new byte[packSize];
							DataUnit unitB = new DataUnit(byteDataB);
							tool.read(unitB);

							byteData1 = ByteTool.combine(byteData1, unitB
									.getByteData());
						}
						byte[] byteDataC = new byte[(int) dataLen % packSize];
						DataUnit unitC = new DataUnit(byteDataC);
						tool.read(unitC);
						byteData1 = ByteTool.combine(byteData1, unitC
								.getByteData());

						unit.setByteData(byteData1);
					}
					Vector vector1 = new Vector();
					vector1.add(unit);
					vector.add(vector1);

				}
			}
		} else if (retVal == 2) {
			Vector vector1 = new Vector();
			// Flag 2 yields a single element holding the flag value, and no version or payload is
			// read.
			vector1.add(new DataUnit((short) 4, retVal));
			vector.add(vector1);
		} else {
			// Any flag other than 1 or 2 is turned into an error through the properties lookup.
			throw new MidFileServException(retVal);

		}

		if (vector.size() != 0)
			return vector;
		else
			throw new MidFileServException(retVal);

	}

	/**
	 * 返回从MMI端数据读取后的处理结果（vector）
	 * 
	 * @param stream
	 *            the data stream readed
	 * @param length
	 *            the length of stream
	 * @return vector
	 * 
	 * @throws DataFaultException
	 * @throws IOException
	 */

	public Object readMMIData(InputStream stream, int length)
			throws DataFaultException, IOException {

		Vector vector = new Vector();

		Vector id_vec = new Vector();
		Vector analog_vec = new Vector();
		Vector vec_DC = new Vector();
		Vector vec_CS = new Vector();
		Vector vec_TM = new Vector();
		Vector sp_vec = new Vector();
		Vector dp_vec = new Vector();

		BufferTool tool = new BufferTool(stream);
		int retVal;
		long dataLen;

		{
			DataUnit unit = new DataUnit((short) 4, -1L);
			tool.read(unit);

			retVal = (int) unit.getLongData();

		}
		// The flag is read before the sections; with any flag other than 1 the method returns an
		// empty Vector.
		dataLen = length - numLength;
		System.err.println("Substation ==== 数据返回标示：" + retVal);
		if (retVal == 1) {
			{
				// Section one: a count, then pairs of kbm_id and agnt_id, each stored as a
				// two-string Vector.
				long kbm_num = 0;
				{
					DataUnit unit = new DataUnit((short) 4, -1L);
					tool.read(unit);
					kbm_num = unit.getLongData();
				}
				for (long i = 0; i < kbm_num; i++) {
					DataUnit unit = new DataUnit((short) 3, -1L);

					tool.read(unit);
					long kbm_id = (long) unit.getLongData();

					DataUnit unit1 = new DataUnit((short) 2, -1L);

					tool.read(unit1);
					long agnt_id = (long) unit1.getLongData();

					Vector vec = new Vector();
					vec.add(String.valueOf(kbm_id));
					vec.add(String.valueOf(agnt_id));
					id_vec.add(vec);
				}
			}

			vector.add(id_vec);

			{
				// Section two: a count, then triples of id, a double value and a quality field;
				// qds is read as an integer but stored as a double string, e.g. "3.0".
				long num = 0;
				{
					DataUnit unit = new DataUnit((short) 4, -1L);
					tool.read(unit);

					num = unit.getLongData();
				}

				for (long i = 0; i < num; i++) {
					DataUnit unit1 = new DataUnit((short) 3, -1L);

					tool.read(unit1);
					long id = (long) unit1.getLongData();

					DataUnit unit3 = new DataUnit((short) 6, -1L);

					tool.read(unit3);
					double data = (double) unit3.getDoubleData();

					DataUnit unit2 = new DataUnit((short) 2, -1L);
					tool.read(unit2);
					double qds = (double) unit2.getLongData();

					Vector vec = new Vector();
					vec.add(String.valueOf(id));
					vec.add(String.valueOf(data));
					vec.add(String.valueOf(qds));

					analog_vec.add(vec);
				}
			}
			vector.add(analog_vec);

			{
				// Section three: a count, then id, cmd and value triples.
				long num = 0;

				{
					DataUnit unit = new DataUnit((short) 4, -1L);

					tool.read(unit);
					num = (long) unit.getLongData();
				}

				for (long i = 0; i < num; i++) {

					DataUnit unit1 = new DataUnit((short) 3, -1L);

					tool.read(unit1);
					long id = (long) unit1.getLongData();

					DataUnit unit2 = new DataUnit((short) 2, -1L);

					tool.read(unit2);
					long cmd = (long) unit2.getLongData();

					DataUnit unit3 = new DataUnit((short) 15, -1L);

					tool.read(unit3);
					long value = (long) unit3.getLongData();

					Vector vec = new Vector();
					vec.add(String.valueOf(id));
					vec.add(String.valueOf(cmd));
					vec.add(String.valueOf(value));
					vec_DC.add(vec);
				}

			}
			vector.add(vec_DC);

			{
				// Section four: a count, then id and value pairs.
				long num = 0;

				{
					DataUnit unit = new DataUnit((short) 4, -1L);

					tool.read(unit);
					num = (long) unit.getLongData();
				}

				for (long i = 0; i < num; i++) {

					DataUnit unit1 = new DataUnit((short) 3, -1L);

					tool.read(unit1);
					long id = (long) unit1.getLongData();

					DataUnit unit2 = new DataUnit((short) 15, -1L);

					tool.read(unit2);
					long value = (long) unit2.getLongData();

					Vector vec = new Vector();
					vec.add(String.valueOf(id));
					vec.add(String.valueOf(value));
					vec_CS.add(vec);
				}
			}
			vector.add(vec_CS);

		}

		// On success the result holds four lists, in stream order: id pairs, analog triples, DC
		// triples, CS pairs.
		return vector;

	}

	public int getTransfer_type() {
		return transfer_type;
	}

	public void setTransfer_type(int transfer_type) {
		this.transfer_type = transfer_type;
	}

}
