/*
 * Holds twenty-two int settings plus a long link id and turns them into an ordered Vector through
 * toSendContent. Callers set the values they need through the setters, then call toSendContent.
 * Any field left unset goes out as its initializer: -1 for the link id and 0 for every int.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>Title: 设置滤波条件</p>
 */

public class MMI_WAMS_SET_FILTER_COND extends DefaultMidEvent {
	/**
	 * The default of -1 is what gets sent when setLinkid is never called.
	 */
	private long linkid = -1;
	private int sx_u = 0;
	private int zx_u = 0;
	private int fx_u = 0;
	private int lx_u = 0;
	private int sx_i = 0;
	private int zx_i = 0;
	private int fx_i = 0;
	private int lx_i = 0;
	private int p = 0;
	private int f = 0;
	private int dig = 0;
	private int nds = 0;
	private int jxnds = 0;
	private int gj = 0;
	private int jxgj = 0;
	private int zlc_u = 0;
	private int flc_u = 0;
	private int zlc_i = 0;
	private int flc_i = 0;
	private int jzzs = 0;
	private int jzkd = 0;
	private int agc = 0;

	/**
	 * Builds a fresh Vector of 23 boxed values on each call: the link id as a Long first, then the
	 * 22 int fields as Integers in declaration order. Only position identifies a value, so adding,
	 * removing or reordering an add call shifts every value after it.
	 */
	public Vector toSendContent() {
		Vector v = new Vector();
		v.add(new Long(linkid));
		v.add(new Integer(sx_u));
		v.add(new Integer(zx_u));
		v.add(new Integer(fx_u));
		v.add(new Integer(lx_u));
		v.add(new Integer(sx_i));
		v.add(new Integer(zx_i));
		v.add(new Integer(fx_i));
		v.add(new Integer(lx_i));

		v.add(new Integer(p));
		v.add(new Integer(f));
		v.add(new Integer(dig));
		v.add(new Integer(nds));
		v.add(new Integer(jxnds));
		v.add(new Integer(gj));
		v.add(new Integer(jxgj));
		v.add(new Integer(zlc_u));
		v.add(new Integer(flc_u));
		v.add(new Integer(zlc_i));
		v.add(new Integer(flc_i));

		v.add(new Integer(jzzs));
		v.add(new Integer(jzkd));
		v.add(new Integer(agc));
		return v;
	}

	/**
	 * Each setter only stores its value; nothing is checked or sent until toSendContent runs.
	 */
	public void setLinkid(long linkid) {
		this.linkid = linkid;
	}

	public void setSX_U(int sx_u) {
		this.sx_u = sx_u;
	}

	public void setZX_U(int zx_u) {
		this.zx_u = zx_u;
	}

	public void setFX_U(int fx_u) {
		this.fx_u = fx_u;
	}

	public void setLX_U(int lx_u) {
		this.lx_u = lx_u;
	}

	public void setSX_I(int sx_i) {
		this.sx_i = sx_i;
	}

	public void setZX_I(int zx_i) {
		this.zx_i = zx_i;
	}

	public void setFX_I(int fx_i) {
		this.fx_i = fx_i;
	}

	public void setLX_I(int lx_i) {
		this.lx_i = lx_i;
	}

	public void setP(int p) {
		this.p = p;
	}

	public void setF(int f) {
		this.f = f;
	}

	public void setDIG(int dig) {
		this.dig = dig;
	}

	public void setNDS(int nds) {
		this.nds = nds;
	}

	public void setJXNDS(int jxnds) {
		this.jxnds = jxnds;
	}

	public void setGJ(int gj) {
		this.gj = gj;
	}

	public void setJXGJ(int jxgj) {
		this.jxgj = jxgj;
	}

	public void setZLC_U(int zlc_u) {
		this.zlc_u = zlc_u;
	}

	public void setFLC_U(int flc_u) {
		this.flc_u = flc_u;
	}

	public void setZLC_I(int zlc_i) {
		this.zlc_i = zlc_i;
	}

	public void setFLC_I(int flc_i) {
		this.flc_i = flc_i;
	}

	public void setJZZS(int jzzs) {
		this.jzzs = jzzs;
	}

	public void setJZKD(int jzkd) {
		this.jzkd = jzkd;
	}

	public void setAGC(int agc) {
		this.agc = agc;
	}

	public static void main(String arg[]) {
	}
}
