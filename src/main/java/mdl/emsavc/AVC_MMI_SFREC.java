/*
 * Pairs a char array sfid with an int sfrun; on the stream sfid always takes exactly 15 chars, as
 * AVC_MMI_SFRECHELPER enforces.
 */
package mdl.emsavc;

public class AVC_MMI_SFREC {
	public char[] sfid;
	public int sfrun;

	public AVC_MMI_SFREC() {
	}

	public AVC_MMI_SFREC(char[] sfid, int sfrun) {
		super();
		this.sfid = sfid;
		this.sfrun = sfrun;
	}

	public char[] getSfid() {
		return sfid;
	}

	public void setSfid(char[] sfid) {
		this.sfid = sfid;
	}

	public int getSfrun() {
		return sfrun;
	}

	public void setSfrun(int sfrun) {
		this.sfrun = sfrun;
	}

	@Override
	public String toString() {
		return null;
	}

}
