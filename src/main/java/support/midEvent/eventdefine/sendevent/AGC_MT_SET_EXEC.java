/*
 * Holds the values of an outgoing control event and flattens them into a Vector in a fixed order;
 * callers set the fields through setters and then call toSendContent. The receiver depends on
 * element positions, so the order and boxed types in toSendContent form the message layout: five
 * Integers, nine Bytes and one Float.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class AGC_MT_SET_EXEC extends DefaultMidEvent //AGC控制方式被执行的事件
{
  /**
   * package_type 0 and data_num 1 go out unchanged unless set; the para fields, ctrl_type and
   * set_value default to -1.
   */
  private int package_type = 0;
  private int data_num = 1;
  private int para1 = -1;
  private int para2 = -1;
  private int para3 =-1;
  /**
   * The eight key bytes have no initializer, so each goes out as 0 unless set.
   */
  private byte key1;
  private byte key2;
  private byte key3;
  private byte key4;
  private byte key5;
  private byte key6;
  private byte key7;
  private byte key8;
  private byte ctrl_type=-1;
  private float set_value=-1;

  public AGC_MT_SET_EXEC()
  {

  }

  /**
   * Returns a new Vector on each call with 15 elements: package_type, data_num and para1 to para3
   * as Integers, key1 to key8 then ctrl_type as Bytes, and set_value as a Float. Changing this
   * order or a boxed type changes the message layout.
   */
  public Vector toSendContent()
  {
    Vector evtData = new Vector();
    evtData.add(new Integer(package_type));
    evtData.add(new Integer(data_num));
    evtData.add(new Integer(para1));
    evtData.add(new Integer(para2));
    evtData.add(new Integer(para3));
    evtData.add(new Byte(key1));
    evtData.add(new Byte(key2));
    evtData.add(new Byte(key3));
    evtData.add(new Byte(key4));
    evtData.add(new Byte(key5));
    evtData.add(new Byte(key6));
    evtData.add(new Byte(key7));
    evtData.add(new Byte(key8));
    evtData.add(new Byte(ctrl_type));
    evtData.add(new Float(set_value));


    return evtData;
  }

  public int getPackageType()
  {
    return package_type;
  }
  public void setPackageType(int package_type)
  {
    this.package_type=package_type;
  }

  public int getDataNum()
  {
    return data_num;
  }
  public void setDataNum(int data_num)
  {
    this.data_num=data_num;
  }

  public int getPara1()
  {
    return para1;
  }
  public void setPara1(int para1)
  {
    this.para1=para1;
  }

  public int getPara2()
  {
    return para2;
  }
  public void setPara2(int para2)
  {
    this.para2=para2;
  }

  public int getPara3()
  {
    return para3;
  }
  public void setPara3(int para3)
  {
    this.para3=para3;
  }

  public byte getCtrlType()
  {
    return ctrl_type;
  }
  public void setCtrlType(byte ctrl_type)
  {
    this.ctrl_type=ctrl_type;
  }

  /**
   * Reads and writes set_value, the Float at the end of the sent content.
   */
  public float getFloatValue()
  {
    return set_value;
  }
  public void setFloatValue(float set_value)
  {
    this.set_value=set_value;
  }

  public void setKey1(byte key1)
  {
    this.key1=key1;
  }
  public byte getKey1()
  {
    return key1;
  }
  public void setKey2(byte key2)
  {
    this.key2=key2;
  }
  public byte getKey2()
  {
    return key2;
  }
  public void setKey3(byte key3)
  {
    this.key3=key3;
  }
  public byte getKey3()
  {
    return key3;
  }
  public void setKey4(byte key4)
  {
    this.key4=key4;
  }
  public byte getKey4()
  {
    return key4;
  }
  public void setKey5(byte key5)
  {
    this.key5=key5;
  }
  public byte getKey5()
  {
    return key5;
  }
  public void setKey6(byte key6)
  {
    this.key6=key6;
  }
  public byte getKey6()
  {
    return key6;
  }
  public void setKey7(byte key7)
  {
    this.key7=key7;
  }
  public byte getKey7()
  {
    return key7;
  }
  public void setKey8(byte key8)
  {
    this.key8=key8;
  }
  public byte getKey8()
  {
    return key8;
  }
}
