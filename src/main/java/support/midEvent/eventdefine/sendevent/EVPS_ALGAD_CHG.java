/*
 * Carries one analog point id plus six float values and packs them into a Vector for sending. The
 * id is stored as given and is passed to fillStringWithBlank only inside toSendContent. Every
 * float starts at -1, so an unset one is sent as -1.0.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_ALGAD_CHG extends DefaultMidEvent
{

	private String analogId = null;
	private float engMax = -1;
	private float engMin = -1;
	private float rawMax = -1;
	private float rawMin = -1;
	private float conta = -1;
	private float contb = -1;
	
	public EVPS_ALGAD_CHG()
	{
	}

	public Vector toSendContent()
	{
		// The layout is the id string followed by six Floats in the order engMax, engMin, rawMax,
		// rawMin, conta, contb. The id width is read from MidEventConfig each time this runs.
		Vector content = new Vector();
		content.add(fillStringWithBlank(getAnalogId(),MidEventConfig.getPS_ID_LEN()));
		content.add(new Float(getEngMax()));
		content.add(new Float(getEngMin()));
		content.add(new Float(getRawMax()));
		content.add(new Float(getRawMin()));
		content.add(new Float(getConta()));// 线性变换系数a
		content.add(new Float(getContb()));// 线性变换系数b
		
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


	public float getConta()
	{
		return conta;
	}


	public void setConta(float conta)
	{
		this.conta = conta;
	}


	public float getContb()
	{
		return contb;
	}


	public void setContb(float contb)
	{
		this.contb = contb;
	}


	public float getEngMax()
	{
		return engMax;
	}


	public void setEngMax(float engMax)
	{
		this.engMax = engMax;
	}


	public float getEngMin()
	{
		return engMin;
	}


	public void setEngMin(float engMin)
	{
		this.engMin = engMin;
	}


	public float getRawMax()
	{
		return rawMax;
	}


	public void setRawMax(float rawMax)
	{
		this.rawMax = rawMax;
	}


	public float getRawMin()
	{
		return rawMin;
	}


	public void setRawMin(float rawMin)
	{
		this.rawMin = rawMin;
	}


}
