/*
 * Carries a polarity control command that addresses the object by station number and index number
 * instead of a long id, sent as four Integers: stno, index_no, data type and polarity. The fields
 * are declared around the methods, but only toSendContent fixes their order in the output.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/*自定义接口程序极性控制命令*/
public class FES_POLARITY_CTRL_NEW
    extends DefaultMidEvent {

  public FES_POLARITY_CTRL_NEW() {
  }

  /**
   * stno and index_no start at -1 like the other fields, and only these two have getters.
   */
  private int stno = -1;
  //控制对象实例id
  private int index_no = -1;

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

  public Vector toSendContent() {
    Vector content = new Vector(3);
    // Four elements are added to a Vector created with capacity 3. It grows, so the result has
    // size 4.
    content.addElement(new Integer(stno));
    content.addElement(new Integer(index_no));
    content.addElement(new Integer(dataType));
    content.addElement(new Integer(polarity));
    return content;
  }

  //数据类型：YX：1 YM 2 GYX 12 DYX 11 PNT 7
  private int dataType = -1;
  //原码取反标志。0不取反1取反
  private int polarity = -1;

  public void setDataType(int dataType) {
    this.dataType = dataType;
  }

  public void setPolarity(int polarity) {
    this.polarity = polarity;
  }

}
