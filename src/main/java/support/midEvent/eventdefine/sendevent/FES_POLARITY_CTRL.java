/*
 * Sends a polarity control command as a three-element Vector: the Long object id, the Integer data
 * type and the Integer inversion flag.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/*自定义接口程序极性控制命令*/
public class FES_POLARITY_CTRL
    extends DefaultMidEvent {

  public FES_POLARITY_CTRL() {
  }

  public Vector toSendContent() {
    Vector content = new Vector(3);
    // All three fields start at -1, so omitting a setter sends -1 in that slot. The setters do not
    // check dataType or polarity against the listed codes.
    content.addElement(new Long(id));
    content.addElement(new Integer(dataType));
    content.addElement(new Integer(polarity));
    return content;
  }

  //控制对象实例id
  private long id = -1;
  //数据类型：YX：1 YM 2 GYX 12 DYX 11 PNT 7
  private int dataType = -1;
  //原码取反标志。0不取反1取反
  private int polarity = -1;

  public void setId(long id) {
    this.id = id;
  }

  public void setDataType(int dataType) {
    this.dataType = dataType;
  }

  public void setPolarity(int polarity) {
    this.polarity = polarity;
  }

}
