/*
 * Packs an analog point id and one float value into a two-element Vector. The id goes through
 * fillStringWithBlank with the width from MidEventConfig at send time, followed by the value as a
 * Float, which is -1.0 if setValue was never called.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_ALGMAN_ENTRY extends DefaultMidEvent
{

	private String analogId = null;
	private float value = -1;
	
	public EVPS_ALGMAN_ENTRY()
	{
	}

	public Vector toSendContent()
	{
		Vector content = new Vector();
		content.add(fillStringWithBlank(getAnalogId(), MidEventConfig.getPS_ID_LEN()));
		content.add(new Float(getValue()));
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


	public float getValue()
	{
		return value;
	}


	public void setValue(float value)
	{
		this.value = value;
	}


	
	
}
