/*
 * Holds one record of five values: int optype, long id, ints setbctr and bhold, and float adjrate.
 * They are exposed both as public fields and through getters and setters. The full constructor
 * takes them in that order, which is the order AVC_MMI_GENHELPER uses on the stream. toString
 * returns null.
 */
package mdl.emsavc;

public class AVC_MMI_GEN {
 public int optype;
 public long id;
 public int setbctr;
 public int bhold;
 public float adjrate;

    public AVC_MMI_GEN() {
    }

    public AVC_MMI_GEN(int optype, long id, int setbctr, int bhold, float adjrate) {
            this.optype = optype;
            this.id = id;
            this.setbctr = setbctr;
            this.bhold = bhold;
            this.adjrate = adjrate;
    }

    public String toString() {
            return null;
    }

	public float getAdjrate() {
		return adjrate;
	}

	public void setAdjrate(float adjrate) {
		this.adjrate = adjrate;
	}

	public int getBhold() {
		return bhold;
	}

	public void setBhold(int bhold) {
		this.bhold = bhold;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getOptype() {
		return optype;
	}

	public void setOptype(int optype) {
		this.optype = optype;
	}

	public int getSetbctr() {
		return setbctr;
	}

	public void setSetbctr(int setbctr) {
		this.setbctr = setbctr;
	}
}
