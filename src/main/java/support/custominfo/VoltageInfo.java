/*
 * Describes one voltage level for display: an id, Chinese and English names, the base voltage and
 * base current, and the color used to draw that level.
 */
package support.custominfo;

import java.awt.Color;

/**
 * The float fields default to 0.0 and the other fields to null until set.
 */
public class VoltageInfo extends Info {
	//如：V_+电压值
	private String id = null;
	//中文名如：0.4kV
	private String cnName = null;	
	//英文名如：volt0.4
	private String enName = null;
	//基准电压
	private float baseVoltage;
	//基准电压颜色
	private Color volColor = null;
	//基准电流
	private float baseCurrency;
	public static String getInfoName(){
		return "VoltageInfo";
}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Color getVolColor() {
		return volColor;
	}

	public void setVolColor(Color volColor) {
		this.volColor = volColor;
	}

	public String getCnName() {
		return cnName;
	}

	public void setCnName(String cnName) {
		this.cnName = cnName;
	}

	public String getEnName() {
		return enName;
	}

	public void setEnName(String enName) {
		this.enName = enName;
	}

	public float getBaseVoltage() {
		return baseVoltage;
	}

	/**
	 * Stores baseValue as the base voltage.
	 */
	public void setBaseVoltage(float baseValue) {
		this.baseVoltage = baseValue;
	}

	public float getBaseCurrency() {
		return baseCurrency;
	}

	public void setBaseCurrency(float baseCurrency) {
		this.baseCurrency = baseCurrency;
	}
}
