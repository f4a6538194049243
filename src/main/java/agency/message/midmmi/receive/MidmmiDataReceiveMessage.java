/*
 * Parses a refresh reply from an input stream into a two-element Vector. The first element is a
 * key list holding one Long. The second is an item list in which each item is a Vector of three
 * Strings: point id, value and type code. Both readData forms read the same layout: a leading
 * unit, a count that must be positive, the key, an item count, then per item a point id, a packed
 * header and a value whose decoding the header's type selects. The first form reads through read()
 * for exactly the stated number of items; the second reads through readMMI with xtype until the
 * stream reports it is exhausted.
 */
package agency.message.midmmi.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Vector;

/**
 * 此类主要功能：<br>
 * 实现刷新消息类，用于对返回结果的解析，组织返回结果的格式<br>
 * <p>
 * Description:刷新消息类<br>
 * Detail Description:刷新消息类，该类返回的结果集是由key和刷新数据两大内容构成，实现读取
 * 消息数据的功能<br>
 * <p>
 *
 */

public class MidmmiDataReceiveMessage implements MessageToReceive {
	/**
	 * Constructor of the object.
	 */
	public MidmmiDataReceiveMessage() {
		super();
	}

	/**
	 * @see MessageToReceive
	 *
	 * @param inputstream
	 *            数据缓存
	 * @param BufferLength
	 *            缓存长度
	 * @return 收到消息构造成的结果集(Vector类型) <strong>Extra Explanation:</strong> (内部结构)<br>
	 *         1,Key（Vector类型，包含一个Long）<br>
	 *         2,具体数据（Vector类型）：Item链表<br>
	 *         3,每个Item（Vector类型）依次包含点号、数值、数据类型，均为String类型
	 * @throws DataFaultException
	 *             数据错误
	 */
	public Object readData(InputStream inputstream, int BufferLength)
			throws DataFaultException, IOException,
			NegativeArraySizeException {
		// The three Vectors are joined only at the end, so any read failure or the count check
		// propagates an exception and no partial result is returned.
		Vector recVector = new Vector();
		Vector itemVector = new Vector();
		Vector keyVector = new Vector();
		BufferTool streamBuffer = new BufferTool(inputstream);
		
		DataUnit data = new DataUnit((short) 4, -1L);
        streamBuffer.read( data);

		DataUnit numData = new DataUnit((short) 3, -1L);//2
		streamBuffer.read( numData);

		short num = 0;
		// A count of zero or less rejects the whole reply: the key and items are never read, and
		// DataFaultException is thrown with an empty message.
		if(numData.getLongData() > 0) {
			DataUnit keydata = new DataUnit((short) 15, -1L);
			streamBuffer.read( keydata);

			// The key sits in its own Vector so that the result's first element is a Vector, as
			// the documented layout says.
			keyVector.add(Long.valueOf(keydata.getLongData()));
			DataUnit sizeData = new DataUnit((short) 3, -1L);//6
			streamBuffer.read( sizeData);
			// The item count is narrowed to short. The loop below runs exactly num times, so a
			// count of 0 returns an empty item list while the key is still present.
			num = (short)sizeData.getLongData();
		}
		else {
			System.out.println("刷新线程读取为负，抛出dataFaultException..............");
			throw new DataFaultException("");
		}
		for (int i = 0; i < num; i++) {
			DataUnit pointIdData = new DataUnit((short) 3, -1L);//8
			streamBuffer.read( pointIdData);
			short pointId = (short)pointIdData.getLongData();
			DataUnit headerData = new DataUnit((short) 3, -1L);//10
			streamBuffer.read( headerData);
			short header = (short)headerData.getLongData();
			// 高4位为数据类型，低12位为数据长度
			short type = (short)( (short) (header >> 12) & 0xf);
			// size is used only by type 1, which reads a string of exactly that length. The other
			// types read a width set by their own DataUnit code.
			short size = (short)(header & 0xfff);
			Vector Only = new Vector();
			switch (type) {
				// Type 0 reads no value and adds no item, so the entry consumes only its point id
				// and header.
				case 0: {
					break;
				}
				case 1: {
					DataUnit dataValue = new DataUnit((short) 1, -1L);
					// The length must be set before the read so that exactly size bytes of text
					// are taken from the stream.
					dataValue.setDataLength(size);
					streamBuffer.read( dataValue);
					Only.add(String.valueOf(pointId));
					Only.add(dataValue.getStringData());
					Only.add(String.valueOf(1));
					itemVector.add(Only);
					break;
				}
				case 2: {
					DataUnit dataValue = new DataUnit((short) 2, -1L);
					streamBuffer.read( dataValue);
					Only.add(String.valueOf(pointId));
					Only.add(String.valueOf(dataValue.getLongData()));
					Only.add(String.valueOf(2));
					itemVector.add(Only);
					break;
				}
				case 3: {
					DataUnit dataValue = new DataUnit((short) 3, -1L);
					streamBuffer.read( dataValue);
					Only.add(String.valueOf(pointId));
					Only.add(String.valueOf(dataValue.getLongData()));
					Only.add(String.valueOf(3));
					itemVector.add(Only);
					break;
				}
				case 4: {
					DataUnit dataValue = new DataUnit((short) 4, -1L);
					streamBuffer.read( dataValue);
					Only.add(String.valueOf(pointId));
					Only.add(String.valueOf(dataValue.getLongData()));
					Only.add(String.valueOf(4));
					itemVector.add(Only);
					break;
				}
				case 5: {
					DataUnit dataValue = new DataUnit((short) 5, -1L);
					streamBuffer.read( dataValue);
					Only.add(String.valueOf(pointId));
					Only.add(String.valueOf(dataValue.getLongData()));
					Only.add(String.valueOf(5));
					itemVector.add(Only);
					break;
				}
				case 6: {
					DataUnit dataValue = new DataUnit((short) 6, -1L);
					streamBuffer.read( dataValue);
					Only.add(String.valueOf(pointId));
					// Types 6 and 7 are taken out through getDoubleData, and the other numeric
					// types through getLongData. Every value is then stored as a String.
					Only.add(String.valueOf(dataValue.getDoubleData()));
					Only.add(String.valueOf(6));
					itemVector.add(Only);
					break;
				}
				case 7: {
					DataUnit dataValue = new DataUnit((short) 7, -1L);
					streamBuffer.read( dataValue);
					Only.add(String.valueOf(pointId));
					Only.add(String.valueOf(dataValue.getDoubleData()));
					Only.add(String.valueOf(7));
					itemVector.add(Only);
					break;
				}
				case 15: {
					DataUnit dataValue = new DataUnit((short) 15, -1L);
					streamBuffer.read( dataValue);
					Only.add(String.valueOf(pointId));
					Only.add(String.valueOf(dataValue.getLongData()));
					Only.add(String.valueOf(15));
					itemVector.add(Only);
					break;
				}
				
				default:
					// Any other type is only logged with its number and produces no item. The loop
					// goes straight on to read the next point id.
					System.out.println("!!!!!!!!!!receiveMMiThread!!!!!!" + type);
			}

		}
		// The key list comes first and the items second, and callers index the result by that
		// position.
		recVector.add(keyVector);
		recVector.add(itemVector);
		return recVector;
	}
	
