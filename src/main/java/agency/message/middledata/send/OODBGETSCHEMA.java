/*
 * Schema request body with no fields; the inherited convertData returns an empty Vector.
 */
package agency.message.middledata.send;

/**
 * 获取全部对表模式。
 */
public class OODBGETSCHEMA extends MiddleDataMessageBody {

	public OODBGETSCHEMA(){

	}
}
