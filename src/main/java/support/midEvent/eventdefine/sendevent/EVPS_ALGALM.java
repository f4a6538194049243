/*
 * Packs an analog point id and an int flag into a two-element Vector. The id goes through
 * fillStringWithBlank with the width from MidEventConfig at send time, followed by the flag as an
 * Integer, which is -1 until setFlag is called.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_ALGALM extends DefaultMidEvent
{
	private String analogId = null;
	private int flag = -1;
	
	public EVPS_ALGALM()
	{
	}

	public Vector toSendContent()
	{
		Vector content = new Vector();
		content.add(fillStringWithBlank(getAnalogId(),MidEventConfig.getPS_ID_LEN()));
		content.add(new Integer(getFlag()));
		return content;
	}
	
	public int getFlag()
	{
		return flag;
	}

	public void setFlag(int flag)
	{
		this.flag = flag;
	}

	public String getAnalogId()
	{
		return analogId;
	}

	public void setAnalogId(String analogId)
	{
		this.analogId = analogId;
	}

}
