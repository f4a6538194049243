/*
 * Packs one operation record into a six-element Vector for sending: an int type, a string id,
 * three int settings and a float limit. The order of the adds is the layout the receiver reads.
 * Fields that were never set go out as 0, 0.0f or a null id.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class AVCE_MMI_SHUNT extends DefaultMidEvent
{
    private int optype;
    private String id;
    private int setbctr;
	private int bhold;
    private int adjiter;
    private float maxadjnum;
	
	
    @Override
    public Vector toSendContent()
	{
	    Vector msg=new Vector();
	    msg.add(new Integer(getType()));
	    // The id is not added as it is: it goes through the inherited fillStringWithBlank with 25
	    // as the length argument, so what this slot holds depends on that helper.
	    msg.add(fillStringWithBlank(getID(),25));
	    msg.add(new Integer(getCtr()));
	    msg.add(new Integer(getHold()));
	    msg.add(new Integer(getIter()));
	    msg.add(new Float(getMax()));
		return msg;
	}
	
	public int getType()
    {
        return optype;
    }
	public void setType(int optype)
    {
        this.optype = optype;

    }
	public String getID()
    {
        return id;
    }
	public void setID(String id)
    {
        this.id = id;

    }
    public int getCtr()
    {
        return setbctr;
    }
    public void setCtr(int setbctr)
    {
        this.setbctr = setbctr;
    }
    public int getHold()
    {
        return bhold;
    }
    public void setHold(int bhold)
    {
        this.bhold = bhold;
    }
    public int getIter()
    {
        return adjiter;
    }
    public void setIter(int adjiter)
    {
        this.adjiter = adjiter;
    }
    public float getMax()
    {
        return maxadjnum;
    }
    /**
     * This setter takes an int and widens it into the float field. A fractional limit therefore
     * cannot be set here, even though getMax and the message both carry a float.
     */
    public void setMax(int maxAdjNum)
    {
        this.maxadjnum = maxAdjNum;
    }
  

}
