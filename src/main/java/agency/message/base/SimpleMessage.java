/*
 * A message that always converts to an empty data vector.
 */
package agency.message.base;

import java.util.Vector;

/**
 * 一个简单消息包
 * 
 *
 */
public class SimpleMessage implements MessageToSend
{

	@Override
	public Vector convertData()
	{
		return new Vector();
	}

}
