/*
 * Carries the same coefficient command as FES_COEFFICIENT_CTRL, but addresses the object by a
 * station number and an index number instead of a single long id. That gives ten elements: two
 * Integers, the data type and operation type as Integers, then slope, intercept, engineering max
 * and min, and raw max and min as Floats. Only stno and index_no have getters.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class FES_COEFFICIENT_CTRL_NEW
    extends DefaultMidEvent {

  public FES_COEFFICIENT_CTRL_NEW() {
  }

  public Vector toSendContent() {
    // The Vector grows past its initial capacity of 9 when the tenth element is added, so the
    // returned content has ten elements.
    Vector content = new Vector(9);
    // stno and index_no take the place of the long id at the front, both as Integer. Anything
    // reading this Vector by position finds every later field one slot further on than in
    // FES_COEFFICIENT_CTRL.
    content.addElement(new Integer(stno));
    content.addElement(new Integer(index_no));
    
    content.addElement(new Integer(dataType));
    content.addElement(new Integer(ctrlType));
    content.addElement(new Float(slope));
    content.addElement(new Float(intercept));
    content.addElement(new Float(engMax));
    content.addElement(new Float(engMin));
    content.addElement(new Float(rawMax));
    content.addElement(new Float(rawmin));
    return content;
  }

  //控制对象实例id
  private int stno = -1;
  
  //控制对象实例id
  private int index_no = -1;
  
  //控制项类型
  private int dataType = -1;
  //操作类型：0,增加系数，1，修改系数，2，删除系数
  private int ctrlType = -1;
  //取值转换系数的斜率
  private float slope = -1;
  //取值转换系数的截距
  private float intercept = -1;
  //最大工程值，本值为0时，无需做判断。仅当数据类型为7的数据时本值有效
  private float engMax = -1;
  //最小工程值
  private float engMin = -1;
  //原始码值最大值，本值为0时，无需做判断
  private float rawMax = -1;
  //原始码值最小值
  private float rawmin = -1;

  public int getStno() {
    return stno;
  }

  public void setStno(int stno) {
    this.stno = stno;
  }

  public int getIndex_no() {
    return index_no;
  }

  public void setIndex_no(int index_no) {
    this.index_no = index_no;
  }

  public void setDataType(int dataType) {
    this.dataType = dataType;
  }

  public void setCtrlType(int ctrlType) {
    this.ctrlType = ctrlType;
  }

  public void setSlope(float slope) {
    this.slope = slope;
  }

  public void setIntercept(float intercept) {
    this.intercept = intercept;
  }

  public void setEngMax(float engMax) {
    this.engMax = engMax;
  }

  public void setEngMin(float engMin) {
    this.engMin = engMin;
  }

  public void setRawMax(float rawMax) {
    this.rawMax = rawMax;
  }

  public void setRawmin(float rawmin) {
    this.rawmin = rawmin;
  }
}
