/*
 * Sends a single point id: toSendContent returns a one-element Vector holding pointId passed
 * through fillStringWithBlank with the width read from MidEventConfig. pointId is stored unchanged
 * until then.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_BYPASS extends DefaultMidEvent
{
	private String pointId = null;
	
	public EVPS_BYPASS()
	{
	}

	public Vector toSendContent()
	{
		Vector content = new Vector();
		content.add(fillStringWithBlank(getPointId(),MidEventConfig.getPS_ID_LEN()));
		
		return content;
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
