package agency.message.midhs;

/**
 * 定义曲线中每一时间点数据的封装类。
 */
public class MidhsData {

	// validFlag:有效标志，是否为空，表示该数据点是否属于该曲线
	// quality:数据质量
	// xvalue:时间点(1970以来的毫秒)
	// yvalue:数据值
	private int validFlag = 0;

	private int quality = 0;

	/**
	 * Set from a type-15 unit in ReceiveMidhsDataMessage, and 0 until set.
	 */
	private long xValue = 0;

	/**
	 * Stored as float, so a double read from the wire is narrowed and may lose digits.
	 */
	private float yValue = 0;

	public MidhsData() {
		super();
	}

	/**
	 * setValidFlag设置有效标志。
	 * @param validFlag int
	 */
	public void setValidFlag(int validFlag) {
		this.validFlag = validFlag;
	}

	/**
	 * getValidFlag获得有效标志。
	 * @return int
	 */
	public int getValidFlag() {
		return validFlag;
	}

	/**
	 * setQuality设置数据质量。
	 * @param quality int
	 */
	public void setQuality(int quality) {
		this.quality = quality;
	}

	/**
	 * getQuality获得数据质量。
	 * @return int
	 */
	public int getQuality() {
		return quality;
	}

	/**
	 * setXValue设置X值。
	 * @param xValue long
	 */
	public void setXValue(long xValue) {
		this.xValue = xValue;
	}

	/**
	 * getXValue获得X值。
	 * @return long
	 */
	public long getXValue() {
		return xValue;
	}

	/**
	 * setYValue设置Y值。
	 * @param yValue float
	 */
	public void setYValue(float yValue) {
		this.yValue = yValue;
	}

	/**
	 * getYValue获得Y值。
	 * @return float
	 */
	public float getYValue() {
		return yValue;
	}

	@Override
	public String toString() {
		// super.getClass() returns the runtime class, the same as getClass().
		return super.getClass() + " [validFlag : " + validFlag + ",quality : "
				+ quality + ",xvalue : " + xValue + ",yvalue : " + yValue + "]";
	}

}
