/*
 * Record-count request body; it adds no fields, so the inherited convertData gives an empty body.
 */
package agency.message.middledata.send;

/**
 获取记录数的消息，无消息体数据。
 */
public class OODBGETRECNUM extends MiddleDataMessageBody {

	public OODBGETRECNUM()
	{
		
	}
}
