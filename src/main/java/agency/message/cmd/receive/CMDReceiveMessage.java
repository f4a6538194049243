/*
 * Parses a command reply from the stream: a short return id, then an int. A positive id makes that
 * int the result; otherwise the int is the length of a string that follows.
 */
package agency.message.cmd.receive;

import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * 服务器响应的接收消息类
 * 
 */
public class CMDReceiveMessage implements MessageToReceive
{

	/**
	 * 返回标识，大于0时返回数据Vector，否则读取返回的字符串
	 */
	private short return_id;

	/**
	 * 长度
	 */
	private int num;

	/**
	 * 返回的字符串
	 */
	private String resorce = null;

	/**
	 * 返回的Vector数据，返回标识大于0时包含读取到的int数据单元，否则包含返回的字符串数据单元
	 */
	private Vector data = new Vector();

	public Object readData(InputStream in, int headBodyLength) throws IOException
	{

		BufferTool tool = new BufferTool(in);

		// 读取returnId（short类型）
		DataUnit returnUnit = new DataUnit((short) 3, -1L);
		tool.read(returnUnit);
		this.setReturn_id((short) returnUnit.getLongData());

		// 有return的情况
		if (return_id > 0)
		{
			// 读取int类型数据
			DataUnit returnUnit1 = new DataUnit((short) 4, -1L);
			tool.read(returnUnit1);
			this.setNum((int) returnUnit1.getLongData());
			// Each call appends to the same data Vector and returns it, so the result holds every
			// unit this instance has read.
			data.add(returnUnit1);
			return data;
		}
		else
		{
			// 先读取字符串长度，再读取字符串
			DataUnit returnUnit1 = new DataUnit((short) 4, -1L);
			tool.read(returnUnit1);
			this.setNum((int) returnUnit1.getLongData());
			// The length must not be negative and, when the caller passes a positive
			// headBodyLength, must not exceed it; for example, headBodyLength 20 with num 30
			// throws before any string bytes are read.
			if (num < 0 || (headBodyLength > 0 && num > headBodyLength))
			{
				throw new IOException("invalid string length: " + num);
			}
			DataUnit returnUnit2 = new DataUnit("");
			returnUnit2.setDataLength(num);
			tool.read(returnUnit2);
			this.setResorce(returnUnit2.getStringData());
			// A string reply returns the text as a string unit in the same Vector.
			data.add(returnUnit2);
			return data;
		}

	}

	public short getReturn_id()
	{
		return return_id;
	}

	public void setReturn_id(short return_id)
	{
		this.return_id = return_id;
	}

	public int getNum()
	{
		return num;
	}

	public void setNum(int num)
	{
		this.num = num;
	}

	public String getResorce()
	{
		return resorce;
	}

	public void setResorce(String resorce)
	{
		this.resorce = resorce;
	}

	public Vector getData()
	{
		return data;
	}

	public void setData(Vector data)
	{
		this.data = data;
	}

}
