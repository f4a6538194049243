/*
 * Command event carrying an operation type, a confirm value, a count and an array of device ids.
 * toSendContent packs them into a Vector in the order count, optype, devid array, confirm, which
 * is not the field order. count starts at 1 unless a constructor or setCount changes it.
 */
package mdl.emsavc;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class AVC_MMI_DEVCMD extends DefaultMidEvent {
    public int optype;
    public int confirm;
    public int count			=1;
    public long devid[];

    public Vector toSendContent(){
    	Vector v=new Vector();
    	v.add(new Integer(getCount()));
    	v.add(new Integer(getOptype()));
    	v.add(getDevid());
    	v.add(new Integer(getConfirm()));
    	return v;
    }
    
    public AVC_MMI_DEVCMD() {
    }



    public AVC_MMI_DEVCMD(int optype, int confirm) {
        this.optype = optype;
        this.confirm = confirm;
    }
   
    
    public AVC_MMI_DEVCMD(int optype,int confirm,int count,long ds[]) {
        this.optype = optype;
        this.confirm = confirm;
        // Keeps the caller's array itself rather than a copy, so later changes to that array show
        // up in this command.
        this.devid=ds;
        this.count=count;
    }
    
    
    public AVC_MMI_DEVCMD(int optype,  long ls[], int confirm) {
        setDevid(ls);
        this.optype = optype;
        this.confirm = confirm;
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

	public void setDevid(long devid[]) {
		this.devid = devid;
	}

	public long[] getDevid() {
		return this.devid;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}
