/*
 * Parses the OpCheckSvr reply stream as three fixed-width text fields: a 4-byte command code, a
 * 4-byte result type and a 256-byte content. Each field is decoded with the default charset and
 * trimmed. It is then stored in its own field and also appended as a DataUnit to the vector that
 * readData returns, in that order.
 */
package agency.message.opchecksvr.receive;

import agency.exception.DataFaultException;
import agency.exception.ProxyFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * OpCheckSvr接收结果的实体对象
 *
 */
public class OpCheckSvrRuleReceiveMessage implements MessageToReceive {
	
	/**
	 * 命令代码
	 */
	private int cmd_code;
	/**
	 * 返回类型
	 */
	private int result_type = -1;
	/**
	 * 返回内容/命令码执行结果
	 */
	private String result_content;
	
	private Vector<DataUnit> data = new Vector<DataUnit>();
	
	/* 
	 * 读取DataUnit
	 * 根据报文数据流获得结果
	 */
	@Override
	public Object readData(InputStream message, int arg1) throws DataFaultException, IOException, ProxyFaultException {
		BufferTool messageParse = new BufferTool(message);
		
		//cmd_code
		DataUnit cmdCodeUnit = new DataUnit(new byte[4]);
		messageParse.read(cmdCodeUnit);
		// trim removes leading and trailing characters up to U+0020, which includes NUL padding.
		// parseInt then throws NumberFormatException if anything non-numeric remains, including
		// when the field is all blank.
		String code = new String(cmdCodeUnit.getByteData()).trim();
		setCmd_code(Integer.parseInt(code));
		data.add(new DataUnit(code));		

		//result_type
		DataUnit resultTypeUnit = new DataUnit(new byte[4]);
		messageParse.read(resultTypeUnit);
		String resultType = new String(resultTypeUnit.getByteData()).trim();
		setResult_type(Integer.parseInt(resultType));
		data.add(new DataUnit(resultType));

		//result_content
		DataUnit resultContentUnit = new DataUnit(new byte[256]);
		messageParse.read(resultContentUnit);
		// The content is kept as text only, so no numeric format is required of it.
		String resultContent = new String(resultContentUnit.getByteData()).trim();
		setResult_content(resultContent);
		data.add(new DataUnit(resultContent));
		
		return data;
	}

	public int getCmd_code() {
		return cmd_code;
	}

	public void setCmd_code(int cmd_code) {
		this.cmd_code = cmd_code;
	}

	public int getResult_type() {
		return result_type;
	}

	public void setResult_type(int result_type) {
		this.result_type = result_type;
	}

	public String getResult_content() {
		return result_content;
	}

	public void setResult_content(String result_content) {
		this.result_content = result_content;
	}
}
