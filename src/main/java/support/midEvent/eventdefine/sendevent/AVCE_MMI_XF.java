/*
 * Packs one record of an int operation type, a string id and five int settings into a
 * seven-element Vector. It uses the same first five slots as the shunt event. Its last two slots
 * are the int limits daymaxadjtap and maxadjtap, where the shunt event sends a single float limit.
 * Fields that were never set go out as 0 or a null id.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class AVCE_MMI_XF extends DefaultMidEvent 
{
    private int optype;
    private String id;
    private int setbctr;
	private int bhold;
    private int adjiter;
    private int daymaxadjtap;
    private int maxadjtap;
	
	
    @Override
    public Vector toSendContent()
	{
	    Vector msg=new Vector();
	    msg.add(new Integer(getType()));
	    // As in the shunt record, the id passes through fillStringWithBlank with length argument
	    // 25, so both records give their id slot the same handling.
	    msg.add(fillStringWithBlank(getID(),25));
	    msg.add(new Integer(getCtr()));
	    msg.add(new Integer(getHold()));
	    msg.add(new Integer(getIter()));
	    // getDaymax is added before getMax, so slot 5 is daymaxadjtap and slot 6 is maxadjtap.
	    // Swapping these two lines would exchange the two limits on the receiving side without any
	    // error.
	    msg.add(new Integer(getDaymax()));
	    msg.add(new Integer(getMax()));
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
    public int getDaymax()
    {
        return daymaxadjtap;
    }
    public void setDaymax(int daymaxadjtap)
    {
        this.daymaxadjtap = daymaxadjtap;
    }
    public int getMax()
    {
        return maxadjtap;
    }
    public void setMax(int maxadjtap)
    {
        this.maxadjtap = maxadjtap;
    }
}
