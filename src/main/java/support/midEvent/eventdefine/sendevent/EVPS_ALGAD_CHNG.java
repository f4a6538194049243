/*
 * Carries an id, four range floats, a table name, an int and two floats, and packs them into a
 * Vector whose positions match the receiving structure. Strings are stored raw and go through
 * fillStringWithBlank only when sent: the id with the width from MidEventConfig and tbName with
 * width 10.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_ALGAD_CHNG extends DefaultMidEvent
{
	/**
	 * Defaults differ by field. engMax, engMin, rawMax and rawMin have no initializer and start at
	 * 0, slope and intercept are set to 0, and pro starts at -1, so an unset range goes out as 0.0
	 * rather than -1.
	 */
	private String id = null;
	private float engMax;
	private float engMin;
	private float rawMax;
	private float rawMin;
	private String tbName = null;
	private int pro = -1;
	private float slope = 0;
	private float intercept = 0;
	public EVPS_ALGAD_CHNG()
	{
	}

	
	//vector数据的发送顺序应该按照c结构中变量出现的顺序发送
	public Vector toSendContent()
	{
		Vector content = new Vector();
		content.add(fillStringWithBlank(getId(),MidEventConfig.getPS_ID_LEN()));
		content.add(new Float(getEngMax()));
		content.add(new Float(getEngMin()));
		content.add(new Float(getRawMax()));
		content.add(new Float(getRawMin()));
		// The table name width is fixed at 10 here, the same width EVPS_ANGCHG_INVERT uses.
		content.add(fillStringWithBlank(getTbName(),10));
		content.add(new Integer(getPro()));
		content.add(new Float(getSlope()));
		content.add(new Float(getIntercept()));
		return content;
	}
	
	public String getId()
	{
		return id;
	}
	public void setId(String id)
	{
		this.id = id;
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
	public String getTbName()
	{
		return tbName;
	}
	public void setTbName(String tbName)
	{
		this.tbName = tbName;
	}
	public int getPro()
	{
		return pro;
	}
	public void setPro(int pro)
	{
		this.pro = pro;
	}
	public float getSlope()
	{
		return slope;
	}
	public void setSlope(float slope)
	{
		this.slope = slope;
	}
	public float getIntercept()
	{
		return intercept;
	}
	public void setIntercept(float intercept)
	{
		this.intercept = intercept;
	}
	
	

}
