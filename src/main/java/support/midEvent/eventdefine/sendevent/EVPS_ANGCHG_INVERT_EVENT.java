/*
 * Sends an id and two single-byte values as a Vector of a String and two Byte objects. The id goes
 * through fillStringWithBlank in setId rather than at send time. The getters are private, so the
 * setters are the only way in.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_ANGCHG_INVERT_EVENT extends DefaultMidEvent
{

	private String id = null;
	private Byte invertType = null;
	private Byte value = null;
	
	public EVPS_ANGCHG_INVERT_EVENT()
	{
	}

	public Vector toSendContent()
	{
		Vector data = new Vector();
		// Any value whose setter was never called is added as null.
		data.addElement(getId());
		data.addElement(getInvertType());
		data.addElement(getValue());
		
		return data;
	}
	
	public void setId(String id)
	{
		this.id = fillStringWithBlank(id,MidEventConfig.getPS_ID_LEN());
	}
	private String getId()
	{
		return this.id;
	}
	
	public void setInvertType(byte invertType)
	{
		this.invertType = new Byte(invertType);
	}
	private Byte getInvertType()
	{
		return this.invertType;
	}
	
	public void setValue(byte value)
	{
		this.value = new Byte(value);
	}
	private Byte getValue()
	{
		return this.value;
	}
}
