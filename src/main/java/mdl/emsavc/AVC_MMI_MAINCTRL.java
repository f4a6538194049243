/*
 * Holds a char id, a count and an array of AVC_MMI_SFREC records. AVC_MMI_MAINCTRLHELPER treats
 * id_zk as 15 chars and sfrecs as 5 records on the stream. sfnum is stored separately from the
 * array length, so the two can differ.
 */
package mdl.emsavc;

public class AVC_MMI_MAINCTRL {
 public char      id_zk[];
 public int       sfnum;
 public AVC_MMI_SFREC   sfrecs[];

    public AVC_MMI_MAINCTRL() {
    }

    public AVC_MMI_MAINCTRL(char []id_zk, int sfnum, AVC_MMI_SFREC[] sfrec) {
            this.id_zk=id_zk ;
            this.sfnum =sfnum ;
            this.sfrecs =sfrec ;
    }

    public String toString() {
            return null;
    }

	public char[] getId_zk() {
		return id_zk;
	}

	public void setId_zk(char[] idZk) {
		id_zk = idZk;
	}

	public int getSfnum() {
		return sfnum;
	}

	public void setSfnum(int sfnum) {
		this.sfnum = sfnum;
	}

	public AVC_MMI_SFREC[] getSfrecs() {
		return sfrecs;
	}

	public void setSfrecs(AVC_MMI_SFREC[] sfrecs) {
		this.sfrecs = sfrecs;
	}
}
