/*
 * Packs an analog point id and an int flag into a two-element Vector for sending. The id is stored
 * as given and passed to fillStringWithBlank with MidEventConfig's id width only in toSendContent,
 * and the flag stays -1 until it is set.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_ALGMAN_INQUIRE extends DefaultMidEvent
{

	private String analogId = null;
	private int flag = -1;
	
	public EVPS_ALGMAN_INQUIRE()
	{
	}

	public Vector toSendContent()
	{
		Vector content = new Vector();
		content.add(fillStringWithBlank(getAnalogId(),MidEventConfig.getPS_ID_LEN()));
		content.add(new Integer(getFlag()));
		return content;
	}
	
	public String getAnalogId()
	{
		return analogId;
	}

	public void setAnalogId(String analogId)
	{
		this.analogId = analogId;
	}

	public int getFlag()
	{
		return flag;
	}

	public void setFlag(int flag)
	{
		this.flag = flag;
	}

}
