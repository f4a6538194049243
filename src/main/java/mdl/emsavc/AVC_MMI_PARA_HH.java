/*
 * Holds tuning parameters as public fields: three doubles, six ints, then a double, an int and a
 * double, with a getter and setter for each one. The twelve-argument constructor assigns them in
 * declaration order, which is also the order AVC_MMI_PARA_HHHELPER reads and writes them. toString
 * returns null. Because the field names start with capitals, the setters can assign without this.
 */
package mdl.emsavc;

public class AVC_MMI_PARA_HH {
	public			double 	 Mutation;
	public			double 	 Crossover;
	public			double	 ChangePlace;
    /**
     * These six ints, from GenLoopCount to TransformerLockTime, go onto the stream one after
     * another, between ChangePlace and Opf_tol.
     */
    public		int GenLoopCount;
    public		int TransLoopCount;
    public		int ShuntLoopCount;
    public		int CapacitorLockTime;
    public		int ReactorLockTime;
    public		int TransformerLockTime;
    /**
     * Opf_max_it sits between two doubles, so the stream carries double, int, double for these
     * three; moving a field here changes nothing on the stream unless the helper changes too.
     */
    public			double Opf_tol;
    public			int 	 Opf_max_it;
    public			double 	 Opf_u_const; 
    public AVC_MMI_PARA_HH() {
    }

    

	/**
	 * The arguments follow field declaration order, so swapping two adjacent double or int
	 * parameters still compiles but quietly exchanges their values.
	 */
	public AVC_MMI_PARA_HH(double mutation, double crossover,
			double changePlace, int genLoopCount, int transLoopCount,
			int shuntLoopCount, int capacitorLockTime, int reactorLockTime,
			int transformerLockTime, double opf_tol, int opf_max_it,
			double opf_u_const) {
		// Calls Object's constructor, which Java would also call implicitly.
		super();
		Mutation = mutation;
		Crossover = crossover;
		ChangePlace = changePlace;
		GenLoopCount = genLoopCount;
		TransLoopCount = transLoopCount;
		ShuntLoopCount = shuntLoopCount;
		CapacitorLockTime = capacitorLockTime;
		ReactorLockTime = reactorLockTime;
		TransformerLockTime = transformerLockTime;
		Opf_tol = opf_tol;
		Opf_max_it = opf_max_it;
		Opf_u_const = opf_u_const;
	}



	public String toString() {
            return null;
    }



	public int getCapacitorLockTime() {
		return CapacitorLockTime;
	}



	public void setCapacitorLockTime(int capacitorLockTime) {
		CapacitorLockTime = capacitorLockTime;
	}



	public double getChangePlace() {
		return ChangePlace;
	}



	public void setChangePlace(double changePlace) {
		ChangePlace = changePlace;
	}



	public double getCrossover() {
		return Crossover;
	}



	public void setCrossover(double crossover) {
		Crossover = crossover;
	}



	public int getGenLoopCount() {
		return GenLoopCount;
	}



	public void setGenLoopCount(int genLoopCount) {
		GenLoopCount = genLoopCount;
	}



	public double getMutation() {
		return Mutation;
	}



	public void setMutation(double mutation) {
		Mutation = mutation;
	}



	public int getOpf_max_it() {
		return Opf_max_it;
	}



	public void setOpf_max_it(int opfMaxIt) {
		Opf_max_it = opfMaxIt;
	}



	public double getOpf_tol() {
		return Opf_tol;
	}



	public void setOpf_tol(double opfTol) {
		Opf_tol = opfTol;
	}



	public double getOpf_u_const() {
		return Opf_u_const;
	}



	public void setOpf_u_const(double opfUConst) {
		Opf_u_const = opfUConst;
	}



	public int getReactorLockTime() {
		return ReactorLockTime;
	}



	public void setReactorLockTime(int reactorLockTime) {
		ReactorLockTime = reactorLockTime;
	}



	public int getShuntLoopCount() {
		return ShuntLoopCount;
	}



	public void setShuntLoopCount(int shuntLoopCount) {
		ShuntLoopCount = shuntLoopCount;
	}



	public int getTransformerLockTime() {
		return TransformerLockTime;
	}



	public void setTransformerLockTime(int transformerLockTime) {
		TransformerLockTime = transformerLockTime;
	}



	public int getTransLoopCount() {
		return TransLoopCount;
	}



	public void setTransLoopCount(int transLoopCount) {
		TransLoopCount = transLoopCount;
	}



	
}
