/*
 * Holds the drawing settings for one island type as loaded by IslandInfoSet: stroke and fill
 * colors, brush style, blinking and priority. Each color comes as a pair, a Color and an int
 * category. IslandInfoSet sets the Color only when it sets the category to 3; for the special
 * categories the Color stays null.
 */
package support.custominfo;

import java.awt.Color;

import pictureeditor.fig.StaticFinals;

public class IslandInfo extends Info{

	/**
	 * 岛类型
	 */
	private int type = -1;
	
	/**
	 * 边框颜色
	 */
	private Color strokeColor = null;
	
	/**
	 * Either StaticFinals.DEFAULT_COLOR, VOLTAGE_COLOR or NO_PAINT copied from the table, or 3
	 * when strokeColor holds an explicit color; defaults to DEFAULT_COLOR.
	 */
	private int showWhichStrokeColor = StaticFinals.DEFAULT_COLOR;/* 画的时候使用的边框颜色类别 */
	
	/**
	 * 填充颜色
	 */
	private Color fillColor = null;
	
	/**
	 * Same scheme as showWhichStrokeColor, paired with fillColor.
	 */
	private int showWhichFillColor = StaticFinals.DEFAULT_COLOR;/* 画的时候使用的填充颜色类别 */
	
	/**
	 * 填充模式
	 */
	private int brushStyle = 0;
	
	/**
	 * 是否闪烁
	 */
	private boolean isBlink = false;
	
	/**
	 * 闪烁频率
	 */
	private long blinkFrequency = 1000;
	
	/**关于闪烁*/
	/**高电平色*/
	private Color blinkUpColor = null;
	/**
	 * Paired with blinkUpColor like the stroke pair; IslandInfoSet never sets either, so both keep
	 * their defaults after loading.
	 */
	private int blinkUpWhichColor = StaticFinals.DEFAULT_COLOR;/* 画的时候使用的闪烁高电平色类别 */
	
	/**低电平色*/
	private Color blinkDownColor = null;
	/**
	 * Paired with blinkDownColor in the same way.
	 */
	private int blinkDownWhichColor = StaticFinals.DEFAULT_COLOR;/* 画的时候使用的闪烁低电平色类别 */
	
	/**
	 * 优先级
	 */
	private int priority = 0;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Color getStrokeColor() {
		return strokeColor;
	}

	public void setStrokeColor(Color strokeColor) {
		this.strokeColor = strokeColor;
	}

	public Color getFillColor() {
		return fillColor;
	}

	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}

	public int getBrushStyle() {
		return brushStyle;
	}

	public void setBrushStyle(int brushStyle) {
		this.brushStyle = brushStyle;
	}

	/**
	 * True only when the row's is_twinkling value is exactly 1.
	 */
	public boolean isBlink() {
		return isBlink;
	}

	public void setBlink(boolean isBlink) {
		this.isBlink = isBlink;
	}

	/**
	 * Taken unchanged from the frequency column; 1000 when never set.
	 */
	public long getBlinkFrequency() {
		return blinkFrequency;
	}

	public void setBlinkFrequency(long blinkFrequency) {
		this.blinkFrequency = blinkFrequency;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getShowWhichStrokeColor() {
		return showWhichStrokeColor;
	}

	public void setShowWhichStrokeColor(int showWhichStrokeColor) {
		this.showWhichStrokeColor = showWhichStrokeColor;
	}

	public int getShowWhichFillColor() {
		return showWhichFillColor;
	}

	public void setShowWhichFillColor(int showWhichFillColor) {
		this.showWhichFillColor = showWhichFillColor;
	}

	public Color getBlinkUpColor() {
		return blinkUpColor;
	}

	public void setBlinkUpColor(Color blinkUpColor) {
		this.blinkUpColor = blinkUpColor;
	}

	public Color getBlinkDownColor() {
		return blinkDownColor;
	}

	public void setBlinkDownColor(Color blinkDownColor) {
		this.blinkDownColor = blinkDownColor;
	}

	public int getBlinkDownWhichColor() {
		return blinkDownWhichColor;
	}

	public void setBlinkDownWhichColor(int blinkDownWhichColor) {
		this.blinkDownWhichColor = blinkDownWhichColor;
	}

	public int getBlinkUpWhichColor() {
		return blinkUpWhichColor;
	}

	public void setBlinkUpWhichColor(int blinkUpWhichColor) {
		this.blinkUpWhichColor = blinkUpWhichColor;
	}


	/**
	 * The name InfoManager compares against to build an IslandInfoSet.
	 */
	public static String getInfoName() {
		return "IslandInfo";
	}
}