	/**
	 * Same parsing as above. It reads through readMMI with xtype, and how many items it reads
	 * depends on the stream position, not on the count field.
	 */
	public Object readData(InputStream inputstream, int BufferLength,String xtype,int type) throws DataFaultException, IOException,
	NegativeArraySizeException {
Vector recVector = new Vector();
Vector itemVector = new Vector();
Vector keyVector = new Vector();
// Unlike the first form, BufferTool here is given the stated buffer length and a 4096 argument as
// well as the stream.
BufferTool streamBuffer = new BufferTool(inputstream,BufferLength,4096);

DataUnit data = new DataUnit((short) 4, -1L);
streamBuffer.readMMI( data,xtype);
int Bodylength =(int)data.getLongData();
DataUnit numData = new DataUnit((short) 3, -1L);//2
streamBuffer.readMMI( numData,xtype);

short num = 0;
if(numData.getLongData() > 0) {
	DataUnit keydata = new DataUnit((short) 15, -1L);
	streamBuffer.readMMI( keydata,xtype);
	long RealKey = keydata.getLongData();
	keyVector.add(Long.valueOf(keydata.getLongData()));
	DataUnit sizeData = new DataUnit((short) 3, -1L);//6
	streamBuffer.readMMI( sizeData,xtype);
	num = (short)sizeData.getLongData();
	
}
else {
	// Same rejection as the first form; the log line also shows xtype and the current time.
	System.out.println("刷新线程读取为负，抛出dataFaultException............................."+xtype+"   "+new Date());
	throw new DataFaultException("");
}
// 读到输入流结束为止，不使用数据个数
while(!streamBuffer.isReadOverFromInputStream()) {
	DataUnit pointIdData = new DataUnit((short) 3, -1L);//8
	streamBuffer.readMMI( pointIdData,xtype);
	short pointId = (short)pointIdData.getLongData();
	DataUnit headerData = new DataUnit((short) 3, -1L);//10
	streamBuffer.readMMI( headerData,xtype);
	short header = (short)headerData.getLongData();
	// Same header split as the first form: the high 4 bits give the type and the low 12 bits give
	// the length.
	short typeV = (short)( (short) (header >> 12) & 0xf);
	short size = (short)(header & 0xfff);
	Vector Only = new Vector();
	
	switch (typeV) {
		case 0: {
			break;
		}
		case 1: {
			DataUnit dataValue = new DataUnit((short) 1, -1L);
			dataValue.setDataLength(size);
			streamBuffer.readMMI( dataValue,xtype);
			Only.add(String.valueOf(pointId));
			Only.add(dataValue.getStringData());
			Only.add(String.valueOf(1));
			itemVector.add(Only);
			break;
		}
		case 2: {
			DataUnit dataValue = new DataUnit((short) 2, -1L);
			streamBuffer.readMMI( dataValue,xtype);
			
			Only.add(String.valueOf(pointId));
			Only.add(String.valueOf(dataValue.getLongData()));
			Only.add(String.valueOf(2));
			itemVector.add(Only);
			break;
		}
		case 3: {
			DataUnit dataValue = new DataUnit((short) 3, -1L);
			streamBuffer.readMMI( dataValue,xtype);
			
			Only.add(String.valueOf(pointId));
			Only.add(String.valueOf(dataValue.getLongData()));
			Only.add(String.valueOf(3));
			itemVector.add(Only);
			break;
		}
		case 4: {
			DataUnit dataValue = new DataUnit((short) 4, -1L);
			streamBuffer.readMMI( dataValue,xtype);
			Only.add(String.valueOf(pointId));
			Only.add(String.valueOf(dataValue.getLongData()));
			Only.add(String.valueOf(4));
			itemVector.add(Only);
			break;
		}
		case 5: {
			DataUnit dataValue = new DataUnit((short) 5, -1L);
			streamBuffer.readMMI( dataValue,xtype);
			
			Only.add(String.valueOf(pointId));
			Only.add(String.valueOf(dataValue.getLongData()));
			Only.add(String.valueOf(5));
			itemVector.add(Only);
			break;
		}
		case 6: {
			DataUnit dataValue = new DataUnit((short) 6, -1L);
			streamBuffer.readMMI( dataValue,xtype);
			
			Only.add(String.valueOf(pointId));
			Only.add(String.valueOf(dataValue.getDoubleData()));
			Only.add(String.valueOf(6));
			itemVector.add(Only);
			break;
		}
		case 7: {
			DataUnit dataValue = new DataUnit((short) 7, -1L);
			streamBuffer.readMMI( dataValue,xtype);
			
			Only.add(String.valueOf(pointId));
			Only.add(String.valueOf(dataValue.getDoubleData()));
			Only.add(String.valueOf(7));
			itemVector.add(Only);
			break;
		}
		case 15: {
			DataUnit dataValue = new DataUnit((short) 15, -1L);
			streamBuffer.readMMI( dataValue,xtype);
			
			Only.add(String.valueOf(pointId));
			Only.add(String.valueOf(dataValue.getLongData()));
			Only.add(String.valueOf(15));
			itemVector.add(Only);
			break;
		}
		
		default:
			System.out.println("!!!!!!!!!!receiveMMiThread!!!!!!" + typeV);
	}

}
// The same two-element result shape as the first form, with the key first and the items second.
recVector.add(keyVector);
recVector.add(itemVector);
return recVector;
}


	

}
