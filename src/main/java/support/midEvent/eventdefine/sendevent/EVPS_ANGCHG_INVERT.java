/*
 * Packs id, inv_type, a table name and pro into a four-element Vector for sending. The id goes
 * through fillStringWithBlank with the width from MidEventConfig, and the table name with width
 * 10. All fields are held raw until toSendContent runs, and both ints start at -1.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_ANGCHG_INVERT extends DefaultMidEvent
{
	private String id = null;
	private int inv_type = -1;
	private String tbName = null;
	private int pro = -1;
	
	public EVPS_ANGCHG_INVERT()
	{
	}

	public Vector toSendContent()
	{
		Vector content = new Vector();
		content.add(fillStringWithBlank(getId(),MidEventConfig.getPS_ID_LEN()));
		content.add(new Integer(getInv_type()));
		content.add(fillStringWithBlank(getTbName(),10));
		content.add(new Integer(getPro()));
		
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
	public int getInv_type()
	{
		return inv_type;
	}
	public void setInv_type(int inv_type)
	{
		this.inv_type = inv_type;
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

}
