/*
 * Carries an analog id and two sets of low limit, high limit and dead band, and packs them into a
 * Vector of one string and six Floats. The id is stored raw and passed to fillStringWithBlank with
 * the width from MidEventConfig only when sent. Each float starts at -1.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_ALGLMT_CHNG extends DefaultMidEvent
{
	private String analogId = null;
	private float limitLow1 = -1;
	private float limitHigh1 = -1;
	private float deadBand1 = -1;
	private float limitLow2 = -1;
	private float limitHigh2 = -1;
	private float deadBand2 = -1;
	
	public EVPS_ALGLMT_CHNG()
	{
	}

	public Vector toSendContent()
	{
		Vector content = new Vector();
		content.add(fillStringWithBlank(getAnalogId(),MidEventConfig.getPS_ID_LEN()));
		// The floats are read straight from the fields, not through the getters, in the order
		// low1, high1, deadBand1, low2, high2, deadBand2. This order differs from the order in
		// which the getters and setters are declared.
		content.addElement(new Float(limitLow1));
		content.addElement(new Float(limitHigh1));
		content.addElement(new Float(deadBand1));
		content.addElement(new Float(limitLow2));
		content.addElement(new Float(limitHigh2));
		content.addElement(new Float(deadBand2));
		
		return content;
	}

	public float getDeadBand1()
	{
		return deadBand1;
	}

	public void setDeadBand1(float deadBand1)
	{
		this.deadBand1 = deadBand1;
	}

	public float getDeadBand2()
	{
		return deadBand2;
	}

	public void setDeadBand2(float deadBand2)
	{
		this.deadBand2 = deadBand2;
	}

	public float getLimitLow1()
	{
		return limitLow1;
	}

	public void setLimitLow1(float limitLow1)
	{
		this.limitLow1 = limitLow1;
	}

	public float getLimitLow2()
	{
		return limitLow2;
	}

	public void setLimitLow2(float limitLow2)
	{
		this.limitLow2 = limitLow2;
	}

	public float getLimitHigh1()
	{
		return limitHigh1;
	}

	public void setLimitHigh1(float limitHigh1)
	{
		this.limitHigh1 = limitHigh1;
	}

	public float getLimitHigh2()
	{
		return limitHigh2;
	}

	public void setLimitHigh2(float limitHigh2)
	{
		this.limitHigh2 = limitHigh2;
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
