/*
 * Serializable holder for two parallel groups of data, one for primitive set names and one for bay
 * set names, each a Vector of names plus three Hashtables. Setters store the given reference
 * without copying, so the caller and this object share the same collections. reset empties
 * whatever collections are currently held, reaching them through the getters.
 */
package agency.util;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 *
 * <p> 船舶数据 </p>
 */
public class SetStructs implements Serializable {
	/**
	 * Fixed explicitly so the default computed value cannot change with edits to the class and
	 * break reading older serialized data.
	 */
	private static final long serialVersionUID = 991010029339333L;
	/**
	 * Each field starts as an empty collection, so reset works on a fresh instance; after a setter
	 * is given null, reset throws NullPointerException.
	 */
	private Vector primitiveSetnames = new Vector();
	private Hashtable subsetnamesandprimitives = new Hashtable(); //所有子集名 相应 分段
	private Hashtable setnamesandprimitives = new Hashtable(); //所有父件名 相应 分段
	private Hashtable allsetnameshash = new Hashtable(); //从产品结构表中获得父件统计

	/**
	 * The bay fields mirror the primitive fields one for one.
	 */
	private Vector baySetnames = new Vector();
	private Hashtable subsetnamesandBays = new Hashtable(); //所有子集名 相应 分段
	private Hashtable setnamesandBays = new Hashtable(); //所有父件名 相应 分段
	private Hashtable allsetnameshashBay = new Hashtable(); //从产品结构表中获得父件统计

	/**
	 * 父件明 分段名
	 * @param primitiveSetnames Vector
	 */
	public void setPrimitiveSetnames(Vector primitiveSetnames) {
		this.primitiveSetnames = primitiveSetnames;
	}

	public Vector getPrimitiveSetNames() {
		return primitiveSetnames;
	}

	/**
	 * 子件名 分段名
	 * @param subsetnamesandprimitives Hashtable
	 */
	public void setSubsetnamesandprimitives(Hashtable subsetnamesandprimitives) {
		this.subsetnamesandprimitives = subsetnamesandprimitives;
	}

	public Hashtable getSubsetnamesandprimitives() {
		return this.subsetnamesandprimitives;
	}

	/**
	 * 父件名 分段名
	 * @param setnamesandprimitives Hashtable
	 */
	public void setSetnamesandprimitives(Hashtable setnamesandprimitives) {
		this.setnamesandprimitives = setnamesandprimitives;
	}

	public Hashtable getSetnamesandprimitives() {
		return this.setnamesandprimitives;
	}

	/**
	 * 所有父件名 统计
	 * @param allsetnameshash Hashtable
	 */
	public void setAllsetnameshash(Hashtable allsetnameshash) {
		this.allsetnameshash = allsetnameshash;
	}

	public Hashtable getAllsetnameshash() {
		return this.allsetnameshash;
	}

	/**
	 * 分段
	 * @param setnames Vector
	 */
	public void setBaySetNames(Vector setnames) {
		this.baySetnames = setnames;
	}

	public Vector getBaySetNames() {
		return this.baySetnames;
	}

	/**
	 * 子件名  相应分段名
	 * @param subBays Hashtable
	 */
	public void setSubsetnamesAndBays(Hashtable subBays) {
		this.subsetnamesandBays = subBays;
	}

	public Hashtable getSubsetnamesAndBay() {
		return this.subsetnamesandBays;
	}

	/**
	 * 父件名  相应分段名
	 * @param setnamesandbays Hashtable
	 */
	public void setSetnamesAndBays(Hashtable setnamesandbays) {
		this.setnamesandBays = setnamesandbays;
	}

	public Hashtable getSetnamesAndBay() {
		return this.setnamesandBays;
	}

	/**
	 * 所有父件统计
	 * @param allsetnames Hashtable
	 */
	public void setAllSetnamesHashBays(Hashtable allsetnames) {
		this.allsetnameshashBay = allsetnames;
	}

	public Hashtable getAllSetnamesHashBays() {
		return this.allsetnameshashBay;
	}

	public void reset() {
		// Clears in place, so collections passed in earlier are also emptied for any other holder.
		getPrimitiveSetNames().clear();
		getAllsetnameshash().clear();
		getSetnamesandprimitives().clear();
		getSubsetnamesandprimitives().clear();
		getBaySetNames().clear();
		getAllSetnamesHashBays().clear();
		getSetnamesAndBay().clear();
		getSubsetnamesAndBay().clear();
	}
}
