/*
 * Holds an operation type and a confirm value as two public ints with matching getters and
 * setters; toString returns null instead of describing them.
 */
package mdl.emsavc;

public class AVC_MMI_CMD {
    public int optype;
    public int confirm;

    public AVC_MMI_CMD() {
    }



    public AVC_MMI_CMD(int optype, int confirm) {
        this.optype = optype;
        this.confirm = confirm;
    }

    public String toString() {
        return null;
    }

	public int getConfirm() {
		return confirm;
	}

	public void setConfirm(int confirm) {
		this.confirm = confirm;
	}

	public int getOptype() {
		return optype;
	}

	public void setOptype(int optype) {
		this.optype = optype;
	}
}
