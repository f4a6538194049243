/*
 * Builds the same one-element layout as EVPS_BYPASS: the point id, kept as given by setPointId and
 * passed to fillStringWithBlank with MidEventConfig's id width only when toSendContent runs.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_BYPASS_RESET extends DefaultMidEvent
{

	private String pointId = null;
	
	public EVPS_BYPASS_RESET()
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
