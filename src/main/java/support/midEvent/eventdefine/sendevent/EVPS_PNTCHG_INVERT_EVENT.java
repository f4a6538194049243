package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

/**
 * 对点配置
 * 0 常规  1 反位
 */

public class EVPS_PNTCHG_INVERT_EVENT extends DefaultMidEvent{
	
	private String id = null;	/* 点号 */
	private Byte invertType = null; /*  第一位表示实时库，第二位表示历史库 */
	/**
	 * invertType and value stay null until their setters are called. In that case the Vector holds
	 * null elements.
	 */
	private Byte value = null;
	
	public EVPS_PNTCHG_INVERT_EVENT() {
		super();
	}
	/**
	 * id is already padded in setId, so it is added here without fillStringWithBlank.
	 */
	public Vector toSendContent() {
		Vector vConSend = new Vector();

		//参数1 点号
		vConSend.addElement(getId());
		//参数2 第一位表示实时库，第二位表示历史库
		vConSend.addElement(getInvertType()); 
		//参数3 值
		vConSend.addElement(getValue());
		
		
	
		return vConSend;
	}
	/**
	 * 设置 id
	 * @param id The id to set
	 */
	public void setId(String id) {
		// Padding happens at set time. Assigning id any other way would bypass the getPS_ID_LEN()
		// width.
		this.id = fillStringWithBlank(id,MidEventConfig.getPS_ID_LEN());
	}
	
	/**
	 * 返回 id
	 * @return String
	 */
	private String getId() {
		return id;
	}

	/**
	 * 设置 invertType
	 * @param invType The invertType to set
	 */
	public void setInvertType(byte invType) {
		this.invertType = new Byte(invType);
	}
	
	/**
	 * 返回 invertType
	 * @return Byte
	 */
	private Byte getInvertType() {
		return invertType;
	}

	public void setValue(byte value){
		this.value = new Byte(value);
	}
	private Byte getValue() {
		return value;
	}
	
}
