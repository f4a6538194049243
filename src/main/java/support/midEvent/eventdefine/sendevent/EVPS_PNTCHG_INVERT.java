package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

/**
 * 对点名称配置
 */

public class EVPS_PNTCHG_INVERT extends DefaultMidEvent{
	
	private String id = null;	/* 点号 */
	/**
	 * inv_type and pro start at -1 and are sent unchanged if their setters are never called.
	 */
	private int inv_type = -1;	/* 配置类型 1   0  */
	private String tbName = null; /* 表名 (SCADATOVPOINT、TELSIGTOVPOINT、TELSIGEVENTTOVPOINT) */
	private int  pro = -1;		/* 名称局部顺序 */
	
	public EVPS_PNTCHG_INVERT() {
		super();
	}
	/**
	 * Four elements in fixed order: the point ID at getPS_ID_LEN(), inv_type as an Integer, the
	 * table name at a fixed width of 10, then pro as an Integer.
	 */
	public Vector toSendContent() {
		Vector vConSend = new Vector();

		//参数1： 点号
		vConSend.add(fillStringWithBlank(this.getId(),MidEventConfig.getPS_ID_LEN()));

		//参数2： 配置类型
		vConSend.add(new Integer(this.getInv_type()));
		
		//参数3： 表名
		vConSend.add(fillStringWithBlank(this.getTbName(),10));
		
		//参数4： 名称局部顺序
		vConSend.add(new Integer(this.getPro()));
	
		return vConSend;
	}
	/**
	 * 返回 id
	 * @return String
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置 id
	 * @param id The id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * 返回 inv_type
	 * @return int
	 */
	public int getInv_type() {
		return inv_type;
	}

	/**
	 * 设置 inv_type
	 * @param inv_type The inv_type to set
	 */
	public void setInv_type(int inv_type) {
		this.inv_type = inv_type;
	}
	/**
	 * 返回 tbName
	 * @return String
	 */
	public String getTbName() {
		return tbName;
	}

	/**
	 * 设置 tbName
	 * @param tbName The tbName to set
	 */
	public void setTbName(String tbName) {
		this.tbName = tbName;
	}
	
	/**
	 * 返回 pro
	 * @return int
	 */
	public int getPro() {
		return pro;
	}

	/**
	 * 设置 pro
	 * @param pro The pro to set
	 */
	public void setPro(int pro) {
		this.pro = pro;
	}
}
