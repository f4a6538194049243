/*
 * Reads a reply made of an endian field, a result code, a byte length, an MDL-encoded function
 * privilege vector of that length, a flag, and a length-prefixed user alias, in that order.
 * readData stores each value in a field as it goes. It returns the shared data Vector holding, in
 * order, the result-code DataUnit, the decoded items, the flag as an Integer and the alias
 * DataUnit. msgLen is used only as an upper bound on the vector's length.
 */
package agency.message.perm.receive;

import agency.exception.DataFaultException;
import agency.exception.ProxyFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import mdl.MDLInputStream;
import mdl.priv_server.TFuncPrivVecM;
import mdl.priv_server.TFuncPrivVecMHolder;

public class HasGivenFuncsWithFlagReceiveMessage implements MessageToReceive {

	private byte endian;
	private int retcode = -1;
	private int func_result_len = -1;
	private String func_result;
	private int spe_flag = -1;
	private byte user_alias_len;
	private String user_alias;

	private Vector data = new Vector();

	@Override
	public Object readData(InputStream in, int msgLen)throws DataFaultException, IOException, ProxyFaultException {

		BufferTool buffer = new BufferTool(in);
		DataUnit tmpData = null;

		// 字节序
		tmpData = new DataUnit((short) 2, -1);
		buffer.read(tmpData);
		setEndian((byte) tmpData.getLongData());

		// 处理结果
		tmpData = new DataUnit((short) 4, -1);
		buffer.read(tmpData);
		setRetcode((int) tmpData.getLongData());
		data.add(tmpData);

		// 返回的数组的长度
		tmpData = new DataUnit((short) 4, -1);
		buffer.read(tmpData);
		setFunc_result_len((int) tmpData.getLongData());

		// TFuncPrivVecM
		if (getFunc_result_len() < 0
				|| (msgLen > 0 && getFunc_result_len() > msgLen)) {
			throw new IOException("invalid data length: " + getFunc_result_len());
		}
		byte[] dataBytes = new byte[getFunc_result_len()];
		tmpData = new DataUnit(dataBytes);
		buffer.read(tmpData);

		// The whole declared byte block goes to MDLInputStream and is decoded through the holder;
		// only the items array of the result is kept.
		MDLInputStream mdlIn = new MDLInputStream(tmpData.getByteData(),tmpData.getByteData().length);
		TFuncPrivVecMHolder tfuncPrivVecMHolder = new TFuncPrivVecMHolder();
		tfuncPrivVecMHolder._read(mdlIn);
		TFuncPrivVecM tfpvm = tfuncPrivVecMHolder.value;// TFuncPrivVecM

		data.add(tfpvm.items);

		// 返回的标志
		tmpData = new DataUnit((short) 4, -1);
		buffer.read(tmpData);
		setSpe_flag((int) tmpData.getLongData());
		// The flag is added autoboxed as an Integer rather than as its DataUnit, so this element's
		// type differs from the entries around it.
		data.add(this.getSpe_flag());

		// 用户别名
		tmpData = new DataUnit((short) 2, -1);
		buffer.read(tmpData);
		// The byte cast keeps only the low 8 bits of the length read; the read takes them unsigned.
		short aliasLen = (short) (tmpData.getLongData() & 0xff);
		// Lengths from 128 to 255 read back negative from getUser_alias_len (200 becomes -56),
		// while the read below still uses the unsigned aliasLen of 200.
		setUser_alias_len((byte) aliasLen);
		tmpData = new DataUnit("");
		// An empty-string DataUnit given this length makes the read take that many bytes as the
		// alias text.
		tmpData.setDataLength(aliasLen);
		buffer.read(tmpData);
		setUser_alias(tmpData.getStringData());
		data.add(tmpData);

		return data;
	}

	public byte getEndian() {
		return endian;
	}

	public void setEndian(byte endian) {
		this.endian = endian;
	}

	public int getRetcode() {
		return retcode;
	}

	public void setRetcode(int retcode) {
		this.retcode = retcode;
	}

	public String getFunc_result() {
		return func_result;
	}

	public void setFunc_result(String func_result) {
		this.func_result = func_result;
	}

	public int getFunc_result_len() {
		return func_result_len;
	}

	public void setFunc_result_len(int func_result_len) {
		this.func_result_len = func_result_len;
	}

	public int getSpe_flag() {
		return spe_flag;
	}

	public void setSpe_flag(int spe_flag) {
		this.spe_flag = spe_flag;
	}

	public String getUser_alias() {
		return user_alias;
	}

	public void setUser_alias(String user_alias) {
		this.user_alias = user_alias;
	}

	public byte getUser_alias_len() {
		return user_alias_len;
	}

	public void setUser_alias_len(byte user_alias_len) {
		this.user_alias_len = user_alias_len;
	}

}
