/*
 * Parses a MIDHS SQL reply from a blocking stream into a Vector of rows, each a Vector of
 * DataUnit. readData first reads the error header and throws on a nonzero error number. It then
 * reads the counts and one name/type/length entry per column, and finally the record values, using
 * each column's type and length to size its DataUnit. MidhsService.sqlCommand uses it in both
 * overloads.
 */
package agency.message.midhs.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;
import agency.message.midhs.MidhsSQLStaticFinals;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * MIDHS本地连接器SQL应答消息读类。
 */
public class SQLReceiveMessage implements MessageToReceive {

	private int error_no = -1;

	private String err_info = null;

	private int file_line = -1;

	private String file_name = null;

	public SQLReceiveMessage() {
		super();
	}

	/**
	 * 根据接收到的信息读取相应的数据编码，此方法为阻塞式的.
	 * 返回从中间件接收的信息包含：
	 * <错误号><错误信息><错误行><错误文件名><记录数><字段数><字段名><字段数据类型><字段数据长度><记录>
	 * 
	 * @param in
	 *            输入流
	 * @param len
	 *            流的实际长度
	 * @return 接收的实际数据
	 */
	@Override
	public Object readData(InputStream in, int len) 
		throws DataFaultException, IOException {

		BufferTool dataIn = new BufferTool(in);

		// 读错误号（整型）
		DataUnit dataError_no = new DataUnit((short) 0x04, -1L);
		dataIn.read(dataError_no);
		int error_No = (int) dataError_no.getLongData();
		setError_no(error_No);

		// 读错误信息（字符串型）大小为1024
		DataUnit dataErr_info = new DataUnit("");
		// The message field is read with a fixed length of ERROR_INFO_LEN + 1, that is 1024,
		// whether or not an error occurred.
		dataErr_info.setDataLength(MidhsSQLStaticFinals.ERROR_INFO_LEN + 1);
		dataIn.read(dataErr_info);
		String errorInfo = dataErr_info.getStringData();

		// On a nonzero error number the rest of the reply is left unread, and the error text and
		// number reach the caller in a DataFaultException; err_info is stored only on success.
		if (error_No != 0) {
			System.err.println(" midhs receive message error_no = "
					+ error_No);
			System.err.println(" midhs receive message error_message = "
					+ errorInfo);
			throw new DataFaultException(errorInfo, error_No + "");
		}
		setErr_info(errorInfo);

		// 读文件行（整形）
		DataUnit dataFile_line = new DataUnit((short) 0x04, -1L);
		dataIn.read(dataFile_line);
		setFile_line((int) dataFile_line.getLongData());

		// 读文件名（字符串型）大小为ERR_INFO_FILE_NAME_LENGTH = 300
		DataUnit fileName = new DataUnit("");
		// File name is read as a fixed 300-length string.
		fileName.setDataLength(MidhsSQLStaticFinals.ERR_INFO_FILE_NAME_LENGTH);
		dataIn.read(fileName);
		setFile_name(fileName.getStringData());

		DataUnit dataRecord_num = new DataUnit((short) 0x04, -1L);
		dataIn.read(dataRecord_num);
		int recordNum = (int) dataRecord_num.getLongData();

		DataUnit dataColumn_num = new DataUnit((short) 0x04, -1L);
		dataIn.read(dataColumn_num);
		int columnNum = (int) dataColumn_num.getLongData();

		// Both counts are checked before the column table is sized from them, so a negative count
		// fails as an IOException instead of reaching the array allocation.
		if (recordNum < 0 || columnNum < 0) {
			throw new IOException("invalid record number " + recordNum
					+ " or column number " + columnNum);
		}
		// Each column header holds a name of MAX_NAME_LEN, 128, so the columns cannot outnumber
		// len / 128; for len 4096 at most 32 are allowed. A len of zero or less skips this bound.
		if (len > 0 && columnNum > len / MidhsSQLStaticFinals.MAX_NAME_LEN) {
			throw new IOException("column number " + columnNum
					+ " exceeds message length " + len);
		}

		// 字段名，字段数据类型，字段长度 字段名长度128
		int columnAttr[][] = new int[columnNum][2];
		for (int i = 0; i < columnNum; i++) {

			DataUnit colName = new DataUnit("");
			colName.setDataLength(MidhsSQLStaticFinals.MAX_NAME_LEN);
			// The column name is read only to consume it; only type and length are kept.
			dataIn.read(colName);

			// 字段数据类型
			DataUnit Column_type = new DataUnit((short) 0x04, -1L);
			dataIn.read(Column_type);
			int columnType = (int) Column_type.getLongData();

			DataUnit Column_len = new DataUnit((short) 0x04, -1L);
			dataIn.read(Column_len);
			int column_len = (int) Column_len.getLongData();
			if (column_len < 0) {
				throw new IOException("invalid column length " + column_len);
			}

			columnAttr[i][0] = columnType;
			columnAttr[i][1] = column_len;
		}

		Vector<Vector<DataUnit>> rows = new Vector<Vector<DataUnit>>();
		
		for (int i = 0; i < recordNum; i++) {
			Vector<DataUnit> rowVector = new Vector<DataUnit>();
			for (int j = 0; j < columnNum; j++) {

				// Values are read row by row, one per column in header order; zero records gives
				// an empty Vector.
				DataUnit colValue = new DataUnit((short) columnAttr[j][0], -1L);
				colValue.setDataLength(columnAttr[j][1]);
				dataIn.read(colValue);
				rowVector.add(colValue);
			}

			rows.add(rowVector);
		} 
		return rows;
	}

	public void setError_no(int error_no) {
		this.error_no = error_no;
	}

	public int getError_no() {
		return this.error_no;
	}

	public void setErr_info(String err_info) {
		this.err_info = err_info;
	}

	public String getErr_info() {
		return this.err_info;
	}

	public void setFile_line(int file_line) {
		this.file_line = file_line;
	}

	public int getFile_line() {
		return this.file_line;
	}

	public void setFile_name(String file_name) {
		this.file_name = file_name;
	}

	public String getFile_name() {
		return this.file_name;
	}

}
