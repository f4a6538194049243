/*
 * Holds twenty tuning values and flattens them in toSendContent into a positional Vector of nine
 * Integer and eleven Double elements. Each value is set through its own setter, and no setter
 * checks its argument or relates one field to another. A field that was never set goes out as its
 * Java default of 0 or 0.0. The Vector carries no names, so the receiver can tell the values apart
 * only by position, and the order of the adds is the message layout.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class AVCE_MMI_PARA_KD extends DefaultMidEvent
{
	/**
	 * Fields are declared in the same order toSendContent emits them, so reading the declarations
	 * from top to bottom gives the slots 0 through 19.
	 */
	private int setploss;
	private int setminadj;
	private int setsec;
	private  double esp_cor;
	private int itvmax_cor;
	private double esp_opt;
    private int itvmax_opt;
    private double vstep;
    private double tkstep;
    private double sqstep;
    private int lpitr;
    private int lpiprn;
    private int lpinv;
    private int lpvl;
    private double plp;
    private double dpl;
    private double cmd;
    private double dcm;
    private double sqp;
    private double dsq;
    
    @Override
	public Vector toSendContent()
	{
	    Vector msg=new Vector();
	    // Each add boxes one field, and the wrapper type, Integer or Double, follows the field's
	    // declared type, so changing a field between int and double also changes what the receiver
	    // finds in that slot.
	    msg.add(new Integer(getsetploss()));
	    msg.add(new Integer(getsetminadj()));
	    msg.add(new Integer(getsetsec()));
	    // getcor reads esp_cor; its getter and setter names drop the esp_ prefix, unlike the pairs
	    // for esp_opt and the itvmax fields.
	    msg.add(new Double(getcor()));
	    msg.add(new Integer(getitvmaxcor()));
	    msg.add(new Double(getespopt()));
        msg.add(new Integer(getitvmaxopt()));
	    msg.add(new Double(getvstep()));
        msg.add(new Double(gettkstep()));
        msg.add(new Double(getsqstep()));
        msg.add(new Integer(getlpitr()));
        msg.add(new Integer(getlpiprn()));
        msg.add(new Integer(getlpinv()));
        msg.add(new Integer(getlpvl()));
        // The last six slots, plp through dsq, are all Double and follow the four Integer slots
        // lpitr through lpvl.
        msg.add(new Double(getplp()));
        msg.add(new Double(getdpl()));
        msg.add(new Double(getcmd()));
        msg.add(new Double(getdcm()));
        msg.add(new Double(getsqp()));
        msg.add(new Double(getdsq()));
		return msg;
	}
 
	/**
	 * Accessors only read and store, with no range checks; each name is get or set followed by the
	 * lowercase field name, so setsetploss stores setploss.
	 */
	public int getsetploss()
    {
        return setploss;
    }
	public void setsetploss(int setploss)
    {
        this.setploss = setploss;

    }
	public int getsetminadj()
    {
        return setminadj;
    }
	public void setsetminadj(int setminadj)
    {
        this.setminadj = setminadj;

    }
   
	public int getsetsec()
    {
        return setsec;
    }
	public void setsetsec(int setsec)
    {
        this.setsec = setsec;

    }
	
	public double getcor()
    {
        return esp_cor;
    }
	public void setcor(double esp_cor)
    {
        this.esp_cor = esp_cor;

    }
	
	public int getitvmaxcor()
    {
        return itvmax_cor;
    }
	public void setitvmaxcor(int itvmax_cor)
    {
        this.itvmax_cor = itvmax_cor;
    }
	
	public double getespopt()
    {
        return esp_opt;
    }
	public void setespopt(double esp_opt)
    {
        this.esp_opt = esp_opt;
    }
	public int getitvmaxopt()
    {
        return itvmax_opt;
    }
	public void setitvmaxopt(int itvmax_opt)
    {
        this.itvmax_opt = itvmax_opt;
    }
	public double getvstep()
    {
        return vstep;
    }
	public void setvstep(double vstep)
    {
        this.vstep = vstep;
    }
	public double gettkstep()
    {
        return tkstep;
    }
	public void settkstep(double tkstep)
    {
        this.tkstep = tkstep;
    }
	public double getsqstep()
    {
        return sqstep;
    }
	public void setsqstep(double sqstep)
    {
        this.sqstep = sqstep;
    }
	public int getlpitr()
    {
        return lpitr;
    }
	public void setlpitr(int lpitr)
    {
        this.lpitr = lpitr;
    }
	public int getlpiprn()
    {
        return lpiprn;
    }
	public void setlpiprn(int lpiprn)
    {
        this.lpiprn = lpiprn;
    }
	public int getlpinv()
    {
        return lpinv;
    }
	public void setlpinv(int lpinv)
    {
        this.lpinv = lpinv;
    }
	public int getlpvl()
    {
        return lpvl;
    }
	public void setlpvl(int lpvl)
    {
        this.lpvl = lpvl;
    }
	public double getplp()
    {
        return plp;
    }
	public void setplp(double plp)
    {
        this.plp = plp;
    }
	public double getdpl()
    {
        return dpl;
    }
	public void setdpl(double dpl)
    {
        this.dpl = dpl;
    }
	public double getcmd()
    {
        return cmd;
    }
	public void setcmd(double cmd)
    {
        this.cmd = cmd;
    }
	public double getdcm()
    {
        return dcm;
    }
	public void setdcm(double dcm)
    {
        this.dcm = dcm;
    }
	public double getsqp()
    {
        return sqp;
    }
	public void setsqp(double sqp)
    {
        this.sqp = sqp;
    }
	public double getdsq()
    {
        return dsq;
    }
	public void setdsq(double dsq)
    {
        this.dsq = dsq;
    }
}
