/*
 * Packs a point id and an int flag into a two-element Vector for sending. The id goes through
 * fillStringWithBlank with the configured id width only in toSendContent. The flag has no
 * initializer, so it goes out as 0 if it is never set.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_ALGALM_ACK extends DefaultMidEvent
{
	private String pointId = null;
	private int flag;
	
	public EVPS_ALGALM_ACK()
	{
	}

	public Vector toSendContent()
	{
		Vector data = new Vector();
		data.addElement(fillStringWithBlank(getPointId(),MidEventConfig.getPS_ID_LEN()));
		data.addElement(new Integer(getFlag()));
		
		
		return data;
	}
	
	public int getFlag()
	{
		return flag;
	}

	public void setFlag(int flag)
	{
		this.flag = flag;
	}

	public String getPointId()
	{
		return pointId;
	}

	public void setPointId(String pointId)
	{
		this.pointId = pointId;
	}

}
