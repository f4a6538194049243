/*
 * Sends a coefficient control command: an object id, a data type, an operation type and six float
 * conversion parameters, each set one by one and emitted as a nine-element Vector. The class has
 * setters only, so once it is built the values can be read only through toSendContent. Every field
 * left unset goes out as -1.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/*自定义接口程序系数控制命令*/
public class FES_COEFFICIENT_CTRL
    extends DefaultMidEvent {

  public FES_COEFFICIENT_CTRL() {
  }

  public Vector toSendContent() {
    // Capacity 9 matches the nine elements added below, in this order: id, data type, operation,
    // slope, intercept, engineering max, engineering min, raw max, raw min.
    Vector content = new Vector(9);
    // id goes out as a Long, while dataType and ctrlType go out as Integer, so the element type
    // depends on the position.
    content.addElement(new Long(id));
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
  private long id = -1;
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

  public void setId(long id) {
    this.id = id;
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
