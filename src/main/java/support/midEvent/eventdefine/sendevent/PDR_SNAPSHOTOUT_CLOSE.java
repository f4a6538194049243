/*
 * Holds the parameters of a send event in plain fields and turns them into an ordered Vector
 * through toSendContent. Callers fill the fields with the setters, then call toSendContent, which
 * reads each value back through its getter. The order is: logic count, three point-name and
 * open-type pairs, the analog name, the high and low limits, then the select, operation and
 * condition types. The four names go through fillStringWithBlank with the width from
 * MidEventConfig.getPS_ID_LEN(), and the numbers are boxed. Every field starts at -1 or null, so a
 * field that is never set is sent with that starting value.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

/**
 * <p>
 * Title: PDR_SNAPSHOTOUT_CLOSE
 * </p>
 * <p>
 * Description: 曲线动作模块PDR发送中间事件
 * </p>
 */
public class PDR_SNAPSHOTOUT_CLOSE extends DefaultMidEvent {
	/**
	 * A logic count that is never set is sent as -1, because nothing checks the value before it is
	 * added.
	 */
	private int logicNum = -1;
	private String pointName1 = null;
	private int openType1 = -1;
	private String pointName2 = null;
	private int openType2 = -1;
	private String pointName3 = null;
	private int openType3 = -1;
	private String analogName = null;
	/**
	 * Both limits start at -1 and are sent as Float -1.0 when unset; nothing checks that the high
	 * limit is above the low limit.
	 */
	private float highLimit = -1;
	private float lowLimit = -1;
	private int selectType = -1;
	private int operType = -1;
	private int conType = -1;

	/**
	 * 获得所有参数信息
	 * 
	 * @return logicNum+pointName1+ openType1+pointName2+
	 *         openType2+pointName3+ openType3+analogName+highLimit
	 *         +lowLimit+selectType+ operType+conType
	 */
	public Vector toSendContent() {
		// The order of the adds fixes each value's position in the Vector, so inserting or moving
		// one add shifts every element after it.
		Vector eventContent = new Vector();
		eventContent.add(new Integer(this.getLogicNum()));
		// The width comes from MidEventConfig on each call, and all four names use that same
		// width.
		eventContent.add(fillStringWithBlank(this.getPointName1(),
				MidEventConfig.getPS_ID_LEN()));
		eventContent.add(new Integer(this.getOpenType1()));
		eventContent.add(fillStringWithBlank(this.getPointName2(),
				MidEventConfig.getPS_ID_LEN()));
		eventContent.add(new Integer(this.getOpenType2()));
		eventContent.add(fillStringWithBlank(this.getPointName3(),
				MidEventConfig.getPS_ID_LEN()));
		eventContent.add(new Integer(this.getOpenType3()));
		eventContent.add(fillStringWithBlank(this.getAnalogName(),
				MidEventConfig.getPS_ID_LEN()));
		// The high limit goes in before the low limit, each as its own Float element.
		eventContent.add(new Float(this.getHighLimit()));
		eventContent.add(new Float(this.getLowLimit()));
		eventContent.add(new Integer(this.getSelectType()));
		eventContent.add(new Integer(this.getOperType()));
		eventContent.add(new Integer(this.getConType()));
		// The Vector always holds 13 elements: 4 padded names, 7 Integers and 2 Floats.
		return eventContent;
	}

	/**
	 * 获取航模拟系统点名
	 * 
	 * @return String
	 */
	public String getAnalogName() {
		return analogName;
	}

	/**
	 * 设置航模拟系统点名
	 */
	public void setAnalogName(String analogName) {
		this.analogName = analogName;
	}

	/**
	 * 获取航显示条件类型
	 * 
	 * @return int
	 */
	public int getConType() {
		return conType;
	}

	/**
	 * 设置航显示条件
	 */
	public void setConType(int conType) {
		this.conType = conType;
	}

	/**
	 * 获取航显示范围上限
	 * 
	 * @return float
	 */
	public float getHighLimit() {
		return highLimit;
	}

	/**
	 * 设置航显示范围上限
	 */
	public void setHighLimit(float highLimit) {
		this.highLimit = highLimit;
	}

	/**
	 * 获取逻辑项数
	 * 
	 * @return int
	 */
	public int getLogicNum() {
		return logicNum;
	}

	/**
	 * 设置逻辑项数
	 */
	public void setLogicNum(int logicNum) {
		this.logicNum = logicNum;
	}

	/**
	 * 获取航显示范围下限
	 * 
	 * @return float
	 */
	public float getLowLimit() {
		return lowLimit;
	}

	/**
	 * 设置航显示范围下限
	 */
	public void setLowLimit(float lowLimit) {
		this.lowLimit = lowLimit;
	}

	/**
	 * 获取开始状态/转开类型1
	 * 
	 * @return int
	 */
	public int getOpenType1() {
		return openType1;
	}

	/**
	 * 设置开始状态/转开类型1
	 */
	public void setOpenType1(int openType1) {
		this.openType1 = openType1;
	}

	/**
	 * 获取开始状态/转开类型2
	 * 
	 * @return int
	 */
	public int getOpenType2() {
		return openType2;
	}

	/**
	 * 设置开始状态/转开类型2
	 */
	public void setOpenType2(int openType2) {
		this.openType2 = openType2;
	}

	/**
	 * 获取开始状态/转开类型3
	 * 
	 * @return int
	 */
	public int getOpenType3() {
		return openType3;
	}

	/**
	 * 设置开始状态/转开类型3
	 */
	public void setOpenType3(int openType3) {
		this.openType3 = openType3;
	}

	/**
	 * 获取操作类型
	 * 
	 * @return int
	 */
	public int getOperType() {
		return operType;
	}

	/**
	 * 设置操作类型
	 */
	public void setOperType(int operType) {
		this.operType = operType;
	}

	/**
	 * 获取二次设备#1对象名称
	 * 
	 * @return String
	 */
	public String getPointName1() {
		return pointName1;
	}

	/**
	 * 设置二次设备#1对象名称
	 */
	public void setPointName1(String pointName1) {
		this.pointName1 = pointName1;
	}

	/**
	 * 获取二次设备#2对象名称
	 * 
	 * @return String
	 */
	public String getPointName2() {
		return pointName2;
	}

	/**
	 * 设置二次设备#2对象名称
	 */
	public void setPointName2(String pointName2) {
		this.pointName2 = pointName2;
	}

	/**
	 * 获取二次设备#3对象名称
	 * 
	 * @return String
	 */
	public String getPointName3() {
		return pointName3;
	}

	/**
	 * 设置二次设备#3对象名称
	 */
	public void setPointName3(String pointName3) {
		this.pointName3 = pointName3;
	}

	/**
	 * 获取操作点选择类型
	 * 
	 * @return int
	 */
	public int getSelectType() {
		return selectType;
	}

	/**
	 * 设置操作点选择类型
	 */
	public void setSelectType(int selectType) {
		this.selectType = selectType;
	}
}
