/*
 * Table-delete request body with no fields; the inherited convertData returns an empty Vector.
 */
package agency.message.middledata.send;

/**
删除表的消息，无消息体数据。
 */
public class OODBREMOVETB extends MiddleDataMessageBody {

	public OODBREMOVETB(){
		
	}
}
