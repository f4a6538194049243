package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * Only toSendContent has behaviour here. The setters do no range checks, so every stored value is
 * sent exactly as set.
 */
public class AVCE_MMI_PARA_HH extends DefaultMidEvent
{
    private double Mutation;
    private double Crossover;
    private double ChangePlace;
    private int GenLoopCount;
    private int TransLoopCount;
    private int ShuntLoopCount;
    private int CapacitorLockTime;
    private int ReactorLockTime;
    private int TransformerLockTime;
    private double Opf_tol;
    private int Opf_max_it;
    private double Opf_u_const;
    
    /**
     * The receiver reads this Vector by position, not by name. It holds 12 boxed values: three
     * Doubles, six Integers, then Double, Integer, Double. Moving a line or changing a Double to
     * an Integer changes the layout the receiver decodes.
     */
    @Override
	public Vector toSendContent()
	{
        Vector msg = new Vector();
        msg.add(new Double(getMutation()));
        msg.add(new Double(getCrossover()));
        msg.add(new Double(getChangePlace()));
        // The setter parameter names (genCount, transformerCount, shuntCount) differ from the
        // fields. The values sent in these slots are the GenLoopCount, TransLoopCount and
        // ShuntLoopCount fields.
        msg.add(new Integer(getGenLoopCount()));
        msg.add(new Integer(getTransLoopCount()));
        msg.add(new Integer(getShuntLoopCount()));
        msg.add(new Integer(getCapacitorLockTime()));
        msg.add(new Integer(getReactorLockTime()));
        msg.add(new Integer(getTransformerLockTime()));
        // The getters getOpftol, getOpfmaxit and getOpfuconst do not match the underscored field
        // names. Search by getter name when tracing these three slots.
        msg.add(new Double(getOpftol()));
        msg.add(new Integer(getOpfmaxit()));
        msg.add(new Double(getOpfuconst()));

        return msg;
	}

    /**
     * @return Returns the mutation.
     */
    public double getMutation()
    {
        return Mutation;
    }
    /**
     * @param mutation The mutation to set.
     */
    public void setMutation(double mutation)
    {
        Mutation = mutation;
    }

    /**
     * @return Returns the genCount.
     */
    public int getGenLoopCount()
    {
        return GenLoopCount;
    }
    /**
     * @param genCount The genCount to set.
     */
    public void setGenLoopCount(int genCount)
    {
        GenLoopCount = genCount;
    }
    /**
     * @return Returns the crossover.
     */
    public double getCrossover()
    {
        return Crossover;
    }
    /**
     * @param crossover The crossover to set.
     */
    public void setCrossover(double crossover)
    {
        Crossover = crossover;
    }
    /**
     * @return Returns the transformerCount.
     */
    public int getTransLoopCount()
    {
        return TransLoopCount;
    }
    /**
     * @param transformerCount The transformerCount to set.
     */
    public void setTransLoopCount(int transformerCount)
    {
        TransLoopCount = transformerCount;
    }
    /**
     * @return Returns the changePlace.
     */
    public double getChangePlace()
    {
        return ChangePlace;
    }
    /**
     * @param changePlace The changePlace to set.
     */
    public void setChangePlace(double changePlace)
    {
        ChangePlace = changePlace;
    }
    
    /**
     * @return Returns the opfTol.
     */
    public double getOpftol()
    {
        return Opf_tol;
    }
    /**
     * @param opfTol The opfTol to set.
     */
    public void setOpftol(double opfTol)
    {
        Opf_tol = opfTol;
    }
    /**
     * @return Returns the opfUConst.
     */
    public double getOpfuconst()
    {
        return Opf_u_const;
    }
    /**
     * @param opfUConst The opfUConst to set.
     */
    public void setOpfuconst(double opfUConst)
    {
        Opf_u_const = opfUConst;
    }
    
    /**
     * @return Returns the shuntCount.
     */
    public int getShuntLoopCount()
    {
        return ShuntLoopCount;
    }

    /**
     * @param shuntCount The shuntCount to set.
     */
    public void setShuntLoopCount(int shuntCount)
    {
        ShuntLoopCount = shuntCount;
    }
    
    /**
     * @return Returns the capacitorLockTime.
     */
    public int getCapacitorLockTime()
    {
        return CapacitorLockTime;
    }

    /**
     * @param capacitorLockTime The capacitorLockTime to set.
     */
    public void setCapacitorLockTime(int capacitorLockTime)
    {
        CapacitorLockTime = capacitorLockTime;
    }

    /**
     * @return Returns the reactorLockTime.
     */
    public int getReactorLockTime()
    {
        return ReactorLockTime;
    }

    /**
     * @param reactorLockTime The reactorLockTime to set.
     */
    public void setReactorLockTime(int reactorLockTime)
    {
        ReactorLockTime = reactorLockTime;
    }

    /**
     * @return Returns the transformerLockTime.
     */
    public int getTransformerLockTime()
    {
        return TransformerLockTime;
    }

    /**
     * @param transformerLockTime The transformerLockTime to set.
     */
    public void setTransformerLockTime(int transformerLockTime)
    {
        TransformerLockTime = transformerLockTime;
    }
    /**
     * @return Returns the opf_max_it.
     */
    public int getOpfmaxit() {
        return Opf_max_it;
    }
    /**
     * @param opf_max_it The opf_max_it to set.
     */
    public void setOpfmaxit(int opf_max_it) {
        Opf_max_it = opf_max_it;
    }
    
}
