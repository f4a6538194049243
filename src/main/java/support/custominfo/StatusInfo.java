/*
 * Holds how one status of a graphic element is drawn: stroke and fill colors, brush style,
 * blinking with its interval and two alternating blink colors, and a priority used to choose
 * between statuses. StatusInfoSet fills these fields from color_config rows. Each color has a
 * paired int code that says where the color comes from. That code is either one of the
 * StaticFinals markers DEFAULT_COLOR, VOLTAGE_COLOR or NO_PAINT, or a fixed number meaning the
 * explicit Color field applies.
 */
package support.custominfo;

import java.awt.Color;

import pictureeditor.fig.StaticFinals;

/**
 * statusIndex stays -1 and the Color fields stay null until set; a null Color is normal whenever
 * its paired code holds a StaticFinals marker.
 */
public class StatusInfo extends Info {
	//状态索引	
	private int statusIndex = -1;
	//图素边界颜色
	private Color strokeColor = null;
	/**
	 * StatusInfoSet sets this to 3 when strokeColor holds an explicit color.
	 */
	private int showWhichStrokeColor = StaticFinals.DEFAULT_COLOR;
	//图素填充颜色
	private Color fillColor = null;
	/**
	 * StatusInfoSet sets this to 3 when fillColor holds an explicit color.
	 */
	private int showWhichFillColor = StaticFinals.DEFAULT_COLOR;
	//画笔风格，实体、斜线、交叉线、点等
	private int brushStyle = 0;
	//是否闪烁
	private boolean isBlink = false;
	//闪烁时间间隔
	private long blinkFrequency = 1000;
	//优先级,有些图素具有位映变量，当位映变量中同时有一个以上的状态为true时，
	//需要确定使用那个状态颜色进行显示，默认情况下，优先级高的显示,
	private int priority = 0;
	/**以下为双闪烁时使用*/
	//闪烁亮相颜色
	private Color blinkUpColor = null;
	/**
	 * StatusInfoSet sets this to 4 when blinkUpColor holds an explicit color.
	 */
	private int blinkUpWhichColor = StaticFinals.DEFAULT_COLOR;
	//闪烁闷相颜色
	private Color blinkDownColor = null;
	/**
	 * StatusInfoSet sets this to 5 when blinkDownColor holds an explicit color.
	 */
	private int blinkDownWhichColor = StaticFinals.DEFAULT_COLOR;
	public int getStatusIndex() {
		return statusIndex;
	}
	public void setStatusIndex(int statusIndex) {
		this.statusIndex = statusIndex;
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
	public boolean isBlink() {
		return isBlink;
	}
	public void setBlink(boolean isBlink) {
		this.isBlink = isBlink;
	}
	public long getBlinkFrequency() {
		return blinkFrequency;
	}
	public void setBlinkFrequency(long blinkFrequency) {
		this.blinkFrequency = blinkFrequency;
	}
	public int getPriority() {
		return priority;
	}
	/**
	 * When several statuses are set in a mask, StatusInfoSet picks the one with the smallest
	 * priority value.
	 */
	public void setPriority(int priority) {
		this.priority = priority;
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
	/**
	 * Static, so the type name can be had without an instance.
	 */
	public static String getInfoName(){
			return "StatusInfo";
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
	
}
