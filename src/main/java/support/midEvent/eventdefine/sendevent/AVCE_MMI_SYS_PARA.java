/*
 * Holds twenty-two system-wide settings: eleven int fields followed by eleven float fields.
 * toSendContent sends them in declaration order as a positional Vector of eleven Integer elements
 * and then eleven Float elements. Callers set the fields one by one. No setter validates its value
 * or relates it to another field, so any field never set goes out as 0 or 0.0f. The receiver tells
 * the values apart only by slot, so the add order is the message layout.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class AVCE_MMI_SYS_PARA  extends DefaultMidEvent
{
    private int avccycle;
    private int avcscan;
    private int status;
    private int ckinter;
    private int cknum;
    private int maxfailnum;
    private int ckgenwait;
    private int ckzsxfwait;
    private int ckxsxfwait;
    private int ckzsshuntwait;
    private int ckxsshuntwait;
    private float errgenalg;
    private float errxfalg;
    private float errshuntalg;
    private float sehold;
    private float setol;
    private float vdead5;
    private float vdead2;
    private float vdead1;
    private float xflocktime;
    private float cplocktime;
    private float sffailnum;
 
    @Override
    public Vector toSendContent()
	{
	    Vector msg=new Vector();
	    // Slots 0 to 10 are the Integer values avccycle through ckxsshuntwait, and the receiver
	    // distinguishes them only by this position.
	    msg.add(new Integer(getavccycle()));
	    msg.add(new Integer(getavcscan()));
	    msg.add(new Integer(getstatus()));
	    msg.add(new Integer(getckinter()));
	    msg.add(new Integer(getcknum()));
	    msg.add(new Integer(getmaxfailnum()));
	    msg.add(new Integer(getckgenwait()));
	    msg.add(new Integer(getckzsxfwait()));
	    msg.add(new Integer(getckxsxfwait()));
	    msg.add(new Integer(getckzsshuntwait()));
	    msg.add(new Integer(getckxsshuntwait()));
	    // From slot 11 on, every element is a Float. Adding an int field above this line shifts
	    // every Float slot up by one, so the receiver must change with it.
	    msg.add(new Float(geterrgenalg()));
	    msg.add(new Float(geterrxfalg()));
	    msg.add(new Float(geterrshuntalg()));
	    msg.add(new Float(getsehold()));
	    msg.add(new Float(getsetol()));
        msg.add(new Float(getvdead5()));
        msg.add(new Float(getvdead2()));
        msg.add(new Float(getvdead1()));
        // xflocktime is sent before cplocktime, which matches declaration order even though the
        // xflocktime accessors sit last in the class.
        msg.add(new Float(getxflocktime()));
        msg.add(new Float(getcplocktime()));
        msg.add(new Float(getsffailnum()));
		return msg;
	}

	/**
	 * Getters and setters only read and store. No setter rejects negative or zero values, so the
	 * receiver gets whatever was last set, or 0 for a field never set.
	 */
	public int getavccycle()
	{
	    return avccycle;
	}
	public void setavccycle(int avccycle)
    {
        this.avccycle = avccycle;

    }
	public int getavcscan()
    {
        return avcscan;
    }
	public void setavcscan(int avcscan)
    {
        this.avcscan = avcscan;
    }
	public int getstatus()
    {
        return status;
	}
	public void setstatus(int status)
    {
        this.status = status;

    }
	public int getckinter()
    {
        return ckinter;
    }
	public void setckinter(int ckinter)
    {
        this.ckinter = ckinter;
    }
	public int getcknum()
    {
        return cknum;
    }
	public void setcknum(int cknum)
    {
        this.cknum = cknum;
    }
	public int getmaxfailnum()
    {
        return maxfailnum;
    }
	public void setmaxfailnum(int maxfailnum)
    {
        this.maxfailnum = maxfailnum;
    }
	public int getckgenwait()
    {
        return ckgenwait;
    }
	public void setckgenwait(int ckgenwait)
    {
        this.ckgenwait = ckgenwait;
	}
	public int getckzsxfwait()
    {
        return ckzsxfwait;
    }
	public void setckzsxfwait(int ckzsxfwait)
    {
        this.ckzsxfwait = ckzsxfwait;
    }
	
	public int getckxsxfwait()
    {
        return ckxsxfwait;
    }
	public void setckxsxfwait(int ckxsxfwait)
    {
        this.ckxsxfwait = ckxsxfwait;
    }
   
	public int getckzsshuntwait()
    {
        return ckzsshuntwait;
    }
	public void setckzsshuntwait(int ckzsshuntwait)
    {
        this.ckzsshuntwait = ckzsshuntwait;

    }
	public int getckxsshuntwait()
    {
        return ckxsshuntwait;
    }
	public void setckxsshuntwait(int ckxsshuntwait)
    {
        this.ckxsshuntwait = ckxsshuntwait;
    }
	
	public float geterrgenalg()
    {
        return errgenalg;
    }
	public void seterrgenalg(float errgenalg)
    {
        this.errgenalg = errgenalg;
    }
	public float geterrxfalg()
    {
        return errxfalg;
    }
	public void seterrxfalg(float errxfalg)
    {
        this.errxfalg = errxfalg;
    }
	public float geterrshuntalg()
    {
        return errshuntalg;
    }
	public void seterrshuntalg(float errshuntalg)
    {
        this.errshuntalg = errshuntalg;
    }
	public float getsehold()
    {
        return sehold;
    }
	public void setsehold(float sehold)
    {
        this.sehold = sehold;
    }
    public float getsetol()
    {
        return setol;
    }
    public void setsetol(float setol)
    {
        this.setol = setol;
        
    }
    public float getvdead5()
    {
        return vdead5;
    }
    public void setvdead5(float vdead5)
    {
        this.vdead5 = vdead5;
    }
    
    public float getvdead2()
    {
        return vdead2;
    }
    public void setvdead2(float vdead2)
    {
        this.vdead2 = vdead2;
    }
    
    public float getvdead1()
    {
        return vdead1;
    }
    public void setvdead1(float vdead1)
    {
        this.vdead1 = vdead1;
    }
    public float getcplocktime()
    {
        return cplocktime;
    }
    public void setcplocktime(float cplocktime)
    {
        this.cplocktime = cplocktime;
    }
    public float getsffailnum()
    {
        return sffailnum;
    }
    public void setsffailnum(float sffailnum)
    {
        this.sffailnum = sffailnum;
    }
    /**
     * The position of these accessors in the class has no effect on the message; toSendContent
     * alone fixes xflocktime at slot 19.
     */
    public float getxflocktime()
    {
        return xflocktime;
    }
    public void setxflocktime(float xflocktime)
    {
        this.xflocktime = xflocktime;
    }

}
